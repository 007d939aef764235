/*
 * Shows a bottom popup with a scrolling number picker over the activity, dimming the activity
 * while the popup is open. The (Activity, listener) constructor inflates the chose_one layout,
 * wires the two buttons and sets the popup options. show stores a caller token, clamps the default
 * into the adapter's range and scrolls the picker to it. OK reads the current item, parses it back
 * to an int and passes it with the token to the listener before dismissing, while cancel only
 * dismisses. resetNumberRange swaps the adapter, and both show and the OK handler read whichever
 * adapter the field holds at that moment.
 */
package com.seldetix.pikerview.num;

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
import android.widget.TextView;

import com.garnovan.pikerview.PikerView;
import com.garnovan.pikerview.PikerViewUtil;
import com.garnovan.pikerview.num.NumberSelectedListener;
import com.garnovan.pikerview.num.NumericPikerAdapter;
import com.seldetix.pikerview.R;
import com.garnovan.jltools.util.ScreenUtils;

/**
 * 
 * 数字选择器
 * 
 */
public class NumberSelectWindow extends PopupWindow implements PopupWindow.OnDismissListener {

    private TextView di_title;
    /**
     * Default picker range of 10 to 99, installed by initView and kept until resetNumberRange
     * replaces the adapter.
     */
    public static final int MIN_NUM = 10;

    private static final int MAX_NUM = 99;

    private PikerView number_pikerview;
    private NumericPikerAdapter adapter;

    private Button cancelBtn;
    private Button okBtn;
    private Activity activity;
    private ViewGroup activityRootView;
    private NumberSelectedListener selectedListener;
    /**
     * Caller token saved by show and handed back unchanged to the listener on OK; it stays null
     * until show has run.
     */
    private Object requestObj;
    private View rootView;

    public NumberSelectWindow(Activity activity, NumberSelectedListener selectedListener) {
        super(activity);
        this.activity = activity;
        this.selectedListener = selectedListener;
        // Must be assigned before getRootView, which uses it as the inflation parent; show also
        // anchors the popup to it.
        this.activityRootView = (ViewGroup) activity.getWindow().getDecorView();
        rootView = getRootView(activity);
        initView(rootView);
        this.setContentView(rootView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setOutsideTouchable(true);
        // A fully transparent background, so only the inflated layout is visible.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        this.setBackgroundDrawable(dw);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.popupAnimation);
        // Registering this object makes onDismiss run on every dismissal path: cancel, OK, and a
        // touch outside the popup.
        this.setOnDismissListener(this);
    }

    @Override
    public void onDismiss() {
        // Counterpart of the backgroundAlpha(activity, 0.5f) call made in show.
        ScreenUtils.restorBacgroupAlpa(activity);
    }

    public void show(Object source, int indexOfDefault) {
        ScreenUtils.backgroundAlpha(activity, 0.5f);
        PikerViewUtil.hiddenSoftInput(activity);
        this.requestObj = source;
        showAtLocation(activityRootView, Gravity.BOTTOM, 0, 0);
        // indexOfDefault is a value in the adapter's range, not a position. It is clamped to min
        // and max and then shifted to a zero-based item index. With the default range of 10 to 99,
        // 5 becomes 10 and then item 0, 150 becomes 99 and then item 89, and 42 becomes item 32.
        if (indexOfDefault < adapter.getMinValue()) {
            indexOfDefault = adapter.getMinValue();
        }
        if (indexOfDefault > adapter.getMaxValue()) {
            indexOfDefault = adapter.getMaxValue();
        }
        indexOfDefault = indexOfDefault - adapter.getMinValue();
        number_pikerview.setCurrentItem(indexOfDefault);
    }

    /**
     * 设置item字体大小
     *
     * @param size
     */
    public void setItemHeight(int size) {
        // The same size goes to both the number text and the unit label text.
        number_pikerview.setValueTextSize(size);
        number_pikerview.setLabelTextSize(size);
    }

    public void setTitle(String title) {
        di_title.setText(title);
    }

    public void setUnit(String unit) {
        number_pikerview.setLabel(unit);
    }

    public void resetNumberRange(int min, int max) {
        // The OK handler reads this field at click time, so after this call it reports values from
        // the new range, and show clamps against the new min and max.
        adapter = new NumericPikerAdapter(min, max);
        number_pikerview.setAdapter(adapter);
    }

    @SuppressWarnings("deprecation")
    private void initView(View root) {
        di_title = root.findViewById(R.id.di_title);
        di_title.setText("请选择");

        number_pikerview = root.findViewById(R.id.number_pikerview);
        adapter = new NumericPikerAdapter(MIN_NUM, MAX_NUM);
        number_pikerview.setAdapter(adapter);

        cancelBtn = root.findViewById(R.id.cancelBtn);

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NumberSelectWindow.this.dismiss();
            }
        });

        okBtn = root.findViewById(R.id.okBtn);
        okBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // getItem returns the text of the selected number, and Integer.valueOf parses it
                // back. The adapter's item text must therefore be a plain integer string, or a
                // NumberFormatException is thrown.
                int item = number_pikerview.getCurrentItem();
                String value = adapter.getItem(item);
                if (selectedListener != null) {
                    selectedListener.onNumberSelected(Integer.valueOf(value), requestObj);
                }
                // Dismissing after the callback means the background is restored only once the
                // listener has returned.
                NumberSelectWindow.this.dismiss();
            }
        });
    }

    private View getRootView(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        // attachToRoot is false, so the decor view only supplies layout parameters and the view is
        // not added to it; setContentView attaches it afterwards.
        return layoutInflater.inflate(R.layout.chose_one, activityRootView, false);
    }

    /**
     * Each of the remaining constructors calls a PopupWindow super constructor and then throws a
     * RuntimeException, so only the (Activity, NumberSelectedListener) constructor yields a usable
     * window.
     */
    @Deprecated
    public NumberSelectWindow(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        throw new RuntimeException("please use TimeSelectWindow(Activity activity, NumberSelectedListener listener)");
    }

    @Deprecated
    public NumberSelectWindow(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        throw new RuntimeException("please use TimeSelectWindow(Activity activity, NumberSelectedListener listener)");
    }

    @Deprecated
    public NumberSelectWindow(final Context context) {
        super(context);
        throw new RuntimeException("please use TimeSelectWindow(Activity activity, NumberSelectedListener listener)");
    }

    @Deprecated
    public NumberSelectWindow(final int width, final int height) {
        super(width, height);
        throw new RuntimeException("please use TimeSelectWindow(Activity activity, NumberSelectedListener listener)");
    }

    @Deprecated
    public NumberSelectWindow(final View contentView, final int width, final int height, final boolean focusable) {
        super(contentView, width, height, focusable);
        throw new RuntimeException("please use TimeSelectWindow(Activity activity, NumberSelectedListener listener)");
    }

    @Deprecated
    public NumberSelectWindow(final View contentView, final int width, final int height) {
        super(contentView, width, height);
        throw new RuntimeException("please use TimeSelectWindow(Activity activity, NumberSelectedListener listener)");
    }

    @Deprecated
    public NumberSelectWindow(final View contentView) {
        super(contentView);
        throw new RuntimeException("please use TimeSelectWindow(Activity activity, NumberSelectedListener listener)");
    }
}
