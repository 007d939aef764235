/*
 * Lets a user set a new login password by phone number, SMS code and a repeated password, either
 * while signed out or for the signed-in user's own number. onCreate picks the mode from
 * XhxApp.getUserInfo(): with no user the phone field is editable, otherwise it is filled and
 * locked. The send-code link calls sendSmsCode, and a server success starts the shared TimeCount
 * field, which greys the link and counts down for 60 seconds. The confirm button added in
 * showTitleBar calls modifyPwd, which validates the inputs, posts them and closes the screen on
 * success.
 */
package com.tortalia.xhxapp.ac;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortalia.common.BaseActivity;
import com.tortalia.common.http.HttpSubscriber;
import com.tortalia.common.http.RespBase;
import com.tortalia.common.http.webapi.WebApiPublicService;
import com.tortalia.common.http.webapi.WebApiXhxUserService;
import com.tortalia.common.rxvo.RxUserInfoVo;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.XhxApp;
import com.garnovan.jltools.http.JlHttpUtils;
import com.garnovan.jltools.tools.ViewTools;
import com.seldetix.xgtools.util.FastClickUtils;
import com.garnovan.jltools.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

/**
 * 忘记密码
 */
public class ForgetPasswrodActivity extends BaseActivity {

    @BindView(R.id.forget_name)
    EditText forget_name;
    @BindView(R.id.forget_code)
    EditText forget_code;
    @BindView(R.id.send_code_text)
    TextView send_code_text;
    @BindView(R.id.forget_pwd)
    EditText forget_pwd;
    @BindView(R.id.forget_repeat_pwd)
    EditText forget_repeat_pwd;
    @BindView(R.id.tv_title_phone)
    TextView tv_title_phone;

    /**
     * Null when nobody is signed in; it decides in onCreate whether the phone field can be edited.
     */
    RxUserInfoVo rxUserInfoVo;

    public static void startthis(Context context) {
        Intent intent = new Intent(context, ForgetPasswrodActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rxUserInfoVo = XhxApp.getUserInfo();
        setContentView(R.layout.ac_user_forget);
        // Signed out: the phone is typed in, so the field stays enabled with black text. Signed
        // in: the account's phone is shown grey and disabled, so the code and new password always
        // go to that number.
        if (rxUserInfoVo == null ) {
            tv_title_phone.setTextColor(getResources().getColor(R.color.black));
            forget_name.setTextColor(getResources().getColor(R.color.black));
            forget_name.setEnabled(true);
            xqtitle_textview.setText("找回登录密码");
        } else {
            tv_title_phone.setTextColor(getResources().getColor(R.color.ff_999999));
            forget_name.setTextColor(getResources().getColor(R.color.ff_999999));
            forget_name.setText(rxUserInfoVo.getPhone());
            forget_name.setEnabled(false);
            xqtitle_textview.setText("修改登录密码");
        }
    }

    @Override
    protected boolean showTitleBar() {
        // Builds the confirm button in code and places it, 56 by 48 dp, in the right slot of the
        // base title bar.
        TextView textView = new TextView(this);
        textView.setText("确定");
        textView.setTextSize(15);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(getResources().getColorStateList(R.color.black));
        textView.setBackgroundResource(R.drawable.lt2gs);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewTools.dip2px(xqBaseActivity, 56), ViewTools.dip2px(xqBaseActivity, 48));
        xqtitle_right_layout.addView(textView, layoutParams);
        textView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // When preventFastClick returns false the tap is dropped, so a quick double tap
                // does not send the change request twice.
                if (!FastClickUtils.preventFastClick()) {
                    return;
                }
                modifyPwd();
            }
        });

        return super.showTitleBar();
    }

    @Override
    protected boolean enableSwipeBack() {
        super.enableSwipeBack();
        return true;
    }

    @OnClick({R.id.send_code_text})
    public void onClick(View v) {
        // Same fast-click guard as the confirm button, applied to requests for an SMS code.
        if (!FastClickUtils.preventFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.send_code_text:
                sendSmsCode();
                break;
        }
    }

    /**
     * The countdown starts only after the server accepts the request, so a failed send leaves the
     * link clickable and shows the server's message instead.
     */
    public void sendSmsCode() {
        // The phone is not trimmed here or in modifyPwd, unlike the code and password fields.
        String phone = forget_name.getText().toString();
        if (StringUtils.isBlank(phone)) {
            ToastUtils.show(this, "手机号不能为空");
            return;
        }
        JlHttpUtils.getInterface(WebApiPublicService.class).sendSmsCode(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(currentActivity) {
                    @Override
                    public void onNetReqResult(RespBase result) {
                        if (result.isSuccess()) {
                            // Any running countdown is cancelled before a new one is made, so two
                            // timers never write to the same link.
                            if (timeCount != null) {
                                timeCount.cancel();
                            }
                            timeCount = new TimeCount(60000, 1000);
                            timeCount.start();
                        } else {
                            ToastUtils.show(xqBaseActivity, result.getMsg());
                        }
                    }
                });
    }

    /**
     * Checks run in a fixed order: phone, code, password, repeat, then equality. The first failure
     * shows its own toast and nothing is sent. The two passwords are compared after trimming, so
     * "abc " and "abc" count as equal.
     */
    public void modifyPwd() {
        String phone = forget_name.getText().toString();
        if (StringUtils.isBlank(phone)) {
            ToastUtils.show(this, "手机号不能为空");
            return;
        }
        String code = forget_code.getText().toString().trim();
        if (StringUtils.isBlank(code)) {
            ToastUtils.show(this, "验证码不能为空");
            return;
        }
        String password = forget_pwd.getText().toString().trim();
        if (StringUtils.isBlank(password)) {
            ToastUtils.show(this, "密码不能为空");
            return;
        }
        String reppassword = forget_repeat_pwd.getText().toString().trim();
        if (StringUtils.isBlank(reppassword)) {
            ToastUtils.show(this, "确认密码不能为空");
            return;
        }
        if (!password.equals(reppassword)) {
            ToastUtils.show(this, "两次密码不相同，请确认您的密码");
            return;
        }

        // A successful reply shows a success toast and finishes the activity; a failure shows the
        // server's message and keeps the typed input for a retry.
        JlHttpUtils.getInterface(WebApiXhxUserService.class).modifyPwd(phone, password, code, WebApiXhxUserService.clientOsKind)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getActivity()) {
                    @Override
                    public void onNetReqResult(RespBase result) {
                        if (result.isSuccess()) {
                            ToastUtils.show(getActivity(), "修改成功");
                            finish();
                        } else {
                            ToastUtils.show(getActivity(), result.getMsg());
                        }
                    }
                })
        ;
    }

    /**
     * Only one countdown exists at a time; sendSmsCode replaces it and onDestroy cancels it.
     */
    private TimeCount timeCount;

    /**
     * Inner (non-static) class so it can reach send_code_text. It is started as 60000 ms total
     * with 1000 ms ticks.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // The null check covers a tick that arrives after the view field has been cleared.
            if (send_code_text != null) {
                send_code_text.setClickable(false);
                send_code_text.setTextColor(getResources().getColor(R.color.white));
                send_code_text.setBackgroundResource(R.drawable.shape_button_gray);
                // Whole seconds are shown by integer division: 59999 ms left shows 59, and 999 ms
                // left shows 0.
                send_code_text.setText(String.format(Locale.getDefault(), "%dS后新重发", millisUntilFinished / 1000));
            }
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Puts the link back to its red, clickable state so the user can ask for another code.
            if (send_code_text != null) {
                send_code_text.setText("重新获取验证码");
                send_code_text.setTextColor(getResources().getColor(R.color.white));
                send_code_text.setBackgroundResource(R.drawable.shape_button_red);
                send_code_text.setClickable(true);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer so it does not keep firing against a destroyed screen.
        if (timeCount != null) {
            timeCount.cancel();
        }
    }
}
