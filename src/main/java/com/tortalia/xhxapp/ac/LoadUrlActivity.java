/*
 * Shows one web page whose address comes from the "url" intent extra, in a WebView set up with the
 * app's chrome client, page client and a JavaScript bridge that pages see as "XhxAndroid". The
 * hardware back key and the title-bar back button both walk the WebView history before they close
 * the screen. Fullscreen video requests from the chrome client go to showCustomView and
 * hideCustomView, which share customView, fullscreenContainer and customViewCallback and switch
 * the window's fullscreen flag. onDestroy detaches and destroys the WebView before the base
 * teardown runs.
 */
package com.tortalia.xhxapp.ac;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.tortalia.common.BaseActivity;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.htlmjs.XhxBuAppAndroidJs;
import com.tortalia.xhxapp.htlmjs.XhxBuAppWebChromeClient;
import com.tortalia.xhxapp.htlmjs.XhxBuAppWebViewClient;

/**
 * 用于加载后台配置的URL
 */
public class LoadUrlActivity extends BaseActivity {


    @BindView(R.id.load_url_wb)
    WebView mWebview;

    @BindView(R.id.bar)
    ProgressBar bar;

    private String url;



    /**
     * Launch helper. The address is stored under the "url" key, which onCreate reads back, so both
     * places must use the same key.
     */
    public static void startthis(Context context, String url) {
        Intent intent = new Intent(context, LoadUrlActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }


    @Override
    protected boolean showTitleBar() {
        return super.showTitleBar();
    }

    /**
     * Calls the base method for any side effects, but always reports swipe-back as enabled.
     */
    @Override
    protected boolean enableSwipeBack() {
        super.enableSwipeBack();
        return true;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_load_url);
        // url is null if the activity was started without the extra. initWebView must run before
        // loadUrl so the clients and the bridge are in place for the first page.
        url = getIntent().getStringExtra("url");

        initWebView();
        mWebview.loadUrl(url);

    }
    /**
     * One bridge instance serves two roles: the page client gets it through setXhxBuAppAndroidJs,
     * and pages call it as the "XhxAndroid" interface.
     */
    private XhxBuAppAndroidJs buappJs = null;
    private void initWebView() {
        buappJs = new XhxBuAppAndroidJs(this, mWebview);
        mWebview.setWebChromeClient(new XhxBuAppWebChromeClient(xqtitle_textview, bar) {

            // Gives an empty, full-size FrameLayout as the placeholder shown while a video loads.
            public View getVideoLoadingProgressView() {

                FrameLayout frameLayout = new FrameLayout(LoadUrlActivity.this);
                frameLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return frameLayout;
            }

            // Fullscreen enter and exit are passed on to this activity, which owns the decor view
            // and the window flags.
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                showCustomView(view, callback);
            }

            @Override
            public void onHideCustomView() {
                hideCustomView();
            }
        });
        XhxBuAppWebViewClient xhxBuAppWebViewClient=new XhxBuAppWebViewClient(this,xqtitle_textview);

        xhxBuAppWebViewClient.setXhxBuAppAndroidJs(buappJs);
        mWebview.setWebViewClient(xhxBuAppWebViewClient);
        mWebview.addJavascriptInterface(buappJs, "XhxAndroid");
    }

    @Override
    public void registObservable() {
        super.registObservable();
    }

    @Override
    public void unRegistObservable() {
        super.unRegistObservable();
    }


    /**
     * If the WebView has history, back goes one page back and the key is consumed. Otherwise
     * finish() is called, and the event still goes on to the base handler.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mWebview.canGoBack()) {
                mWebview.goBack();//返回上个页面
                return true;
            }else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onDestroy() {
        try {
            if (mWebview != null) {
                // JavaScript is switched off and the WebView is removed from its parent before
                // destroy(). Any exception here is swallowed, so super.onDestroy always runs.
                mWebview.getSettings().setJavaScriptEnabled(false);
                ViewGroup parent = (ViewGroup) mWebview.getParent();
                mWebview.removeAllViews();
                if (parent != null) {
                    parent.removeView(mWebview);
                }
                mWebview.destroy();
            }
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    @Override
    public void titleBarBackButonClick() {
        //含有此字样时，需关闭界面
        String currentUrl = mWebview.getUrl();
        // A page whose URL contains "signContactNo" closes the screen at once, whatever the
        // history. Any other page goes back one step if it can, like the back key, and otherwise
        // uses the base title-bar handling.
        if(currentUrl != null && currentUrl.contains("signContactNo")){
            super.titleBarBackButonClick();
        }else{
            if (mWebview.canGoBack()) {
                mWebview.goBack();
            } else {
                super.titleBarBackButonClick();
            }
        }

    }

    // 视频播放全屏
    private View customView;
    private FrameLayout fullscreenContainer;
    private WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Full-screen match-parent params, used both for the holder added to the decor view and for
     * the video view inside the holder.
     */
    protected static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    /**
     * Only one custom view is shown at a time. A second request is dismissed at once through its
     * own callback: show(A) and then show(B) leaves A on screen and tells B's callback it is
     * hidden. Otherwise the view is wrapped in a black holder, laid over the whole decor view, and
     * the status bar is hidden. The callback is kept so hideCustomView can report back.
     */
    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // if a view already exists then immediately terminate the new one
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        fullscreenContainer = new LoadUrlActivity.FullscreenHolder(this);
        fullscreenContainer.addView(view, COVER_SCREEN_PARAMS);
        decor.addView(fullscreenContainer, COVER_SCREEN_PARAMS);
        customView = view;
        setStatusBarVisibility(false);
        customViewCallback = callback;
    }

    /**
     * Does nothing when no view is shown. Otherwise it undoes showCustomView: it restores the
     * status bar, removes the holder, clears the state, and tells the WebView through the saved
     * callback.
     */
    private void hideCustomView() {
        if (customView == null) {
            return;
        }
        setStatusBarVisibility(true);
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        decor.removeView(fullscreenContainer);
        fullscreenContainer = null;
        customView = null;
        customViewCallback.onCustomViewHidden();
        mWebview.setVisibility(View.VISIBLE);
    }

    /**
     * setFlags with FLAG_FULLSCREEN as the mask changes only that bit. A value of 0 clears it and
     * the flag itself sets it, so other window flags are left as they are.
     */
    private void setStatusBarVisibility(boolean visible) {
        int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Black backdrop that takes every touch, so taps don't reach the views beneath it while a
     * video is fullscreen.
     */
    static class FullscreenHolder extends FrameLayout {

        public FullscreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            return true;
        }
    }



}
