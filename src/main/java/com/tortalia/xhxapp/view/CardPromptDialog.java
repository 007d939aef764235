/*
 * A modal dialog asks whether to give up a coupon and go on with the card. The confirm button
 * calls the optional listener and then dismisses, while cancel only dismisses.
 */
package com.tortalia.xhxapp.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.tortalia.xhxapp.R;

public class CardPromptDialog extends Dialog {

	/**
	 * Read only when confirm is tapped, so it may be set before or after the dialog is shown, and
	 * null is allowed.
	 */
	public OnclickCardPromptListener onclickCardPromptListener;

	public void setOnclickCardPromptListener(OnclickCardPromptListener onclickCardPromptListener){
		this.onclickCardPromptListener = onclickCardPromptListener;
	}

	public CardPromptDialog(Context context) {
		super(context, R.style.MyDialog);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_card_prompt);
		// Only the two buttons close the dialog; a tap outside it does nothing.
		setCanceledOnTouchOutside(false);
		initView();
	}

	private void initView() {
		TextView tvCardDesc = (TextView) findViewById(R.id.tv_card_desc);
		tvCardDesc.setText(Html.fromHtml("<font color='#333333'>是否放弃领取</font><font color='#E60012'>爆款券</font><font color='#333333'>继续办卡，放弃后无法再次获得哟！</font>"));
		findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(onclickCardPromptListener != null){
					onclickCardPromptListener.onClick();
				}
				dismiss();
			}
		});
	}

	public interface OnclickCardPromptListener{
		void onClick();
	}
}
