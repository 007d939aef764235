/*
 * Drives the sign-up screen: it requests an SMS code, validates the form, submits the registration
 * and opens the agreement page fetched from online config. Each network call is made on an IO
 * thread, and its result is handled on the main thread through an HttpSubscriber. A successful
 * code send starts a TimeCount countdown that locks the send button for sixty seconds. That
 * countdown is kept in timeCount, which sendSmsCode replaces and onDestroy cancels. A successful
 * registration stores the returned user info, posts two RxBus events and closes the screen.
 */
package com.tortalia.xhxapp.ac.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.garnovan.jltools.http.JlHttpUtils;
import com.garnovan.jltools.requestvo.OnlineConfigRequest;
import com.garnovan.jltools.requestvo.RegisterRequest;
import com.garnovan.jltools.requestvo.SendSmsCodeRequest;
import com.seldetix.xgtools.util.FastClickUtils;
import com.seldetix.xgtools.util.Json;
import com.garnovan.jltools.util.RxBus;
import com.garnovan.jltools.util.ToastUtils;
import com.tortalia.common.BaseActivity;
import com.tortalia.common.http.HttpSubscriber;
import com.tortalia.common.http.RespBase;
import com.tortalia.common.http.webapi.WebApiPublicService;
import com.tortalia.common.http.webapi.WebApiXhxUserService;
import com.tortalia.common.rxvo.RxUserInfoVo;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.XhxApp;
import com.tortalia.xhxapp.ac.LoadUrlActivity;
import com.tortalia.xhxapp.rxvo.RxLoginVo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

/**
 * @dw 注册页面
 **/
public class RegisterActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.send_code_text)
    Button send_code_text;
    @BindView(R.id.et_pwd)
    EditText et_pwd;
    @BindView(R.id.et_invitation)
    EditText et_invitation;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    /**
     * Holds at most one countdown at a time. It is null until the first successful code send.
     */
    private TimeCount timeCount; //验证码时间的计算器


    /**
     * Starts the screen with a plain Intent that carries no extras.
     */
    public static void startthis(Context context) {
        Intent intent = new Intent(context, RegisterActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_register);
    }

    @Override
    protected boolean enableSwipeBack() {
        return true;
    }

    @Override
    protected boolean showTitleBar() {
        return super.showTitleBar();
    }

    @OnClick({R.id.send_code_text, R.id.btn_register, R.id.tv_agreement})
    public void onClick(View view) {
        // When preventFastClick reports false, the click is dropped before routing. One guard
        // therefore covers all three buttons.
        if (!FastClickUtils.preventFastClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.send_code_text://发送验证码
                sendSmsCode();
                break;
            case R.id.btn_register://注册按钮
                register();
                break;
            case R.id.tv_agreement://url地址 注册协议
                httpUrl("xhx_c_register_protocol_url");
                break;
        }
    }

    //发送验证码
    public void sendSmsCode() {
        // Only a blank or whitespace-only number is rejected here. Any other format check is left
        // to the server.
        String phone = et_phone.getText().toString();
        if (StringUtils.isBlank(phone)) {
            ToastUtils.show(this, "手机号不能为空");
            return;
        }
        SendSmsCodeRequest request = new SendSmsCodeRequest(phone);
        JlHttpUtils.getInterface(WebApiPublicService.class)
                .sendSmsCode(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(currentActivity) {
                    @Override
                    public void onNetReqResult(RespBase result) {
                        if (result.isSuccess()) {//发送成功
                            // The old timer is cancelled before it is replaced, so two timers
                            // never write to the button at once.
                            if (timeCount != null) {
                                timeCount.cancel();
                            }
                            // The countdown runs for 60000 ms in total and ticks once per 1000 ms.
                            timeCount = new TimeCount(60 * 1000, 1000);
                            timeCount.start();
                        } else {
                            // On failure the button state is left alone and only the server
                            // message is shown.
                            ToastUtils.show(xqBaseActivity, result.getMsg());
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //取消倒计时
        if (timeCount != null) {
            timeCount.cancel();
        }
    }

    //注册
    public void register() {
        // Checks run in order: phone, code, password, agreement checkbox. The first failure shows
        // a toast and returns, so no request is sent.
        String phone = et_phone.getText().toString();
        if (StringUtils.isBlank(phone)) {
            ToastUtils.show(getActivity(), "手机号不能为空");
            return;
        }

        String code = et_code.getText().toString();
        if (StringUtils.isBlank(code)) {
            ToastUtils.show(getActivity(), "验证码不能为空");
            return;
        }


        String pwd = et_pwd.getText().toString();
        if (StringUtils.isBlank(pwd)) {
            ToastUtils.show(getActivity(), "密码不能为空");
            return;
        }

        if ((checkbox.isChecked() == false)) {//未选中的提示
            ToastUtils.show(getActivity(), "请同意《熊熊打卡用户协议》");
            return;
        }
        RegisterRequest request;
        String invitation = et_invitation.getText().toString();
        // The invitation code is optional, and a blank one sends a null referrer id.
        if (StringUtils.isBlank(invitation)) {//邀请码可为空
            request = new RegisterRequest(phone, pwd, code, null);
        } else {
            int recommondUserId;
            try {
                // For example, "1024" becomes 1024. Input such as "abc" or " 12" is not trimmed,
                // so it throws and aborts the registration.
                recommondUserId = Integer.parseInt(invitation);//推荐人Id 转成数字
            } catch (NumberFormatException e) {
                ToastUtils.show(getActivity(), "邀请码格式不正确");
                return;
            }
            request = new RegisterRequest(phone, pwd, code, recommondUserId);
        }
        JlHttpUtils.getInterface(WebApiXhxUserService.class)
                .registry(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getActivity()) {
                    @Override
                    public void onNetReqStart(Disposable d) {
                        super.onNetReqStart(d);
                    }

                    @Override
                    public void onNetReqResult(RespBase result) {

                        if (result.isSuccess()) {//注册成功,保存用户登录信息
                            // The user info is parsed and saved before the events are posted, so
                            // listeners that react to login can already read it. finish() then
                            // closes the screen.
                            XhxApp.saveUserInfo(Json.str2Obj(result.getData(), RxUserInfoVo.class));
                            RxBus.get().post(new RegisterRequest());
                            RxBus.get().post(new RxLoginVo(true));
                            finish();
                        } else {//提示错误
                            ToastUtils.show(getActivity(), result.getMsg());
                        }
                    }

                    @Override
                    public void onNetReqFinshed(boolean finshedWithError, Throwable erro, RespBase result) {
                        super.onNetReqFinshed(finshedWithError, erro, result);
                    }
                });
    }

    /**
     * url调用接口
     *
     * @param key 在线配置的key
     */
    public void httpUrl(String key) {
        // Fetches the online config value for the key and, on success, opens LoadUrlActivity with
        // that data passed as is. On failure it shows the server message.
        JlHttpUtils.getInterface(WebApiPublicService.class)
                .onlineConfig(new OnlineConfigRequest(key))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getActivity()) {

                    @Override
                    public void onNetReqResult(RespBase result) {
                        if (result.isSuccess()) {
                            LoadUrlActivity.startthis(getActivity(), result.getData());
                        } else {
                            ToastUtils.show(getActivity(), result.getMsg());
                        }
                    }
                });
    }

    /*
     * 定义一个倒计时的内部类
     */
    class TimeCount extends CountDownTimer {
        /**
         * The first argument is the total run time and the second is the tick interval, both in
         * milliseconds.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() { //倒计时完成后调用
            // A null check is needed because unbind clears send_code_text, and the timer may still
            // fire afterwards. This restores the label, background and clickability.
            if (send_code_text != null) {
                send_code_text.setText("获取验证码");
                send_code_text.setBackgroundResource(R.color.d_72836);
                send_code_text.setClickable(true);
            }

        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            if (send_code_text != null) {
                // Clickability is turned off only here and turned back on only in onFinish.
                send_code_text.setClickable(false);//防止重复点击
                send_code_text.setBackgroundResource(R.color.c_cccccc);
                // Integer division truncates the remaining time. For example, 45300 ms left gives
                // 45, shown as "45S 重新发送".
                send_code_text.setText(String.format(Locale.getDefault(), "%dS 重新发送",
                        millisUntilFinished / 1000));
            }
        }
    }
}
