/*
 * Hides or shows the soft keyboard for an activity through the system InputMethodManager.
 */
package com.seldetix.xgtools.util;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * @des 软键盘工具
 */
public class KeyBoardUtils {
    /**
     * 隐藏软键盘
     *
     * @param activity
     */
    public static void HideSoftKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The decor view's token stands for the whole window, so the caller need not know
            // which view is focused.
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /***
     * 动态显示软键盘
     * @param activity
     * @param editText
     */
    public static void openSoftKeyboard(final Activity activity, final EditText editText) {
        final InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The EditText is made focusable and given focus first, because showSoftInput acts on
            // the focused view.
            editText.setFocusable(true);
            editText.requestFocus();
            imm.showSoftInput(editText,0);

        }
    }
}
