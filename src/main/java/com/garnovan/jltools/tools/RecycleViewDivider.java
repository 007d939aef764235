/*
 * Item decoration that reserves a strip of mDividerHeight px after each child and paints it with a
 * solid fill. The orientation chosen at construction decides, in both getItemOffsets and onDraw,
 * whether the strip lies below or to the right of each child. setOff only shrinks the painted
 * line, not the reserved space.
 */
package com.garnovan.jltools.tools;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Divider line between RecyclerView rows. orientation is the direction of the line:
 * LinearLayoutManager.HORIZONTAL draws a horizontal line under each item (for vertical lists),
 * LinearLayoutManager.VERTICAL a vertical line right of each item. setOff insets the line from the
 * item's edges (left, top, right, bottom, in px).
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    private final Paint mPaint;
    private final int mOrientation;
    private final int mDividerHeight;
    private int offLeft, offTop, offRight, offBottom;

    /**
     * dividerColor is used as a colour value, not a resource id. dividerHeight is taken in px with
     * no dp conversion, unlike RecycleGridViewDecoration.
     */
    public RecycleViewDivider(Context context, int orientation, int dividerHeight, int dividerColor) {
        mOrientation = orientation;
        mDividerHeight = dividerHeight;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(dividerColor);
        mPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Insets take effect on the next draw. offLeft and offRight apply only to horizontal lines,
     * offTop and offBottom only to vertical ones.
     */
    public void setOff(int left, int top, int right, int bottom) {
        offLeft = left;
        offTop = top;
        offRight = right;
        offBottom = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == LinearLayoutManager.HORIZONTAL) {
            outRect.set(0, 0, 0, mDividerHeight);
        } else {
            outRect.set(0, 0, mDividerHeight, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            // The child's margins are read here so the line is placed outside them, matching where
            // the reserved offset sits.
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == LinearLayoutManager.HORIZONTAL) {
                // Starts past the child's bottom margin; for example, bottom 200, margin 8 and
                // height 2 fill y from 208 to 210.
                int top = child.getBottom() + params.bottomMargin;
                c.drawRect(child.getLeft() + offLeft, top, child.getRight() - offRight, top + mDividerHeight, mPaint);
            } else {
                // Same placement on the x axis: the line starts past the child's right margin and
                // spans mDividerHeight px.
                int left = child.getRight() + params.rightMargin;
                c.drawRect(left, child.getTop() + offTop, left + mDividerHeight, child.getBottom() - offBottom, mPaint);
            }
        }
    }
}
