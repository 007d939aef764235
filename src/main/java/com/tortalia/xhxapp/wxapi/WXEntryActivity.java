/*
 * Receives WeChat callbacks for auth requests. WeChat starts this activity, and the IWXAPI handle
 * parses the launching intent and calls onReq or onResp. On a successful auth response, the state
 * string decides whether the returned code is posted on RxBus as a login request or as a bind
 * request, and the activity then closes. Requests coming from WeChat are accepted but trigger
 * nothing.
 */
package com.tortalia.xhxapp.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.garnovan.jltools.requestvo.AuthLoginRequest;
import com.garnovan.jltools.requestvo.BindWechatOrAliRequest;
import com.seldetix.xgtools.util.LogUtils;
import com.garnovan.jltools.util.RxBus;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tortalia.xhxapp.R;

/**
 * 微信登录回调,微信授权
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window goes fullscreen, and no content view is ever set, so the activity shows no
        // layout of its own before it finishes.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The handle must exist before handleIntent runs here or in onNewIntent, because both
        // dispatch through it to this activity's onReq and onResp.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        try {
            // This call is wrapped in try, so a malformed launching intent only prints a stack
            // trace. The call in onNewIntent has no such guard.
            api.handleIntent(getIntent(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return the newest intent instead of the one that
        // first created the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    // 微信发送请求到第三方应用时，会回调到该方法
    @Override
    public void onReq(BaseReq req) {
        switch (req.getType()) {
            case ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX:
                break;
            case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:
                break;
            default:
                break;
        }
    }

    // 第三方应用发送到微信的请求处理后的响应结果，会回调到该方法
    @Override
    public void onResp(BaseResp baseresp) {
        LogUtils.info("baseresp.getType = " + baseresp.getType());
        // result holds a string resource id chosen from the error code; 0 stays only until a case
        // sets it.
        int result = 0;
        switch (baseresp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                result = R.string.errcode_deny;
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                result = R.string.errcode_cancel;
                break;
            case BaseResp.ErrCode.ERR_UNSUPPORT:
                result = R.string.errcode_unsupported;
                break;
            case BaseResp.ErrCode.ERR_OK:
                result = R.string.errcode_success;
                try {
                    // The cast sits inside the try, so a successful response that is not a
                    // SendAuth.Resp throws, is caught and printed, and nothing is posted. A state
                    // other than the two listed also posts nothing.
                    switch (((SendAuth.Resp)baseresp).state) {
                        case "xhx_login":
                            // The auth code from WeChat goes out on RxBus with the first argument
                            // 2; whoever subscribes to AuthLoginRequest picks it up.
                            RxBus.get().post(new AuthLoginRequest(2,((SendAuth.Resp)baseresp).code));
                            break;
                        case "xhx_bindPhone":
                            RxBus.get().post(new BindWechatOrAliRequest(2,((SendAuth.Resp)baseresp).code));
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                result = R.string.errcode_unknown;
                break;
        }

        // The chosen resource id is only logged as a number and is never shown to the user.
        LogUtils.info(result);

        // finish runs after every response, success or not, so the activity never stays open.
        finish();


    }
}
