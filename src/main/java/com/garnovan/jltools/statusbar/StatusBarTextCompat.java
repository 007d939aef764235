package com.garnovan.jltools.statusbar;

import android.os.Build;
import android.view.View;
import android.view.Window;

/**
 * Switches the status bar icons and text between dark (for light backgrounds) and light.
 */
public class StatusBarTextCompat {

    public static void setStatuBarTextColor(Window window, boolean darkText) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (darkText) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
