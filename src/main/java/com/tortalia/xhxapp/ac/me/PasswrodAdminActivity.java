/*
 * Password-management menu with two rows: the login row opens PasswrodModifyActivity with 1, and
 * the pay row opens it with 2. The row clicks reach OnClick through the generated binding, which
 * picks the mode from the clicked view's id.
 */
package com.tortalia.xhxapp.ac.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.tortalia.common.BaseActivity;
import com.tortalia.xhxapp.R;

/**
 * 功能描述：密码管理页面
 */
public class PasswrodAdminActivity extends BaseActivity {


    public static void startthis(Context context) {
        context.startActivity(new Intent(context, PasswrodAdminActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_passswrod_admin);
    }

    @Override
    protected boolean enableSwipeBack() {
        // The base class result is ignored, so swipe-back is always enabled here.
        super.enableSwipeBack();
        return true;
    }

    @Override
    protected boolean showTitleBar() {
        xqtitle_textview.setText("密码管理");
        return super.showTitleBar();
    }

    @OnClick({R.id.linear_login_pwd, R.id.linear_pay_pwd})
    public void OnClick(View view) {

        // Any other view id falls through without doing anything.
        switch (view.getId()) {
            case R.id.linear_login_pwd:
                PasswrodModifyActivity.startthis(getActivity(), 1);
                break;

            case R.id.linear_pay_pwd:
                PasswrodModifyActivity.startthis(getActivity(), 2);
                break;
        }
    }
}
