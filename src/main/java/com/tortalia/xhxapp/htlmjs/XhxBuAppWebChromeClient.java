/*
 * Passes a WebView's page title and loading progress to an optional title TextView and
 * ProgressBar. Alerts and confirms are handed on unchanged to the default WebChromeClient
 * handling.
 */
package com.tortalia.xhxapp.htlmjs;

import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

public class XhxBuAppWebChromeClient extends WebChromeClient {


    private ProgressBar titleProgressBar;
    private TextView titleView;

    public XhxBuAppWebChromeClient(TextView titleView, ProgressBar progressBar) {
        this.titleView = titleView;
        this.titleProgressBar = progressBar;
    }

    /**
     * 用于接收警告消息
     */
    @Override
    public boolean onJsAlert(WebView webView, String url, String message, JsResult result) {


        // The superclass result is returned, so WebView's default alert handling applies.
        return super.onJsAlert(webView, url, message, result);
    }

    /**
     * 用于接收确认消息
     */
    @Override
    public boolean onJsConfirm(WebView webView, String url, String message, JsResult result) {

        return super.onJsConfirm(webView, url, message, result);
    }


    //获取网页标题
    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // The title view may be null, and in that case the title is dropped.
        if (this.titleView != null) {
            titleView.setText(title);
        }
    }

    //监听网页进度
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // A progress of 40 shows the bar if it is hidden and sets it to 40. A progress of 100
        // hides it with GONE. A null bar or a null view leaves it untouched, but the superclass is
        // still called.
        if (titleProgressBar != null && view != null) {
            //网页加载完成时，进度条消失
            if (newProgress == 100) {
                titleProgressBar.setVisibility(View.GONE);
            } else {
                //开始加载时，进度条显示
                if (titleProgressBar != null) {
                    if (View.VISIBLE != titleProgressBar.getVisibility()) {
                        titleProgressBar.setVisibility(View.VISIBLE);
                    }
                    //更新进度
                    titleProgressBar.setProgress(newProgress);
                }
            }
        }
        super.onProgressChanged(view, newProgress);
    }
}
