/*
 * Acts as the collapsible header that CustomHeaderLayoutBehavior looks for among a
 * CoordinatorLayout's children. The behavior calls onHeaderSizeChange each time it resizes this
 * layout's first child during a nested scroll. This class passes the same four values on to
 * whichever CustomHeaderLayoutLayoutSizeChangeLisnter was last set, so outside code can follow the
 * collapse without using the behavior's package-private interface.
 */
package com.garnovan.jltools.widgets.meds;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CustomHeaderLayout extends LinearLayout implements CustomHeaderLayoutBehavior.CircleHeaderLayoutParentTopListner {

    private CustomHeaderLayoutLayoutSizeChangeLisnter customHeaderLayoutLayoutSizeChangeLisnter;

    public interface  CustomHeaderLayoutLayoutSizeChangeLisnter{
        /**
         * 高度改变
         * @param fullHeight  最大高度
         * @param minHeight  最小高度
         * @param currentHeight  当前高度
         * @param reduceHeight   减少的高度
         */
        public void onCustomHeaderSizeChange(int fullHeight, int minHeight, int currentHeight, int reduceHeight);
    }

    public CustomHeaderLayout(Context context) {
        super(context);
    }

    public CustomHeaderLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomHeaderLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Replaces any earlier listener; passing null stops forwarding.
     */
    public void setCustomHeaderLayoutLayoutSizeChangeLisnter(CustomHeaderLayoutLayoutSizeChangeLisnter customHeaderLayoutLayoutSizeChangeLisnter){

        this.customHeaderLayoutLayoutSizeChangeLisnter=customHeaderLayoutLayoutSizeChangeLisnter;

    }

    @Override
    public void onHeaderSizeChange(int fullHeight, int minHeight, int currentHeight, int reduceHeight) {
        // With no registered listener, the change is dropped.
        if (customHeaderLayoutLayoutSizeChangeLisnter != null){
            customHeaderLayoutLayoutSizeChangeLisnter.onCustomHeaderSizeChange(fullHeight,minHeight,currentHeight,reduceHeight);
        }
    }
}
