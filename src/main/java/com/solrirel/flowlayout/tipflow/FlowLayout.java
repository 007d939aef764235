/*
 * Thin subclass that lets the tag classes in this package use the toolkit's row-wrapping layout,
 * adding no behaviour of its own.
 */
package com.solrirel.flowlayout.tipflow;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Row-wrapping layout for tags (the toolkit's FlowLayout).
 */
public class FlowLayout extends com.garnovan.jltools.widgets.FlowLayout {

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
