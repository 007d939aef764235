/*
 * Keeps the activity's content view as tall as the currently visible window area. The constructor
 * hooks a global-layout listener on the content view. On each layout pass the visible height is
 * recomputed, and only when it changed is it written into the view's layout height and a new
 * layout requested.
 */
package com.seldetix.xgtools.util;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.garnovan.jltools.tools.ViewTools;

/**
 * @desc 根据可见区域高度调整内容布局高度
 */
public class AndroidBug54971Workaround {

    private Activity activity;

    private View mViewObserved;
    private int usableHeightPrevious;
    private ViewGroup.LayoutParams frameLayoutParams;

    //To use this class, simply invoke assistActivity() on an Activity that already has its content view set.
    public static void assistActivity(Activity activity) {
        // No reference is kept here; the listener registered on the view tree holds the instance
        // for as long as that tree keeps it.
        new AndroidBug54971Workaround(activity);
    }

    private AndroidBug54971Workaround(Activity activity) {
        this.activity = activity;

        mViewObserved = activity.findViewById(android.R.id.content);
        mViewObserved.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        possiblyResizeChildOfContent();
                    }
                });
        frameLayoutParams = mViewObserved.getLayoutParams();
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        // usableHeightPrevious starts at 0, so the first pass always applies a height. Skipping
        // equal values stops each requested layout from starting another resize.
        if (usableHeightNow != usableHeightPrevious) {
            frameLayoutParams.height = usableHeightNow;
            mViewObserved.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        mViewObserved.getWindowVisibleDisplayFrame(r);
        // Example on Android 6.0 or later: frame top 63 and bottom 1920 with a status bar of 63
        // gives 1857 + 63 = 1920.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 6.0及以上加上状态栏高度
            return r.bottom - r.top + ViewTools.getStatusBarHeight(activity);
        }
        return r.bottom - r.top;
    }
}
