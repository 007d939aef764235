/*
 * Item decoration that reserves a fixed gap beside each RecyclerView child and fills it with a
 * solid colour. getItemOffsets picks which sides get the gap from the parent's layout manager.
 * onDraw calls it again for each child, so the painted strips always match the reserved space. The
 * gap is converted from dp to px once, in the constructor.
 */
package com.garnovan.jltools.tools;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Gap of space dp after each item, painted in the colour resource: right of the item in a horizontal
 * list, below it in a vertical list, both in a grid.
 */
public class RecycleGridViewDecoration extends RecyclerView.ItemDecoration {

    private final int mSpace;
    private final Paint mPaint;

    public RecycleGridViewDecoration(Context context, int space, int colorRes) {
        // Converted once here, so mSpace is in px; for example, 4 dp at density 3.0 gives 12 px.
        mSpace = ViewTools.dip2px(context, space);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(ContextCompat.getColor(context, colorRes));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        // GridLayoutManager extends LinearLayoutManager, so it must be tested first, or grids
        // would fall into the linear branches.
        if (lm instanceof GridLayoutManager) {
            outRect.set(0, 0, mSpace, mSpace);
        } else if (lm instanceof LinearLayoutManager
                && ((LinearLayoutManager) lm).getOrientation() == LinearLayoutManager.HORIZONTAL) {
            outRect.set(0, 0, mSpace, 0);
        } else {
            // Vertical linear lists, and any other layout manager, get only a bottom gap.
            outRect.set(0, 0, 0, mSpace);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        Rect gap = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Reuses the offset rule instead of recomputing the sides, so the painted strips
            // follow the same layout-manager check.
            getItemOffsets(gap, child, parent, state);
            if (gap.right > 0) {
                // The right strip reaches down by gap.bottom, so in a grid it also fills the
                // corner where the right and bottom gaps meet.
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + gap.right, child.getBottom() + gap.bottom, mPaint);
            }
            if (gap.bottom > 0) {
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + gap.bottom, mPaint);
            }
        }
    }
}
