package com.garnovan.jltools.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * ImageView whose height follows its width. setImageScale(1, w, h) keeps the ratio w:h;
 * setImageScale(0, w, h) follows the ratio of the picture shown, using w:h until one is loaded.
 */
public class ScaleImageView extends AppCompatImageView {

    private int mode;
    private int scaleW;
    private int scaleH;

    public ScaleImageView(Context context) {
        super(context);
    }

    public ScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageScale(int mode, int scaleW, int scaleH) {
        this.mode = mode;
        this.scaleW = scaleW;
        this.scaleH = scaleH;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int w = scaleW;
        int h = scaleH;
        Drawable drawable = getDrawable();
        if (mode == 0 && drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            w = drawable.getIntrinsicWidth();
            h = drawable.getIntrinsicHeight();
        }
        if (width > 0 && w > 0 && h > 0) {
            setMeasuredDimension(width, width * h / w);
        }
    }
}
