/*
 * Base activity that builds each screen as a FrameLayout holding a vertical LinearLayout, with a
 * shared title bar stacked above the subclass's layout. setContentView(int) runs the setup in a
 * fixed order: inflate and stack title and content, install the container, apply the 54971
 * workaround if asked, bind ButterKnife, style the title bar, then call registObservable.
 * Subclasses tune the screen by overriding the small boolean and color hooks. Other objects can
 * follow resume, pause and destroy through ActivityLifeCicleChangeListner.
 */
package com.seldetix.xgtools;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garnovan.jltools.statusbar.StatusBarTextCompat;
import com.garnovan.jltools.tools.ViewTools;
import com.seldetix.xgtools.util.AndroidBug54971Workaround;

import java.util.ArrayList;
import java.util.List;

import me.imid.swipebacklayout.lib.SwipeBackLayout;
import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

/**
 * 程序中所有activtiy的基类
 */
public class XqBaseActivity extends SwipeBackActivity {

    /**
     * Set by ButterKnife.bind in setContentView(int) and released in onDestroy; it stays null if
     * setContentView(int) was never called.
     */
    private Unbinder unbinder;
    /**
     * Read through isXqAcDestroy to check whether teardown has begun.
     */
    private boolean xqAcDestroy = false;
    /**
     * Notified in the order they were added; cleared after the destroy event.
     */
    private List<ActivityLifeCicleChangeListner> activityLifeCicleChangeListners = new ArrayList<>(0);

    protected FrameLayout top1Framelayout;
    protected LinearLayout top2LinearLayout;
    protected ViewGroup contentView;
    protected XqBaseActivity xqBaseActivity;
    protected LinearLayout layout_xqtitle;
    protected View title_bottom_line;
    protected ImageButton xqtitle_back_button;
    protected RelativeLayout xqtitle_right_layout;
    protected FrameLayout xqtitle_left_layout;
    protected TextView xqtitle_textview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before enableSwipeBack runs, because that hook passes it to the dp conversion.
        xqBaseActivity = this;
        // enableSwipeBack both configures the edge and returns the flag; the default returns
        // false, so swiping is off unless a subclass returns true.
        getSwipeBackLayout().setEnableGesture(enableSwipeBack());
        // The containers are created here, so setContentView(int) only works after super.onCreate
        // has run.
        top1Framelayout = new FrameLayout(this);
        top2LinearLayout = new LinearLayout(this);
        top2LinearLayout.setOrientation(LinearLayout.VERTICAL);
        top1Framelayout.addView(top2LinearLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setContentView(int layoutResID) {
        // attachToRoot is false, so the parent only supplies layout params; both views are added
        // below, title first so it sits on top.
        contentView = (ViewGroup) LayoutInflater.from(this).inflate(layoutResID, top2LinearLayout, false);
        layout_xqtitle = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.layout_xqtitle, top2LinearLayout, false);
        xqtitle_back_button = (ImageButton) layout_xqtitle.findViewById(R.id.xqtitle_back_button);
        xqtitle_right_layout = (RelativeLayout) layout_xqtitle.findViewById(R.id.xqtitle_right_layout);
        xqtitle_left_layout = (FrameLayout) layout_xqtitle.findViewById(R.id.xqtitle_left_layout);
        xqtitle_textview = (TextView) layout_xqtitle.findViewById(R.id.xqtitle_textview);
        title_bottom_line = layout_xqtitle.findViewById(R.id.title_bottom_line);
        top2LinearLayout.addView(layout_xqtitle);
        top2LinearLayout.addView(contentView);
        // Calls the View overload of setContentView, not this method, so there is no recursion.
        setContentView(top1Framelayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (needFixAnroid54971()) {
            AndroidBug54971Workaround.assistActivity(this);
        }
        // Bound only after the container is installed, so annotated views can be found.
        unbinder = ButterKnife.bind(this);
        afterSetContentView();
        registObservable();
    }


    //是否开启滑动返回
    protected boolean  enableSwipeBack(){
        // Sets a 20 dp left-edge trigger even when the gesture ends up disabled.
        getSwipeBackLayout().setEdgeSize(ViewTools.dip2px(xqBaseActivity,20));
        getSwipeBackLayout().setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT);
        return  false;
    }


    @Override
    protected void onResume() {
        // Runs before super.onResume so text uses a font scale of 1.0 whatever the system
        // font-size setting is.
        changeToDefalutResourcesConf();

        super.onResume();

        for (ActivityLifeCicleChangeListner activityLifeCicleChangeListner : activityLifeCicleChangeListners) {
            activityLifeCicleChangeListner.onChange(LifeCircleType.ONRESUM);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        for (ActivityLifeCicleChangeListner activityLifeCicleChangeListner : activityLifeCicleChangeListners) {
            activityLifeCicleChangeListner.onChange(LifeCircleType.ONPAUSE);
        }
    }

    @CallSuper
    protected void afterSetContentView() {
        if (showTitleBar()) {
            layout_xqtitle.setVisibility(View.VISIBLE);
        } else {
            layout_xqtitle.setVisibility(View.GONE);
        }
        if (getShowLine()) {
            title_bottom_line.setVisibility(View.VISIBLE);
        } else {
            title_bottom_line.setVisibility(View.GONE);
        }
        layout_xqtitle.setBackgroundColor(getTitlBarColor());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // android 6以上状态栏字体颜色兼容
            StatusBarTextCompat.setStatuBarTextColor(getWindow(), lightStatusBar());
            // On Android 6 and later, a visible title bar is padded by the status bar height,
            // pushing its contents below the status bar area.
            if (showTitleBar()) layout_xqtitle.setPadding(0, ViewTools.getStatusBarHeight(this), 0, 0);

        }
    }

    /**
     * 是否显示底部线
     */
    protected boolean getShowLine() {
        return true;
    }

    /**
     * 重写改变title颜色
     */
    protected int getTitlBarColor() {
        // Near-white title bar, RGB 250, 250, 250.
        return Color.rgb(250, 250, 250);
    }

    /**
     * 重写显示titlbar
     */
    protected boolean showTitleBar() {
        return true;
    }

    /**
     * 字体是否显示为黑色 true 黑色
     * <p>
     * 仅在android 6以上设备生效
     */
    protected boolean lightStatusBar() {
        // true gives dark status-bar text, false light.
        return true;
    }

    /**
     * 是否需要安卓bug 54971修复
     */
    protected boolean needFixAnroid54971() {
        return true;
    }


    /**
     * 恢复默认配置，字体缩放固定为1.0
     */
    private void changeToDefalutResourcesConf() {
        Resources resources = getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        configuration.fontScale = 1.0f;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    public boolean isXqAcDestroy() {
        return xqAcDestroy;
    }

    /**
     * Empty hook called last in setContentView(int), after views are bound.
     */
    protected void registObservable() {

    }

    /**
     * Empty hook called last in onDestroy.
     */
    public void unRegistObservable() {

    }

    @Override
    protected void onDestroy() {
        // Set before super.onDestroy, so code that runs during teardown already sees true.
        xqAcDestroy = true;
        super.onDestroy();
        if (unbinder != null) unbinder.unbind();
        for (ActivityLifeCicleChangeListner activityLifeCicleChangeListner : activityLifeCicleChangeListners) {
            activityLifeCicleChangeListner.onChange(LifeCircleType.ONDESTROY);
        }
        // Clearing after the destroy event lets go of the listeners and keeps any later
        // notification from reaching them.
        activityLifeCicleChangeListners.clear();
        unRegistObservable();
    }

    public void addActivityLifeCicleChangeListner(ActivityLifeCicleChangeListner activityLifeCicleChangeListner) {
        activityLifeCicleChangeListners.add(activityLifeCicleChangeListner);
    }


    public interface ActivityLifeCicleChangeListner {
        void onChange(LifeCircleType lifeCircleType);
    }

    public enum LifeCircleType {
        ONDESTROY, ONRESUM, ONPAUSE
    }


}
