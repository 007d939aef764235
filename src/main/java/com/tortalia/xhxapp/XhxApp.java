package com.tortalia.xhxapp;

import android.content.Intent;
import android.support.annotation.Nullable;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.tortalia.common.BaseActivity;
import com.tortalia.common.XhxBaseApp;
import com.tortalia.xhxapp.ac.login.LoginActivity;
import com.umeng.message.PushAgent;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;

/**
 * The application: gives XhxBaseApp the settings of this app (backend address, versions, dirs)
 * and the screens it opens.
 */
public class XhxApp extends XhxBaseApp {

    @Override
    public String getApiBaseUrl() {
        return getString(R.string.xhx_api_base_url);
    }

    @Override
    public String getDbName() {
        return "xhxapp.db";
    }

    @Override
    public int getAppVersionCode() {
        return 1;
    }

    @Override
    public int getClientKind() {
        return 1;
    }

    @Override
    public Class<?> getWelComeAcitivy() {
        return MainActivity.class;
    }

    @Override
    public String getAppSdCardRootDir() {
        return "xhxapp";
    }

    @Override
    public void startUserLoginAcitivy(@Nullable BaseActivity fromActivity) {
        if (fromActivity != null) {
            LoginActivity.startthis(fromActivity);
            return;
        }
        // from the application (no page bound) Android needs a new task
        Intent intent = new Intent(this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void intiBaidu() {
        SDKInitializer.initialize(this);
        SDKInitializer.setCoordType(CoordType.BD09LL);
    }

    @Override
    public void initZxing() {
        ZXingLibrary.initDisplayOpinion(this);
    }

    @Override
    public void initUmeng() {
        PushAgent.getInstance(this).onAppStart();
    }

    /**
     * true when a user is logged in; else opens the login screen and answers false
     */
    public static boolean isStartUserLoginActivity(BaseActivity activity) {
        if (getUserInfo() != null) {
            return true;
        }
        getAppLication().startUserLoginAcitivy(activity);
        return false;
    }

    /**
     * the signing key of the red-packet requests, read from a setting
     */
    public static String getReaPrivateKey() {
        return getAppLication().getString(R.string.xhx_rsa_private_key);
    }
}
