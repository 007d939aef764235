/*
 * Gives an image button a background with rounded corners and per-state fill colors. Each
 * constructor fills in default radii and colors, then init lets XML attributes override them and
 * calls freshBackGroupDrawable. That method builds one GradientDrawable per state, all with the
 * same corner radii, and combines them in a StateListDrawable. On API 21 and above it wraps that
 * selector in a RippleDrawable, which it creates through reflection. The setters only store new
 * values, so the background changes only when freshBackGroupDrawable runs again.
 */
package com.garnovan.jltools.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.support.v7.widget.AppCompatImageButton;
import android.util.AttributeSet;

import com.garnovan.jltools.R;

import java.lang.reflect.Constructor;
import java.lang.reflect.Type;

/**
 * 可设置圆角及各状态颜色的图片按钮
 */
public class XqImageButton extends AppCompatImageButton {
    /**
     * The radii are in pixels, as getDimension converts them, and 0 gives a square corner.
     */
    private float imgLtRadius, imgRtRadius, imgRbRadius, imgLbRadius;//四个角的圆角半径
    /**
     * The ripple color is used only on API 21 and above, where freshBackGroupDrawable adds the
     * ripple layer.
     */
    private int imgNormalColor, imgPressColor, imgDisableColor, imgRippleColor;//三种状态的颜色,水波纹颜色
    public XqImageButton(Context context) {
        super(context);
        imgLtRadius = 0;
        imgRtRadius = 0;
        imgRbRadius = 0;
        imgLbRadius = 0;
        // These defaults must be set before init, because init passes them to getColor and
        // getDimension as fallbacks when an attribute is absent.
        imgNormalColor = Color.rgb(0, 170, 238);
        imgPressColor = Color.rgb(0, 145, 203);
        imgDisableColor = Color.rgb(204, 204, 204);
        imgRippleColor = Color.rgb(126, 206, 244);

        // A null AttributeSet means init skips attribute reading and builds the background from
        // these defaults.
        init(context, null, -1);
    }
    public XqImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        imgLtRadius = 0;
        imgRtRadius = 0;
        imgRbRadius = 0;
        imgLbRadius = 0;
        imgNormalColor = Color.rgb(0, 170, 238);
        imgPressColor = Color.rgb(0, 145, 203);
        imgDisableColor = Color.rgb(204, 204, 204);
        imgRippleColor = Color.rgb(126, 206, 244);

        init(context, attrs, -1);
    }
    public XqImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        imgLtRadius = 0;
        imgRtRadius = 0;
        imgRbRadius = 0;
        imgLbRadius = 0;
        imgNormalColor = Color.rgb(0, 170, 238);
        imgPressColor = Color.rgb(0, 145, 203);
        imgDisableColor = Color.rgb(204, 204, 204);
        imgRippleColor = Color.rgb(126, 206, 244);

        init(context, attrs, defStyleAttr);
    }
    //读取自定义属性并设置背景
    private void init(Context context, AttributeSet attrs, int defStyleAttr){
        if (attrs != null){
            // Values come from the XML attributes first, then from the defStyleAttr theme
            // attribute; defStyleRes 0 means there is no extra fallback style.
            TypedArray tArray = context.obtainStyledAttributes(attrs, R.styleable.XqImageButton, defStyleAttr, 0);

            imgLtRadius = tArray.getDimension(R.styleable.XqImageButton_img_lt_radius, imgLtRadius);
            imgRtRadius = tArray.getDimension(R.styleable.XqImageButton_img_rt_radius, imgRtRadius);
            imgRbRadius = tArray.getDimension(R.styleable.XqImageButton_img_rb_radius, imgRbRadius);
            imgLbRadius = tArray.getDimension(R.styleable.XqImageButton_img_lb_radius, imgLbRadius);
            imgNormalColor = tArray.getColor(R.styleable.XqImageButton_img_normal_color, imgNormalColor);
            imgPressColor = tArray.getColor(R.styleable.XqImageButton_img_press_color, imgPressColor);
            imgDisableColor = tArray.getColor(R.styleable.XqImageButton_img_disable_color, imgDisableColor);
            imgRippleColor = tArray.getColor(R.styleable.XqImageButton_img_ripple_color, imgRippleColor);
            // The TypedArray has to be recycled after the last read and must not be used after
            // this.
            tArray.recycle();
        }

        freshBackGroupDrawable();
    }

    public void freshBackGroupDrawable(){
        // All three state drawables are built from the current field values, so a setter call
        // followed by this method gives a new background.
        Drawable drawable = getSelector(getNormalDraw(), getPressedDraw(), getDisableDraw());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The selector becomes the ripple's content, so the state colors still show under the
            // ripple.
            drawable = getRippleDrawable(drawable);
        }

        setBackground(drawable);
    }

    private Drawable getNormalDraw(){
        GradientDrawable drawable = new GradientDrawable();
        // A stroke width of 0 draws no border.
        drawable.setStroke(0, 0);
        // GradientDrawable takes eight values, an x and y radius per corner, clockwise from
        // top-left. Equal pairs make each corner circular, for example lt=8 gives {8,8,...}.
        float[] radius = new float[]{imgLtRadius, imgLtRadius, imgRtRadius, imgRtRadius, imgRbRadius, imgRbRadius, imgLbRadius, imgLbRadius};
        drawable.setCornerRadii(radius);
        drawable.setColor(imgNormalColor);
        return drawable;
    }

    private Drawable getPressedDraw(){
        GradientDrawable drawable = new GradientDrawable();
        drawable.setStroke(0, 0);
        float[] radius = new float[]{imgLtRadius, imgLtRadius, imgRtRadius, imgRtRadius, imgRbRadius, imgRbRadius, imgLbRadius, imgLbRadius};
        drawable.setCornerRadii(radius);
        drawable.setColor(imgPressColor);
        return drawable;
    }

    private Drawable getDisableDraw(){
        GradientDrawable drawable = new GradientDrawable();
        drawable.setStroke(0, 0);
        float[] radius = new float[]{imgLtRadius, imgLtRadius, imgRtRadius, imgRtRadius, imgRbRadius, imgRbRadius, imgLbRadius, imgLbRadius};
        drawable.setCornerRadii(radius);
        drawable.setColor(imgDisableColor);
        return drawable;
    }

    @TargetApi(21)
    public Drawable getRippleDrawable(Drawable drawable) {
        // The ripple color applies only while pressed and is transparent otherwise.
        ColorStateList csl = createColorStateList(Color.TRANSPARENT, imgRippleColor);

        try {
            // The code looks for the public constructor that takes (ColorStateList, Drawable,
            // Drawable) by matching the parameter types.
            for (Constructor<?> c : Class.forName("android.graphics.drawable.RippleDrawable")
                    .getConstructors()) {
                if (c.getGenericParameterTypes().length == 3) {
                    Type[] types = c.getGenericParameterTypes();
                    if (types[0].equals(ColorStateList.class) && types[1].equals(Drawable.class) &&
                            types[2].equals(Drawable.class)) {
                        // The same drawable is passed as content and as mask, so the ripple is
                        // clipped to the rounded shape.
                        return (Drawable) c.newInstance(csl, drawable, drawable);
                    }
                }
            }
        } catch (Exception e) {
            //反射创建失败时返回null
        }
        return null;
    }

    private ColorStateList createColorStateList(int normal, int pressed) {
        // Colors pair with states by index. The empty state set matches any state, so it must come
        // last, or the pressed color would never be chosen.
        int[] colors = new int[]{pressed, normal};
        int[][] states = new int[2][];
        states[0] = new int[]{android.R.attr.state_pressed};
        states[1] = new int[]{};
        return new ColorStateList(states, colors);
    }

    private StateListDrawable getSelector(Drawable normal, Drawable pressed,
                                          Drawable disable) {
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressed);
        // A negative attribute matches when the view is not enabled. Entries are checked in the
        // order they are added, and the first match wins.
        stateListDrawable.addState(new int[]{-android.R.attr.state_enabled}, disable);
        // This catch-all entry must stay last, because an empty set matches every state and would
        // hide the entries after it.
        stateListDrawable.addState(new int[]{}, normal);
        return stateListDrawable;
    }

    /**
     * Like every setter here, this one only stores the value; call freshBackGroupDrawable to
     * rebuild the background.
     */
    public void setImgLtRadius(float imgLtRadius) {
        this.imgLtRadius = imgLtRadius;
    }

    public void setImgRtRadius(float imgRtRadius) {
        this.imgRtRadius = imgRtRadius;
    }

    public void setImgRbRadius(float imgRbRadius) {
        this.imgRbRadius = imgRbRadius;
    }

    public void setImgLbRadius(float imgLbRadius) {
        this.imgLbRadius = imgLbRadius;
    }

    public void setImgNormalColor(int imgNormalColor) {
        this.imgNormalColor = imgNormalColor;
    }

    public void setImgPressColor(int imgPressColor) {
        this.imgPressColor = imgPressColor;
    }

    public void setImgDisableColor(int imgDisableColor) {
        this.imgDisableColor = imgDisableColor;
    }

    public void setImgRippleColor(int imgRippleColor) {
        this.imgRippleColor = imgRippleColor;
    }
}
