/*
 * Shows a small popup below an anchor view that displays a rules string exactly as passed to the
 * constructor.
 */
package com.tortalia.xhxapp.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tortalia.xhxapp.R;

public class UseRulesPopupWindow {
    private SupportPopupWindow popupWindow;
    private LayoutInflater layoutInflater;
    private TextView use_rules_tv;

    public UseRulesPopupWindow(Context activity, String rulesJsonStr) {
        if (popupWindow == null) {
            layoutInflater = LayoutInflater.from(activity);
            View convertView = layoutInflater.inflate(R.layout.pop_use_rules, null);
            use_rules_tv = convertView.findViewById(R.id.use_rules_tv);
            // Wrap-content sizing fits the window to the text, and focus plus outside touch let a
            // tap elsewhere close it.
            popupWindow = new SupportPopupWindow(convertView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            // The string is set as plain text without parsing, so any JSON markup in it appears as
            // raw characters.
            use_rules_tv.setText(rulesJsonStr);
        }
    }

    /**
     * Places the popup directly below the given view.
     */
    public void show(View parent) {
        popupWindow.showAsDropDown(parent);
    }

}
