/*
 * Shows a popup anchored to the bottom of the screen with two linked picker wheels: provinces on
 * the first, and the cities of the chosen province on the second. When OK is pressed it reports
 * the chosen pair to a TlCitySelectedListener. The constructor inflates the chose_two layout and
 * wires both wheels in initView. A change listener on the first wheel refills the second wheel's
 * adapter from the selected province's getCity list. show lowers the activity background alpha,
 * opens the window, and then, in a posted task, moves both wheels to the entries that match the
 * given texts; onDismiss restores the alpha.
 */
package com.garnovan.pikerview.tlArea;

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

public class TlCitySelectWindow extends PopupWindow implements PopupWindow.OnDismissListener{
    private PikerView number_pikerview1;
    private PikerView number_pikerview2;
    private Button cancelBtn;
    private TextView di_title;
    private Button okBtn;
    private RelativeLayout title_layout;

    private Activity activity;

    private TlCitySelectedListener citySelectedListener;

    /**
     * Value passed to show and handed back unchanged in onAreaSelected, which lets one window
     * serve several callers.
     */
    private Object requestObj;

    private ViewGroup activityRootView;
    private View rootView;
    private TlProvinceBeanPakerAdapter adpter1;
    private TlCityPakerAdapter adpter2;
    /**
     * Province list shared by adpter1 and the position lookups; the getCity list of each province
     * feeds adpter2.
     */
    private List<? extends TlprovinceVo> dataBeens;

    /**
     * Reads the province from the wheel's current item rather than from newPosition, so the manual
     * call in initView with -1 and 0 works for whatever item is current. It then replaces the city
     * list, resets the second wheel to row 0 and sets the adapter on that wheel again.
     */
    private PikerViewOnChangedListener pikerViewOnChangedListener = new PikerViewOnChangedListener() {
        @Override
        public void onChanged(PikerView pikerView, int oldPosition, int newPosition) {
            TlprovinceVo provinceBean = adpter1.getItemObj(pikerView.getCurrentItem());
            adpter2.setCityBeen(provinceBean.getCity());
            number_pikerview2.setCurrentItem(0);
            number_pikerview2.setAdapter(adpter2);
        }
    };


    public TlCitySelectWindow(Activity activity, TlCitySelectedListener citySelectedListener,List<? extends TlprovinceVo> dataBeens) {
        super(activity);
        this.activity = activity;
        this.citySelectedListener = citySelectedListener;
        // The decor view serves both as the parent for inflating layout params and as the anchor
        // for showAtLocation.
        activityRootView = (ViewGroup) activity.getWindow().getDecorView();
        rootView  = getRootView(activity);
        this.dataBeens = dataBeens;
        // Must come after dataBeens is assigned, because initView builds adpter1 from that list.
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
     * parentText and childText choose the starting province and city by exact name; null or
     * unmatched text falls back to row 0.
     */
    public void show(final Object requestObj,final String parentText,final String childText){
        // Paired with restorBacgroupAlpa in onDismiss, so each show that ends in a dismiss resets
        // the activity alpha.
        ScreenUtils.backgroundAlpha(activity, 0.5f);
        PikerViewUtil.hiddenSoftInput(activity);
        this.requestObj = requestObj;
        showAtLocation(activityRootView, Gravity.BOTTOM, 0, 0);

        // View.post defers the positioning to a later pass of the UI thread queue, after
        // showAtLocation has run.
        number_pikerview1.post(new Runnable() {
            @Override
            public void run() {
                int postion = getPostion(parentText);
                number_pikerview1.setCurrentItem(postion);

                // The empty check guards dataBeens.get. The city lookup uses the province at the
                // same index that was just set on the first wheel.
                if(dataBeens != null && !dataBeens.isEmpty()){
                    TlprovinceVo tmpVo = dataBeens.get(postion);
                    if(tmpVo != null){
                        int postion2 = getChilePostion(tmpVo,childText);
                        number_pikerview2.setCurrentItem(postion2);
                    }
                }
            }
        });

    }

    /**
     * Scans the province's cities by name and the first match wins. With cities A, B, B and text B
     * the result is 1; with text C the result is 0.
     */
    public int getChilePostion(TlprovinceVo tmpVo,String text){
        if(text == null){
            return 0;
        }
        int ret = 0;
        int size = tmpVo.getCity().size();
        for(int i =0; i < size; i++){
            String tmpText = tmpVo.getCity().get(i).getName();
            if(text.equals(tmpText)){
                ret = i;
                break;
            }
        }
        return ret;
    }

    /**
     * Runs the same scan over the province names in dataBeens, so null or unmatched text selects
     * the first province.
     */
    public int getPostion(String text){
        if(text == null){
            return 0;
        }
        int ret = 0;
        int size = dataBeens.size();
        for(int i =0; i < size; i++){
            String tmpText = dataBeens.get(i).getProvince();
            if(text.equals(tmpText)){
                ret = i;
                break;
            }
        }
        return ret;
    }

    public void setTitle(String title){
        di_title.setText(title);
    }

    private void initView(View contentView) {

        title_layout = (RelativeLayout) contentView.findViewById(R.id.title_layout);
        di_title = (TextView) contentView.findViewById(R.id.di_title);
        cancelBtn = (Button) contentView.findViewById(R.id.cancelBtn);
        // Cancel only dismisses, so the listener is never called.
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
                // Positions are read at click time. getItemObj returns null for an out-of-range
                // index, so the listener may receive null beans.
                int item1 = number_pikerview1.getCurrentItem();
                int item2 = number_pikerview2.getCurrentItem();
                if(citySelectedListener != null){
                    citySelectedListener.onAreaSelected(adpter1.getItemObj(item1),adpter2.getItemObj(item2),requestObj);
                }
                dismiss();
            }
        });

        number_pikerview1 = (PikerView) contentView.findViewById(R.id.number_pikerview1);
        number_pikerview2 = (PikerView) contentView.findViewById(R.id.number_pikerview2);

        adpter1 = new TlProvinceBeanPakerAdapter(dataBeens);
        // Starts empty; only pikerViewOnChangedListener fills it with cities.
        adpter2 = new TlCityPakerAdapter(new ArrayList<TlCityVo>());

        // The listener is registered before setAdapter, so it is already in place for any later
        // change on the first wheel.
        number_pikerview1.addChangingListener(pikerViewOnChangedListener);
        number_pikerview1.setAdapter(adpter1);


        // This manual call fills adpter2 with the cities of the current province. It is also the
        // only place where number_pikerview2 receives its adapter.
        pikerViewOnChangedListener.onChanged(number_pikerview1,-1,0);

    }

    private View getRootView(Context context) {
        // Inflated with the decor view as parent so layout params resolve, but not attached; the
        // popup adds it through setContentView.
        return LayoutInflater.from(activity).inflate(R.layout.chose_two,
                activityRootView, false);
    }

    /**
     * Every constructor except the Activity one calls super and then throws a RuntimeException, so
     * a usable instance can only come from that constructor.
     */
    @Deprecated
    public TlCitySelectWindow(View contentView, int width, int height) {
        super(contentView, width, height);
        throw new RuntimeException("please use TimeSelectWindow(Activity activity, NumberSelectedListener listener)");
    }

    @Deprecated
    public TlCitySelectWindow(Context context) {
        super(context);
        throw new RuntimeException("please use TimeSelectWindow(Activity activity, NumberSelectedListener listener)");
    }
    @Deprecated
    public TlCitySelectWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
        throw new RuntimeException("please use TimeSelectWindow(Activity activity, NumberSelectedListener listener)");
    }

    @Deprecated
    public TlCitySelectWindow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        throw new RuntimeException("please use TimeSelectWindow(Activity activity, NumberSelectedListener listener)");
    }

    @Deprecated
    public TlCitySelectWindow(View contentView) {
        super(contentView);
        throw new RuntimeException("please use TimeSelectWindow(Activity activity, NumberSelectedListener listener)");
    }

    @Deprecated
    public TlCitySelectWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
        throw new RuntimeException("please use TimeSelectWindow(Activity activity, NumberSelectedListener listener)");
    }

    @Deprecated
    public TlCitySelectWindow(int width,int height) {
        super(width,height);
        throw new RuntimeException("please use TimeSelectWindow(Activity activity, NumberSelectedListener listener)");
    }


}
