/*
 * Receives WeChat Pay results. The IWXAPI handle parses the launching intent and calls onResp. For
 * a pay response, it shows a toast, calls a result method on each of the CheckPayActivity,
 * LoadingPayActivity and WaitingPayActivity static instances that is not null, and then closes.
 * Those static references are read without any locking.
 */
package com.tortalia.xhxapp.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.garnovan.jltools.util.ToastUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tortalia.xhxapp.ac.order.CheckPayActivity;
import com.tortalia.xhxapp.ac.order.LoadingPayActivity;
import com.tortalia.xhxapp.ac.vip.WaitingPayActivity;

/**
 * 功能描述:微信支付结果的返回页
 */
public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    private IWXAPI api;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The handle is created before handleIntent, and onNewIntent reuses it, so onCreate must
        // run first.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only pay responses are handled; any other response type does nothing and leaves the
        // activity open.
        if(baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX){
            // An error code of 0 is success. Any other value, including a user cancel, takes the
            // failure branch.
            if (baseResp.errCode == 0) {
                ToastUtils.show(this, "支付成功");
                // Each page is reached through its static field, and a null field means that page
                // is not active, so it is skipped.
                if (CheckPayActivity.indance != null) {
                    CheckPayActivity.indance.successPay();
                }
                if (LoadingPayActivity.instande != null) {
                    LoadingPayActivity.instande.successPay();
                }
                if (WaitingPayActivity.instande != null) {
                    WaitingPayActivity.instande.successPay();
                }
            }else {
                ToastUtils.show(this, "支付失败");
                if (CheckPayActivity.indance != null) {
                    CheckPayActivity.indance.failurePay();
                }
                if (LoadingPayActivity.instande != null) {
                    LoadingPayActivity.instande.failurePay();
                }
                if (WaitingPayActivity.instande != null) {
                    WaitingPayActivity.instande.failurePay();
                }
            }
        // finish runs only inside the pay-response branch, after the pages have been called.
        finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent before it is passed to the same
        // handle.
        setIntent(intent);
        api.handleIntent(intent, this);
    }
}
