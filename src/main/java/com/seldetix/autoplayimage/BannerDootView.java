/*
 * Draws a row of dot indicators, one per banner page, and highlights the current one. init builds
 * a fixed-size square cell for each dot with a centered ImageView, and it must run before playTo,
 * which otherwise returns at once. playTo swaps the two shared bitmaps so that only the chosen dot
 * shows the selected image, then pops that dot in with a short scale animation. BannerFramLayout
 * calls init when data is set and playTo on every page change.
 */
package com.seldetix.autoplayimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.garnovan.jltools.util.ScreenUtils;

import java.util.ArrayList;

/**轮播底端圆点，用于表示当前轮播位置
 */
public class BannerDootView extends LinearLayout {

    /**
     * Dot cell size in dp; the constructor converts it to pixels with ScreenUtils, so each cell is
     * a 16 dp square.
     */
    private final static int MAX_HEIGHT = 16;

    private int currentIndex;
    private int mMaxHeight;
    private ArrayList<ImageView> mImageViews = new ArrayList<>(0);
    private Context mContext;
    private AnimatorSet mPlayToAnimatorSet;
    private Bitmap bmpSelect, bmpNomal;
    private boolean inited = false;

    public BannerDootView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        setOrientation(HORIZONTAL);
        mMaxHeight = ScreenUtils.dip2px(mContext, MAX_HEIGHT);
        // Both bitmaps are decoded once here and shared by every dot ImageView, so init and playTo
        // only swap references and never decode again.
        bmpSelect = BitmapFactory.decodeResource(getResources(), R.drawable.ic_ad_blue);
        bmpNomal = BitmapFactory.decodeResource(getResources(), R.drawable.ic_ad_gray);
    }

    public void init(int totalCount) {
        init(totalCount, 0);
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void init(int totalCount, int currentIndex) {
        if (currentIndex > totalCount || currentIndex < 0) {
            throw new RuntimeException("currentSelect<totalCount或者currentSelect<1");
        }
        this.currentIndex = currentIndex;

        // Both the view tree and mImageViews are emptied together so their positions stay aligned:
        // dot i in the list is the image inside child cell i.
        mImageViews.clear();
        removeAllViews();
        for (int i = 0; i < totalCount; i++) {
            RelativeLayout relativeLayout = new RelativeLayout(mContext);
            LayoutParams params = new LayoutParams(mMaxHeight, mMaxHeight);

            RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            imageParams.addRule(RelativeLayout.CENTER_IN_PARENT);

            ImageView imageView = new ImageView(mContext);
            if (i == currentIndex) {
                imageView.setImageBitmap(bmpSelect);
                relativeLayout.addView(imageView, imageParams);
            } else {
                imageView.setImageBitmap(bmpNomal);
                relativeLayout.addView(imageView, imageParams);
            }
            addView(relativeLayout, params);
            mImageViews.add(imageView);
        }

        inited = true;
    }

    public void playTo(int currentIndex) {

        if (!inited) {//未初始化时直接返回
            return;
        }

        this.currentIndex = currentIndex;

        for (ImageView view : mImageViews) {
            view.setImageBitmap(bmpNomal);
        }

        // currentIndex must be below the dot count from the last init, otherwise ArrayList.get
        // throws IndexOutOfBoundsException.
        mImageViews.get(currentIndex).setImageBitmap(bmpSelect);
        ImageView viewGroup = mImageViews.get(currentIndex);

        // The dot grows from a quarter of its size to full size on both axes; AnimatorSet.with
        // runs the two animators together and setDuration gives both 100 ms.
        ObjectAnimator objectAnimator_x = ObjectAnimator.ofFloat(viewGroup, "scaleX", 0.25f, 1.00f);
        ObjectAnimator objectAnimator_y = ObjectAnimator.ofFloat(viewGroup, "scaleY", 0.25f, 1.00f);
        // A pop still running on the previous dot is cancelled so two sets never animate at once.
        if (mPlayToAnimatorSet != null && mPlayToAnimatorSet.isRunning()) {
            mPlayToAnimatorSet.cancel();
            mPlayToAnimatorSet = null;
        }
        mPlayToAnimatorSet = new AnimatorSet();
        mPlayToAnimatorSet.play(objectAnimator_x).with(objectAnimator_y);
        mPlayToAnimatorSet.setDuration(100);
        mPlayToAnimatorSet.start();
    }


}
