/*
 * Cycles a list of shop entries through a TextSwitcher one line at a time, sliding the new line in
 * vertically and the old one out. A Handler on the creating thread reposts one Runnable every
 * delayedTime milliseconds. Each tick advances position, wraps it at the list size and sets
 * coloured HTML text, which the switcher animates with the two Rotate3dAnimation instances built
 * in init. Callers set the list with setList before startScroll, stopScroll ends the loop, and
 * taps report the current position through ItemClickLisener.
 */
package com.tortalia.xhxapp.view;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils.TruncateAt;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher.ViewFactory;

import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.vo.ShopActionVo;

import java.util.List;

public class AutoScrollTextView extends TextSwitcher implements
		ViewFactory {

	private Context mContext;
	/**
	 * Index into list of the entry last shown; it is also the value passed to the click listener.
	 */
	private int position = 0;
	/**
	 * Milliseconds between ticks; with the default 3000, the 1200 ms switch animation from
	 * createAnim leaves 1800 ms of rest per entry.
	 */
	private int delayedTime = 3000;
	private Rotate3dAnimation mInUp;
	private Rotate3dAnimation mOutUp;
	private Handler handler;
	private Runnable runnable;
	private List<ShopActionVo> list;
	private ItemClickLisener lisener;// 回调接口

	public AutoScrollTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		init();
	}

	public AutoScrollTextView(Context context) {
		this(context, null);
	}

	private void init() {
		// This must come before any setText, since TextSwitcher builds its child TextViews through
		// makeView.
		this.setFactory(this);
		mInUp = createAnim(true, true);
		mOutUp = createAnim(false, true);
		setInAnimation(mInUp);
		setOutAnimation(mOutUp);
		// Bound to the thread that constructs the view, so every tick runs on that thread.
		handler = new Handler();
		runnable = new Runnable() {

			@Override
			public void run() {
				// With no list set, or an empty one, the loop ends here and does not repost itself,
				// so startScroll must be called again after setList.
				if (list == null || list.isEmpty()) {
					return;
				}
				position++;
				// The list is not empty here, so wrapping at size keeps position in range.
				if (position == list.size()) {
					position = 0;
				}
				next();
				// Shop name and info get separate font colours; a null field is concatenated as
				// the text null.
				setText(Html
						.fromHtml("<font color='#DD0918'>"+list.get(position).getShopName()+ "</font>"
								+ "<font color='#666666'>" + list.get(position).getInfo() + "</font>"));
				// Reposting itself keeps the loop running; startScroll removes any queued run
				// before posting, so only one chain runs.
				handler.postDelayed(runnable, delayedTime);
			}
		};
	}

	private Rotate3dAnimation createAnim(boolean turnIn, boolean turnUp) {

		Rotate3dAnimation rotation = new Rotate3dAnimation(turnIn, turnUp);
		// The animation lasts 1.2 s with no fill-after, so the view drops the transform once it
		// ends.
		rotation.setDuration(1200);
		rotation.setFillAfter(false);
		rotation.setInterpolator(new AccelerateInterpolator());
		return rotation;
	}

	public void setList(List<ShopActionVo> list) {
		this.list = list;
	}

	/**
	 * Restarts from the top, removing an already queued runnable first.
	 */
	public void startScroll() {
		position = 0;
		handler.removeCallbacks(runnable);
		handler.post(runnable);
	}

	/**
	 * Works like startScroll but first stores a new delay that every later tick uses.
	 */
	public void startScroll(int delayedTime) {
		this.delayedTime = delayedTime;
		position = 0;
		handler.removeCallbacks(runnable);
		handler.post(runnable);
	}

	public void stopScroll() {
		handler.removeCallbacks(runnable);
	}

	public void setClickLisener(ItemClickLisener lisener) {
		this.lisener = lisener;
	}

	@Override
	public View makeView() {
		TextView t = new TextView(mContext);
		t.setGravity(Gravity.LEFT);// 左对齐
		t.setTextSize(11);// 设置值的大小
		t.setSingleLine(true);// 设置值单行
		t.setGravity(Gravity.CENTER_VERTICAL);// 垂直居中
		t.setEllipsize(TruncateAt.END);// 过长显示省略号
		t.setTextColor(mContext.getResources().getColor(R.color.ff_666666));// 设置颜色
		// Reads position at tap time, so the listener gets the index of the entry last set by the
		// loop.
		t.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (lisener != null) {
					lisener.onClick(position);
				}
			}
		});
		return t;
	}

	public void next() {
		// Reinstalls the shared upward pair if another animation was set, so each tick uses it.
		if (getInAnimation() != mInUp) {
			setInAnimation(mInUp);
		}
		if (getOutAnimation() != mOutUp) {
			setOutAnimation(mOutUp);
		}
	}

	/**
	 * Shifts its target vertically by the host's height: the incoming view moves from one height
	 * away to rest, and the outgoing one from rest to one height away.
	 */
	class Rotate3dAnimation extends Animation {

		private float mCenterY;
		private float mCenterX;

		private final boolean mTurnIn;

		private final boolean mTurnUp;

		private Camera mCamera;

		public Rotate3dAnimation(boolean turnIn, boolean turnUp) {
			mTurnIn = turnIn;
			mTurnUp = turnUp;
		}

		@Override
		public void initialize(int width, int height, int parentWidth,
				int parentHeight) {
			super.initialize(width, height, parentWidth, parentHeight);
			mCamera = new Camera();
			// Pivot values come from the host switcher's full height and width, not from the
			// animated child's size.
			mCenterY = AutoScrollTextView.this.getHeight();
			mCenterX = AutoScrollTextView.this.getWidth();
		}

		@Override
		protected void applyTransformation(float interpolatedTime,
				Transformation t) {
			final float centerX = mCenterX;
			final float centerY = mCenterY;
			final Camera camera = mCamera;

			// mTurnUp picks the sign of the offset; init only builds upward pairs.
			final int derection = mTurnUp ? 1 : -1;

			final Matrix matrix = t.getMatrix();

			camera.save();
			if (mTurnIn) {
				// The incoming offset is height*(t-1): with height 40 and t 0.5 it is -20, and it
				// reaches 0 at t 1.
				camera.translate(0.0f, derection * mCenterY
						* (interpolatedTime - 1.0f), 0.0f);
			} else {
				// The outgoing offset is height*t: 0 at the start and 40 at the end for height 40.
				camera.translate(0.0f, derection * mCenterY * interpolatedTime,
						0.0f);
			}
			camera.getMatrix(matrix);
			camera.restore();

			// Makes the camera transform act about the host's (width, height) point instead of the
			// origin.
			matrix.preTranslate(-centerX, -centerY);
			matrix.postTranslate(centerX, centerY);
		}

	}

	/**
	 * 自定义回调接口
	 * */
	public interface ItemClickLisener {
		void onClick(int position);
	}
}
