/*
 * Bridges JavaScript in a WebView to the app. Pages call the @JavascriptInterface methods to get
 * request headers, show a login-expired dialog, play a video, get a distance, or open coupon
 * screens. The constructor tags the WebView's user agent and takes one snapshot of the device
 * location, which h5Test later reads. Bridge calls arrive off the UI thread, so methods that touch
 * views hand their work to the WebView or the activity. The dialog's exit button runs loginOut,
 * whose result is delivered on the main thread.
 */
package com.tortalia.xhxapp.htlmjs;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;

import com.baidu.mapapi.model.LatLng;
import com.garnovan.jltools.dialog.ContentDialog;
import com.garnovan.jltools.http.JlHttpUtils;
import com.garnovan.jltools.requestvo.NullDataRequest;
import com.seldetix.xgtools.util.FastClickUtils;
import com.seldetix.xgtools.util.Json;
import com.garnovan.jltools.util.ToastUtils;
import com.garnovan.jltools.vo.BLatlngVo;
import com.tortalia.common.BaseActivity;
import com.tortalia.common.XhxBaseApp;
import com.tortalia.common.http.HttpSubscriber;
import com.tortalia.common.http.RequestHeader;
import com.tortalia.common.http.RespBase;
import com.tortalia.common.http.webapi.WebApiShopUserService;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.XhxApp;
import com.tortalia.xhxapp.ac.voucher.CutPriceVoucherActivity;
import com.tortalia.xhxapp.ac.voucher.FreeCouponsActivity;
import com.tortalia.xhxapp.utils.DistanceUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class XhxBuAppAndroidJs {

    private BaseActivity baseActivity;
    private WebView webView;
    private BLatlngVo bLatlngVo;

    public XhxBuAppAndroidJs(BaseActivity baseActivity, WebView webView) {
        this.baseActivity = baseActivity;
        this.webView = webView;
        WebSettings webSetting = webView.getSettings();
        String settingsUserAgent = webSetting.getUserAgentString();
        // The suffix is appended rather than replacing the agent, so the stock agent string stays
        // intact and ends with ";XhxBuApp-Android-1.0".
        webSetting.setUserAgentString(new StringBuilder(settingsUserAgent).append(";XhxBuApp-Android-1.0").toString());
        // The location is read only once, here, so a later change in location is not reflected in
        // h5Test.
        bLatlngVo = XhxApp.getBDLocation();

    }

    @JavascriptInterface
    public void webviewInit(String params) {

        XhxBaseApp xhxchangApp = XhxApp.getAppLication();
        final Map headers = RequestHeader.getHeaders(baseActivity, xhxchangApp.getAppVersionCode(), xhxchangApp.getClientKind());
        // WebView methods must run on the UI thread, so the JavaScript call is posted to the
        // WebView. The headers map is passed as a JSON object literal to the page's webviewInit
        // function.
        webView.post(new Runnable() {
            @Override
            public void run() {
                //调用js中的方法
                webView.loadUrl("javascript:webviewInit(" + Json.obj2Str(headers) + ")");
            }
        });
    }

    /**
     * 去登陆用户登陆页面
     */
    @JavascriptInterface
    public void startBuAppLoginPage() {

        // A page calls in on its bridge thread; the dialog is shown on the UI thread.
        baseActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //提示注销
                updateDialog = new ContentDialog(baseActivity) {
                    @Override
                    public void setViewData(Dialog dialog, View view) {
                        ((Button) view.findViewById(R.id.xbtn_exit)).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // When preventFastClick() returns false, the tap returns before
                                // loginOut runs.
                                if (!FastClickUtils.preventFastClick()) {
                                    return;
                                }
                                loginOut();
                            }
                        });
                    }

                    @Override
                    public int contentLayoutId() {
                        return R.layout.dialog_login_overdue;
                    }
                };
                updateDialog.builder().show(null);
                // The dialog is made non-cancelable, so back presses and outside taps do not
                // dismiss it. Each call builds a new dialog and replaces the one held in
                // updateDialog.
                updateDialog.getDialog().setCancelable(false);
            }
        });
    }

    @JavascriptInterface
    public void buAppPlayVideo(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri = Uri.parse(url);
        intent.setDataAndType(uri, "video/mp4");
        // The intent goes to whichever app handles an mp4 view intent. If no app can,
        // startActivity throws ActivityNotFoundException.
        baseActivity.startActivity(intent);
    }

    ContentDialog updateDialog;

    public void loginOut() {
        // The request runs on the io scheduler, and its result comes back on the main thread.
        // There a success opens the user login screen, and a failure shows the server's message as
        // a toast.
        JlHttpUtils.getInterface(WebApiShopUserService.class).loginOut(new NullDataRequest())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(baseActivity) {
                    @Override
                    public void onNetReqStart(Disposable d) {

                    }

                    @Override
                    public void onNetReqFinshed(boolean isSucess, Throwable e, RespBase respBase) {


                    }

                    @Override
                    public void onNetReqResult(RespBase result) {
                        if (result.isSuccess()) {
                            XhxBaseApp.getAppLication().startUserLoginAcitivy(baseActivity);
                        } else {
                            ToastUtils.show(baseActivity, result.getMsg());
                        }
                    }
                });
    }

    @JavascriptInterface
    public String h5Test(String lat, String lon) {
        // Without a location snapshot, or without its latitude, the answer is "0km". Otherwise lat
        // and lon must parse as doubles, or Double.parseDouble throws NumberFormatException.
        if (bLatlngVo == null || bLatlngVo.getLat() == null)
            return "0km";
        return DistanceUtils.getDistance(new LatLng(bLatlngVo.getLat(), bLatlngVo.getLon()), new LatLng(Double.parseDouble(lat), Double.parseDouble(lon)));
    }

    @JavascriptInterface
    public void h5Jump(String couponNo, String couponTypeCode) {
        // Type code "53" opens CutPriceVoucherActivity, and every other code opens
        // FreeCouponsActivity. couponTypeCode must be non-null, and couponNo must parse as a long;
        // for example, "1024" becomes 1024L.
        if (couponTypeCode.equals("53")) {
            CutPriceVoucherActivity.startthis(baseActivity, Long.parseLong(couponNo));
        } else {
            FreeCouponsActivity.startthis(baseActivity, Long.parseLong(couponNo));
        }
    }

}
