/*
 * Base activity that puts each screen's layout under a shared title bar inside a swipe-back
 * container, and passes lifecycle events on to registered listeners. onCreate builds an empty
 * FrameLayout that holds a vertical LinearLayout. setContentView(int) then inflates the title bar
 * and the given layout into that LinearLayout, installs the FrameLayout as the real content, binds
 * ButterKnife, and runs the afterSetContentView and registObservable hooks. Subclasses change the
 * look by overriding the boolean and colour hooks, and must call setContentView(int) only after
 * super.onCreate.
 */
package com.garnovan.jltools;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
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

public class JlBaseActivity extends SwipeBackActivity {
    protected ImageButton xqtitle_back_button;
    protected RelativeLayout xqtitle_right_layout;
    protected FrameLayout xqtitle_left_layout;
    protected TextView xqtitle_textview;
    protected LinearLayout layout_xqtitle;
    protected ViewGroup contentView;
    protected LinearLayout top2LinearLayout;
    protected FrameLayout top1Framelayout;
    /**
     * Kinds of lifecycle event passed to ActivityLifeCicleChangeListner.onChange; each one is sent
     * from the matching override below.
     */
    public enum LifeCircleType
    {
        ONDESTROY,     //onDestroy 回调
        ONRESUM,
        ONPAUSE
    }
    protected View title_bottom_line;
    protected RelativeLayout relative_title_continaer;

    private Unbinder unbinder;
    /**
     * 一个接口，负责回调activity生命周期变化
     */
    public interface ActivityLifeCicleChangeListner {
        void onChange(LifeCircleType type);
    }

    /**
     * 当前activity是否被销毁了
     */
    private boolean xqAcDestroy = false;


    /**
     * Listeners are notified in the order they were added; a listener added twice is called twice,
     * and the list is emptied after the destroy notification.
     */
    private List<ActivityLifeCicleChangeListner> activityLifeCicleChangeListners;

    public JlBaseActivity() {
        super();
        activityLifeCicleChangeListners = new ArrayList<>(0);
    }

    protected JlBaseActivity xqBaseActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set before enableSwipeBack runs, because that method passes this field to
        // ViewTools.dip2px.
        xqBaseActivity = this;
        getSwipeBackLayout().setEnableGesture(enableSwipeBack());
        top1Framelayout = new FrameLayout(this);
        top2LinearLayout = new LinearLayout(this);
        top2LinearLayout.setOrientation(LinearLayout.VERTICAL);

        // top2LinearLayout is filled later by setContentView(int), so calling that method before
        // this onCreate would hit a null top2LinearLayout.
        top1Framelayout.addView(top2LinearLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

    }

    /**
     * 是否允许滑动关闭
     */
    protected boolean enableSwipeBack() {
        // Sets up a 20dp left-edge drag area as a side effect, but returns false, so the gesture
        // stays off unless a subclass overrides this to return true.
        getSwipeBackLayout().setEdgeSize(ViewTools.dip2px(xqBaseActivity, 20));
        getSwipeBackLayout().setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT);
        return false;
    }

    @Override
    protected void onResume() {
        //在resume前，把字体设置恢复为默认
        changeToDefalutResourcesConf();

        super.onResume();
        // Listeners hear ONRESUM only after the superclass resume has finished.
        for (ActivityLifeCicleChangeListner l : activityLifeCicleChangeListners) {
            l.onChange(LifeCircleType.ONRESUM);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        for (ActivityLifeCicleChangeListner l : activityLifeCicleChangeListners) {
            l.onChange(LifeCircleType.ONPAUSE);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflated with top2LinearLayout as the parent but not attached, so the root's XML layout
        // params are kept; the cast needs the layout's root to be a ViewGroup.
        contentView = (ViewGroup) LayoutInflater.from(this).inflate(layoutResID, top2LinearLayout, false);
        // The title bar layout's root must be a LinearLayout for this cast to succeed.
        layout_xqtitle = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.layout_xqtitle, top2LinearLayout, false);
        xqtitle_back_button = layout_xqtitle.findViewById(R.id.xqtitle_back_button);
        xqtitle_right_layout = layout_xqtitle.findViewById(R.id.xqtitle_right_layout);
        xqtitle_left_layout = layout_xqtitle.findViewById(R.id.xqtitle_left_layout);
        xqtitle_textview = layout_xqtitle.findViewById(R.id.xqtitle_textview);
        title_bottom_line = layout_xqtitle.findViewById(R.id.title_bottom_line);
        relative_title_continaer = layout_xqtitle.findViewById(R.id.relative_title_continaer);

        // Adding in this order puts the title bar above the content in the vertical layout.
        top2LinearLayout.addView(layout_xqtitle);
        top2LinearLayout.addView(contentView);
        // Installs the wrapper built in onCreate as the activity's real content, filling the
        // window.
        setContentView(top1Framelayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        if (needFixAnroid54971()) {
            AndroidBug54971Workaround.assistActivity(this);
        }


        // Binding after the hierarchy is installed lets ButterKnife find views from both the title
        // bar and the inflated layout; the Unbinder is released in onDestroy.
        unbinder = ButterKnife.bind(this);

        // afterSetContentView runs before registObservable, and both run only after binding, so
        // views are ready in either hook.
        afterSetContentView();
        //注册观察者
        registObservable();

    }

    /**
     * @description 是否需要应用 AndroidBug54971Workaround
     */
    protected boolean needFixAnroid54971() {
        return true;
    }

    /**
     * 在什么时候注册，由你决定  是否有必要注册
     */
    protected void registObservable() {
    }

    /**
     * 在什么时候注销，由你决定 是否有必要注销
     */
    public void unRegistObservable() {
    }

    /**
     * 设置view成完之后要做的工作
     */
    protected void afterSetContentView() {
        // Visibility, bottom line and background all come from overridable hooks; by default the
        // bar and line are shown and the colour is rgb(250, 250, 250).
        boolean showTitleBar = showTitleBar();
        if (showTitleBar) {
            layout_xqtitle.setVisibility(View.VISIBLE);
        } else {
            layout_xqtitle.setVisibility(View.GONE);
        }
        title_bottom_line.setVisibility(getShowLine() ? View.VISIBLE : View.GONE);
        layout_xqtitle.setBackgroundColor(getTitlBarColor());

        // On API 23 and up, the status bar text colour follows lightStatusBar, and a visible title
        // bar gets top padding equal to the status bar height so its contents sit below the status
        // bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //兼容亮色的状态栏
            StatusBarTextCompat.setStatuBarTextColor(getWindow(), lightStatusBar());
            if (showTitleBar) {
                //标题栏顶部留出状态栏高度
                layout_xqtitle.setPadding(0, ViewTools.getStatusBarHeight(this), 0, 0);
            }
        }

    }

    protected int getTitlBarColor() {
        return Color.rgb(250, 250, 250);

    }

    /**
     * 是否为亮色状态栏
     */
    protected boolean lightStatusBar() {
        return true;
    }

    /**
     * 子类设置是否显示标题
     */
    /**
     * 是否显示底部线
     */
    protected boolean getShowLine() {
        return true;
    }

    protected boolean showTitleBar() {
        return true;
    }

    /**
     * 不管你的手机有没有改字体，都把你的字体设置为默认大小
     */
    private void changeToDefalutResourcesConf() {
        // Replaces the resource configuration with a fresh default one whose font scale is 1.0, so
        // the system font size setting does not enlarge text here.
        Resources resources = getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        configuration.fontScale = 1.0f;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    public boolean isXqAcDestroy() {
        return xqAcDestroy;
    }

    @Override
    protected void onDestroy() {
        // Set before super.onDestroy, so isXqAcDestroy reports true from this point on.
        xqAcDestroy = true;
        super.onDestroy();
        // unbinder is null when setContentView(int) was never called.
        if (unbinder != null) {
            unbinder.unbind();
        }

        // 通知activity lifecirclelistner onDestroy
        for (ActivityLifeCicleChangeListner l : activityLifeCicleChangeListners) {
            l.onChange(LifeCircleType.ONDESTROY);
        }
        // Dropping the listeners after the destroy notification means this activity no longer
        // holds references to them.
        activityLifeCicleChangeListners.clear();

        //注销观察者
        unRegistObservable();
    }

    /**
     * 添加一个 activity lifecircle 监听器
     * 当需要对activity生命周期回调的时候使用
     * @param activityLifeCicleChangeListner
     */
    public void addActivityLifeCicleChangeListner(ActivityLifeCicleChangeListner activityLifeCicleChangeListner) {
        activityLifeCicleChangeListners.add(activityLifeCicleChangeListner);
    }
}
