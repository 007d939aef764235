/*
 * Handles sign-in by phone and password, by Alipay authorisation, and by a WeChat auth call.
 * Password login and the Alipay info request go through the user web service on the IO scheduler,
 * with results on the main thread. Alipay then runs AuthTask on a worker thread and hands its
 * result map to mHandler, which on success sends the auth code to authLogin. Every successful
 * login ends in LoginSuccess. RxBus also feeds in RegisterRequest events, which close the screen,
 * and AuthLoginRequest events, which start authLogin; both subscriptions are made in
 * registObservable and dropped in unRegistObservable.
 */
package com.tortalia.xhxapp.ac.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.AuthTask;
import com.garnovan.jltools.http.JlHttpUtils;
import com.garnovan.jltools.requestvo.AuthLoginRequest;
import com.garnovan.jltools.requestvo.PwdLoginRequest;
import com.garnovan.jltools.requestvo.RegisterRequest;
import com.garnovan.jltools.tools.ViewTools;
import com.seldetix.xgtools.util.FastClickUtils;
import com.seldetix.xgtools.util.Json;
import com.seldetix.xgtools.util.LogUtils;
import com.garnovan.jltools.util.RxBus;
import com.garnovan.jltools.util.ToastUtils;
import com.tortalia.common.BaseActivity;
import com.tortalia.common.http.HttpSubscriber;
import com.tortalia.common.http.RespBase;
import com.tortalia.common.http.webapi.WebApiXhxUserService;
import com.tortalia.common.rxvo.RxUserInfoVo;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.XhxApp;
import com.tortalia.xhxapp.alipay.AuthResult;
import com.tortalia.xhxapp.rxvo.RxLoginVo;
import com.tortalia.xhxapp.utils.WechatShareUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    EditText et_phone;

    @BindView(R.id.et_pwd)
    EditText et_pwd;

    /**
     * Kept as fields because unRegistObservable must pass these same instances back to
     * RxBus.unregister.
     */
    private Observable<RegisterRequest> registerRequestObservable;
    private Observable<AuthLoginRequest> authLoginRequestObservable;

    public static void startthis(Context ctx){
        Intent intent = new Intent(ctx,LoginActivity.class);
        // SINGLE_TOP with CLEAR_TOP reuses a login screen already on the back stack and removes
        // the screens above it, instead of pushing a second one.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ctx.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_login);
    }

    @Override
    protected boolean showTitleBar() {

        // Adds a "忘记密码" text view to xqtitle_right_layout, sized 76 by 48 dp converted to pixels.
        // The base class's result still decides whether the bar shows.
        TextView tv_right = new TextView(this);
        tv_right.setText("忘记密码");
        tv_right.setTextSize(17);
        tv_right.setGravity(Gravity.CENTER);
        tv_right.setTextColor(getResources().getColorStateList(R.color.black));
        tv_right.setBackgroundResource(R.drawable.lt2gs);

        RelativeLayout.LayoutParams lp_right = new RelativeLayout.LayoutParams(ViewTools.dip2px(xqBaseActivity,76f),ViewTools.dip2px(xqBaseActivity,48f));
        xqtitle_right_layout.addView(tv_right,lp_right);

        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same fast-click guard as onClick, so a double tap does not open two reset
                // screens.
                if (!FastClickUtils.preventFastClick()) {
                    return;
                }
                ForgetPwdActivity.startthis(getActivity());
            }
        });

        return super.showTitleBar();
    }

    @OnClick({R.id.tv_register,R.id.btn_login,R.id.linear_wechat,R.id.linear_alipay})
    public void onClick(View v){
        if (!FastClickUtils.preventFastClick()) {
            return;
        }
        switch (v.getId()){
            case R.id.tv_register:
                RegisterActivity.startthis(getActivity());
                break;
            case R.id.btn_login:
                pwdLogin();
                break;
            case R.id.linear_alipay:
                aliLoginAuth();
                break;
            case R.id.linear_wechat:
                // Only sends the auth request with the tag "xhx_login"; no result is read back
                // from this call.
                WechatShareUtils.getInstance(getActivity()).authLogin("xhx_login");
                break;
        }
    }

    /**
     * First fetches an auth info string from the server, then authV2 hands it to the Alipay SDK. A
     * failed fetch only shows the server message.
     */
    public void aliLoginAuth(){

        JlHttpUtils.getInterface(WebApiXhxUserService.class)
                .aliLoginAuth()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getActivity()){

                    @Override
                    public void onNetReqResult(RespBase b) {
                        if(b.isSuccess()){
                            authV2(b.getData());
                        }else {
                            ToastUtils.show(getActivity(), b.getMsg());
                        }
                    }

                    @Override
                    public void onNetReqStart(Disposable d) {
                        super.onNetReqStart(d);
                    }

                    @Override
                    public void onNetReqFinshed(boolean isOk, Throwable error, RespBase b) {
                        super.onNetReqFinshed(isOk, error, b);
                    }
                });

    }

    /**
     * Checks the phone before the password and stops at the first blank one; the phone field is
     * sent as the user name.
     */
    public void pwdLogin(){

        String userName = et_phone.getText().toString();
        if(StringUtils.isBlank(userName)){
            ToastUtils.show(getActivity(),"手机号不能为空");
            return;
        }

        String pwd = et_pwd.getText().toString();
        if(StringUtils.isBlank(pwd)){
            ToastUtils.show(getActivity(),"密码不能为空");
            return;
        }
        PwdLoginRequest request = new PwdLoginRequest(userName,pwd);
        JlHttpUtils.getInterface(WebApiXhxUserService.class)
                .pwdLogin(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getActivity()){

                    @Override
                    public void onNetReqResult(RespBase b) {
                        if(b.isSuccess()){
                            LoginSuccess(b.getData());
                        }else {
                            ToastUtils.show(getActivity(), b.getMsg());
                        }
                    }

                    @Override
                    public void onNetReqStart(Disposable d) {
                        super.onNetReqStart(d);
                    }

                    @Override
                    public void onNetReqFinshed(boolean isOk, Throwable error, RespBase b) {
                        super.onNetReqFinshed(isOk, error, b);
                    }
                });
    }

    /**
     *
     * @param authLoginRequest apiType  1:支付宝
     */
    public void authLogin(AuthLoginRequest authLoginRequest){
        JlHttpUtils.getInterface(WebApiXhxUserService.class)
                .authLogin(authLoginRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getActivity()) {

                               @Override
                               public void onNetReqResult(RespBase b) {

                                   if (b.isSuccess()) {
                                       LoginSuccess(b.getData());
                                   }else{
                                       // Of the failures, only code 1000 is handled: it opens
                                       // BindPhoneActivity with a new request holding the same
                                       // apiType and the response's ext data. Any other failure
                                       // ends with no toast.
                                       if(b.getCode() == 1000){
                                           BindPhoneActivity.startthis(getActivity(),
                                                   new AuthLoginRequest(authLoginRequest.getApiType(),b.getExtData()));
                                       }
                                   }
                               }

                               @Override
                               public void onNetReqStart(Disposable d) {
                                   super.onNetReqStart(d);
                               }

                               @Override
                               public void onNetReqFinshed(boolean isOk, Throwable error, RespBase b) {
                                   super.onNetReqFinshed(isOk, error, b);
                               }
                           }
                );
    }

    /**
     * Parses the JSON user string into RxUserInfoVo before saving it, then posts RxLoginVo(true)
     * so bus subscribers can react before this screen finishes.
     */
    public void LoginSuccess(String userInfo){
        XhxApp.saveUserInfo(Json.str2Obj(userInfo,RxUserInfoVo.class));
        RxBus.get().post(new RxLoginVo(true));
        finish();
    }


    /**
     * Created with no looper argument while the activity is built, so messages are handled on that
     * thread. This lets authLogin start from the main thread even though the Alipay result arrives
     * on a worker.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    // msg.obj is the result map that authV2 put there, and what == 1 is the only
                    // code it sends.
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        LogUtils.info("授权成功: "+authResult);
                        // apiType 1 matches the Alipay value named in authLogin's doc comment.
                        authLogin(new AuthLoginRequest(1,authResult.getAuthCode()));
                    } else {
                        // 其他状态值则为授权失败
                        LogUtils.info("授权失败: "+authResult);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * AuthTask.authV2 waits for the user to finish in the Alipay SDK, so it runs on a new thread,
     * and its result map travels back to mHandler as message 1.
     */
    public void authV2(final String authInfo) {
        Runnable authRunnable = new Runnable() {


            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(getActivity());
                // 调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2(authInfo, true);

                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 在子线程中调用授权接口
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }



    @Override
    public void registObservable() {
        super.registObservable();
        // Any RegisterRequest posted on the bus closes this screen.
        registerRequestObservable = RxBus.get().register(RegisterRequest.class);
        registerRequestObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RegisterRequest>() {
                    @Override
                    public void accept(RegisterRequest b) {
                        finish();
                    }
                });

        // Any AuthLoginRequest posted on the bus starts authLogin with that request.
        authLoginRequestObservable = RxBus.get().register(AuthLoginRequest.class);
        authLoginRequestObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AuthLoginRequest>() {
                    @Override
                    public void accept(AuthLoginRequest b) {
                        authLogin(b);
                    }
                });

    }

    @Override
    public void unRegistObservable() {
        super.unRegistObservable();
        RxBus.get().unregister(RegisterRequest.class,registerRequestObservable);
        RxBus.get().unregister(AuthLoginRequest.class,authLoginRequestObservable);
    }

    @Override
    protected boolean enableSwipeBack() {
        return true;
    }
}
