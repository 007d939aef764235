/*
 * Shows a bottom-anchored popup with a wheel of SexEnum values, inflating the same chose_one
 * layout as the number picker, and reports the choice through SexSelectedListener. The Activity
 * constructor inflates the view and wires it in initView. show stores a caller token, calls
 * ScreenUtils.backgroundAlpha with 0.5, hides the soft keyboard and selects the given sex. OK
 * passes the enum at the wheel's current position and the token to the listener, then dismisses;
 * onDismiss calls ScreenUtils.restorBacgroupAlpa.
 */
package com.garnovan.pikerview.sex;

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

public class SexSelectWindow extends PopupWindow implements PopupWindow.OnDismissListener {
	
	private Activity activity;
	
	private SexSelectedListener selectedListener;
	
	private TextView di_title;
	
	private RelativeLayout title_layout;
	
	private PikerView number_pikerview;
	
	private Button cancelBtn;
	
	private Button okBtn;
	
	private SexPikerAdapter adapter;
	
	private ViewGroup activityRootView;
	
	private View rootView;
	
	/**
	 * Token given to show and handed back unchanged in onSexSelected; it keeps its value after
	 * dismiss until the next show.
	 */
	private Object requestObj;

	public SexSelectWindow(Activity activity, SexSelectedListener selectedListener) {
		super(activity);
		this.activity = activity;
		this.selectedListener = selectedListener;
		
		// The decor view is fetched first because getRootView inflates against it, and show
		// anchors the popup to it.
		activityRootView = (ViewGroup) activity.getWindow().getDecorView();
		rootView = getRootView(activity);
		initView(rootView);
		setContentView(rootView);
		
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);// 设置弹出窗体的宽
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);// 设置弹出窗体的高
		setOutsideTouchable(true); // 设置弹出窗体外部可点击
		
		// The transparent background, together with outside-touchable and focusable, lets an
		// outside tap or the back key close the popup.
		setBackgroundDrawable(new ColorDrawable(0));
		setFocusable(true);
		
		setAnimationStyle(R.style.popupAnimation);
		// OK, cancel and outside-tap dismissals all end in onDismiss, which pairs with the
		// backgroundAlpha call in show.
		setOnDismissListener(this);
	}
	
	@Override
	public void onDismiss() {
		ScreenUtils.restorBacgroupAlpa(activity);
	}
	
	/**
	 * Sets the same size on both the value text and the label text.
	 */
	public void setItemHeight(int i) {
		number_pikerview.setValueTextSize(i);
		number_pikerview.setLabelTextSize(i);
	}
	
	/**
	 * A null sex, or one the adapter can't find, selects position 0, which is the first enum
	 * constant.
	 */
	public void show(Object requestObj, SexEnum sex) {
		
		ScreenUtils.backgroundAlpha(activity, 0.5f);
		PikerViewUtil.hiddenSoftInput(activity);
		
		this.requestObj = requestObj;
		showAtLocation(activityRootView, Gravity.BOTTOM, 0, 0);
		
		number_pikerview.setCurrentItem(adapter.getIndex(sex));
	}
	
	/**
	 * Takes a color value, not a resource id, and applies it to the header around the title.
	 */
	public void setTitleBackGroudColor(int color) {
		title_layout.setBackgroundColor(color);
	}
	
	public void setTitle(String title) {
		di_title.setText(title);
	}
	
	/**
	 * Takes a drawable resource id and applies that same id to both the OK and cancel buttons.
	 */
	public void setOkAndCancelDrawable(int sourcePath) {
		okBtn.setBackgroundResource(sourcePath);
		cancelBtn.setBackgroundResource(sourcePath);
	}
	
	private void initView(View rootView) {
		
		// The layout must contain title_layout, because setTitleBackGroudColor uses this
		// reference.
		title_layout = (RelativeLayout) rootView.findViewById(R.id.title_layout);
		
		di_title = (TextView) rootView.findViewById(R.id.di_title);
		di_title.setText("请选择性别");
		
		number_pikerview = (PikerView) rootView.findViewById(R.id.number_pikerview);
		adapter = new SexPikerAdapter();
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
				// getValue returns null for a position outside the enum array, so the listener can
				// receive null. The listener runs before dismiss.
				int currentItem = number_pikerview.getCurrentItem();
				if (selectedListener!=null) {
					selectedListener.onSexSelected(adapter.getValue(currentItem),SexSelectWindow.this.requestObj);
				}
				dismiss();
			}
		});
		
	}
	
	private View getRootView(Context mContext) {
		// The decor view supplies only layout parameters here; the view is not attached, since
		// setContentView gives it to the popup.
		View rootView = LayoutInflater.from(activity).inflate(R.layout.chose_one, activityRootView, false);
		return rootView;
	}
	
	/**
	 * This constructor and each other inherited-signature constructor throw right after super,
	 * leaving the Activity constructor as the only working one.
	 */
	@Deprecated
    public  SexSelectWindow(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		throw new RuntimeException("please use TimeSelectWindow(Activity activity, NumberSelectedListener listener)");
	}
	
	@Deprecated
    public  SexSelectWindow(Context context, AttributeSet attrs) {
		super(context, attrs);
		throw new RuntimeException("please use TimeSelectWindow(Activity activity, NumberSelectedListener listener)");
	}
	
	@Deprecated
    public  SexSelectWindow(Context context) {
		super(context);
		throw new RuntimeException("please use TimeSelectWindow(Activity activity, NumberSelectedListener listener)");
	}
	
	@Deprecated
	public  SexSelectWindow(int width, int height) {
		super(width, height);
		throw new RuntimeException("please use TimeSelectWindow(Activity activity, NumberSelectedListener listener)");
	}
	
	@Deprecated
    public  SexSelectWindow(View contentView, int width, int height, boolean focusable) {
		super(contentView, width, height, focusable);
		throw new RuntimeException("please use TimeSelectWindow(Activity activity, NumberSelectedListener listener)");
	}
	
	@Deprecated
    public  SexSelectWindow(View contentView, int width, int height) {
		super(contentView, width, height);
		throw new RuntimeException("please use TimeSelectWindow(Activity activity, NumberSelectedListener listener)");
	}
	
	@Deprecated
    public SexSelectWindow(View contentView) {
		super(contentView);
		throw new RuntimeException("please use TimeSelectWindow(Activity activity, NumberSelectedListener listener)");
	}

}
