/*
 * Shows a popup anchored to the bottom of the screen with two independent picker wheels, each
 * backed by its own list of TwoBean. When OK is pressed it passes both current beans and a caller
 * object to a TwoSelectedListener. The constructor stores both lists, inflates the chose_two
 * layout and binds each list to its wheel in initView. Unlike the city window, a change on one
 * wheel never alters the other. show lowers the activity background alpha, calls
 * PikerViewUtil.hiddenSoftInput and opens the window, and onDismiss restores the alpha.
 */
package com.garnovan.pikerview.two;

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

import java.util.List;

public class TwoSelectWindow extends PopupWindow implements PopupWindow.OnDismissListener {
    private PikerView number_pikerview1;
    private PikerView number_pikerview2;
    private Button cancelBtn;
    private TextView di_title;
    private Button okBtn;
    private RelativeLayout title_layout;

    private Activity activity;

    private TwoSelectedListener areaSelectedListener;

    /**
     * Set on each show and returned unchanged to the listener.
     */
    private Object requestObj;

    private ViewGroup activityRootView;
    private View rootView;
    private TwoPakerAdapter adpter1;
    private TwoPakerAdapter adpter2;
    private List<? extends TwoBean> dataBeens1;
    private List<? extends TwoBean> dataBeens2;


    public TwoSelectWindow(Activity activity, TwoSelectedListener areaSelectedListener, List<? extends TwoBean> dataBeens1, List<? extends TwoBean> dataBeens2) {
        super(activity);
        this.activity = activity;
        this.areaSelectedListener = areaSelectedListener;
        activityRootView = (ViewGroup) activity.getWindow().getDecorView();
        rootView  = getRootView(activity);
        this.dataBeens1 = dataBeens1;
        this.dataBeens2 = dataBeens2;
        // Must follow the two list assignments, because initView builds both adapters from them.
        initView(rootView);
        setContentView(rootView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        setFocusable(true);
        setAnimationStyle(R.style.popupAnimation);
        setOnDismissListener(this);
    }

    /**
     * 将背景透明度调整回来
     */
    @Override
    public void onDismiss() {
        ScreenUtils.restorBacgroupAlpa(activity);
    }

    /**
     * The value is applied as the text size of both wheels.
     */
    public void setItemHeight(int height){
        number_pikerview1.setValueTextSize(height);
        number_pikerview2.setValueTextSize(height);
    }


    /**
     * Sets no wheel positions, unlike the city window's show, which takes the starting names.
     */
    public void show(final Object requestObj){
        // Paired with the restore call in onDismiss.
        ScreenUtils.backgroundAlpha(activity, 0.5f);
        PikerViewUtil.hiddenSoftInput(activity);
        this.requestObj = requestObj;
        showAtLocation(activityRootView, Gravity.BOTTOM, 0, 0);
    }

    public void setTitle(String title){
        di_title.setText(title);
    }

    private void initView(View contentView) {

        title_layout = (RelativeLayout) contentView.findViewById(R.id.title_layout);
        di_title = (TextView) contentView.findViewById(R.id.di_title);
        cancelBtn = (Button) contentView.findViewById(R.id.cancelBtn);
        // Cancel dismisses without calling the listener.
        cancelBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        okBtn = (Button) contentView.findViewById(R.id.okBtn);
        okBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Positions are read when OK is pressed. Out-of-range positions make getItemObj
                // return null, so the listener can receive null beans.
                int item1 = number_pikerview1.getCurrentItem();
                int item2 = number_pikerview2.getCurrentItem();
                if(areaSelectedListener != null){
                    areaSelectedListener.onTwoSelected(adpter1.getItemObj(item1),adpter2.getItemObj(item2),requestObj);
                }
                dismiss();
            }
        });

        number_pikerview1 = (PikerView) contentView.findViewById(R.id.number_pikerview1);
        number_pikerview2 = (PikerView) contentView.findViewById(R.id.number_pikerview2);

        adpter1 = new TwoPakerAdapter(dataBeens1);
        // Each adapter keeps its own list and nothing links the two wheels.
        adpter2 = new TwoPakerAdapter(dataBeens2);

        number_pikerview1.setAdapter(adpter1);
        number_pikerview2.setAdapter(adpter2);

    }

    private View getRootView(Context context) {
        // Inflated with the decor view as parent so layout params resolve, but not attached until
        // setContentView.
        return LayoutInflater.from(activity).inflate(R.layout.chose_two,
                activityRootView, false);
    }

    /**
     * Every constructor except the Activity one calls super and then throws a RuntimeException,
     * leaving only the Activity constructor usable.
     */
    @Deprecated
    public TwoSelectWindow(View contentView, int width, int height) {
        super(contentView, width, height);
        throw new RuntimeException("please use TimeSelectWindow(Activity activity, NumberSelectedListener listener)");
    }

    @Deprecated
    public TwoSelectWindow(Context context) {
        super(context);
        throw new RuntimeException("please use TimeSelectWindow(Activity activity, NumberSelectedListener listener)");
    }
    @Deprecated
    public TwoSelectWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
        throw new RuntimeException("please use TimeSelectWindow(Activity activity, NumberSelectedListener listener)");
    }

    @Deprecated
    public TwoSelectWindow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        throw new RuntimeException("please use TimeSelectWindow(Activity activity, NumberSelectedListener listener)");
    }

    @Deprecated
    public TwoSelectWindow(View contentView) {
        super(contentView);
        throw new RuntimeException("please use TimeSelectWindow(Activity activity, NumberSelectedListener listener)");
    }

    @Deprecated
    public TwoSelectWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
        throw new RuntimeException("please use TimeSelectWindow(Activity activity, NumberSelectedListener listener)");
    }

    @Deprecated
    public TwoSelectWindow(int width,int height) {
        super(width,height);
        throw new RuntimeException("please use TimeSelectWindow(Activity activity, NumberSelectedListener listener)");
    }


}
