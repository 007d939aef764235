/*
 * An AppCompatButton subclass with no added behaviour; its three constructors pass straight to the
 * parent, so it can be created in code or inflated from XML, with or without a default style.
 */
package com.garnovan.jltools.widgets;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

/**
 * The toolkit's button, used in its layouts (the update dialog).
 */
public class XqButton extends AppCompatButton {

    public XqButton(Context context) {
        super(context);
    }

    public XqButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XqButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
