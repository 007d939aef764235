/*
 * Shows a bottom-anchored popup with one wheel of whole numbers, 10 to 99 unless resetNumberRange
 * sets another range, and reports the pick through NumberSelectedListener. The Activity
 * constructor inflates the layout and wires both buttons in initView. show stores a caller token,
 * calls ScreenUtils.backgroundAlpha with 0.5, hides the soft keyboard and scrolls to a clamped
 * start value. OK parses the selected item string and passes it with the stored token to the
 * listener before dismissing, and onDismiss calls ScreenUtils.restorBacgroupAlpa to undo what show
 * set.
 */
package com.garnovan.pikerview.num;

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

import com.garnovan.jltools.util.ScreenUtils;
import com.garnovan.pikerview.PikerView;
import com.garnovan.pikerview.PikerViewUtil;
import com.garnovan.pikerview.R;

public class NumberSelectWindow extends PopupWindow implements PopupWindow.OnDismissListener {
	
	/**
	 * Default range for the wheel, together with MAX_NUM, applied in initView until
	 * resetNumberRange replaces the adapter.
	 */
	public static final int MIN_NUM = 10;
	
	private static final int MAX_NUM = 99;
	
	private Activity activity;
	
	private NumberSelectedListener selectedListener;
	
	private TextView di_title;
	
	private PikerView number_pikerview;
	
	private Button cancelBtn;
	
	private Button okBtn;
	
	/**
	 * Read when OK is clicked and again in show, so a range set by resetNumberRange takes effect
	 * in both places.
	 */
	private NumericPikerAdapter adapter;
	
	private ViewGroup activityRootView;
	
	private View rootView;
	
	/**
	 * Token given to show and handed back unchanged in the callback; it keeps its value after
	 * dismiss until the next show.
	 */
	private Object requestObj;

	public NumberSelectWindow(Activity activity, NumberSelectedListener selectedListener) {
		super(activity);
		this.activity = activity;
		this.selectedListener = selectedListener;
		
		// The decor view is fetched before inflating because getRootView uses it as the layout
		// parent, and show anchors the popup to it.
		activityRootView = (ViewGroup) activity.getWindow().getDecorView();
		rootView = getRootView(activity);
		initView(rootView);
		setContentView(rootView);
		
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);// 设置弹出窗体的宽
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);// 设置弹出窗体的高
		setOutsideTouchable(true); // 设置弹出窗体外部可点击
		
		// A transparent background, together with outside-touchable and focusable, lets a tap
		// outside the popup or the back key close it.
		setBackgroundDrawable(new ColorDrawable(0));
		setFocusable(true);
		
		setAnimationStyle(R.style.popupAnimation);
		// Dismissal through OK, cancel or an outside tap reaches onDismiss, which pairs with the
		// backgroundAlpha call in show.
		setOnDismissListener(this);
	}
	
	@Override
	public void onDismiss() {
		ScreenUtils.restorBacgroupAlpa(activity);
	}
	
	/**
	 * Clamps value into the adapter's range and selects it: with 10..99, a value of 5 selects
	 * index 0 (10), 150 selects index 89 (99), and 42 selects index 32.
	 */
	public void show(Object requestObj, int value) {
		
		ScreenUtils.backgroundAlpha(activity, 0.5f);
		
		PikerViewUtil.hiddenSoftInput(activity);
		
		this.requestObj = requestObj;
		showAtLocation(activityRootView, Gravity.BOTTOM, 0, 0);
		
		int minvale = value < adapter.getMinValue() ? adapter.getMinValue() : value;
		
		int maxvale = minvale>adapter.getMaxValue() ? adapter.getMaxValue() : minvale;
		
		// Wheel positions count from the range minimum, so the index is the clamped value minus
		// the minimum.
		number_pikerview.setCurrentItem(maxvale-adapter.getMinValue());
	}
	
	/**
	 * Applies i as the text size of both the values and the unit label.
	 */
	public void setItemHeight(int i) {
		number_pikerview.setValueTextSize(i);
		number_pikerview.setLabelTextSize(i);
	}
	
	public void setTitle(String title) {
		di_title.setText(title);
	}
	
	public void setUnit(String unit) {
		number_pikerview.setLabel(unit);
	}
	
	/**
	 * Call this before show, so that the clamping there uses the new start and end bounds.
	 */
	public void resetNumberRange(int start, int end) {
		adapter = new NumericPikerAdapter(start,end);
		number_pikerview.setAdapter(adapter);
	}
	
	private void initView(View rootView) {
		
		di_title = (TextView) rootView.findViewById(R.id.di_title);
		di_title.setText("请选择");
		
		number_pikerview = (PikerView) rootView.findViewById(R.id.number_pikerview);
		adapter = new NumericPikerAdapter(MIN_NUM, MAX_NUM);
		number_pikerview.setAdapter(adapter);
		
		cancelBtn = (Button) rootView.findViewById(R.id.cancelBtn);
		cancelBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		
		okBtn = (Button) rootView.findViewById(R.id.okBtn);
		okBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Integer.valueOf parses the displayed item string, so the adapter's items must be
				// plain decimal numbers. The listener runs before dismiss, while the popup is
				// still showing.
				int currentItem = number_pikerview.getCurrentItem();
				String item = adapter.getItem(currentItem);
				if (selectedListener!=null) {
					selectedListener.onNumberSelected(Integer.valueOf(item),NumberSelectWindow.this.requestObj);
				}
				dismiss();
			}
		});
		
	}
	
	private View getRootView(Context mContext) {
		// The decor view serves only to supply layout parameters; attachToRoot is false because
		// setContentView hands the view to the popup.
		View rootView = LayoutInflater.from(activity).inflate(R.layout.chose_one, activityRootView, false);
		return rootView;
	}
	
	/**
	 * This constructor and each other inherited-signature constructor throw right after super, so
	 * only the Activity constructor yields a usable window.
	 */
	@Deprecated
    public  NumberSelectWindow(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		throw new RuntimeException("please use TimeSelectWindow(Activity activity, NumberSelectedListener listener)");
	}
	
	@Deprecated
    public  NumberSelectWindow(Context context, AttributeSet attrs) {
		super(context, attrs);
		throw new RuntimeException("please use TimeSelectWindow(Activity activity, NumberSelectedListener listener)");
	}
	
	@Deprecated
    public  NumberSelectWindow(Context context) {
		super(context);
		throw new RuntimeException("please use TimeSelectWindow(Activity activity, NumberSelectedListener listener)");
	}
	
	@Deprecated
	public  NumberSelectWindow(int width, int height) {
		super(width, height);
		throw new RuntimeException("please use TimeSelectWindow(Activity activity, NumberSelectedListener listener)");
	}
	
	@Deprecated
    public  NumberSelectWindow(View contentView, int width, int height, boolean focusable) {
		super(contentView, width, height, focusable);
		throw new RuntimeException("please use TimeSelectWindow(Activity activity, NumberSelectedListener listener)");
	}
	
	@Deprecated
    public  NumberSelectWindow(View contentView, int width, int height) {
		super(contentView, width, height);
		throw new RuntimeException("please use TimeSelectWindow(Activity activity, NumberSelectedListener listener)");
	}
	
	@Deprecated
    public NumberSelectWindow(View contentView) {
		super(contentView);
		throw new RuntimeException("please use TimeSelectWindow(Activity activity, NumberSelectedListener listener)");
	}

}
