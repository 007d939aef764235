/*
 * Screen that lets a user reset the login password or set the payment password using a phone
 * number, an SMS code and a new password typed twice. The int extra "type" picks the mode: 1 means
 * login password and any other value means payment password. showTitleBar reads the mode and adds
 * a confirm button that calls modifyPwd. onCreate uses the mode to set hints and keyboard types,
 * and for a logged-in user it fills in and locks the phone field. Tapping the send-code view calls
 * sendSmsCode, which on success starts a 60-second TimeCount that disables the view and counts
 * down on it; onDestroy cancels that timer.
 */
package com.tortalia.xhxapp.ac.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garnovan.jltools.http.JlHttpUtils;
import com.garnovan.jltools.requestvo.ForgetPwdRequest;
import com.garnovan.jltools.requestvo.SendSmsCodeRequest;
import com.garnovan.jltools.tools.ViewTools;
import com.seldetix.xgtools.util.FastClickUtils;
import com.garnovan.jltools.util.ToastUtils;
import com.tortalia.common.BaseActivity;
import com.tortalia.common.XhxBaseApp;
import com.tortalia.common.http.HttpSubscriber;
import com.tortalia.common.http.RespBase;
import com.tortalia.common.http.webapi.WebApiPublicService;
import com.tortalia.common.http.webapi.WebApiXhxUserService;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.XhxApp;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

public class PasswrodModifyActivity extends BaseActivity {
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
    /**
     * Only one countdown is kept: sendSmsCode cancels the old one before replacing it, and
     * onDestroy cancels whatever is left.
     */
    private TimeCount timeCount;
    /**
     * Boxed mode read from the intent in showTitleBar, 0 when the extra is missing. It is unboxed
     * by comparisons such as type == 1, so it must be set before onCreate or the click callbacks
     * read it.
     */
    private Integer type;


    /**
     * Opens the screen with the given mode stored under the "type" extra, which showTitleBar reads
     * back.
     */
    public static void startthis(Context context, Integer type) {
        Intent intent = new Intent(context, PasswrodModifyActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_user_forget);
        // type is assigned in showTitleBar and this branch reads it, so showTitleBar has to have
        // run before this point. Mode 1 uses a masked text keyboard for the letter-and-digit login
        // password.
        if (type == 1) {
            forget_pwd.setHint("数字+字母6-18位");
            forget_repeat_pwd.setHint("数字+字母6-18位");
            forget_pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            forget_repeat_pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            forget_pwd.setHint("6位数字密码");
            forget_repeat_pwd.setHint("6位数字密码");
            // The numeric password keypad gives a masked numeric entry for the 6-digit payment password.
            forget_pwd.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            forget_repeat_pwd.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        }
        // When a user is logged in, the phone number comes from the stored profile and is locked,
        // so the code and the reset go to that account's number; otherwise the user types it.
        if (XhxApp.getUserInfo() != null) {
            forget_name.setText(XhxApp.getUserInfo().getPhone());
            forget_name.setEnabled(false);
        }
    }

    @Override
    protected boolean showTitleBar() {
        // Falls back to 0 when the extra is absent, which selects the payment-password mode
        // everywhere type is tested.
        type = getIntent().getIntExtra("type", 0);
        xqtitle_textview.setText(type == 1 ? "修改密码" : "支付密码");
        // Builds the confirm button in code: a 56 by 48 dp text view added to the right side of
        // the title bar.
        TextView textView = new TextView(this);
        textView.setText("确定");
        textView.setTextSize(15);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(getResources().getColorStateList(R.color.black));
        textView.setBackgroundResource(R.drawable.lt2gs);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewTools.dip2px(xqBaseActivity, 56)
                , ViewTools.dip2px(xqBaseActivity, 48));
        xqtitle_right_layout.addView(textView, layoutParams);

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes on only when preventFastClick returns true, so a quick second tap does not
                // submit twice.
                if (!FastClickUtils.preventFastClick()) return;
                modifyPwd();
            }
        });

        return super.showTitleBar();
    }


    @Override
    protected boolean enableSwipeBack() {
        // The base result is ignored; swipe-back is always turned on here.
        super.enableSwipeBack();
        return true;
    }

    @OnClick({R.id.send_code_text})
    public void onClick(View v) {
        if (!FastClickUtils.preventFastClick()) return;
        // The switch has a single case because send_code_text is the only view bound to this
        // handler.
        switch (v.getId()) {
            case R.id.send_code_text:
                sendSmsCode();
                break;
        }
    }

    /**
     * 发送验证码
     */
    public void sendSmsCode() {
        // The phone number is not trimmed here, unlike the code and passwords in modifyPwd; only a
        // blank value is refused.
        String mobile = forget_name.getText().toString();
        if (StringUtils.isBlank(mobile)) {
            ToastUtils.show(this, "手机号不能为空");
            return;
        }
        JlHttpUtils.getInterface(WebApiPublicService.class)
                .sendSmsCode(new SendSmsCodeRequest(mobile))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(currentActivity) {
                    @Override
                    public void onNetReqResult(RespBase respBase) {
                        // Only a successful send starts the countdown. On failure the view stays
                        // clickable and the server's message is shown.
                        if (respBase.isSuccess()) {
                            // Cancelling the old timer first keeps two timers from writing to the
                            // same view.
                            if (timeCount != null) {
                                timeCount.cancel();
                            }
                            // 60000 ms in total with a tick every 1000 ms gives a countdown of
                            // about 60 seconds, shown in whole seconds.
                            timeCount = new TimeCount(60000, 1000);
                            timeCount.start();
                        } else {
                            ToastUtils.show(xqBaseActivity, respBase.getMsg());
                        }
                    }
                });
    }

    /**
     * 忘记密码的方法
     */

    public void modifyPwd() {
        // The checks run in a fixed order (phone, code, new password, repeat, then match) and stop
        // at the first failure, so the user sees one message at a time.
        String mobile = forget_name.getText().toString();
        if (StringUtils.isBlank(mobile)) {
            ToastUtils.show(this, "手机号不能为空");
            return;
        }
        String code = forget_code.getText().toString().trim();
        if (StringUtils.isBlank(code)) {
            ToastUtils.show(this, "验证码不能为空");
            return;
        }
        String pwd = forget_pwd.getText().toString().trim();
        if (StringUtils.isBlank(pwd)) {
            ToastUtils.show(this, "密码不能为空");
            return;
        }
        String repeat_pwd = forget_repeat_pwd.getText().toString().trim();
        if (StringUtils.isBlank(repeat_pwd)) {
            ToastUtils.show(this, "确认密码不能为空");
            return;
        }

        // Compares the trimmed values, so "abc123 " and "abc123" count as equal.
        if (!pwd.equals(repeat_pwd)) {
            ToastUtils.show(this, "两次密码不相同，请确认您的密码");
            return;
        }
        // Only type 1 builds a request; for other types this stays null and nothing is sent.
        Observable<RespBase> respBaseObservable = null;
        if (type == 1) {
            respBaseObservable = JlHttpUtils.getInterface(WebApiXhxUserService.class)
                    .forgetPwd(new ForgetPwdRequest(code, pwd, mobile));
        }
        if (respBaseObservable == null) return;
        respBaseObservable
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getActivity()) {
                    @Override
                    public void onNetReqResult(RespBase respBase) {
                        // After a login-password change the user is sent to the login screen; in
                        // either branch the screen then closes.
                        if (respBase.isSuccess()) {
                            if (type == 1) {
                                ToastUtils.show(getActivity(), "修改成功,请重新登录您的账号");
                                XhxBaseApp.getAppLication().startUserLoginAcitivy(getActivity());
                            } else {
                                ToastUtils.show(getActivity(), "修改支付密码成功");
                            }
                            finish();
                        } else {
                            ToastUtils.show(getActivity(), respBase.getMsg());
                        }
                    }
                });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so that no tick touches the views after the screen is gone.
        if (timeCount != null) {
            timeCount.cancel();//取消倒计时
        }
    }

    /**
     * 定义一个倒计时的内部类
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // The null check skips the update once the view fields have been cleared. Otherwise it
            // restores the red, clickable resend button when the count reaches zero.
            if (send_code_text != null) {
                send_code_text.setText("重新获取验证码");
                send_code_text.setTextColor(getResources().getColor(R.color.white));
                send_code_text.setBackgroundResource(R.drawable.shape_button_red);
                send_code_text.setClickable(true);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            if (send_code_text != null) {
                send_code_text.setClickable(false);
                send_code_text.setTextColor(getResources().getColor(R.color.white));
                send_code_text.setBackgroundResource(R.drawable.shape_button_gray);
                // Integer division drops the fraction: with 42500 ms left the label reads 42S后重发.
                send_code_text.setText(String.format(Locale.getDefault(), "%dS后重发", millisUntilFinished / 1000));
            }
        }
    }


}
