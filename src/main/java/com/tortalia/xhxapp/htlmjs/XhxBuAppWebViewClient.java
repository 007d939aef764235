/*
 * Controls page loading for a WebView. It puts a loading text in the title view when a page
 * starts, and it decides whether a navigation is loaded by this WebView directly. The setter
 * stores a bridge object for later use.
 */
package com.tortalia.xhxapp.htlmjs;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.tortalia.common.BaseActivity;

import org.apache.commons.lang3.StringUtils;

public class XhxBuAppWebViewClient extends WebViewClient {

    private TextView titleView;
    private XhxBuAppAndroidJs xhxBuAppAndroidJs;
    private BaseActivity baseActivity;

    public XhxBuAppWebViewClient(BaseActivity baseActivity, TextView titleView) {
        this.baseActivity = baseActivity;
        this.titleView = titleView;
    }

    public void setXhxBuAppAndroidJs(XhxBuAppAndroidJs xhxBuAppAndroidJs) {
        this.xhxBuAppAndroidJs = xhxBuAppAndroidJs;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);

        // titleView must be non-null here. The text stays until something else sets the title,
        // such as XhxBuAppWebChromeClient when it is installed.
        this.titleView.setText("loading...");
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        if (StringUtils.isBlank(url)) {
            return false;
        }
        WebView.HitTestResult hitTestResult = webView.getHitTestResult();
        // A blank url has already returned false above. When the hit test result is null, the url
        // is loaded into this same WebView and true reports it as handled. Otherwise false lets
        // the WebView carry out the navigation itself.
        if (StringUtils.isNotBlank(url) && (hitTestResult == null)) {//hitTestResult为空时由当前WebView自行加载
            webView.loadUrl(url);
            return true;
        } else {
            return false;
        }
    }

}
