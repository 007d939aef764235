/*
 * Shows a bottom popup with two linked picker columns: the first lists the given DataBean list,
 * the second lists the getSub() list of whichever first-column item is current. A change listener
 * on the first column swaps the second adapter's list and resets it to index 0, and initView calls
 * that listener once so both columns hold data before show(). show() dims the activity, hides the
 * soft keyboard, opens the popup and then posts a preselection by name. OK hands the two current
 * beans plus the request object to the listener, and every dismissal restores the activity's
 * background alpha.
 */
package com.garnovan.pikerview.area;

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

import java.util.List;

public class DataSelectWindow extends PopupWindow implements PopupWindow.OnDismissListener {

    private DataPakerAdapter adpter1;
    /**
     * Second-column adapter; the change listener keeps replacing its list with the current
     * parent's getSub().
     */
    private DataPakerAdapter adpter2;

    private Activity activity;
    private RelativeLayout title_layout;
    private TextView di_title;
    private Button cancelBtn;
    private Button okBtn;
    private PikerView number_pikerview1;
    private PikerView number_pikerview2;

    private View rootView;

    private ViewGroup activityRootView;

    /**
     * Set by each show() call and handed back untouched in onAreaSelected.
     */
    private Object requestObj;

    private DataSelectedListener areaSelectedListener;

    private List<? extends DataBean> dataBeens;

    // Refills the second column with the children of the selected first-column item.
    private PikerViewOnChangedListener pikerViewOnChangedListener = new PikerViewOnChangedListener() {
        @Override
        public void onChanged(PikerView picker, int oldValue, int newValue) {
            // getItemObj gives null for an out-of-range index, so this needs the first column's
            // current item to exist and have a non-null getSub().
            adpter2.setDataBeen(adpter1.getItemObj(picker.getCurrentItem()).getSub());
            // Child selection starts again at the first entry of the new parent's list.
            number_pikerview2.setCurrentItem(0);
            number_pikerview2.setAdapter(adpter2);
        }
    };

    public DataSelectWindow(Activity activity, DataSelectedListener areaSelectedListener, List<? extends DataBean> beens) {
        super(activity);

        this.activity = activity;
        this.areaSelectedListener = areaSelectedListener;

        // The decor view is both the anchor for showAtLocation and the parent passed when
        // inflating the layout.
        activityRootView = (ViewGroup) activity.getWindow().getDecorView();

        rootView = getRootView(activity);

        // dataBeens has to be set before initView, which builds both adapters from it and fills
        // the second column.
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

    public void setItemHeight(int itemHeight) {
        number_pikerview1.setValueTextSize(itemHeight);
        number_pikerview2.setValueTextSize(itemHeight);
    }

    /**
     * parentText and childText are names to preselect; null or a name with no match selects index
     * 0 in that column.
     */
    public void show(Object requestObj, final String parentText, final String childText) {

        ScreenUtils.backgroundAlpha(activity, 0.5f);

        PikerViewUtil.hiddenSoftInput(activity);

        this.requestObj = requestObj;

        showAtLocation(activityRootView, Gravity.BOTTOM, 0, 0);

        // Posted to the picker's message queue, so the selection runs after showAtLocation has
        // returned rather than during this call.
        number_pikerview1.post(new Runnable() {
            @Override
            public void run() {
                int postion = getPostion(parentText);
                number_pikerview1.setCurrentItem(postion);

                // Without data there is no child list to search, so only the first column's index
                // is set.
                if (dataBeens == null || dataBeens.isEmpty()) {
                    return;
                }
                DataBean data = dataBeens.get(postion);
                if (data != null) {
                    number_pikerview2.setCurrentItem(getChilePostion(data, childText));
                }
            }
        });

    }

    /**
     * Linear scan of data.getSub() comparing getName(), where the first match wins. For sub items
     * named A, B, C, "B" gives 1, while "Z" or null gives 0, the same result as a match on the
     * first item.
     */
    public int getChilePostion(DataBean data, String sub) {

        if (sub == null) {
            return 0;
        }

        int len = data.getSub().size();

        for (int i = 0; i < len; i++) {
            if (sub.equals(data.getSub().get(i).getName())) {
                return i;
            }
        }

        return 0;

    }

    /**
     * Same scan over dataBeens by getName(); null or no match gives 0.
     */
    public int getPostion(String parent) {

        if (parent == null) {
            return 0;
        }
        int len = dataBeens.size();

        for (int i = 0; i < len; i++) {
            if (parent.equals(dataBeens.get(i).getName())) {
                return i;
            }
        }

        return 0;
    }

    public void setTitle(String title) {
        di_title.setText(title);
    }

    /**
     * Runs once from the constructor, before setContentView; column 1's change listener is
     * attached before its adapter is set.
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

                // Indexes are read at click time; getItemObj turns an out-of-range index into
                // null, so the optional listener may receive null beans.
                int pos1 = number_pikerview1.getCurrentItem();
                int pos2 = number_pikerview2.getCurrentItem();

                if (areaSelectedListener != null) {
                    areaSelectedListener.onAreaSelected(adpter1.getItemObj(pos1), adpter2.getItemObj(pos2), requestObj);
                }
                dismiss();
            }
        });

        number_pikerview1 = (PikerView) view.findViewById(R.id.number_pikerview1);
        number_pikerview2 = (PikerView) view.findViewById(R.id.number_pikerview2);

        adpter1 = new DataPakerAdapter(dataBeens);
        // Starts with the top-level list, but the manual onChanged call below switches it to the
        // first parent's getSub().
        adpter2 = new DataPakerAdapter(dataBeens);


        number_pikerview1.addChangingListener(pikerViewOnChangedListener);
        number_pikerview1.setAdapter(adpter1);

        // Populate the second column for the initial first-column selection.
        pikerViewOnChangedListener.onChanged(number_pikerview1, -1, 0);

    }

    /**
     * This and every other constructor below call super and then always throw, so the (Activity,
     * DataSelectedListener, List) constructor is the only usable one.
     */
    @Deprecated
    public DataSelectWindow(int width, int height) {
        super(width, height);
        throw new RuntimeException("please use TimeSelectWindow(Activity activity, NumberSelectedListener listener)");
    }

    @Deprecated
    public DataSelectWindow(Context context) {
        super(context);
        throw new RuntimeException("please use TimeSelectWindow(Activity activity, NumberSelectedListener listener)");
    }

    @Deprecated
    public DataSelectWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
        throw new RuntimeException("please use TimeSelectWindow(Activity activity, NumberSelectedListener listener)");
    }

    @Deprecated
    public DataSelectWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        throw new RuntimeException("please use TimeSelectWindow(Activity activity, NumberSelectedListener listener)");
    }

    @Deprecated
    public DataSelectWindow(View contentView) {
        super(contentView);
        throw new RuntimeException("please use TimeSelectWindow(Activity activity, NumberSelectedListener listener)");
    }

    @Deprecated
    public DataSelectWindow(View contentView, int width, int height) {
        super(contentView, width, height);
        throw new RuntimeException("please use TimeSelectWindow(Activity activity, NumberSelectedListener listener)");
    }

    @Deprecated
    public DataSelectWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
        throw new RuntimeException("please use TimeSelectWindow(Activity activity, NumberSelectedListener listener)");
    }

    /**
     * Inflates chose_two with the decor view supplying layout params; attachToRoot is false, so
     * the view appears only once setContentView hands it to the popup.
     */
    private View getRootView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        int res = R.layout.chose_two;
        View view = inflater.inflate(res, activityRootView, false);
        return view;
    }

}
