/*
 * Shows a bottom popup for choosing a StarsEnum value, reusing the chose_one layout and popup
 * settings of the other selectors. The constructor inflates the layout, attaches a
 * StarsPakerAdapter and wires the buttons. show dims the activity, records a caller token and
 * scrolls to the given constant's ordinal. OK maps the current position back to a constant and
 * passes it with the token to the listener before dismissing, while cancel only dismisses.
 * onDismiss restores the background after any dismissal.
 */
package com.seldetix.pikerview.stars;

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
import com.garnovan.pikerview.stars.StarsEnum;
import com.garnovan.pikerview.stars.StarsSelectedListener;
import com.seldetix.pikerview.R;
import com.garnovan.jltools.util.ScreenUtils;

public class StarsSelectWindow extends PopupWindow implements PopupWindow.OnDismissListener {

    private TextView di_title;

    private PikerView number_pikerview;

    private Button cancelBtn;

    private Button okBtn;

    private Activity activity;

    private ViewGroup activityRootView;

    private StarsSelectedListener starselectedListener;

    /**
     * Created once in initView; its array comes from StarsEnum.values(), so item positions equal
     * enum ordinals.
     */
    private StarsPakerAdapter staradpter;

    /**
     * Token kept from the latest show call and passed back unchanged with the chosen constant; it
     * is null before show.
     */
    private Object requestObj;

    private RelativeLayout title_layout;

    private View rootView;

    public StarsSelectWindow(Activity activity, StarsSelectedListener starselectedListener) {
        super(activity);
        this.activity = activity;
        this.starselectedListener = starselectedListener;
        // Needed before getRootView, which inflates against it, and later used by show as the
        // popup's anchor.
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
        // Routes every dismissal, whether from a button or an outside touch, through onDismiss.
        this.setOnDismissListener(this);
    }

    @Override
    public void onDismiss() {
        // Pairs with the backgroundAlpha(activity, 0.5f) call in show.
        ScreenUtils.restorBacgroupAlpa(activity);
    }

    /**
     * 设置item字体大小
     *
     * @param size
     */
    public void setItemHeight(int size) {
        // Only the value text size changes; the label text size is left as the layout sets it.
        number_pikerview.setValueTextSize(size);
    }

    public void show(Object source, StarsEnum indexOfDefault) {
        ScreenUtils.backgroundAlpha(activity, 0.5f);
        PikerViewUtil.hiddenSoftInput(activity);
        this.requestObj = source;
        showAtLocation(activityRootView, Gravity.BOTTOM, 0, 0);
        // ordinal works as a position because the adapter's array is in declaration order; a null
        // indexOfDefault throws a NullPointerException here, after the popup is already showing.
        number_pikerview.setCurrentItem(indexOfDefault.ordinal());
    }

    public void setTitle(String title) {
        di_title.setText(title);
    }

    public void setTitleBackGroudColor(int color) {
        title_layout.setBackgroundColor(color);
    }

    public void setOkAndCancelDrawable(int drawable) {
        okBtn.setBackgroundResource(drawable);
        // One drawable resource is shared by the OK and cancel buttons.
        cancelBtn.setBackgroundResource(drawable);
    }

    @SuppressWarnings("deprecation")
    private void initView(View root) {
        title_layout = root.findViewById(R.id.title_layout);

        di_title = root.findViewById(R.id.di_title);
        di_title.setText("请选择星座");

        number_pikerview = root.findViewById(R.id.number_pikerview);
        staradpter = new StarsPakerAdapter();
        number_pikerview.setAdapter(staradpter);

        cancelBtn = root.findViewById(R.id.cancelBtn);

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StarsSelectWindow.this.dismiss();
            }
        });

        okBtn = root.findViewById(R.id.okBtn);
        okBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                int item = number_pikerview.getCurrentItem();
                if (starselectedListener != null) {
                    // getValue substitutes 双子座 for an out-of-range position, so the listener never
                    // receives null from this call.
                    starselectedListener.onStarSelected(staradpter.getValue(item), requestObj);
                }
                // The listener runs before dismissal, so the background is still dimmed during the
                // callback.
                StarsSelectWindow.this.dismiss();
            }
        });
    }

    private View getRootView(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        // attachToRoot is false: the decor view only provides layout parameters, and the
        // constructor's setContentView attaches the result.
        return layoutInflater.inflate(R.layout.chose_one, activityRootView, false);
    }

    /**
     * Each of the remaining constructors calls a PopupWindow super constructor and then throws a
     * RuntimeException, so only the (Activity, StarsSelectedListener) constructor yields a usable
     * window.
     */
    @Deprecated
    public StarsSelectWindow(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        throw new RuntimeException("please use TimeSelectWindow(Activity activity, NumberSelectedListener listener)");
    }

    @Deprecated
    public StarsSelectWindow(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        throw new RuntimeException("please use TimeSelectWindow(Activity activity, NumberSelectedListener listener)");
    }

    @Deprecated
    public StarsSelectWindow(final Context context) {
        super(context);
        throw new RuntimeException("please use TimeSelectWindow(Activity activity, NumberSelectedListener listener)");
    }

    @Deprecated
    public StarsSelectWindow(final int width, final int height) {
        super(width, height);
        throw new RuntimeException("please use TimeSelectWindow(Activity activity, NumberSelectedListener listener)");
    }

    @Deprecated
    public StarsSelectWindow(final View contentView, final int width, final int height, final boolean focusable) {
        super(contentView, width, height, focusable);
        throw new RuntimeException("please use TimeSelectWindow(Activity activity, NumberSelectedListener listener)");
    }

    @Deprecated
    public StarsSelectWindow(final View contentView, final int width, final int height) {
        super(contentView, width, height);
        throw new RuntimeException("please use TimeSelectWindow(Activity activity, NumberSelectedListener listener)");
    }

    @Deprecated
    public StarsSelectWindow(final View contentView) {
        super(contentView);
        throw new RuntimeException("please use TimeSelectWindow(Activity activity, NumberSelectedListener listener)");
    }
}
