/*
 * Shows a pending membership-card order and carries its payment through to completion. onCreate
 * reads the isHot flag and a CardWaitPayRequest, styles the card from isHot, then fetches the
 * order details into waitingPayVo and fills the views. Tapping pay asks the server for payment
 * data, stored in cardPayVo. Against the production server this data goes to the WeChat app as a
 * pay request; on any other server a test endpoint marks the order paid. Completion is found by
 * polling payResult through handler every 500 ms until the status is 2, which opens
 * CardPaySuccessActivity and closes this screen.
 */
package com.tortalia.xhxapp.ac.vip;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garnovan.jltools.http.JlHttpUtils;
import com.garnovan.jltools.requestvo.CardPayRequest;
import com.garnovan.jltools.requestvo.CardWaitPayRequest;
import com.garnovan.jltools.requestvo.PayResultRequest;
import com.garnovan.jltools.requestvo.TestEnvPayOkRequest;
import com.seldetix.xgtools.util.FastClickUtils;
import com.seldetix.xgtools.util.Json;
import com.garnovan.jltools.util.ScreenUtils;
import com.garnovan.jltools.util.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tortalia.common.BaseActivity;
import com.tortalia.common.http.HttpSubscriber;
import com.tortalia.common.http.RespBase;
import com.tortalia.common.http.webapi.WebApiOrderService;
import com.tortalia.common.http.webapi.WebApiPayService;
import com.tortalia.common.http.webapi.WebApiShopService;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.XhxApp;
import com.tortalia.xhxapp.view.CornerTransformView;
import com.tortalia.xhxapp.vo.CPayResultVo;
import com.tortalia.xhxapp.vo.CardPayVo;
import com.tortalia.xhxapp.vo.WaitingPayVo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class WaitingPayActivity extends BaseActivity {

    @BindView(R.id.iv_logo)
    ImageView iv_logo;
    @BindView(R.id.tv_card_no)
    TextView tv_card_no;
    @BindView(R.id.tv_card_desc)
    TextView tv_card_desc;
    @BindView(R.id.iv_shop_icon)
    ImageView iv_shop_icon;
    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.iv_card_background)
    ImageView iv_card_background;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.tv_card_price)
    TextView tv_card_price;
    @BindView(R.id.tv_bottom_price)
    TextView tv_bottom_price;

    /**
     * Selects the gold or regular card styling in initView.
     */
    private boolean isHot;
    private CardWaitPayRequest cardWaitPayRequest;

    /**
     * Null until fillData's request succeeds, and the pay button does nothing while it is null.
     */
    private WaitingPayVo waitingPayVo;
    /**
     * Filled from CardPay's response. Its id selects the order to poll, and the handler skips
     * polling while it is null.
     */
    private
    CardPayVo cardPayVo;

    /**
     * WeChat SDK handle created in onCreate. It is used to check that WeChat is installed and to
     * send the pay request.
     */
    private IWXAPI api;

    public static void startthis(Context context, boolean isHot, CardWaitPayRequest cardWaitPayRequest) {
        Intent intent = new Intent(context, WaitingPayActivity.class);
        intent.putExtra("isHot", isHot);
        intent.putExtra("cardWaitPayRequest", cardWaitPayRequest);
        context.startActivity(intent);
    }

    /**
     * Set to the most recently created instance in onCreate, so code elsewhere can reach this
     * screen, for example to call successPay.
     */
    public static WaitingPayActivity instande;


    @Override
    protected boolean showTitleBar() {
        // Sets the title text, then leaves the decision about showing the bar to the base class.
        xqtitle_textview.setText("等待付款");
        return super.showTitleBar();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_waiting_pay);
        instande = this;
        // Must be read before initView, which branches on it. Defaults to false when the extra is
        // missing.
        isHot = getIntent().getBooleanExtra("isHot", false);
        cardWaitPayRequest = (CardWaitPayRequest) getIntent().getSerializableExtra("cardWaitPayRequest");
        // 微信支付
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        // initView needs only isHot, so it styles the card at once. fillData fills the remaining
        // views only after the server answers.
        initView();
        fillData();
    }

    private void fillData() {
        JlHttpUtils.getInterface(WebApiShopService.class).cardWaitPay(cardWaitPayRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getActivity()) {
                    @Override
                    public void onNetReqStart(Disposable d) {
                        super.onNetReqStart(d);
                    }

                    @Override
                    public void onNetReqFinshed(boolean success, Throwable ex, RespBase env) {
                        super.onNetReqFinshed(success, ex, env);
                    }

                    @Override
                    public void onNetReqResult(RespBase env) {
                        // On failure the message is shown and the screen closes, since there is no
                        // order to pay.
                        if (env.isSuccess()) {
                            waitingPayVo = Json.str2Obj(env.getData(), WaitingPayVo.class);
                            initData();
                        } else {
                            ToastUtils.show(getActivity(),env.getMsg());
                            finish();
                        }
                    }
                });
    }

    private void initData() {
        // The server returns relative image paths, which are prefixed with a fixed image host.
        Glide.with(getActivity())
                .load("http://cdn.example/"+waitingPayVo.getShopIcon())
                .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(ScreenUtils.dip2px(getActivity(), 10), 0, RoundedCornersTransformation.CornerType.ALL))
                        .circleCrop())
                .into(iv_shop_icon);
        tv_shop_name.setText(waitingPayVo.getCardName());
        tv_price.setText("￥"+waitingPayVo.getPayPrice());

        // A 10 dp radius is converted to pixels for the screen's density. Because every except
        // flag below is false, all four corners are rounded.
        CornerTransformView cornerTransformView = new CornerTransformView(getActivity(), ScreenUtils.dip2px(getActivity(), 10));//实例化构造器并传入裁切圆角半径
        cornerTransformView.setExceptCorner(false,false,false,false);//设置哪几个角不进行裁切，达到部分圆角的效果

        Glide.with(getActivity())
                .load("http://cdn.example/"+waitingPayVo.getCardPic())
                .apply(RequestOptions.bitmapTransform(cornerTransformView))
                .into(iv_card_background);
        tv_phone.setText(waitingPayVo.getPhone());
        // Shows the card count with a unit suffix.
        tv_number.setText(waitingPayVo.getPayNum()+"张");
        tv_card_price.setText("￥"+waitingPayVo.getPayPrice());

        // The same payPrice fills tv_price, tv_card_price and this bottom total.
        tv_bottom_price.setText("￥"+waitingPayVo.getPayPrice());
    }

    private void initView() {
        // Only the logo, the card number colour and the description text change between the two
        // styles.
        if (isHot) {
            iv_logo.setImageResource(R.mipmap.icon_gold_card_logo);
            tv_card_no.setTextColor(Color.parseColor("#fcd766"));
            tv_card_desc.setText("内含现金、爆款券、惊喜实物礼品");
        } else {
            iv_logo.setImageResource(R.mipmap.icon_good_card_logo);
            tv_card_no.setTextColor(Color.parseColor("#ecdec3"));
            tv_card_desc.setText("内含优享券、惊喜实物礼品");
        }
    }

    @Override
    protected int getTitlBarColor() {
        return Color.rgb(0xff, 0xff, 0xff);
    }

    @Override
    protected boolean enableSwipeBack() {
        return true;
    }

    @Override
    protected boolean needFixAnroid54971() {
        return false;
    }

    @OnClick(R.id.tv_pay_submit)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_pay_submit:
                // preventFastClick returns false when the tap comes too soon after the previous
                // one, and such a tap is ignored.
                if(!FastClickUtils.preventFastClick()){
                    return;
                }
                // Ignores taps made before the order details have loaded.
                if (waitingPayVo != null) {
                    CardPay();
                }
                break;
        }
    }

    private void CardPay() {
        // The server identifies the order by the payToken from the waiting-pay response.
        JlHttpUtils.getInterface(WebApiShopService.class).cardPay(new CardPayRequest(waitingPayVo.getPayToken()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getActivity()) {
                    @Override
                    public void onNetReqStart(Disposable d) {
                        super.onNetReqStart(d);
                    }

                    @Override
                    public void onNetReqFinshed(boolean success, Throwable ex, RespBase env) {
                        super.onNetReqFinshed(success, ex, env);
                    }

                    @Override
                    public void onNetReqResult(RespBase env) {
                        if (env.isSuccess()) {
                            cardPayVo = Json.str2Obj(env.getData(), CardPayVo.class);
                            // The real WeChat flow runs only when the configured API base URL
                            // contains the production host. Any other server takes the test path.
                            if (XhxApp.getAppLication().getApiBaseUrl().indexOf("https://prod-server.example") != -1) {
                                if (api.isWXAppInstalled()) {
                                    hiddenProgressBar();
                                    // The app is registered with the SDK before the request is
                                    // sent.
                                    api.registerApp("YOUR_WECHAT_APP_ID");
                                    PayReq request = new PayReq(); // 初始化一个PayReq
                                    // All signing fields come from the server's scanPayTo object.
                                    // Only packageValue is a fixed string.
                                    request.appId = cardPayVo.getScanPayTo().getAppId();
                                    request.partnerId = cardPayVo.getScanPayTo().getPartnerId();
                                    request.prepayId = cardPayVo.getScanPayTo().getPrepayId();
                                    request.nonceStr = cardPayVo.getScanPayTo().getNonceStr();
                                    request.timeStamp = cardPayVo.getScanPayTo().getTimeStamp();
                                    request.packageValue = "Sign=WXPay";
                                    request.sign = cardPayVo.getScanPayTo().getPaySign();  // 签名
                                    api.sendReq(request);
                                } else {
                                    ToastUtils.show(getActivity(),"请先安装微信");
                                }
                            } else {
                                // On test servers, payment is confirmed through a separate call
                                // instead of WeChat.
                                testEnvPayOk(cardPayVo.getOrderNo());
                            }
                        } else {
                            ToastUtils.show(getActivity(),env.getMsg());
                        }
                    }
                });
    }


    //    测试环境
    public void testEnvPayOk(String outTradeNo) {
        // Asks the server to mark the order with this trade number as paid. If that succeeds,
        // result polling starts.
        JlHttpUtils.getInterface(WebApiPayService.class).testEnvPayOk(new TestEnvPayOkRequest(outTradeNo)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getActivity()) {
                    @Override
                    public void onNetReqStart(Disposable d) {
                        super.onNetReqStart(d);
                    }

                    @Override
                    public void onNetReqFinshed(boolean success, Throwable ex, RespBase env) {
                        super.onNetReqFinshed(success, ex, env);
                    }

                    @Override
                    public void onNetReqResult(RespBase env) {
                        if (env.isSuccess()) {
                            // cardPayVo was set by CardPay before this call. The handler needs it
                            // to know which order to poll.
                            if (cardPayVo != null) {
                                Message message = Message.obtain();
                                message.what = 1;
                                handler.sendMessage(message);
                            }
                        } else {
                            ToastUtils.show(getActivity(),env.getMsg());
                        }
                    }
                });
    }

    /**
     * The handler is built as a field on the main thread, so handleMessage runs there. It ignores
     * msg.what and treats every message as a request to poll once.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (cardPayVo != null) {
                payResult(cardPayVo.getId());
            }
        }
    };

    /**
     * Performs one polling step. Status 2 means paid and ends the loop. Any other status schedules
     * the next step 500 ms later. An error response shows a toast and stops polling. For example,
     * if the order first reports status 2 on the third response, the success screen opens about
     * one second after the first check, plus the request times.
     */
    public void payResult(Long id) {
        JlHttpUtils.getInterface(WebApiOrderService.class).payResult(new PayResultRequest(id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getActivity()) {
                    @Override
                    public void onNetReqStart(Disposable d) {
                        super.onNetReqStart(d);
                    }

                    @Override
                    public void onNetReqFinshed(boolean success, Throwable ex, RespBase env) {
                        super.onNetReqFinshed(success, ex, env);
                    }

                    @Override
                    public void onNetReqResult(RespBase env) {
                        if (env.isSuccess()) {
                            CPayResultVo cPayResultVo = Json.str2Obj(env.getData(), CPayResultVo.class);
                            if (cPayResultVo.getOrderPayStatus() == 2) {
                                // The success screen receives the result object. This screen
                                // closes so that back does not return to a paid order.
                                CardPaySuccessActivity.startthis(getActivity(), cPayResultVo);
                                WaitingPayActivity.this.finish();
                            } else {
                                Message message = Message.obtain();
                                message.what = 1;
                                // The next step goes through the handler rather than a direct
                                // call, so the delay holds the loop to one request every half
                                // second.
                                handler.sendMessageDelayed(message, 500);
                            }
                        } else {
                            ToastUtils.show(getActivity(),env.getMsg());
                        }
                    }
                });
    }

    /**
     * Starts the same polling as the test path, for callers that learn of the payment by other
     * means. The handler skips the poll while cardPayVo is still null.
     */
    public void successPay() {
        Message message = Message.obtain();
        message.what = 1;
        handler.sendMessage(message);
    }

    public void failurePay(){
        hiddenProgressBar();
    }

}
