/*
 * Logs messages at four levels under the single tag "xgtools", turning any object into text.
 */
package com.seldetix.xgtools.util;

import android.util.Log;

/**
 * @des 日志工具
 */

public class LogUtils {
    public final static String DEAULT_TAG = "xgtools";

    public static final void debug(Object msg) {
        // A null message is logged as an empty string, since toString cannot be called on null.
        Log.d(DEAULT_TAG, msg == null ? "" : msg.toString());
    }

    public static final void info(Object msg) {
        Log.i(DEAULT_TAG, msg == null ? "" : msg.toString());
    }

    public static final void warn(Object msg) {
        Log.w(DEAULT_TAG, msg == null ? "" : msg.toString());
    }

    public static final void error(Object msg) {
        Log.e(DEAULT_TAG, msg == null ? "" : msg.toString());
    }
}
