/*
 * Paints a FrameLayout background as a rounded rectangle whose four corner radii and two fill
 * colors come from XML attributes or setters. init reads the attributes, then
 * freshBackGroupDrawable builds two GradientDrawables with the same corners and wraps them in a
 * StateListDrawable that switches color on the checked state. The setters only change fields, so
 * freshBackGroupDrawable must be called afterward for a new color to appear.
 */
package com.solrirel.flowlayout.tipflow;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.solrirel.flowlayout.R;

public class RadiusLayout extends FrameLayout {

    private float ltRadius = 0;//左上角弧度
    private float rtRadius = 0;//右上角弧度
    private float rbRadius = 0;//右下角弧度
    private float lbRadius = 0;//左下角弧度

    /**
     * Both colors default to opaque white, so without attributes the two states look the same.
     */
    private int normalColor =Color.rgb(255,255,255);
    private int selectColor = Color.rgb(255,255,255);

    public RadiusLayout(Context context) {
        super(context);
        init(context, null, -1);
    }

    public RadiusLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, -1);
    }

    public RadiusLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * With null attrs the default radii of 0 and white colors are kept, and only the background is
     * built.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RadiusLayout, defStyleAttr, 0);
            // getDimension converts the attribute to pixels, and the current field value is the
            // fallback when the attribute is absent.
            ltRadius = array.getDimension(R.styleable.RadiusLayout_radius_lt, ltRadius);
            rtRadius = array.getDimension(R.styleable.RadiusLayout_radius_rt, rtRadius);
            rbRadius = array.getDimension(R.styleable.RadiusLayout_radius_rb, rbRadius);
            lbRadius = array.getDimension(R.styleable.RadiusLayout_radius_lb, lbRadius);
            normalColor = array.getColor(R.styleable.RadiusLayout_normal_color,normalColor);
            selectColor = array.getColor(R.styleable.RadiusLayout_select_color,selectColor);
            array.recycle();
        }
        freshBackGroupDrawable();
    }

    public void freshBackGroupDrawable() {
        StateListDrawable drawable = getSelector(getNormalDrawable(),
                getSelectDraw());
        setBackground(drawable);
    }

    private StateListDrawable getSelector(Drawable normalDrawable,
                                          Drawable selectedDrawable) {
        StateListDrawable bg = new StateListDrawable();
        // StateListDrawable uses the first entry that matches, and the empty state set matches
        // every state, so it must be added last or the checked color would never show.
        bg.addState(new int[] { android.R.attr.state_checked }, selectedDrawable);
        bg.addState(new int[] {}, normalDrawable);
        return bg;
    }

    private Drawable getNormalDrawable() {
        GradientDrawable gradientDrawable = new GradientDrawable();
        // A zero-width stroke draws no border.
        gradientDrawable.setStroke(0, 0);
        float[] r = new float[8];
        // Radii go as x/y pairs clockwise from top-left, and equal x and y give circular corners,
        // e.g. ltRadius 8 gives r[0]=r[1]=8.
        r[0] = r[1] = ltRadius;
        r[2] = r[3] = rtRadius;
        r[4] = r[5] = rbRadius;
        r[6] = r[7] = lbRadius;
        gradientDrawable.setCornerRadii(r);
        gradientDrawable.setColor(normalColor);
        return gradientDrawable;
    }

    private Drawable getSelectDraw() {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setStroke(0, 0);
        float[] r = new float[8];
        r[0] = r[1] = ltRadius;
        r[2] = r[3] = rtRadius;
        r[4] = r[5] = rbRadius;
        r[6] = r[7] = lbRadius;
        gradientDrawable.setCornerRadii(r);
        gradientDrawable.setColor(selectColor);
        return gradientDrawable;
    }

    /**
     * The new color is shown only after the next freshBackGroupDrawable call.
     */
    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    /**
     * Like setNormalColor, this needs a freshBackGroupDrawable call before the checked color
     * changes on screen.
     */
    public void setSelectColor(int selectColor) {
        this.selectColor = selectColor;
    }
}
