/*
 * Shows a bottom popup with six picker wheels for year, month, day, hour, minute and second, all
 * backed by TimeAdapters that share one Calendar. show loads a time into that Calendar, dims the
 * activity and moves each wheel to the matching row. Each wheel's change listener writes its value
 * back into the Calendar, and the year and month listeners also re-sync the month and day wheels.
 * The OK button reports the Calendar's millisecond time, with the caller's request object, to the
 * TimeSelectedListener, and any dismissal restores the activity's background.
 */
package com.garnovan.pikerview.date;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garnovan.jltools.util.ScreenUtils;
import com.garnovan.pikerview.PikerView;
import com.garnovan.pikerview.PikerViewOnChangedListener;
import com.garnovan.pikerview.PikerViewUtil;
import com.garnovan.pikerview.R;

import java.util.Calendar;
import java.util.Date;

public class TimeSelectWindow extends PopupWindow implements PopupWindow.OnDismissListener {

	private LinearLayout whileview_continer;

	private TextView di_title;
	private View rootView;
	private Button cancelBtn;
	private Button okBtn;

	/**
	 * This single Calendar is shared with all six adapters and listeners, and it holds the
	 * selection being edited.
	 */
	private Calendar calendar;

	private PikerView p1;
	private TimeAdapter p1Apater;
	private PikerViewOnChangedListener p1Listener;
	private PikerView p2;
	private TimeAdapter p2Apater;
	private PikerViewOnChangedListener p2Listener;
	private PikerView p3;
	private TimeAdapter p3Apater;
	private PikerViewOnChangedListener p3Listener;
	private PikerView p4;
	private TimeAdapter p4Apater;
	private PikerViewOnChangedListener p4Listener;
	private PikerView p5;
	private TimeAdapter p5Apater;
	private PikerViewOnChangedListener p5Listener;
	private PikerView p6;
	private TimeAdapter p6Apater;
	private PikerViewOnChangedListener p6Listener;

	private int minYear;
	private int maxYear;
	/**
	 * An opaque object taken from show and handed back unchanged to the listener on OK.
	 */
	private Object requestObj;
	private TimeSelectedListener selectedListener;

	private ViewGroup activityRootView;

	private Activity activity;

	public TimeSelectWindow(Activity activity,TimeSelectedListener selectedListener, int minYear, int maxYear) {
		super(activity);
		this.calendar = Calendar.getInstance();
		this.minYear = 2000;
		this.maxYear = 2020;
		this.activity = activity;
		this.selectedListener = selectedListener;
		this.minYear = minYear;
		this.maxYear = maxYear;

		activityRootView = (ViewGroup) activity.getWindow().getDecorView();

		// activityRootView is set first because getRootView inflates against it, and the calendar
		// and year bounds are set first because initView passes them to the adapters.
		rootView = getRootView(activity);
		initView(rootView);

		this.setContentView(rootView);
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		this.setOutsideTouchable(true);
		ColorDrawable dw = new ColorDrawable(0);
		this.setBackgroundDrawable(dw);
		this.setFocusable(true);
		this.setAnimationStyle(R.style.popupAnimation);
		this.setOnDismissListener(this);
	}

	@Deprecated
	public TimeSelectWindow(Context context) {
		super(context);
		// Every other constructor throws after the superclass call, so only the Activity
		// constructor yields a usable window.
		throw new RuntimeException("please use TimeSelectWindow(Activity activity, NumberSelectedListener listener)");
	}

	@Deprecated
	public TimeSelectWindow(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		throw new RuntimeException("please use TimeSelectWindow(Activity activity, NumberSelectedListener listener)");
	}

	@Deprecated
	public TimeSelectWindow(Context context, AttributeSet attrs) {
		super(context, attrs);
		throw new RuntimeException("please use TimeSelectWindow(Activity activity, NumberSelectedListener listener)");
	}

	@Deprecated
	public TimeSelectWindow(View contentView) {
		super(contentView);
		throw new RuntimeException("please use TimeSelectWindow(Activity activity, NumberSelectedListener listener)");
	}

	@Deprecated
	public TimeSelectWindow(View contentView, int width, int height, boolean focusable) {
		super(contentView, width, height, focusable);
		throw new RuntimeException("please use TimeSelectWindow(Activity activity, NumberSelectedListener listener)");
	}

	@Deprecated
	public TimeSelectWindow(View contentView, int width, int height) {
		super(contentView, width, height);
		throw new RuntimeException("please use TimeSelectWindow(Activity activity, NumberSelectedListener listener)");
	}

	@Deprecated
	public TimeSelectWindow(int width, int height) {
		super(width, height);
		throw new RuntimeException("please use TimeSelectWindow(Activity activity, NumberSelectedListener listener)");
	}

	@Override
	public void onDismiss() {
		// Undoes the 0.5 dimming applied in show, and runs on every dismissal, including both
		// buttons.
		ScreenUtils.restorBacgroupAlpa(activity);
	}

	public void show(Object requestObj, boolean showTime, long currentTimeMillis) {
		if(showTime){
			// Sets the container's total weight to 7 or 4, which changes how its width is divided
			// among children by their layout weights.
			whileview_continer.setWeightSum(7);
		}else {
			whileview_continer.setWeightSum(4);
		}

		ScreenUtils.backgroundAlpha(activity, 0.5F);
		PikerViewUtil.hiddenSoftInput(activity);

		// Must precede the setCurrentItem calls below, because each adapter's getCurrentIndex
		// reads this calendar.
		calendar.setTime(new Date(currentTimeMillis));

		this.requestObj = requestObj;
		this.showAtLocation(activityRootView, Gravity.BOTTOM, 0, 0);

		// For example, 15 March 2015 14:05:09 with minYear 2000 selects rows 15, 2, 14, 14, 5 and
		// 9.
		p1.setCurrentItem(p1Apater.getCurrentIndex());

		p2.setCurrentItem(p2Apater.getCurrentIndex());

		p3.setCurrentItem(p3Apater.getCurrentIndex());

		p4.setCurrentItem(p4Apater.getCurrentIndex());

		p5.setCurrentItem(p5Apater.getCurrentIndex());

		p6.setCurrentItem(p6Apater.getCurrentIndex());
	}

	/**
	 * 设置每个子项的字体大小
	 */
	public void setItemHeight(int width) {
		// Passes the argument to setValueTextSize on every wheel.
		p1.setValueTextSize(width);
		p2.setValueTextSize(width);
		p3.setValueTextSize(width);
		p4.setValueTextSize(width);
		p5.setValueTextSize(width);
		p6.setValueTextSize(width);
	}

	public void setTitle(String title) {
		this.di_title.setText(title);
	}

	private void initView(View view) {
		//唯一 根布局，使两端设置宽度的view平分布局
		whileview_continer = view.findViewById(R.id.whileview_continer);
		//标题
		di_title = view.findViewById(R.id.di_title);
		di_title.setText("请选择");
		//时间对象
		p1 = view.findViewById(R.id.p1);
		p2 = view.findViewById(R.id.p2);
		p3 = view.findViewById(R.id.p3);
		p4 = view.findViewById(R.id.p4);
		p5 = view.findViewById(R.id.p5);
		p6 = view.findViewById(R.id.p6);

		// Year, month and day labels carry unit suffixes, while hour, minute and second show as
		// bare two-digit numbers.
		p1Apater = new TimeAdapter(calendar, Calendar.YEAR, true, minYear, maxYear);
		p2Apater = new TimeAdapter(calendar, Calendar.MONTH, true, minYear, maxYear);
		p3Apater = new TimeAdapter(calendar, Calendar.DAY_OF_MONTH, true, minYear, maxYear);
		p4Apater = new TimeAdapter(calendar, Calendar.HOUR_OF_DAY, false, minYear, maxYear);
		p5Apater = new TimeAdapter(calendar, Calendar.MINUTE, false, minYear, maxYear);
		p6Apater = new TimeAdapter(calendar, Calendar.SECOND, false, minYear, maxYear);

		p1Listener = new PikerViewOnChangedListener() {
			@Override
			public void onChanged(PikerView picker, int oldVal, int newVal) {

				// Uses the wheel's current row, mapped through the adapter. A lenient calendar may
				// then roll an invalid date forward, e.g. 29 February 2020 moved to 2021 becomes 1
				// March 2021, which is why the month and day wheels are re-read afterwards.
				calendar.set(Calendar.YEAR, p1Apater.getItemValue(picker.getCurrentItem()));
				//年份变化后刷新月和日
				p2.setCurrentItem(p2Apater.getCurrentIndex());
				p2.updateView();


				p3.setCurrentItem(p3Apater.getCurrentIndex());
				p3.updateView();
			}
		};

		p2Listener = new PikerViewOnChangedListener() {
			@Override
			public void onChanged(PikerView picker, int oldVal, int newVal) {
				// Calendar.set on a lenient calendar may roll over, e.g. 31 January to February
				// would become early March, so the day is clamped to the new month's length and
				// both month and day wheels are re-read.
				int day = calendar.get(Calendar.DAY_OF_MONTH);
				// Setting day 1 first keeps the month change itself from overflowing.
				calendar.set(Calendar.DAY_OF_MONTH, 1);
				calendar.set(Calendar.MONTH, p2Apater.getItemValue(picker.getCurrentItem()));
				// For example, 31 January moved to month index 1 in 2021 gives min(31, 28) = 28,
				// that is, 28 February.
				calendar.set(Calendar.DAY_OF_MONTH, Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
				//月份变化后刷新月和日
				p2.setCurrentItem(p2Apater.getCurrentIndex());
				p2.updateView();

				p3.setCurrentItem(p3Apater.getCurrentIndex());
				p3.updateView();
			}
		};
		p3Listener = new PikerViewOnChangedListener() {
			@Override
			public void onChanged(PikerView picker, int oldVal, int newVal) {
				// Day rows map to day = row + 1, and the wheel's row count follows the month via
				// getActualMaximum.
				calendar.set(Calendar.DAY_OF_MONTH, p3Apater.getItemValue(picker.getCurrentItem()));
			}
		};
		p4Listener = new PikerViewOnChangedListener() {
			@Override
			public void onChanged(PikerView picker, int oldVal, int newVal) {
				// Hour, minute and second rows equal their values, so these listeners write the
				// row straight into the calendar.
				calendar.set(Calendar.HOUR_OF_DAY, p4Apater.getItemValue(picker.getCurrentItem()));
			}
		};

		p5Listener = new PikerViewOnChangedListener() {
			@Override
			public void onChanged(PikerView picker, int oldVal, int newVal) {
				calendar.set(Calendar.MINUTE, p5Apater.getItemValue(picker.getCurrentItem()));
			}
		};
		p6Listener = new PikerViewOnChangedListener() {
			@Override
			public void onChanged(PikerView picker, int oldVal, int newVal) {
				calendar.set(Calendar.SECOND, p6Apater.getItemValue(picker.getCurrentItem()));
			}
		};
		p1.setAdapter(p1Apater);
		p2.setAdapter(p2Apater);
		p3.setAdapter(p3Apater);
		p4.setAdapter(p4Apater);
		p5.setAdapter(p5Apater);
		p6.setAdapter(p6Apater);

		p1.addChangingListener(p1Listener);
		p2.addChangingListener(p2Listener);
		p3.addChangingListener(p3Listener);
		p4.addChangingListener(p4Listener);
		p5.addChangingListener(p5Listener);
		p6.addChangingListener(p6Listener);

		//取消按钮
		cancelBtn = view.findViewById(R.id.cancelBtn);
		cancelBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Cancel closes without notifying the listener, and the calendar keeps whatever
				// the wheels set until the next show overwrites it.
				TimeSelectWindow.this.dismiss();
			}
		});
		//确定按钮
		okBtn = view.findViewById(R.id.okBtn);
		okBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (selectedListener != null) {
					// Passes the calendar's time as epoch milliseconds plus the object given to
					// show; with a null listener the window just dismisses.
					selectedListener.onNumberSelected(calendar.getTime().getTime(), requestObj);
				}
				TimeSelectWindow.this.dismiss();
			}
		});
	}

	/**
	 * 加载popupWindow布局
	 */
	private View getRootView(Context context) {
		// Inflates with the decor view as parent only for layout parameters; attachToRoot false
		// leaves the view for the popup to own.
		return LayoutInflater.from(activity).inflate(R.layout.chose_time, activityRootView, false);
	}

}
