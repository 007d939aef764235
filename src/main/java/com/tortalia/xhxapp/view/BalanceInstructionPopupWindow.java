/*
 * Shows a short text in a popup anchored below a view; the constructor inflates the layout and
 * fills in the text once, and show can then display it as often as needed.
 */
package com.tortalia.xhxapp.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.TextView;

import com.tortalia.xhxapp.R;

public class BalanceInstructionPopupWindow {
	private LayoutInflater layoutInflater;
	private TextView group_management_tv;
	private SupportPopupWindow popupWindow;

	public BalanceInstructionPopupWindow(Context context, String text) {
		if (popupWindow == null) {
			layoutInflater = LayoutInflater.from(context);
			View pop_view = layoutInflater.inflate(R.layout.pop_balance_instruction, null);
			group_management_tv = (TextView) pop_view.findViewById(R.id.group_management_tv);
			popupWindow = new SupportPopupWindow(pop_view, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			// The background drawable, together with outside-touchable, lets a touch outside the
			// popup close it.
			popupWindow.setBackgroundDrawable(new BitmapDrawable());
			popupWindow.setFocusable(true);
			popupWindow.setOutsideTouchable(true);
			group_management_tv.setText(text);
		}
	}

	public void show(View view) {
		popupWindow.showAsDropDown(view);
	}

}
