package com.tortalia.xhxapp.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A flow layout of tags whose default display mode says how many rows it shows: -1 shows all
 * rows, n shows the first n.
 */
public class SQLFlowLayout extends FlowGroupView {

    private int defaultDisplayMode = -1;

    public SQLFlowLayout(Context context) {
        super(context);
    }

    public SQLFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SQLFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDefaultDisplayMode(int defaultDisplayMode) {
        if (this.defaultDisplayMode != defaultDisplayMode) {
            this.defaultDisplayMode = defaultDisplayMode;
            requestLayout();
        }
    }

    @Override
    protected int getMaxRows() {
        return defaultDisplayMode;
    }
}
