/*
 * Shows a bargain order that is waiting for payment and carries it through to a confirmed result.
 * onCreate reads a KanjiaWaitPayVo from the Intent and fills the views. The pay button calls
 * goPay, which gets payment data from the server and stores it in scanPayVo. goPay then either
 * hands a PayReq to the WeChat SDK or, for a non-matching API base URL, calls testEnvPayOk. A
 * confirmation, or a call to successPay, posts a message to handler. handler calls payResult,
 * which keeps asking every 500 ms until the status is 2, then opens CheckPaySuccessActivity with
 * type 1 and finishes.
 */
package com.tortalia.xhxapp.ac.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garnovan.jltools.http.JlHttpUtils;
import com.garnovan.jltools.requestvo.KanjiaWaitPayRequest;
import com.garnovan.jltools.requestvo.PayResultRequest;
import com.garnovan.jltools.requestvo.TestEnvPayOkRequest;
import com.garnovan.jltools.util.DoubleUtlis;
import com.seldetix.xgtools.util.Json;
import com.garnovan.jltools.util.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tortalia.common.BaseActivity;
import com.tortalia.common.http.HttpSubscriber;
import com.tortalia.common.http.RespBase;
import com.tortalia.common.http.webapi.WebApiOrderService;
import com.tortalia.common.http.webapi.WebApiPayService;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.XhxApp;
import com.tortalia.xhxapp.vo.CPayResultVo;
import com.tortalia.xhxapp.vo.KanjiaWaitPayVo;
import com.tortalia.xhxapp.vo.ScanPayVo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class LoadingPayActivity extends BaseActivity {

     /**
      * Set in onCreate to the instance being created, and nothing in this class resets it. Code
      * outside this activity can use it to reach successPay and failurePay.
      */
     public static LoadingPayActivity instande;

    @BindView(R.id.im_goodsIcon) ImageView im_goodsIcon;
    @BindView(R.id.tv_goodsName) TextView tv_goodsName;
    @BindView(R.id.tv_time) TextView tv_time;
    @BindView(R.id.tv_rule) TextView tv_rule;
    @BindView(R.id.tv_goodsMoney) TextView tv_goodsMoney;
    @BindView(R.id.tv_shopName) TextView tv_shopName;
    @BindView(R.id.tv_surplusNumber) TextView tv_surplusNumber;
    @BindView(R.id.tv_phone) TextView tv_phone;
    @BindView(R.id.tv_subtotalMoney) TextView tv_subtotalMoney;
    @BindView(R.id.tv_trueMoney) TextView tv_trueMoney;
    @BindView(R.id.tv_money) TextView tv_money;

    private KanjiaWaitPayVo kanjiaWaitPayVo;
    private ScanPayVo scanPayVo;
    private IWXAPI api;


    /**
     * This Handler uses the looper of the thread that creates the activity. Every message,
     * whatever its what value, leads to one payResult query, and only once goPay has set
     * scanPayVo.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if(scanPayVo != null){
                payResult(scanPayVo.getId());
            }
        }
    };

    @Override
    protected boolean showTitleBar() {
        // The title text is set before the base class decides whether to show the title bar.
        xqtitle_textview.setText("等待付款");
        return super.showTitleBar();
    }

    public static void startthis(Context context , KanjiaWaitPayVo kanjiaWaitPayVo){
        Intent intent = new Intent(context , LoadingPayActivity.class);
        intent.putExtra("kanjiaWaitPayVo" , kanjiaWaitPayVo);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_loadingpay);
        kanjiaWaitPayVo = (KanjiaWaitPayVo) getIntent().getSerializableExtra("kanjiaWaitPayVo");
        // This only creates the API object. registerApp is called later in goPay, just before the
        // payment request is sent.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID",false);

        instande = this;
        // fildata dereferences kanjiaWaitPayVo throughout, so the Intent must carry it.
        fildata();
    }


    @OnClick(R.id.btn_pay)
    public void onClick(){
        if(kanjiaWaitPayVo != null){
            goPay();
        }
    }

    public void fildata(){
        // The image path is appended to a fixed base URL, and the image gets rounded corners with
        // radius 10 and margin 10.
        Glide.with(getActivity()).load("http://images.shop.example/"+kanjiaWaitPayVo.getGoodsPic()).apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(10 , 10)))
                .into(im_goodsIcon);
        tv_goodsName.setText(kanjiaWaitPayVo.getGoodsName());
        StringBuffer buffer = new StringBuffer();
        // The use-date and festival explanations are joined with 、, and the allowed time follows
        // after a bar.
        buffer.append(kanjiaWaitPayVo.getUseDateExplain()+"、"+kanjiaWaitPayVo.getFestivalExplain()+" | "+kanjiaWaitPayVo.getAllowTime());
        tv_time.setText(buffer.toString());
        tv_rule.setText(kanjiaWaitPayVo.getRefundRule());
        tv_goodsMoney.setText("¥"+kanjiaWaitPayVo.getPayPrice());
        tv_shopName.setText(kanjiaWaitPayVo.getShopName());
        // The buffer is emptied so it can be reused for the remaining-count text.
        buffer.delete(0,buffer.length());
        // The remaining count is goods number minus bought number. For example, 50 and 12 show 剩余
        // 38张.
        buffer.append("剩余 "+(kanjiaWaitPayVo.getGoodsNum() - kanjiaWaitPayVo.getBuyNum())+"张");
        tv_surplusNumber.setText(buffer.toString());
        tv_phone.setText(kanjiaWaitPayVo.getPhone());
        tv_subtotalMoney.setText("¥"+kanjiaWaitPayVo.getSinglePrice());
        tv_trueMoney.setText("¥"+DoubleUtlis.m2(kanjiaWaitPayVo.getPayPrice()));
        tv_money.setText("原价¥"+kanjiaWaitPayVo.getTotalPrice());
        // Strike-through is added to the paint flags already set, so the other flags on this paint
        // are kept.
        tv_money.getPaint().setFlags(tv_money.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    /**
     * 确认砍价支付
     */
    public void goPay(){
        // Asks the server for payment data for this bargain id. The call runs on io and the
        // callbacks run on the main thread.
        JlHttpUtils.getInterface(WebApiPayService.class).goPay(new KanjiaWaitPayRequest(kanjiaWaitPayVo.getKanjiaId()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getActivity()) {
                    @Override
                    public void onNetReqResult(RespBase respBase) {
                        if(respBase.isSuccess()){
                            // Kept in the field because the handler and every later payResult
                            // query read its id.
                            scanPayVo = Json.str2Obj(respBase.getData() , ScanPayVo.class);

                            // The host check on the configured base URL decides the path. A match
                            // takes the WeChat payment path, and any other base URL takes the
                            // confirmation call below.
                            if(XhxApp.getAppLication().getApiBaseUrl().indexOf("https://api.shop.example") != -1){
                                if(api.isWXAppInstalled()){
                                    hiddenProgressBar();
                                    api.registerApp("YOUR_WECHAT_APP_ID");
                                    // Every PayReq field except packageValue comes from the
                                    // server's scanPayTo payload. packageValue is the fixed value
                                    // that WeChat app payment uses.
                                    PayReq request = new PayReq();
                                    request.appId = scanPayVo.getScanPayTo().getAppId();
                                    request.partnerId = scanPayVo.getScanPayTo().getPartnerId();
                                    request.prepayId= scanPayVo.getScanPayTo().getPrepayId();
                                    request.nonceStr= scanPayVo.getScanPayTo().getNonceStr();
                                    request.timeStamp= scanPayVo.getScanPayTo().getTimeStamp();
                                    request.packageValue = "Sign=WXPay";
                                    request.sign= scanPayVo.getScanPayTo().getPaySign();
                                    // sendReq only hands the request to WeChat and does not wait
                                    // for an outcome. The flow resumes when successPay or
                                    // failurePay is called.
                                    api.sendReq(request);
                                }else{
                                    ToastUtils.show(getActivity() , "请先安装微信");
                                }
                            }else{
                                //测试环境确认接口
                                testEnvPayOk(scanPayVo.getOrderNo());
                            }
                        }else{
                            ToastUtils.show(getActivity() , respBase.getMsg());
                        }
                    }

                    @Override
                    public void onNetReqStart(Disposable disposable) {
                        super.onNetReqStart(disposable);
                    }

                    @Override
                    public void onNetReqFinshed(boolean isSuccessReq, Throwable err, RespBase respBase) {
                        super.onNetReqFinshed(isSuccessReq, err, respBase);
                    }
                });
    }



    /**
     * 确认支付成功接口 （仅限测试服使用）
     */
    public void testEnvPayOk(String orderNo){
        JlHttpUtils.getInterface(WebApiPayService.class).testEnvPayOk(
                new TestEnvPayOkRequest(
                        orderNo
                )
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new HttpSubscriber(getActivity()) {
            @Override
            public void onNetReqResult(RespBase respBase) {
                if(respBase.isSuccess()){
                    // Polling starts only if goPay stored the payment data.
                    if(scanPayVo != null){
                        Message message = Message.obtain();
                        message.what = 1;
                        handler.sendMessage(message);
                    }
                }else{
                    ToastUtils.show(getActivity() , respBase.getMsg());
                }
            }

            @Override
            public void onNetReqStart(Disposable disposable) {

            }

            @Override
            public void onNetReqFinshed(boolean isSuccessReq, Throwable err, RespBase respBase) {

            }
        });
    }


    /**
     * 支付结果查询
     */
    public void payResult(Long payId){
        JlHttpUtils.getInterface(WebApiOrderService.class).payResult(new PayResultRequest(payId)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new HttpSubscriber(getActivity()) {
            @Override
            public void onNetReqResult(RespBase respBase) {
                if(respBase.isSuccess()){
                    CPayResultVo cPayResultVo = Json.str2Obj(respBase.getData() , CPayResultVo.class);
                    // Status 2 ends polling. Any other status schedules another handler message,
                    // so the next query follows about 500 ms after each response. A failed
                    // response shows a toast and polling stops.
                    if(cPayResultVo.getOrderPayStatus() == 2){
                        //支付完成
                        CheckPaySuccessActivity.startthis(getActivity() , cPayResultVo , 1);
                        finish();
                    }else{
                        //继续查询支付结果
                        Message message = Message.obtain();
                        message.what = 1;
                        // Message.obtain reuses a pooled message; the handler ignores its what
                        // value.
                        handler.sendMessageDelayed(message , 500);
                    }
                } else{
                    ToastUtils.show(getActivity() , respBase.getMsg());
                }
            }

            @Override
            public void onNetReqStart(Disposable disposable) {

            }

            @Override
            public void onNetReqFinshed(boolean isSuccessReq, Throwable err, RespBase respBase) {

            }
        });
    }

    /**
     * 支付成功
     */
    public void successPay(){
        // Sends the message without delay, so the first payResult query runs on the next handler
        // turn if scanPayVo is set.
        Message message = Message.obtain();
        message.what = 1;
        handler.sendMessage(message);
    }

    /**
     * 支付失败
     */
    public void failurePay(){
        // Only hides the progress bar. No query is posted, so the user stays on this screen and
        // can press pay again.
        hiddenProgressBar();
    }

}
