/*
 * Single screen with two panels, phone-and-password login and phone-code-password registration,
 * switched by two tab labels. Clicks arrive through OnClick, which either swaps the panels or
 * starts one of the request methods. Each request runs on an IO thread and delivers its RespBase
 * on the main thread. Login and registration share one success path: parse the user data, save it,
 * broadcast it on RxBus and close the screen. The SMS request drives the shared TimeCount field,
 * which locks the send button for a countdown, and onDestroy cancels it.
 */
package com.tortalia.xhxapp.ac;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.message.PushAgent;
import com.tortalia.common.BaseActivity;
import com.tortalia.common.http.HttpSubscriber;
import com.tortalia.common.http.RespBase;
import com.tortalia.common.http.webapi.WebApiPublicService;
import com.tortalia.common.http.webapi.WebApiXhxUserService;
import com.tortalia.common.rxvo.RxUserInfoVo;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.XhxApp;
import com.tortalia.xhxapp.vo.RxExtUserInfoVo;
import com.garnovan.jltools.http.JlHttpUtils;
import com.garnovan.jltools.tools.ViewTools;
import com.seldetix.xgtools.util.Json;
import com.garnovan.jltools.util.RxBus;
import com.garnovan.jltools.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

/**
 * 用户登录
 */
public class UserLoginActivity extends BaseActivity {

    /**
     * Starts the screen with a plain Intent; no extras are read, so callers pass nothing else.
     */
    public static void startthis(Context context) {
        context.startActivity(new Intent(context, UserLoginActivity.class));
    }


    /**
     * Header container; onCreate gives it top padding equal to the status bar height.
     */
    @BindView(R.id.main_home_title_layout)
    View main_home_title_layout;


    @BindView(R.id.tv_login)
    TextView tv_login;
    @BindView(R.id.tv_register)
    TextView tv_register;

    @BindView(R.id.login_phone)
    EditText login_phone;
    @BindView(R.id.login_pwd)
    EditText login_pwd;

    /**
     * Login and registration panels; each tab click shows one and sets the other GONE, so the
     * hidden panel takes no layout space.
     */
    @BindView(R.id.linear_login)
    LinearLayout linear_login;
    @BindView(R.id.linear_register)
    LinearLayout linear_register;


    /**
     * Registration inputs; register_phone is also read by sendSmsCode, so the code goes to the
     * number typed in the registration panel.
     */
    @BindView(R.id.register_phone)
    EditText register_phone;
    @BindView(R.id.register_code)
    TextView register_code;
    @BindView(R.id.register_pwd)
    TextView register_pwd;


    @BindView(R.id.tv_userProtocol)
    TextView tv_userProtocol;

    /**
     * Send-code button; TimeCount rewrites its text, colour and clickability during the countdown.
     */
    @BindView(R.id.send_code_text)
    TextView send_code_text;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_userlogin);

        //为状态栏留出顶部间距
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Runs only on API 23 (M) and above; this field must already be bound at this point or
            // the call throws NullPointerException.
            main_home_title_layout.setPadding(0, ViewTools.getStatusBarHeight(getActivity()), 0, 0);
        }
        fildata();
    }

    private void fildata() {
        // Html.fromHtml renders the font tag, so only the bracketed agreement title is drawn in
        // the red colour #E60012.
        tv_userProtocol.setText(Html.fromHtml("点击“获取验证码”，即表示同意<font color='#E60012'>《小黑熊用户协议》</font>"));
        tv_userProtocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks up the config value under this key and, on success, opens it in
                // LoadUrlActivity through httpUrl.
                httpUrl("xhx_service_deal");
            }
        });
    }

    /**
     * One handler for all seven click targets: the two tab cases restyle both labels and swap
     * panels, and the rest delegate to request methods or navigation.
     */
    @OnClick({R.id.im_back, R.id.tv_login, R.id.tv_register, R.id.btn_login, R.id.btn_register,R.id.send_code_text,R.id.forget_pwd})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.im_back://返回
                finish();
                break;
            case R.id.tv_login://登录
                // The selected tab gets the dark colour and fake bold, and the other tab is set
                // grey and regular, so the two never look selected together.
                tv_login.setTextColor(getResources().getColor(R.color.ff_333333));
                tv_register.setTextColor(getResources().getColor(R.color.ff_999999));
                tv_login.getPaint().setFakeBoldText(true);
                tv_register.getPaint().setFakeBoldText(false);
                linear_login.setVisibility(View.VISIBLE);
                linear_register.setVisibility(View.GONE);

                break;
            case R.id.tv_register://注册
                tv_login.setTextColor(getResources().getColor(R.color.ff_999999));
                tv_register.setTextColor(getResources().getColor(R.color.ff_333333));
                tv_login.getPaint().setFakeBoldText(false);
                tv_register.getPaint().setFakeBoldText(true);
                linear_login.setVisibility(View.GONE);
                linear_register.setVisibility(View.VISIBLE);
                break;
            case R.id.send_code_text://发送验证码
                sendSmsCode();
                break;
            case R.id.btn_login://登录
                testLogin();
                break;
            case R.id.btn_register://注册
                register();
                break;
            case R.id.forget_pwd://忘记密码
                ForgetPasswrodActivity.startthis(getActivity());
                break;
        }
    }

    /**
     * Countdown for the send-code button; null until the first successful SMS request, replaced on
     * each later success and cancelled in onDestroy.
     */
    private TimeCount timeCount;
    /**
     * 发送短信验证码
     */
    public void  sendSmsCode(){
        // Only blank input is rejected (StringUtils.isBlank treats null, empty and whitespace-only
        // text as blank). The format is not checked, and the untrimmed text is sent.
        String usePhone = register_phone.getText().toString();
        if(StringUtils.isBlank(usePhone)){
            ToastUtils.show(this, "手机号不能为空");
            return ;
        }

        // subscribeOn(io) keeps the network call off the UI thread; observeOn(mainThread) lets the
        // callback touch views and start the timer.
        JlHttpUtils.getInterface(WebApiPublicService.class)
                .sendSmsCode(usePhone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(currentActivity){
                    @Override
                    public void onNetReqResult(RespBase apiResult) {
                        if (apiResult.isSuccess()) {
                            // The countdown starts only after the server reports success, so a
                            // failed request leaves the button clickable. Each success cancels any
                            // running timer before replacing the field, so onDestroy cancels the only one.
                            if (timeCount != null) {
                                timeCount.cancel();
                            }
                            // 60000 ms in total with 1000 ms ticks gives about sixty
                            // once-per-second label updates.
                            timeCount = new TimeCount(60000, 1000);//构造CountDownTimer对象
                            timeCount.start();
                        }else{
                            ToastUtils.show(UserLoginActivity.this.xqBaseActivity, apiResult.getMsg());
                        }
                    }
                });
    }

    /**
     * 手机号密码登录
     */
    public void testLogin(){

        // The phone is sent as typed while the password is trimmed, so ' 123 ' keeps its spaces as
        // a phone but becomes '123' as a password.
        String strusePhone = login_phone.getText().toString();

        if(StringUtils.isBlank(strusePhone)){
            ToastUtils.show(this, "手机号不能为空");
            return ;
        }
        String strPwd = login_pwd.getText().toString().trim();
        if(StringUtils.isBlank(strPwd)){
            ToastUtils.show(this, "密码不能为空");
            return ;
        }

        // Push registration id from PushAgent, sent as clientId together with the OS-kind
        // constant.
        String clientId = PushAgent.getInstance(getActivity()).getRegistrationId();

        JlHttpUtils.getInterface(WebApiXhxUserService.class)
                .pwdLogin(strusePhone, strPwd, WebApiXhxUserService.clientOsKind,clientId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getActivity()){
                    @Override
                    public void onNetReqResult(RespBase apiResult) {
                        if (apiResult.isSuccess()) {
                            // The data string is parsed into RxUserInfoVo and saved through XhxApp
                            // before the RxBus event is posted, so the stored info is already in
                            // place when subscribers react. finish() then closes the screen.
                            RxUserInfoVo userInfoVo= Json.str2Obj(apiResult.getData(),RxUserInfoVo.class);

                            XhxApp.saveUserInfo(userInfoVo);
                            RxExtUserInfoVo rxExtUserInfoVo = new RxExtUserInfoVo(userInfoVo);
                            RxBus.get().post(rxExtUserInfoVo);
                            ToastUtils.show(UserLoginActivity.this.getActivity(),"登录成功");
                            finish();
                        }else{
                            ToastUtils.show(UserLoginActivity.this.getActivity(),apiResult.getMsg());
                        }
                    }
                });
    }


    /**
     * Checks phone, code and password in that order and stops with a toast at the first blank one;
     * code and password are trimmed, phone is not.
     */
    public void register(){
        String strusePhone = register_phone.getText().toString();

        if(StringUtils.isBlank(strusePhone)){
            ToastUtils.show(this, "手机号不能为空");
            return ;
        }
        String strCode = register_code.getText().toString().trim();
        if(StringUtils.isBlank(strCode)){
            ToastUtils.show(this, "验证码不能为空");
            return ;
        }
        String strPwd = register_pwd.getText().toString().trim();
        if(StringUtils.isBlank(strPwd)){
            ToastUtils.show(this, "密码不能为空");
            return ;
        }

        String clientId = PushAgent.getInstance(getActivity()).getRegistrationId();

        JlHttpUtils.getInterface(WebApiXhxUserService.class)
                .register(strusePhone, strCode, strPwd, WebApiXhxUserService.clientOsKind,clientId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getActivity()){
                    @Override
                    public void onNetReqResult(RespBase apiResult) {
                        if (apiResult.isSuccess()) {
                            // Same success path as testLogin: parse, save, post RxExtUserInfoVo on
                            // RxBus, toast and finish.
                            RxUserInfoVo userInfoVo= Json.str2Obj(apiResult.getData(),RxUserInfoVo.class);

                            XhxApp.saveUserInfo(userInfoVo);
                            RxExtUserInfoVo rxExtUserInfoVo = new RxExtUserInfoVo(userInfoVo);
                            RxBus.get().post(rxExtUserInfoVo);
                            ToastUtils.show(UserLoginActivity.this.getActivity(),"注册成功");
                            finish();
                        }else{
                            ToastUtils.show(UserLoginActivity.this.getActivity(),apiResult.getMsg());
                        }
                    }
                });
    }
    /**
     * Fetches a server-side config value by key and passes the returned data to LoadUrlActivity as
     * the page to load; a failure only shows the server message.
     */
    public void httpUrl(String configCode){
        JlHttpUtils.getInterface(WebApiPublicService.class)
                .getConfValue(configCode,WebApiPublicService.clientOsKind)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getActivity()){
                    @Override
                    public void onNetReqResult(RespBase apiResult) {
                        if (apiResult.isSuccess()) {
                            LoadUrlActivity.startthis(UserLoginActivity.this.getActivity(),apiResult.getData());
                        }else{
                            ToastUtils.show(UserLoginActivity.this.getActivity(),apiResult.getMsg());
                        }
                    }
                });
    }

    /**
     * 验证码计时器
     */
    class TimeCount extends CountDownTimer {
        /**
         * Inner (non-static) class, so its callbacks can reach the activity's send_code_text and
         * getResources().
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Restores the label, the red colour and clickability. The null check covers unbind having
         * already set send_code_text to null.
         */
        @Override
        public void onFinish() {
            if (send_code_text != null) {
                send_code_text.setText("获取验证码");
                send_code_text.setTextColor(getResources().getColor(R.color.ee_60012));
                send_code_text.setClickable(true);
            }

        }

        /**
         * Locks the button and shows the whole seconds left using integer division, e.g. 4999 ms
         * left shows '4S 重新发送'.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            if (send_code_text != null) {
                send_code_text.setClickable(false);
                send_code_text.setTextColor(getResources().getColor(R.color.ff_999999));
                send_code_text.setText(String.format(Locale.getDefault(),"%dS 重新发送", millisUntilFinished/ 1000));

            }

        }
    }

    /**
     * Cancels the countdown so no further onTick or onFinish callbacks run after the screen is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timeCount != null) {
            timeCount.cancel();
        }
    }

    /**
     * BaseActivity hook: swipe-back is enabled for this screen.
     */
    @Override
    protected boolean enableSwipeBack() {
        return true;
    }



    /**
     * The base title bar is turned off; back navigation uses the im_back view handled in OnClick.
     */
    @Override
    protected boolean showTitleBar() {
        return false;
    }
}
