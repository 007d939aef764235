package com.tortalia.xhxapp.utils;

import android.content.Context;

/**
 * Status bar measurements for screens that draw under the status bar.
 */
public class StatusBarUtils {

    /**
     * The height in pixels of the status bar, 0 when unknown.
     */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
