/*
 * Bottom-anchored popup for picking one StarsEnum constant in a PikerView and reporting it to a
 * listener. The Activity constructor inflates the chose_one layout, wires the title, picker and
 * buttons in initView, then configures the popup. show dims the activity, hides the soft keyboard,
 * stores the caller's token, shows the popup and scrolls to the given constant. OK maps the picker
 * position back to a constant and hands it with the token to the listener, and every dismissal
 * restores the background through onDismiss.
 */
package com.garnovan.pikerview.stars;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garnovan.jltools.util.ScreenUtils;
import com.garnovan.pikerview.PikerView;
import com.garnovan.pikerview.PikerViewUtil;
import com.garnovan.pikerview.R;

public class StarsSelectWindow extends PopupWindow implements PopupWindow.OnDismissListener {
    private Activity activity;

    /**
     * Decor view of the activity's window: the anchor for showAtLocation and the parent passed
     * when inflating.
     */
    private ViewGroup activityRootView;

    private PikerView number_pikerview;
    private Button cancelBtn, okBtn;
    private TextView di_title;
    private RelativeLayout title_layout;

    private StarsPakerAdapter staradpter;
    private StarsSelectedListener starselectedListener;

    /**
     * Opaque caller token, overwritten by each show call and returned unchanged through
     * onStarSelected; null until show is first called.
     */
    private Object requestObj;

    public StarsSelectWindow(Activity activity, StarsSelectedListener starselectedListener) {
        super(activity);
        this.activity = activity;
        this.starselectedListener = starselectedListener;
        // activity and activityRootView must be set before getRootView, which inflates with both.
        this.activityRootView = (ViewGroup) activity.getWindow().getDecorView();
        rootView = getRootView(activity);
        initView(rootView);
        this.setContentView(rootView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
        this.setFocusable(true);
        this.setAnimationStyle(R.style.popupAnimation);
        // Registering itself makes onDismiss run however the popup closes, undoing the dimming
        // applied in show.
        this.setOnDismissListener(this);
    }

    @Override
    public void onDismiss() {
        ScreenUtils.restorBacgroupAlpa(activity);
    }

    private View rootView;//布局


    /**
     * The argument goes to the picker's value text size; nothing else is changed here.
     */
    public void setItemHeight(int itemHeight) {
        number_pikerview.setValueTextSize(itemHeight);//设置数字大小
    }

    public void show(Object requestObj, StarsEnum star) {
        // Half-opacity dimming; onDismiss restores it.
        ScreenUtils.backgroundAlpha(activity, 0.5f);//设置屏幕透明度
        PikerViewUtil.hiddenSoftInput(activity);
        this.requestObj = requestObj;
        this.showAtLocation(activityRootView, Gravity.BOTTOM, 0, 0);//设置layout在PopupWindow中显示的位置
        // star must not be null; its ordinal is a valid picker index because the adapter lists
        // StarsEnum.values() in order, e.g. 狮子座 has ordinal 4 and selects item 4.
        number_pikerview.setCurrentItem(star.ordinal());
    }

    /**
     * 设置标题
     */
    public void setTitle(String title) {
        di_title.setText(title);
    }

    /**
     * 标题背景颜色
     *
     * @param color
     */
    public void setTitleBackGroudColor(int color) {
        title_layout.setBackgroundColor(color);
    }

    /**
     * 取消按钮和确定按钮的背景
     *
     * @param drawableId
     */
    public void setOkAndCancelDrawable(int drawableId) {
        okBtn.setBackgroundResource(drawableId);
        cancelBtn.setBackgroundResource(drawableId);
    }

    /**
     * 对popwindow内部的文本框初始化
     *
     * @param view
     */
    private void initView(View view) {
        title_layout = (RelativeLayout) view.findViewById(R.id.title_layout);
        di_title = (TextView) view.findViewById(R.id.di_title);
        di_title.setText("请选择星座");
        number_pikerview = (PikerView) view.findViewById(R.id.number_pikerview);
        // The adapter's order is the picker's order, so getCurrentItem indexes straight into it.
        staradpter = new StarsPakerAdapter();
        number_pikerview.setAdapter(staradpter);
        cancelBtn = (Button) view.findViewById(R.id.cancelBtn);
        //注册Button点击事件监听器
        cancelBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Closes without notifying the listener; onDismiss still restores the background.
                StarsSelectWindow.this.dismiss();
            }
        });
        okBtn = (Button) view.findViewById(R.id.okBtn);
        //注册Button点击事件监听器
        okBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                int currentItem = number_pikerview.getCurrentItem();
                if (starselectedListener != null) {
                    // getValue turns the position into a constant and never yields null, falling
                    // back to 双子座 for an out-of-range position; with no listener the callback is
                    // skipped but the popup still closes.
                    starselectedListener.onStarSelected(staradpter.getValue(currentItem), requestObj);
                }
                StarsSelectWindow.this.dismiss();
            }
        });
    }

    private View getRootView(Context context) {
        // Inflating against the decor view without attaching applies its layout params;
        // setContentView then adopts the result.
        return LayoutInflater.from(activity).inflate(R.layout.chose_one, activityRootView, false);
    }

    /******************************* 抛出异常的全部构造方法 ***********************************/
    @Deprecated
    public StarsSelectWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        // This and each constructor after it call their PopupWindow super constructor and then
        // throw a RuntimeException, so none of them yields a usable window.
        super(context, attrs, defStyleAttr);
        throw new RuntimeException("please use TimeSelectWindow(Activity activity, NumberSelectedListener listener)");
    }

    @Deprecated
    public StarsSelectWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
        throw new RuntimeException("please use TimeSelectWindow(Activity activity, NumberSelectedListener listener)");
    }

    @Deprecated
    public StarsSelectWindow(Context context) {
        super(context);
        throw new RuntimeException("please use TimeSelectWindow(Activity activity, NumberSelectedListener listener)");
    }

    @Deprecated
    public StarsSelectWindow(int width, int height) {
        super(width, height);
        throw new RuntimeException("please use TimeSelectWindow(Activity activity, NumberSelectedListener listener)");
    }

    @Deprecated
    public StarsSelectWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
        throw new RuntimeException("please use TimeSelectWindow(Activity activity, NumberSelectedListener listener)");
    }

    @Deprecated
    public StarsSelectWindow(View contentView, int width, int height) {
        super(contentView, width, height);
        throw new RuntimeException("please use TimeSelectWindow(Activity activity, NumberSelectedListener listener)");
    }

    @Deprecated
    public StarsSelectWindow(View contentView) {
        super(contentView);
        throw new RuntimeException("please use TimeSelectWindow(Activity activity, NumberSelectedListener listener)");
    }
/******************************* 抛出异常的全部构造方法 ***********************************/
}
