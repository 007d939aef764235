/*
 * Shows a bottom popup with three linked picker columns: provinces, then the current province's
 * cities from getC(), then the current city's areas from getC(). A change listener on the province
 * column refills the city column, fills the area column from the first city, and attaches a second
 * listener to the city column that refills the area column. initView calls the province listener
 * once, so all three columns hold data and the city listener is attached before show(). show()
 * dims the activity, hides the soft keyboard, opens the popup and posts a preselection by name. OK
 * reports the three current beans with the request object, and each dismissal restores the
 * background alpha.
 */
package com.garnovan.pikerview.city;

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
import com.garnovan.pikerview.PikerViewOnChangedListener;
import com.garnovan.pikerview.PikerViewUtil;
import com.garnovan.pikerview.R;

import java.util.ArrayList;
import java.util.List;

public class CitySelectWindow extends PopupWindow implements PopupWindow.OnDismissListener {

    /**
     * Province, city and area adapters; the last two start empty and have their lists swapped by
     * the change listeners and by show().
     */
    private ProvinceBeanPakerAdapter adpter1;
    private CityPakerAdapter adpter2;
    private AreaAdapter adpter3;

    private Activity activity;
    private RelativeLayout title_layout;
    private TextView di_title;
    private Button cancelBtn;
    private Button okBtn;
    private PikerView number_pikerview1;
    private PikerView number_pikerview2;
    private PikerView number_pikerview3;

    private View rootView;

    private ViewGroup activityRootView;

    /**
     * Set by each show() call and handed back untouched in onAreaSelected.
     */
    private Object requestObj;

    private CitySelectedListener citySelectedListener;

    /**
     * Province list; read by initView, getPostion and show()'s posted preselection.
     */
    private List<? extends ProvinceBean> dataBeens;

    // Refills the area column with the areas of the selected city.
    private PikerViewOnChangedListener pikerViewOnChangedListener2 = new PikerViewOnChangedListener() {
        @Override
        public void onChanged(PikerView picker, int oldValue, int newValue) {
            // Needs the current city to exist and have a non-null getC(), because getItemObj gives
            // null for an out-of-range index.
            adpter3.setCityBeen(adpter2.getItemObj(picker.getCurrentItem()).getC());
            number_pikerview3.setCurrentItem(0);
            number_pikerview3.setAdapter(adpter3);
        }
    };

    // Refills the city column with the selected province's cities and the area column with the first city's areas.
    private PikerViewOnChangedListener pikerViewOnChangedListener = new PikerViewOnChangedListener() {
        @Override
        public void onChanged(PikerView picker, int oldValue, int newValue) {
            // Same requirement for the current province: it must exist and its getC() must be
            // non-null.
            adpter2.setCityBeen(adpter1.getItemObj(picker.getCurrentItem()).getC());
            // The city column gets its listener only once this has run; initView's manual call
            // does that before the window is shown.
            number_pikerview2.addChangingListener(pikerViewOnChangedListener2);
            number_pikerview2.setCurrentItem(0);
            number_pikerview2.setAdapter(adpter2);

            // Reads the first city's areas directly, so every province needs at least one city or
            // get(0) throws IndexOutOfBoundsException.
            adpter3.setCityBeen(adpter1.getItemObj(picker.getCurrentItem()).getC().get(0).getC());
            number_pikerview3.setAdapter(adpter3);
            number_pikerview3.setCurrentItem(0);
        }
    };

    public CitySelectWindow(Activity activity, CitySelectedListener citySelectedListener, List<? extends ProvinceBean> beens) {
        super(activity);

        this.activity = activity;
        this.citySelectedListener = citySelectedListener;

        // The decor view is both the anchor for showAtLocation and the parent passed when
        // inflating the layout.
        activityRootView = (ViewGroup) activity.getWindow().getDecorView();

        rootView = getRootView(activity);

        // dataBeens must be set before initView builds the province adapter and runs the first
        // refill.
        dataBeens = beens;
        initView(rootView);

        setContentView(rootView);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        // Color 0 is fully transparent, so only the inflated layout is visible.
        setBackgroundDrawable(new ColorDrawable(0));
        setFocusable(true);
        setAnimationStyle(R.style.popupAnimation);

        setOnDismissListener(this);

    }

    @Override
    public void onDismiss() {
        // Undoes the 0.5 alpha dimming from show(); runs for cancel, OK and outside-touch
        // dismissals alike.
        ScreenUtils.restorBacgroupAlpa(activity);
    }

    /**
     * The given value is applied through setValueTextSize on all three columns.
     */
    public void setItemHeight(int itemHeight) {
        number_pikerview1.setValueTextSize(itemHeight);
        number_pikerview2.setValueTextSize(itemHeight);
        number_pikerview3.setValueTextSize(itemHeight);
    }

    /**
     * Each text is a name to preselect in its column; null or no match selects index 0.
     */
    public void show(Object requestObj, final String parentText, final String childText, final String areaText) {

        ScreenUtils.backgroundAlpha(activity, 0.5f);

        PikerViewUtil.hiddenSoftInput(activity);

        this.requestObj = requestObj;

        showAtLocation(activityRootView, Gravity.BOTTOM, 0, 0);

        // Posted to the picker's message queue, so the selection runs after showAtLocation has
        // returned.
        number_pikerview1.post(new Runnable() {
            @Override
            public void run() {
                int postion = getPostion(parentText);
                number_pikerview1.setCurrentItem(postion);

                // With no provinces there is nothing to look up below, so only the first column's
                // index is set.
                if (dataBeens == null || dataBeens.isEmpty()) {
                    return;
                }

                ProvinceBean data = dataBeens.get(postion);
                if (data != null) {
                    int chilePostion = getChilePostion(data, childText);
                    number_pikerview2.setCurrentItem(chilePostion);

                    // Re-reads the province's city list at the chosen index; a province with no
                    // cities makes this get() throw even when chilePostion is 0.
                    CityBean areaData = dataBeens.get(postion).getC().get(chilePostion);
                    if (areaData != null) {
                        int areaPostion = getAreaPostion(areaData, areaText);
                        // The area column is refilled here from the chosen city, so its list
                        // matches the city index just set before the area index is applied.
                        adpter3.setCityBeen(areaData.getC());
                        number_pikerview3.setAdapter(adpter3);
                        number_pikerview3.setCurrentItem(areaPostion);
                    }
                }
            }
        });

    }

    /**
     * Linear scan of data.getC() by getN(), where the first match wins. With areas named X and Y,
     * "Y" gives 1, and "Z" or null gives 0.
     */
    public int getAreaPostion(CityBean data, final String areaText) {
        if (areaText == null) {
            return 0;
        }
        int len = data.getC().size();
        for (int i = 0; i < len; i++) {
            if (areaText.equals(data.getC().get(i).getN())) {
                return i;
            }
        }

        return 0;
    }

    /**
     * Same scan over the province's cities by getN(); null or no match gives 0.
     */
    public int getChilePostion(ProvinceBean data, String sub) {

        if (sub == null) {
            return 0;
        }
        int len = data.getC().size();

        for (int i = 0; i < len; i++) {
            if (sub.equals(data.getC().get(i).getN())) {
                return i;
            }
        }

        return 0;

    }

    /**
     * Same scan over dataBeens; null or no match gives 0.
     */
    public int getPostion(String parent) {

        if (parent == null) {
            return 0;
        }
        int len = dataBeens.size();

        for (int i = 0; i < len; i++) {
            if (parent.equals(dataBeens.get(i).getN())) {
                return i;
            }
        }

        return 0;
    }

    public void setTitle(String title) {
        di_title.setText(title);
    }

    /**
     * Runs once from the constructor, before setContentView; the province listener is attached
     * before the province adapter is set.
     */
    private void initView(View view) {

        title_layout = (RelativeLayout) view.findViewById(R.id.title_layout);
        di_title = (TextView) view.findViewById(R.id.di_title);

        cancelBtn = (Button) view.findViewById(R.id.cancelBtn);
        cancelBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        okBtn = (Button) view.findViewById(R.id.okBtn);
        okBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Indexes are read at click time; an out-of-range index reaches the listener as a
                // null bean, and the listener itself is optional.
                int pos1 = number_pikerview1.getCurrentItem();
                int pos2 = number_pikerview2.getCurrentItem();
                int pos3 = number_pikerview3.getCurrentItem();

                if (citySelectedListener != null) {
                    citySelectedListener.onAreaSelected(adpter1.getItemObj(pos1), adpter2.getItemObj(pos2), adpter3.getItemObj(pos3), requestObj);
                }
                dismiss();
            }
        });

        number_pikerview1 = (PikerView) view.findViewById(R.id.number_pikerview1);
        number_pikerview2 = (PikerView) view.findViewById(R.id.number_pikerview2);
        number_pikerview3 = (PikerView) view.findViewById(R.id.number_pikerview3);

        adpter1 = new ProvinceBeanPakerAdapter(dataBeens);
        // Empty placeholders; the manual onChanged call below replaces both lists with the first
        // province's data.
        adpter2 = new CityPakerAdapter(new ArrayList<CityBean>());
        adpter3 = new AreaAdapter(new ArrayList<AreaBean>());

        number_pikerview1.addChangingListener(pikerViewOnChangedListener);
        number_pikerview1.setAdapter(adpter1);

        // Populate the city and area columns for the initial province selection.
        pikerViewOnChangedListener.onChanged(number_pikerview1, -1, 0);

    }

    /**
     * This and every other constructor below call super and then always throw, so only the
     * (Activity, CitySelectedListener, List) constructor is usable.
     */
    @Deprecated
    public CitySelectWindow(int width, int height) {
        super(width, height);
        throw new RuntimeException("please use TimeSelectWindow(Activity activity, NumberSelectedListener listener)");
    }

    @Deprecated
    public CitySelectWindow(Context context) {
        super(context);
        throw new RuntimeException("please use TimeSelectWindow(Activity activity, NumberSelectedListener listener)");
    }

    @Deprecated
    public CitySelectWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
        throw new RuntimeException("please use TimeSelectWindow(Activity activity, NumberSelectedListener listener)");
    }

    @Deprecated
    public CitySelectWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        throw new RuntimeException("please use TimeSelectWindow(Activity activity, NumberSelectedListener listener)");
    }

    @Deprecated
    public CitySelectWindow(View contentView) {
        super(contentView);
        throw new RuntimeException("please use TimeSelectWindow(Activity activity, NumberSelectedListener listener)");
    }

    @Deprecated
    public CitySelectWindow(View contentView, int width, int height) {
        super(contentView, width, height);
        throw new RuntimeException("please use TimeSelectWindow(Activity activity, NumberSelectedListener listener)");
    }

    @Deprecated
    public CitySelectWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
        throw new RuntimeException("please use TimeSelectWindow(Activity activity, NumberSelectedListener listener)");
    }

    /**
     * Inflates chose_three with the decor view supplying layout params; attachToRoot is false, so
     * setContentView is what puts it on screen.
     */
    private View getRootView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        int res = R.layout.chose_three;
        View view = inflater.inflate(res, activityRootView, false);
        return view;
    }

}
