/*
 * Binds the user's used and expired vouchers, with the constructor's type choosing the layout.
 * Type 5 hides the count line and always shows the used status. Any other type shows activation
 * progress and a status read from useStatus. Each row has an expandable tip whose open state is
 * stored on the item itself; the tip bar toggles it, and a full data refresh redraws the list. A
 * row click opens the voucher details activity with the type and the item's getGajrId value,
 * unless FastClickUtils.preventFastClick returns false.
 */
package com.tortalia.xhxapp.adapter;

import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortalia.common.BaseActivity;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.ac.me.CardVoucherDetailsActivity;
import com.garnovan.jltools.util.DoubleUtlis;
import com.tortalia.xhxapp.vo.MmttVo;
import com.garnovan.jltools.adapter.JlBaseRcAdpater;
import com.garnovan.jltools.adapter.JlRcViewHodler;
import com.seldetix.xgtools.tools.image.ImageDisplay;
import com.seldetix.xgtools.util.FastClickUtils;

/**
 * 我的 已使用 已过期 卡券
 */
public class InvalidCardVoucherAdapter extends JlBaseRcAdpater<MmttVo> {
    BaseActivity mBaseActivity;
    /**
     * Chooses the bind branch, with 5 taking the used-only layout; the same value is also passed
     * to the details screen.
     */
    int type;

    public InvalidCardVoucherAdapter(BaseActivity baseActivity, int type) {
        this.mBaseActivity = baseActivity;
        this.type = type;
    }

    @Override
    public JlRcViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_myttmm_invalid_voucher, parent, false);
        return new JlRcViewHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull JlRcViewHodler hodler, final int position) {
        ImageView im_logo = (ImageView) hodler.get(R.id.im_logo);
        TextView tv_shopName = (TextView) hodler.get(R.id.tv_shopName);
        TextView tv_goodsName = (TextView) hodler.get(R.id.tv_goodsName);
        TextView tv_acPrice = (TextView) hodler.get(R.id.tv_acPrice);
        TextView tv_price = (TextView) hodler.get(R.id.tv_price);

        TextView tv_status = (TextView) hodler.get(R.id.tv_status);
        ImageView im_useTip = (ImageView) hodler.get(R.id.im_useTip);
        LinearLayout linear_useTip = (LinearLayout) hodler.get(R.id.linear_useTip);
        TextView tv_tip = (TextView) hodler.get(R.id.tv_tip);

        View view_ttLine = hodler.get(R.id.view_ttLine);
        TextView tv_tt_number = (TextView) hodler.get(R.id.tv_tt_number);
        final MmttVo mmttVo = getItem(position);
        ImageDisplay.displayImage("http://cdn-public.example/" + mmttVo.getShopIcon(), im_logo);
        tv_shopName.setText(mmttVo.getShopName());
        tv_goodsName.setText(mmttVo.getgName());
        // The sale price shows only the m1-formatted number, while the original price gets a
        // currency prefix and is struck through.
        tv_acPrice.setText(DoubleUtlis.m1(mmttVo.getAcPrice()));
        tv_price.setText("¥" + DoubleUtlis.m1(mmttVo.getgPrice()));
        tv_price.getPaint().setFlags(tv_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tv_tip.setText(mmttVo.getgTip());
        // The tip text is always set but shown only while the item's open flag is true, with the
        // arrow icon matching that state.
        if (mmttVo.isOpen()) {
            im_useTip.setImageResource(R.mipmap.icon_up_kaquan);
            tv_tip.setVisibility(View.VISIBLE);
        } else {
            im_useTip.setImageResource(R.mipmap.icon_down_kaquan);
            tv_tip.setVisibility(View.GONE);
        }


        if (type == 5) {
            tv_tt_number.setVisibility(View.GONE);
            view_ttLine.setVisibility(View.GONE);
            tv_status.setText("已使用");
        } else {
            view_ttLine.setVisibility(View.VISIBLE);
            tv_tt_number.setVisibility(View.VISIBLE);
            // Activated when bought is at least the threshold; for example, 3 of 3 reads as
            // activated 3/3, and 2 of 3 as not activated 2/3.
            if (mmttVo.getAcTtBuyNum() >= mmttVo.getAcTtLessNum()) {
                tv_tt_number.setText("已激活" + mmttVo.getAcTtBuyNum() + "/" + mmttVo.getAcTtLessNum());
            } else {
                tv_tt_number.setText("未激活" + mmttVo.getAcTtBuyNum() + "/" + mmttVo.getAcTtLessNum());
            }
            // Only useStatus 1 counts as used here; any other value shows unused.
            if (mmttVo.getUseStatus() == 1) {
                tv_status.setText("已使用");
            } else {
                tv_status.setText("未使用");
            }
        }

        hodler.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When preventFastClick returns false, the click is dropped without opening
                // anything.
                if (!FastClickUtils.preventFastClick()){
                    return;
                }
                CardVoucherDetailsActivity.startthis(mBaseActivity, type, mmttVo.getGajrId());
            }
        });
        linear_useTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is final and captured at bind time; the flag is flipped on the item at
                // that position in getmItems(), and notifyDataSetChanged rebinds every row so the
                // tip and arrow follow the new state.
                getmItems().get(position).setOpen(!getItem(position).isOpen());
                notifyDataSetChanged();
            }
        });


    }
}
