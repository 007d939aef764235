/*
 * Bottom-anchored popup for picking one string from a caller-supplied array in a PikerView and
 * reporting it to a listener. The constructor stores the array, builds the adapter from it in
 * initView and configures the popup. show dims the activity, hides the soft keyboard, stores a
 * request token, shows the popup and selects the item getPostion finds for the given string. OK
 * passes the chosen string and the token to the listener, and any dismissal restores the
 * background through onDismiss.
 */
package com.garnovan.pikerview.text;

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

public class TextSelectWindow extends PopupWindow implements PopupWindow.OnDismissListener {
    private Activity activity;

    private ViewGroup activityRootView;

    private PikerView number_pikerview;
    private Button cancelBtn, okBtn;
    private TextView di_title;
    private RelativeLayout title_layout;

    private TextPakerAdapter staradpter;
    /**
     * Optional; a null listener makes OK just close the popup.
     */
    private TextSelectedListener starselectedListener;

    /**
     * Opaque caller token handed back untouched in onTextSelected; null before the first show.
     */
    private Object requestObj;
    /**
     * Shared by the adapter and getPostion, so a picker position and an array index are the same
     * number.
     */
    private String[] allStrings;

    public TextSelectWindow(Activity activity, TextSelectedListener starselectedListener, String[] allStrings) {
        super(activity);
        this.activity = activity;
        this.starselectedListener = starselectedListener;
        // The decor view anchors showAtLocation and is the inflation parent in getRootView, so it
        // is set first.
        this.activityRootView = (ViewGroup) activity.getWindow().getDecorView();
        rootView = getRootView(activity);
        // Must be set before initView, which builds the adapter from it.
        this.allStrings = allStrings;
        initView(rootView);
        this.setContentView(rootView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
        this.setFocusable(true);
        this.setAnimationStyle(R.style.popupAnimation);
        // onDismiss then runs however the popup closes, undoing the dimming from show.
        this.setOnDismissListener(this);
    }

    @Override
    public void onDismiss() {
        ScreenUtils.restorBacgroupAlpa(activity);
    }

    private View rootView;//布局


    public void setItemHeight(int itemHeight) {
        // Applies the argument as both the value and the label text size of the picker.
        number_pikerview.setValueTextSize(itemHeight);//设置数字大小
        number_pikerview.setLabelTextSize(itemHeight);//设置文字大小
    }

    public void show(Object requestObj, String postion) {
        // Half-opacity dimming; onDismiss restores it.
        ScreenUtils.backgroundAlpha(activity, 0.5f);//设置屏幕透明度
        PikerViewUtil.hiddenSoftInput(activity);
        // Overwritten on each call, so OK reports the token of the latest show.
        this.requestObj = requestObj;
        this.showAtLocation(activityRootView, Gravity.BOTTOM, 0, 0);//设置layout在PopupWindow中显示的位置
        // A null or unmatched string selects the first item.
        number_pikerview.setCurrentItem(getPostion(postion));
    }

    /**
     * Returns the index of the first array element equal to str, or 0 when str is null or nothing
     * matches; with {"A","B","B"}, "B" gives 1 and "C" gives 0.
     */
    public int getPostion(String str) {
        if (str == null) return 0;
        for (int i = 0; i < allStrings.length; i++) {
            if (str.equals(allStrings[i])) {
                return i;
            }
        }
        return 0;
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
        di_title.setText("请选择");
        number_pikerview = (PikerView) view.findViewById(R.id.number_pikerview);
        staradpter = new TextPakerAdapter(allStrings);
        number_pikerview.setAdapter(staradpter);
        cancelBtn = (Button) view.findViewById(R.id.cancelBtn);
        //注册Button点击事件监听器
        cancelBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Closes without calling the listener; onDismiss still restores the background.
                TextSelectWindow.this.dismiss();
            }
        });
        okBtn = (Button) view.findViewById(R.id.okBtn);
        //注册Button点击事件监听器
        okBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                int currentItem = number_pikerview.getCurrentItem();
                if (starselectedListener != null) {
                    // getValue returns an empty string rather than null for an out-of-range
                    // position; with no listener the callback is skipped but the popup still
                    // closes.
                    starselectedListener.onTextSelected(staradpter.getValue(currentItem), requestObj);
                }
                TextSelectWindow.this.dismiss();
            }
        });
    }

    private View getRootView(Context context) {
        // Inflating against the decor view without attaching applies its layout params;
        // setContentView then makes the result the popup's content.
        return LayoutInflater.from(activity).inflate(R.layout.chose_one, activityRootView, false);
    }

    /******************************* 抛出异常的全部构造方法 ***********************************/
    @Deprecated
    public TextSelectWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        // This and each constructor after it call their PopupWindow super constructor and then
        // throw a RuntimeException, so none of them gives a usable window.
        super(context, attrs, defStyleAttr);
        throw new RuntimeException("please use TimeSelectWindow(Activity activity, NumberSelectedListener listener)");
    }

    @Deprecated
    public TextSelectWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
        throw new RuntimeException("please use TimeSelectWindow(Activity activity, NumberSelectedListener listener)");
    }

    @Deprecated
    public TextSelectWindow(Context context) {
        super(context);
        throw new RuntimeException("please use TimeSelectWindow(Activity activity, NumberSelectedListener listener)");
    }

    @Deprecated
    public TextSelectWindow(int width, int height) {
        super(width, height);
        throw new RuntimeException("please use TimeSelectWindow(Activity activity, NumberSelectedListener listener)");
    }

    @Deprecated
    public TextSelectWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
        throw new RuntimeException("please use TimeSelectWindow(Activity activity, NumberSelectedListener listener)");
    }

    @Deprecated
    public TextSelectWindow(View contentView, int width, int height) {
        super(contentView, width, height);
        throw new RuntimeException("please use TimeSelectWindow(Activity activity, NumberSelectedListener listener)");
    }

    @Deprecated
    public TextSelectWindow(View contentView) {
        super(contentView);
        throw new RuntimeException("please use TimeSelectWindow(Activity activity, NumberSelectedListener listener)");
    }
/******************************* 抛出异常的全部构造方法 ***********************************/
}
