/*
 * Entry activity that publishes itself in BaseActivity's static field and starts the welcome
 * activity the application names, failing fast with a RuntimeException when the application does
 * not extend XhxBaseApp.
 */
package com.tortalia.common;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

/**
 * 配置 Application 必须继承 applicaiton
 * 配置显示的activity
 */
public class LancherActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lacherActivity = this;

        Application app = getApplication();
        if( app instanceof XhxBaseApp){
            startActivity(new Intent(this, ((XhxBaseApp) app).getWelComeAcitivy()));
        }else{
            throw new RuntimeException("Application必须继承抽象类com.xhx.common.XhxBaseApp");
        }
    }
}
