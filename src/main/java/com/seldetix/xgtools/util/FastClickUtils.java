/*
 * Tells whether a call comes more than 500 ms after the previous call, using one static timestamp
 * shared by all callers.
 */
package com.seldetix.xgtools.util;

/**
 * @des 防止快速点击, 双击等
 */
public class FastClickUtils {
    private static long lastClickTime;
    private static final int MIN_CLICK_DELAY_TIME = 500;//0.5秒

    public static boolean preventFastClick() {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        if (curClickTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            flag = true;
        }
        // Updated on rejected calls too, so taps 400 ms apart keep failing.
        lastClickTime = curClickTime;
        return flag;
    }
}
