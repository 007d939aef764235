/*
 * Shows a bottom popup for choosing a SexEnum value, using the same chose_one layout and popup
 * setup as the number picker. The constructor inflates the layout, binds the SexPikerAdapter and
 * wires the buttons. show saves a caller token, dims the activity and scrolls to the position of
 * the given constant. OK converts the current position back to a constant and passes it with the
 * token to the listener before dismissing, while cancel only dismisses. onDismiss runs for every
 * dismissal and restores the background.
 */
package com.seldetix.pikerview.sex;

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

import com.garnovan.pikerview.PikerView;
import com.garnovan.pikerview.PikerViewUtil;
import com.garnovan.pikerview.sex.SexEnum;
import com.garnovan.pikerview.sex.SexSelectedListener;
import com.seldetix.pikerview.R;
import com.garnovan.jltools.util.ScreenUtils;

/**
 * 性别选择器
 * 
 * 
 */
public class SexSelectWindow extends PopupWindow implements PopupWindow.OnDismissListener {

    private TextView di_title;

    private PikerView number_pikerview;

    private Button cancelBtn;

    private Button okBtn;

    private Activity activity;

    private ViewGroup activityRootView;

    private SexSelectedListener selectedListener;

    /**
     * Built once in initView and never replaced, so its positions always match SexEnum declaration
     * order.
     */
    private SexPikerAdapter adapter;

    /**
     * Token stored by show and returned unchanged to the listener on OK; it is null before the
     * first show.
     */
    private Object requestObj;

    /**
     * Bound from the layout's title_layout id and used only by setTitleBackGroudColor.
     */
    private RelativeLayout title_layout;

    private View rootView;

    public SexSelectWindow(Activity activity, SexSelectedListener selectedListener) {
        super(activity);
        this.activity = activity;
        this.selectedListener = selectedListener;
        // Assigned before getRootView runs, because inflation uses it as the parent for layout
        // parameters.
        this.activityRootView = (ViewGroup) activity.getWindow().getDecorView();
        rootView = getRootView(activity);
        initView(rootView);
        this.setContentView(rootView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setOutsideTouchable(true);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        this.setBackgroundDrawable(dw);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.popupAnimation);
        // Makes onDismiss handle every way the popup closes, including a touch outside it.
        this.setOnDismissListener(this);
    }

    @Override
    public void onDismiss() {
        // Reverses the backgroundAlpha(activity, 0.5f) dimming applied in show.
        ScreenUtils.restorBacgroupAlpa(activity);
    }

    public void setItemHeight(int size) {
        // Both the value text and the label text take the same size.
        number_pikerview.setValueTextSize(size);
        number_pikerview.setLabelTextSize(size);
    }

    public void show(Object source, SexEnum indexOfDefault) {
        ScreenUtils.backgroundAlpha(activity, 0.5f);
        PikerViewUtil.hiddenSoftInput(activity);
        this.requestObj = source;
        showAtLocation(activityRootView, Gravity.BOTTOM, 0, 0);
        // getIndex falls back to position 0 when indexOfDefault is null or not found, so show
        // never scrolls to an invalid position.
        number_pikerview.setCurrentItem(adapter.getIndex(indexOfDefault));
    }

    public void setTitleBackGroudColor(int color) {
        title_layout.setBackgroundColor(color);
    }

    public void setTitle(String title) {
        di_title.setText(title);
    }

    public void setOkAndCancelDrawable(int drawable) {
        // The same drawable resource is applied to both buttons.
        okBtn.setBackgroundResource(drawable);
        cancelBtn.setBackgroundResource(drawable);
    }

    @SuppressWarnings("deprecation")
    private void initView(View root) {
        title_layout = root.findViewById(R.id.title_layout);

        di_title = root.findViewById(R.id.di_title);
        di_title.setText("请选择性别");

        number_pikerview = root.findViewById(R.id.number_pikerview);
        adapter = new SexPikerAdapter();
        number_pikerview.setAdapter(adapter);

        cancelBtn = root.findViewById(R.id.cancelBtn);

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SexSelectWindow.this.dismiss();
            }
        });

        okBtn = root.findViewById(R.id.okBtn);
        okBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                int item = number_pikerview.getCurrentItem();
                if (selectedListener != null) {
                    // getValue returns null if the current position is outside the enum array, so
                    // the listener can receive null.
                    selectedListener.onSexSelected(adapter.getValue(item), requestObj);
                }
                // Dismissing after the callback restores the background only once the listener has
                // returned.
                SexSelectWindow.this.dismiss();
            }
        });
    }

    private View getRootView(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        // With attachToRoot false the view is not added to the decor view; setContentView in the
        // constructor attaches it.
        return layoutInflater.inflate(R.layout.chose_one, activityRootView, false);
    }

    /**
     * Each of the remaining constructors calls a PopupWindow super constructor and then throws a
     * RuntimeException, so only the (Activity, SexSelectedListener) constructor yields a usable
     * window.
     */
    @Deprecated
    public SexSelectWindow(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        throw new RuntimeException("please use TimeSelectWindow(Activity activity, NumberSelectedListener listener)");
    }

    @Deprecated
    public SexSelectWindow(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        throw new RuntimeException("please use TimeSelectWindow(Activity activity, NumberSelectedListener listener)");
    }

    @Deprecated
    public SexSelectWindow(final Context context) {
        super(context);
        throw new RuntimeException("please use TimeSelectWindow(Activity activity, NumberSelectedListener listener)");
    }

    @Deprecated
    public SexSelectWindow(final int width, final int height) {
        super(width, height);
        throw new RuntimeException("please use TimeSelectWindow(Activity activity, NumberSelectedListener listener)");
    }

    @Deprecated
    public SexSelectWindow(final View contentView, final int width, final int height, final boolean focusable) {
        super(contentView, width, height, focusable);
        throw new RuntimeException("please use TimeSelectWindow(Activity activity, NumberSelectedListener listener)");
    }

    @Deprecated
    public SexSelectWindow(final View contentView, final int width, final int height) {
        super(contentView, width, height);
        throw new RuntimeException("please use TimeSelectWindow(Activity activity, NumberSelectedListener listener)");
    }

    @Deprecated
    public SexSelectWindow(final View contentView) {
        super(contentView);
        throw new RuntimeException("please use TimeSelectWindow(Activity activity, NumberSelectedListener listener)");
    }
}
