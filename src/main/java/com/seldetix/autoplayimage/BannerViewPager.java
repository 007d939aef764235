/*
 * Makes the pager's height follow its measured width at a set width-to-height ratio, which
 * BannerFramLayout supplies through the two setters before layout.
 */
package com.seldetix.autoplayimage;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**轮播的viewpager，用于动态设置长宽比例
 */
public class BannerViewPager extends ViewPager {
    private int widthScale = BannerFramLayout.DEFAULT_WIDTH_SCALE;
    private int heithScale = BannerFramLayout.DEFAULT_HEIGHT_SCALE;

    public BannerViewPager(Context context) {
        super(context);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float physcialWidth = MeasureSpec.getSize(widthMeasureSpec);
        // Height is width times heithScale/widthScale. With a 1080 px width and the defaults 640
        // and 296, 1080 * 0.4625 = 499.5, which is truncated to 499 and forced as an EXACTLY spec.
        int physcialHeight = (int) (physcialWidth * (heithScale / (float) widthScale));
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(physcialHeight, MeasureSpec.EXACTLY));
    }

    public void setHeithScale(int heithScale) {
        this.heithScale = heithScale;
    }

    public void setWidthScale(int widthScale) {
        this.widthScale = widthScale;
    }
}
