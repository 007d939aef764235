/*
 * Flow layout for tag views. onMeasure and onLayout walk the visible children in the same order
 * with the same wrap rule, so the rows that are measured are the rows that are placed. A row
 * breaks when the next child's width plus its margins would pass the width left after padding.
 * getMaxRows can cap the number of rows, and children past the cap get zero-size bounds. The
 * layout-params overrides make every child carry MarginLayoutParams, which both passes cast to.
 */
package com.tortalia.xhxapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right and starts a new row when the next child does not fit
 * (tag lists). Children's margins are kept.
 */
public class FlowGroupView extends ViewGroup {

    public FlowGroupView(Context context) {
        super(context);
    }

    public FlowGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowGroupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * How many rows are shown; -1 shows all of them.
     */
    protected int getMaxRows() {
        return -1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // With an UNSPECIFIED width the limit is never reached, so all children share one row.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();

        int rows = 0;
        int rowWidth = 0;
        int rowHeight = 0;
        int usedWidth = 0;
        int usedHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The first visible child always opens row one. A child wider than the row still gets
            // a row of its own, because this check only decides when to wrap.
            if (rows == 0 || rowWidth + w > maxWidth) {
                if (getMaxRows() >= 0 && rows >= getMaxRows()) {
                    break;
                }
                // Adds the height of the row just finished, which is 0 before the first row.
                // Example: with a maxWidth of 300, widths 120, 120 and 120 and heights 40, 50 and
                // 30, the first two children share a row 50 high and the third gets a row 30 high,
                // 80 in all.
                usedHeight += rowHeight;
                rows++;
                rowWidth = 0;
                rowHeight = 0;
            }
            rowWidth += w;
            rowHeight = Math.max(rowHeight, h);
            usedWidth = Math.max(usedWidth, rowWidth);
        }
        // The last row is never closed inside the loop, so its height is added here.
        usedHeight += rowHeight;

        // A wrap-content width is the widest row plus padding, limited by the spec.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize
                : resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(usedHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rows = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // x starts at paddingLeft and maxRight excludes paddingRight. So this test matches
            // onMeasure's rowWidth + w > maxWidth whenever the measured width equals the spec
            // size, and the rows agree.
            if (rows == 0 || x + w > maxRight) {
                if (getMaxRows() >= 0 && rows >= getMaxRows()) {
                    // Rows past the limit are not shown.
                    for (int j = i; j < getChildCount(); j++) {
                        getChildAt(j).layout(0, 0, 0, 0);
                    }
                    return;
                }
                // Only later rows move down, each by the tallest child of the row above.
                if (rows > 0) {
                    y += rowHeight;
                }
                rows++;
                x = getPaddingLeft();
                rowHeight = 0;
            }
            int left = x + lp.leftMargin;
            int top = y + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += w;
            rowHeight = Math.max(rowHeight, h);
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        // ViewGroup calls this when checkLayoutParams rejects a child's params; it converts them
        // and keeps any margins already set.
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
