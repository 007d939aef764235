/*
 * Displays short Android toasts with their text centred inside the toast view. show drops any call
 * that arrives within 3000 ms of the last toast it displayed, using a static timestamp shared by
 * all callers. showCenterToast skips that check, leaves the timestamp alone and also places the
 * toast at screen centre.
 */
package com.garnovan.jltools.util;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

/**
 * Toast工具类
 * 
 */
public class ToastUtils {
    private static long lastTime = 0;
    /**
     * 显示Toast
     * @param context
     * @param text
     */
    public static void show(Context context, String text) {
        long currentTime = System.currentTimeMillis();
        // Example: last toast at 10000 ms, call at 12500 gives 2500 < 3000, so nothing is shown;
        // at 13000 it shows.
        if (currentTime - lastTime < 3000) {
            return;
        }
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        View v = toast.getView();
        // A null or non-LinearLayout view fails instanceof and is left as is.
        if (v instanceof LinearLayout) {
            LinearLayout ll = (LinearLayout) v;
            ll.setGravity(Gravity.CENTER);
        }
        toast.setText(text);
        toast.show();
        lastTime = System.currentTimeMillis();
    }

    /**
     * 显示居中的toast
     * @param context
     * @param text
     */
    public static void showCenterToast(Context context, String text) {
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        View v = toast.getView();
        if (v instanceof LinearLayout) {
            LinearLayout ll = (LinearLayout) v;
            ll.setGravity(Gravity.CENTER);
        }
        toast.setText(text);
        toast.show();
    }
}
