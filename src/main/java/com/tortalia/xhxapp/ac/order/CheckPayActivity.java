/*
 * Payment page for a scanned bill. onCreate reads the ScanWaitPayVo from the intent and shows the
 * shop, the amount and an optional balance deduction; the pay button calls scanPay, which creates
 * the payment on the server. When the base url contains the production host, the returned prepay
 * fields go to WeChat; otherwise testEnvPayOk confirms the payment and its success calls
 * successPay. successPay posts to the handler, which calls payResult; payResult posts again every
 * 500 ms until the pay status is 2, then opens the success page and finishes.
 */
package com.tortalia.xhxapp.ac.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garnovan.jltools.http.JlHttpUtils;
import com.garnovan.jltools.requestvo.PayResultRequest;
import com.garnovan.jltools.requestvo.ScanPayRequest;
import com.garnovan.jltools.requestvo.TestEnvPayOkRequest;
import com.garnovan.jltools.util.DoubleUtlis;
import com.garnovan.jltools.util.ToastUtils;
import com.seldetix.xgtools.util.Json;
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
import com.tortalia.xhxapp.vo.ScanPayVo;
import com.tortalia.xhxapp.vo.ScanWaitPayVo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 扫码结账的付款页面: shows the bill after vouchers, pays it through scanPay (WeChat in production,
 * the test confirmation elsewhere), then polls the payment result.
 */
public class CheckPayActivity extends BaseActivity {

    /**
     * The last created instance, for the WeChat pay callback.
     */
    public static CheckPayActivity indance;

    /**
     * Package-visible so that CheckPayActivity_ViewBinding can assign them.
     */
    @BindView(R.id.tv_shopName) TextView tv_shopName;
    @BindView(R.id.tv_payMoney) TextView tv_payMoney;
    @BindView(R.id.cb_balance) CheckBox cb_balance;

    private ScanWaitPayVo scanWaitPayVo;
    /**
     * Null until scanPay succeeds; the handler polls only once this holds the payment id.
     */
    private ScanPayVo scanPayVo;
    private IWXAPI api;

    /**
     * Created with the activity on the main thread, so polling runs there. handleMessage ignores
     * msg.what: any message triggers one payResult call.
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

    /**
     * The extra key must match the one read in onCreate.
     */
    public static void startthis(Context context , ScanWaitPayVo scanWaitPayVo){
        Intent intent = new Intent(context , CheckPayActivity.class);
        intent.putExtra("scanWaitPayVo" , scanWaitPayVo);
        context.startActivity(intent);
    }

    @Override
    protected boolean showTitleBar() {
        // The title text is set before the base class decides whether the bar is shown.
        xqtitle_textview.setText("等待付款");
        return super.showTitleBar();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_checkpay);
        scanWaitPayVo = (ScanWaitPayVo) getIntent().getSerializableExtra("scanWaitPayVo");
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID",false);
        // Reassigned on every onCreate, so it refers to the most recently created page.
        indance = this;
        tv_shopName.setText(scanWaitPayVo.getShopName());
        tv_payMoney.setText("¥"+DoubleUtlis.m2(scanWaitPayVo.getPayPrice()));
        // 有可用余额时才可选择余额抵扣
        if(scanWaitPayVo.getValidBalance() != null && scanWaitPayVo.getValidBalance() > 0){
            // Without a positive balance the checkbox is hidden, and a null balance counts as
            // none.
            cb_balance.setText("余额抵扣¥"+DoubleUtlis.m2(scanWaitPayVo.getValidBalance()));
        }else{
            cb_balance.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.btn_pay)
    public void onClick(){
        scanPay();
    }

    /**
     * 扫码支付
     */
    public void scanPay(){
        // The balance flag is sent as 1 when the checkbox is checked, and as 0 otherwise.
        ScanPayRequest request = new ScanPayRequest(scanWaitPayVo.getPayToken(), cb_balance.isChecked() ? 1 : 0);
        // The request runs on the IO scheduler and the callbacks run on the main thread, so they
        // can touch views and the handler.
        JlHttpUtils.getInterface(WebApiPayService.class).scanPay(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getActivity()) {
                    @Override
                    public void onNetReqResult(RespBase respBase) {
                        if(respBase.isSuccess()){
                            // Stored in the field so that later polls can read its id.
                            scanPayVo = Json.str2Obj(respBase.getData() , ScanPayVo.class);
                            // Production is detected by a substring of the base url; any other url
                            // takes the test confirmation path.
                            if(XhxApp.getAppLication().getApiBaseUrl().indexOf("https://api.shop.example") != -1){
                                if(api.isWXAppInstalled()){
                                    // The progress bar is hidden before control passes to the
                                    // WeChat app.
                                    hiddenProgressBar();
                                    api.registerApp("YOUR_WECHAT_APP_ID");
                                    PayReq request = new PayReq();
                                    request.appId = scanPayVo.getScanPayTo().getAppId();
                                    request.partnerId = scanPayVo.getScanPayTo().getPartnerId();
                                    request.prepayId= scanPayVo.getScanPayTo().getPrepayId();
                                    request.nonceStr= scanPayVo.getScanPayTo().getNonceStr();
                                    request.timeStamp= scanPayVo.getScanPayTo().getTimeStamp();
                                    // Fixed package value that the WeChat SDK expects for app
                                    // payments.
                                    request.packageValue = "Sign=WXPay";
                                    request.sign= scanPayVo.getScanPayTo().getPaySign();
                                    // Opens WeChat. No polling starts here; it begins only once
                                    // successPay is called.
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
        // Asks the server to mark the order as paid without a real payment.
        JlHttpUtils.getInterface(WebApiPayService.class).testEnvPayOk(new TestEnvPayOkRequest(orderNo))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getActivity()) {
                    @Override
                    public void onNetReqResult(RespBase respBase) {
                        if(respBase.isSuccess()){
                            // Starts polling the result once the server confirms.
                            successPay();
                        }else{
                            ToastUtils.show(getActivity() , respBase.getMsg());
                        }
                    }

                    // Left empty, so the base class's start handling does not run for this
                    // request.
                    @Override
                    public void onNetReqStart(Disposable disposable) {

                    }

                    @Override
                    public void onNetReqFinshed(boolean isSuccessReq, Throwable err, RespBase respBase) {
                        super.onNetReqFinshed(isSuccessReq, err, respBase);
                    }
                });
    }

    /**
     * 支付结果查询
     */
    public void payResult(Long payId){
        JlHttpUtils.getInterface(WebApiOrderService.class).payResult(new PayResultRequest(payId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getActivity()) {
                    @Override
                    public void onNetReqResult(RespBase respBase) {
                        if(respBase.isSuccess()){
                            CPayResultVo cPayResultVo = Json.str2Obj(respBase.getData() , CPayResultVo.class);
                            // Status 2 ends the loop. Any other status reposts after 500 ms, and
                            // the handler then calls payResult again; for example, statuses 1, 1,
                            // 2 give three requests about a second apart.
                            if(cPayResultVo.getOrderPayStatus() == 2){
                                //支付完成
                                CheckPaySuccessActivity.startthis(getActivity() , cPayResultVo , 0);
                                // Finished so that Back does not return to a bill that has been
                                // paid.
                                finish();
                            }else{
                                //继续查询支付结果
                                Message message = Message.obtain();
                                // Only the delay matters; the handler does not read what.
                                message.what = 1;
                                handler.sendMessageDelayed(message , 500);
                            }
                        }else{
                            // A failed response shows its message and schedules nothing, so
                            // polling stops.
                            ToastUtils.show(getActivity() , respBase.getMsg());
                        }
                    }

                    @Override
                    public void onNetReqStart(Disposable disposable) {

                    }

                    // Left empty, so the base finish handling is skipped on every poll.
                    @Override
                    public void onNetReqFinshed(boolean isSuccessReq, Throwable err, RespBase respBase) {

                    }
                });
    }

    /**
     * 支付成功
     */
    public void successPay(){
        // Sent without delay, so the first poll runs as soon as the main thread is free.
        Message message = Message.obtain();
        message.what = 1;
        handler.sendMessage(message);
    }

    /**
     * 支付失败
     */
    public void failurePay(){
        // Only hides the progress bar; no polling is stopped or started.
        hiddenProgressBar();
    }
}
