/*
 * Lets a user reset a password by phone. The send-code button posts the phone number to
 * sendSmsCode on the public web API and, on success, starts a 60-second TimeCount that locks the
 * button and shows the seconds left. The submit button posts the phone, SMS code and new password
 * to forgetPwd on the user service and closes the screen on success. Both requests run on the IO
 * scheduler and report on the main thread, so their callbacks may touch views; the timeCount field
 * is shared by the send path, the timer and onDestroy.
 */
package com.tortalia.xhxapp.ac.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.garnovan.jltools.http.JlHttpUtils;
import com.garnovan.jltools.requestvo.ForgetPwdRequest;
import com.garnovan.jltools.requestvo.SendSmsCodeRequest;
import com.seldetix.xgtools.util.FastClickUtils;
import com.garnovan.jltools.util.ToastUtils;
import com.tortalia.common.BaseActivity;
import com.tortalia.common.http.HttpSubscriber;
import com.tortalia.common.http.RespBase;
import com.tortalia.common.http.webapi.WebApiPublicService;
import com.tortalia.common.http.webapi.WebApiXhxUserService;
import com.tortalia.xhxapp.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

public class ForgetPwdActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    EditText et_phone;

    @BindView(R.id.et_code)
    EditText et_code;

    @BindView(R.id.send_code_text)
    Button send_code_text;

    @BindView(R.id.et_pwd)
    EditText et_pwd;

    /**
     * Holds the running countdown, if any. It is replaced on each successful code request and
     * cancelled in onDestroy so its callbacks stop touching this screen's button.
     */
    private TimeCount timeCount;

    public static void startthis(Context context){
        Intent intent = new Intent(context,ForgetPwdActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_forget_pwd);
    }


    @Override
    protected boolean showTitleBar() {


        return super.showTitleBar();
    }

    @OnClick({R.id.send_code_text,R.id.btn_register})
    public void onClick(View v){
        // A false result drops the click, so rapid taps do not fire duplicate SMS or reset
        // requests.
        if (!FastClickUtils.preventFastClick()) {
            return;
        }
        switch (v.getId()){
            case R.id.send_code_text:
                sendSmsCode();
                break;
            case R.id.btn_register:
                forgetPwd();
                break;
        }
    }

    /**
     * Only blankness is checked: null, empty and whitespace-only input all fail, and no format
     * check is done here.
     */
    public void sendSmsCode(){
        String phone = et_phone.getText().toString();
        if(StringUtils.isBlank(phone)){
            ToastUtils.show(this,"手机号不能为空");
            return;
        }
        SendSmsCodeRequest request = new SendSmsCodeRequest(phone);
        JlHttpUtils.getInterface(WebApiPublicService.class)
                .sendSmsCode(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(currentActivity) {
                    @Override
                    public void onNetReqResult(RespBase b) {
                        if (b.isSuccess()) {
                            if (timeCount != null) {
                                timeCount.cancel();
                            }
                            // A timer of 60 000 ms in total with 1 000 ms ticks. Any earlier timer
                            // is cancelled first so two timers never fight over the button text.
                            timeCount = new TimeCount(60*1000, 1000); //构造CountDownTimer对象
                            timeCount.start(); //开始计时
                        }else{
                            // On failure no timer starts, so the button is left in whatever state
                            // it had.
                            ToastUtils.show(xqBaseActivity,b.getMsg());
                        }
                    }
                });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The null check covers a screen where no code was ever requested.
        if(timeCount != null){
            timeCount.cancel();
        }
    }

    /**
     * Checks the phone, then the code, then the password, and stops at the first blank one, so
     * only one toast shows. The request takes its arguments as code, password, phone.
     */
    public void forgetPwd(){

        String userTel = et_phone.getText().toString();
        if(StringUtils.isBlank(userTel)){
            ToastUtils.show(getActivity(),"手机号不能为空");
            return;
        }

        String smsCode = et_code.getText().toString();
        if(StringUtils.isBlank(smsCode)){
            ToastUtils.show(getActivity(),"验证码不能为空");
            return;
        }

        String pwd = et_pwd.getText().toString();
        if(StringUtils.isBlank(pwd)){
            ToastUtils.show(getActivity(),"密码不能为空");
            return;
        }

        ForgetPwdRequest request = new ForgetPwdRequest(smsCode,pwd,userTel);
        JlHttpUtils.getInterface(WebApiXhxUserService.class)
                .forgetPwd(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getActivity()){
                    @Override
                    public void onNetReqResult(RespBase b) {
                        if(b.isSuccess()){
                            // finish() does not end this method, so the server message below is
                            // toasted on success as well as on failure.
                            finish();
                        }
                        ToastUtils.show(getActivity(),b.getMsg());
                    }

                    @Override
                    public void onNetReqStart(Disposable d) {
                        super.onNetReqStart(d);
                    }

                    @Override
                    public void onNetReqFinshed(boolean b, Throwable e, RespBase resp) {
                        super.onNetReqFinshed(b, e, resp);
                    }
                });

    }

    /* 定义一个倒计时的内部类 */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        /**
         * Restores the label, the normal background and clickability. The null check guards
         * against views already cleared by unbind.
         */
        @Override
        public void onFinish() { //计时完毕时触发

            if (send_code_text != null) {
                send_code_text.setText("获取验证码");
                send_code_text.setBackgroundResource(R.color.d_72836);
                send_code_text.setClickable(true);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) { //计时过程显示
            if (send_code_text != null) {
                // Clickability is reset on every tick, so the button stays locked for the whole
                // countdown.
                send_code_text.setClickable(false);
                send_code_text.setBackgroundResource(R.color.c_cccccc);
                // Integer division truncates, e.g. 59 400 ms left shows "59S 重新发送".
                send_code_text.setText(String.format(Locale.getDefault(),"%dS 重新发送",millisUntilFinished / 1000));
            }
        }
    }

    @Override
    protected boolean enableSwipeBack() {
        return true;
    }
}
