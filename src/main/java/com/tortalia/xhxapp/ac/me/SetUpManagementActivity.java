/*
 * Settings screen that shows the app version and offers password change, feedback, cache clearing
 * and logout. The signed-in user is read from XhxApp once in onCreate. That value decides whether
 * the logout button is shown and whether the password and feedback entries open their screens or
 * send the user to login. Logout calls the server, and only after a successful reply does it clear
 * the stored user, post RxLoginVo(false) on RxBus and hide the button.
 */
package com.tortalia.xhxapp.ac.me;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garnovan.jltools.dialog.ActionDialog;
import com.garnovan.jltools.http.JlHttpUtils;
import com.garnovan.jltools.util.RxBus;
import com.garnovan.jltools.util.ToastUtils;
import com.tortalia.common.BaseActivity;
import com.tortalia.common.http.HttpSubscriber;
import com.tortalia.common.http.RespBase;
import com.tortalia.common.http.webapi.WebApiXhxUserService;
import com.tortalia.common.rxvo.RxUserInfoVo;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.XhxApp;
import com.tortalia.xhxapp.ac.login.LoginActivity;
import com.tortalia.xhxapp.rxvo.RxLoginVo;
import com.tortalia.xhxapp.utils.GlideCacheUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SetUpManagementActivity extends BaseActivity {

    @BindView(R.id.tv_version)
    TextView tv_version;

    /**
     * Set only in onCreate and cleared by a successful logout, so a login made while this screen
     * stays open is not picked up.
     */
    private RxUserInfoVo rxUserInfoVo;

    public static void startthis(Context context) {
        context.startActivity(new Intent(context, SetUpManagementActivity.class));
    }

    @Override
    protected boolean showTitleBar() {
        xqtitle_textview.setText("设置管理");
        return super.showTitleBar();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_set_up_management);
        rxUserInfoVo = XhxApp.getUserInfo();
        initView();
    }

    private void initView() {
        // The version label is a fixed string; it is not read from the installed package.
        tv_version.setText("v4.0.0");
        if (rxUserInfoVo != null) {
            // The logout button is made visible only for a signed-in user; otherwise it keeps the
            // visibility set in the layout.
            btn_exit_logon.setVisibility(View.VISIBLE);
        }
    }

    @BindView(R.id.btn_exit_logon)
    TextView btn_exit_logon;

    /**
     * Click handlers are wired by the generated binding, which debounces taps before calling this
     * method.
     */
    @OnClick({R.id.btn_exit_logon, R.id.tv_clearCache, R.id.tv_feedback, R.id.tv_pwd})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_pwd:
                if (rxUserInfoVo == null) {
                    LoginActivity.startthis(getActivity());
                } else {
                    PasswrodModifyActivity.startthis(getActivity(), 1);
                }
                break;
            case R.id.tv_clearCache:
                clearCache();
                break;
            case R.id.btn_exit_logon:
                logout();
                break;
            case R.id.tv_feedback:
                if (rxUserInfoVo == null) {
                    LoginActivity.startthis(getActivity());
                } else {
                    FeedbackActivity.startthis(getActivity());
                }
                break;
        }
    }


    /**
     * Local state changes only when the server reports success; on failure the message is shown
     * and the user stays signed in.
     */
    public void logout() {
        JlHttpUtils.getInterface(WebApiXhxUserService.class)
                .logout()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getActivity()) {
                    @Override
                    public void onNetReqResult(RespBase json) {
                        if (json.isSuccess()) {
                            // The stored user is cleared first, and then other subscribers are
                            // told through RxBus that the login state is now false.
                            XhxApp.saveUserInfo(null);
                            RxBus.get().post(new RxLoginVo(false));
                            // rxUserInfoVo is reset here, so the password and feedback entries
                            // send the user to login.
                            rxUserInfoVo = null;
                            btn_exit_logon.setVisibility(View.GONE);
                        } else {
                            ToastUtils.show(getActivity(), json.getMsg());
                        }
                    }

                    @Override
                    public void onNetReqStart(Disposable d) {
                        super.onNetReqStart(d);
                    }

                    @Override
                    public void onNetReqFinshed(boolean errorStatus, Throwable error, RespBase json) {
                        super.onNetReqFinshed(errorStatus, error, json);
                    }
                });
    }

    private void clearCache() {
        // Asks for confirmation first; only pressing OK clears Glide's disk cache, shows a success
        // message and dismisses the dialog.
        ActionDialog actionDialog = new ActionDialog(getActivity()).builder();
        actionDialog.setMessage("确定要清除浏览生成的缓存？");
        actionDialog.setDialogLitner(new ActionDialog.SimpleActionDialogListner() {

            @Override
            public void onOkClick(Dialog dialog, Object data) {
                //清除glide的磁盘缓存
                GlideCacheUtil.getInstance().clearImageDiskCache(getActivity());
                ToastUtils.show(getActivity(), "清除缓存成功!");
                dialog.dismiss();
            }
        });
        actionDialog.show(null);
    }

    @Override
    protected int getTitlBarColor() {
        // Gives this screen a white title bar.
        return Color.rgb(255, 255, 255);
    }

    @Override
    protected boolean enableSwipeBack() {
        return true;
    }

    @Override
    protected boolean needFixAnroid54971() {
        return false;
    }

}
