/*
 * Base for the app's activities: it records the current instance, reports app start to the push
 * agent and page resume and pause to analytics, and wires the shared title-bar back button to the
 * back action. It also owns one lazily built progress dialog. Callers show the dialog with one of
 * the two show methods around a request and close it with hiddenProgressBar, and onDestroy closes
 * it as well.
 */
package com.tortalia.common;

import android.os.Bundle;
import android.view.View;

import com.garnovan.jltools.JlBaseActivity;
import com.garnovan.jltools.dialog.DataProgressDialog;
import com.seldetix.xgtools.util.KeyBoardUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import io.reactivex.disposables.Disposable;

public class BaseActivity extends JlBaseActivity{

    /**
     * Static and shared by all subclasses; LancherActivity assigns it in its onCreate.
     */
    protected static LancherActivity lacherActivity;
    protected BaseActivity currentActivity;
    private DataProgressDialog dataLoadDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentActivity = this;
        //推送消息
        PushAgent.getInstance(currentActivity).onAppStart();
    }

    @Override
    protected void afterSetContentView() {
        super.afterSetContentView();
        //通用返回键的点击事件;
        findViewById(R.id.xqtitle_back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                titleBarBackButonClick();
            }
        });
    }

    /**
     * 点击标题的返回按钮事件
     */
    public void titleBarBackButonClick() {
        onBackPressed();
    }

    @Override
    public void finish() {
        // Runs before super.finish, so the keyboard is hidden while this window is still the
        // current one.
        KeyBoardUtils.HideSoftKeyboard(this);
        super.finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy, because a dialog still showing when its activity is
        // destroyed leaks its window.
        hiddenProgressBar();
        super.onDestroy();
    }

    public void hiddenProgressBar(){
        if(dataLoadDialog != null ) dataLoadDialog.dismiss();
    }

    public  void showNotAllowCancelProgressBar(Disposable disposable){
        // There is one dialog per activity, reused by both show methods, so the cancelable setting
        // from the latest call wins; a null disposable leaves the dialog's subscription as it was.
        if(dataLoadDialog == null) dataLoadDialog = new DataProgressDialog(this);
        if( disposable != null)
            dataLoadDialog.setSubscription(disposable);
        dataLoadDialog.setCancelable(false);
        dataLoadDialog.show();
    }
    public  void showProgressBar(Disposable disposable){
        if(dataLoadDialog == null) dataLoadDialog = new DataProgressDialog(this);
        if( disposable != null)
            dataLoadDialog.setSubscription(disposable);
        dataLoadDialog.setCancelable(true);
        dataLoadDialog.setCanceledOnTouchOutside(false);
        // Showing is skipped once the activity is destroyed or finishing, since the dialog's
        // window can't be added then.
        if( !this.isXqAcDestroy() && ! this.isFinishing() ) dataLoadDialog.show();
    }

    public BaseActivity getActivity(){return this;}

}
