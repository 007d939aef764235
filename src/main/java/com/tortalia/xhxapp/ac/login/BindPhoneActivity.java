/*
 * Completes an authorization-based sign-up by linking a phone number. The starting intent carries
 * an AuthLoginRequest. The user can request an SMS code, and each successful send starts a
 * 60-second countdown on the send button. On submit the agreement box, phone and code are checked,
 * then the auth string, code, optional invite id and phone go to the registry endpoint. On success
 * the returned user info is saved, a RegisterRequest and a logged-in RxLoginVo are posted on the
 * RxBus, and the screen closes. The agreement link gets its URL from online config before opening
 * it.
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
import com.garnovan.jltools.requestvo.AuthLoginRequest;
import com.garnovan.jltools.requestvo.AuthorizationRegistryRequest;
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

public class BindPhoneActivity extends BaseActivity {
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.send_code_text)
    Button send_code_text;
    @BindView(R.id.et_inviteid)
    EditText et_inviteid;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.checkbox_layout)
    View checkbox_layout;
    @BindView(R.id.xieyiclick)
    View xieyiclick;

    /**
     * Created on each successful SMS send and cancelled in onDestroy; null until the first
     * successful send.
     */
    private TimeCount timeCount;
    /**
     * Read from the intent in onCreate. register uses its getAuthStr, so the screen has to be
     * started through startthis.
     */
    private AuthLoginRequest authLoginRequest;

    public static void startthis(Context context, AuthLoginRequest authLoginRequest) {
        Intent intent = new Intent(context, BindPhoneActivity.class);
        // The request travels as a Serializable extra and is read back with getSerializableExtra
        // in onCreate.
        intent.putExtra("authLoginRequest", authLoginRequest);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_bind_phone);
        authLoginRequest = (AuthLoginRequest) getIntent().getSerializableExtra("authLoginRequest");
    }

    @Override
    protected boolean showTitleBar() {
        return super.showTitleBar();
    }

    @OnClick({R.id.send_code_text, R.id.btn_register, R.id.xieyiclick, R.id.checkbox_layout})
    public void onClick(View view) {
        // When FastClickUtils.preventFastClick returns false the click is ignored; this guard
        // covers all four buttons.
        if (!FastClickUtils.preventFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.send_code_text:
                sendSmsCode();
                break;
            case R.id.btn_register:
                register();
                break;
            case R.id.checkbox_layout:
                // Tapping the row around the checkbox toggles it as well, so the user does not
                // have to hit the box itself.
                checkbox.setChecked(!checkbox.isChecked());
                break;
            case R.id.xieyiclick:
                // The agreement link is looked up by this config key, not stored as a fixed URL.
                httpUrl("xhx_c_register_protocol_url");
                break;
        }
    }

    /**
     * 外链获取
     */
    public void httpUrl(String param) {
        // param is a config key; on success the returned data string is opened as the URL in
        // LoadUrlActivity.
        OnlineConfigRequest onlineConfigRequest = new OnlineConfigRequest(param);

        JlHttpUtils.getInterface(WebApiPublicService.class).onlineConfig(onlineConfigRequest).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getActivity()) {
                    @Override
                    public void onNetReqResult(RespBase respBase) {
                        if (respBase.isSuccess()) {
                            LoadUrlActivity.startthis(getActivity(), respBase.getData());
                        } else {
                            ToastUtils.show(getActivity(), respBase.getMsg());
                        }
                    }
                });
    }

    /**
     * 发送验证码
     */
    public void sendSmsCode() {
        String phone = et_phone.getText().toString();
        // Only blank input is rejected here; any other format check is left to the server.
        if (StringUtils.isBlank(phone)) {
            ToastUtils.show(BindPhoneActivity.this, "手机号不能为空");
            return;
        }
        SendSmsCodeRequest request = new SendSmsCodeRequest(phone);

        JlHttpUtils.getInterface(WebApiPublicService.class).sendSmsCode(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(currentActivity) {
                    @Override
                    public void onNetReqResult(RespBase respBase) {
                        if (respBase.isSuccess()) {
                            //获取验证码倒计时
                            if (timeCount != null) {
                                timeCount.cancel();
                            }
                            timeCount = new TimeCount(60000, 1000);
                            timeCount.start();
                        } else {
                            ToastUtils.show(xqBaseActivity, respBase.getMsg());
                        }
                    }

                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //关闭倒计时
        if (timeCount != null) {
            // Stops the countdown so it no longer ticks once the screen is destroyed.
            timeCount.cancel();
        }
    }

    public void register() {

        // Checks run in this order: agreement, then phone, then code. The first one that fails
        // shows a single toast and stops the submit.
        if (!checkbox.isChecked()) {
            ToastUtils.show(getActivity(), "请同意《熊熊打卡用户协议》");
            return;
        }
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
        // An empty invite field sends null; otherwise the text is parsed as an int.
        Integer invite_id;
        try {
            invite_id = StringUtils.isBlank(et_inviteid.getText().toString()) ? null : Integer.parseInt(et_inviteid.getText().toString());
        } catch (NumberFormatException e) {
            ToastUtils.show(getActivity(), "邀请ID格式不正确");
            return;
        }
        // The auth string from the intent's AuthLoginRequest ties this registration to the pending
        // authorization.
        AuthorizationRegistryRequest request = new AuthorizationRegistryRequest(authLoginRequest.getAuthStr(), code, invite_id, phone);

        JlHttpUtils.getInterface(WebApiXhxUserService.class)
                .authRegistry(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getActivity()) {
                    @Override
                    public void onNetReqStart(Disposable d) {
                        super.onNetReqStart(d);
                    }

                    @Override
                    public void onNetReqResult(RespBase respBase) {
                        if (respBase.isSuccess()) {
                            // On success the data is parsed as RxUserInfoVo and saved through
                            // XhxApp before either bus event is posted.
                            RxUserInfoVo vo = Json.str2Obj(respBase.getData(), RxUserInfoVo.class);
                            XhxApp.saveUserInfo(vo);
                            // Two events are posted: a RegisterRequest, then an RxLoginVo built
                            // with true.
                            RxBus.get().post(new RegisterRequest());
                            RxBus.get().post(new RxLoginVo(true));
                            finish();
                        } else {
                            ToastUtils.show(getActivity(), respBase.getMsg());
                        }
                    }

                    @Override
                    public void onNetReqFinshed(boolean isSuccess, Throwable e, RespBase result) {
                        super.onNetReqFinshed(isSuccess, e, result);
                    }
                });
    }

    /**
     * An inner class so it can reach send_code_text. The null checks skip ticks that arrive after
     * that field has been cleared.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (send_code_text != null) {
                send_code_text.setClickable(false);
                send_code_text.setBackgroundResource(R.color.c_cccccc);
                // Seconds come from integer division: with 45300 ms left, the label reads "45S
                // 重新发送".
                send_code_text.setText(String.format(Locale.getDefault(), "%dS 重新发送", millisUntilFinished / 1000));
            }
        }

        @Override
        public void onFinish() {
            // Restores the label, colour and clickability once the 60 seconds have run out.
            if (send_code_text != null) {
                send_code_text.setText("获取验证码");
                send_code_text.setBackgroundResource(R.color.d_72836);
                send_code_text.setClickable(true);
            }
        }
    }

    /**
     * 设置页面支持滑动返回
     */
    @Override
    protected boolean enableSwipeBack() {
        return true;
    }

}
