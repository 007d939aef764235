/*
 * A dialog lists up to three soon-to-expire items by shop name, price and days left, with buttons
 * to use a cash coupon, stop the reminder or close. The list passed to the constructor is read
 * when the dialog is first created, and the layout's three rows are filled or hidden according to
 * its size. Two buttons only call the listener and leave closing to it; the third only dismisses.
 */
package com.tortalia.xhxapp.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garnovan.jltools.util.DoubleUtlis;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.vo.ExpireSoonGoodsVo;

import java.util.List;

public class CashCouponDialog extends Dialog {

	/**
	 * This must hold at least one entry; only the first three are shown.
	 */
	private List<ExpireSoonGoodsVo> expireSoonGoodsVos;
	private OnCashCouponClickListener onCashCouponClickListener;

	public void setOnCashCouponClickListener(OnCashCouponClickListener onCashCouponClickListener){
		this.onCashCouponClickListener = onCashCouponClickListener;
	}

	public CashCouponDialog(Context context, List<ExpireSoonGoodsVo> expireSoonGoodsVos) {
		super(context, R.style.MyDialog);
		this.expireSoonGoodsVos = expireSoonGoodsVos;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_cash_coupon);
		setCanceledOnTouchOutside(false);
		initView();
	}

	private void initView() {
		RelativeLayout rlTwo = (RelativeLayout) findViewById(R.id.rl_two);
		RelativeLayout rlThree = (RelativeLayout) findViewById(R.id.rl_three);
		TextView tvNameOne = (TextView) findViewById(R.id.tv_name_one);
		TextView tvPriceOne = (TextView) findViewById(R.id.tv_price_one);
		TextView tvDayOne = (TextView) findViewById(R.id.tv_day_one);

		TextView tvNameTwo = (TextView) findViewById(R.id.tv_name_two);
		TextView tvPriceTwo = (TextView) findViewById(R.id.tv_price_two);
		TextView tvDayTwo = (TextView) findViewById(R.id.tv_day_two);

		TextView tvNameThree = (TextView) findViewById(R.id.tv_name_three);
		TextView tvPriceThree = (TextView) findViewById(R.id.tv_price_three);
		TextView tvDayThree = (TextView) findViewById(R.id.tv_day_three);

		// One item fills row one and hides rows two and three; two items hide only row three.
		if(expireSoonGoodsVos.size() == 1){
			tvNameOne.setText(expireSoonGoodsVos.get(0).getShopName());
			// The price text is the result of DoubleUtlis.m2 followed by 元, and the day count is
			// followed by 天后.
			tvPriceOne.setText(DoubleUtlis.m2(expireSoonGoodsVos.get(0).getGoodsPrice()) + "元");
			tvDayOne.setText(expireSoonGoodsVos.get(0).getExpireSoonDays() + "天后");
			rlTwo.setVisibility(View.GONE);
			rlThree.setVisibility(View.GONE);

		}else if(expireSoonGoodsVos.size() == 2){
			tvNameOne.setText(expireSoonGoodsVos.get(0).getShopName());
			tvPriceOne.setText(DoubleUtlis.m2(expireSoonGoodsVos.get(0).getGoodsPrice()) + "元");
			tvDayOne.setText(expireSoonGoodsVos.get(0).getExpireSoonDays() + "天后");

			tvNameTwo.setText(expireSoonGoodsVos.get(1).getShopName());
			tvPriceTwo.setText(DoubleUtlis.m2(expireSoonGoodsVos.get(1).getGoodsPrice()) + "元");
			tvDayTwo.setText(expireSoonGoodsVos.get(1).getExpireSoonDays() + "天后");

			rlThree.setVisibility(View.GONE);

		}else {
			// Every other size reads indexes 0 to 2, so an empty list throws
			// IndexOutOfBoundsException at get(0), and four or more items show only the first
			// three.
			tvNameOne.setText(expireSoonGoodsVos.get(0).getShopName());
			tvPriceOne.setText(DoubleUtlis.m2(expireSoonGoodsVos.get(0).getGoodsPrice()) + "元");
			tvDayOne.setText(expireSoonGoodsVos.get(0).getExpireSoonDays() + "天后");

			tvNameTwo.setText(expireSoonGoodsVos.get(1).getShopName());
			tvPriceTwo.setText(DoubleUtlis.m2(expireSoonGoodsVos.get(1).getGoodsPrice()) + "元");
			tvDayTwo.setText(expireSoonGoodsVos.get(1).getExpireSoonDays() + "天后");

			tvNameThree.setText(expireSoonGoodsVos.get(2).getShopName());
			tvPriceThree.setText(DoubleUtlis.m2(expireSoonGoodsVos.get(2).getGoodsPrice()) + "元");
			tvDayThree.setText(expireSoonGoodsVos.get(2).getExpireSoonDays() + "天后");
		}

		// This does not dismiss; the listener decides whether to close the dialog.
		findViewById(R.id.tv_cash_coupon).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(onCashCouponClickListener != null){
					onCashCouponClickListener.cashCouponClick();
				}
			}
		});

		// Like the coupon button, this leaves the dialog open unless the listener closes it.
		findViewById(R.id.tv_no_longer_remind).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(onCashCouponClickListener != null){
					onCashCouponClickListener.noLongerRemind();
				}
			}
		});

		// Closes without telling the listener, so the caller gets no callback for this choice.
		findViewById(R.id.tv_remind_you_later).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}

	public interface OnCashCouponClickListener{
		void cashCouponClick();
		void noLongerRemind();
	}
}
