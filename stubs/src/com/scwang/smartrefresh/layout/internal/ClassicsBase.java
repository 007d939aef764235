// Stand-in for SmartRefreshLayout 1.x (not served by Maven Central): the shared part of the
// classic header and footer: a spinner beside a title line (and an optional time line).
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public abstract class ClassicsBase extends LinearLayout {
    protected final ProgressBar progress;
    protected final TextView title;
    private int finishDuration = 500;

    protected ClassicsBase(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int pad = dp(12);
        setPadding(0, pad, 0, pad);
        progress = new ProgressBar(context);
        progress.setIndeterminate(true);
        LayoutParams lp = new LayoutParams(dp(20), dp(20));
        lp.rightMargin = dp(10);
        addView(progress, lp);
        title = new TextView(context);
        title.setTextColor(Color.GRAY);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    protected int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public View getView() {
        return this;
    }

    public int getFinishDuration() {
        return finishDuration;
    }

    /** Colour of the texts and the spinner. */
    public void setAccentColor(int color) {
        title.setTextColor(color);
        if (progress.getIndeterminateDrawable() != null) {
            progress.getIndeterminateDrawable().setColorFilter(color, android.graphics.PorterDuff.Mode.SRC_IN);
        }
    }

    /** Background colour. */
    public void setPrimaryColor(int color) {
        setBackgroundColor(color);
    }

    /** How long (ms) the finished text stays before the layout hides this view. */
    public void setFinishDuration(int delay) {
        finishDuration = delay;
    }

    /** Spinner size in dp. */
    public void setDrawableSize(float size) {
        LayoutParams lp = (LayoutParams) progress.getLayoutParams();
        lp.width = dp(size);
        lp.height = dp(size);
        progress.setLayoutParams(lp);
    }

    /** Title text size in sp. */
    public void setTextSizeTitle(float size) {
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    /** Shows the working text with the spinner, or the finished text without it. */
    protected void show(boolean working, String workingText, String finishedText) {
        progress.setVisibility(working ? VISIBLE : GONE);
        title.setText(working ? workingText : finishedText);
    }
}
