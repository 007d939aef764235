/*
 * Renders vouchers as RecyclerView rows and switches between two forms of the same row by the type
 * given at construction. Type 5 shows the single-use form; any other value shows the group form
 * with a participant count. Each row shows shop, goods, activity price, original price, expiry,
 * and a collapsible usage tip. The tip's open state lives on the MmttVo itself, so it survives
 * recycling. Tapping the row opens the details screen with the same type, and tapping the tip
 * header flips the item's open flag and rebinds the whole list.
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
import com.tortalia.xhxapp.utils.TimeUtils;
import com.tortalia.xhxapp.vo.MmttVo;
import com.garnovan.jltools.adapter.JlBaseRcAdpater;
import com.garnovan.jltools.adapter.JlRcViewHodler;
import com.seldetix.xgtools.tools.image.ImageDisplay;
import com.seldetix.xgtools.util.FastClickUtils;

public class CardVoucherAdapter extends JlBaseRcAdpater<MmttVo> {

    BaseActivity mBaseActivity;
    /**
     * The voucher kind for every row. A value of 5 selects the single-use form, and the value is
     * also passed to the details screen.
     */
    int type;

    public CardVoucherAdapter(BaseActivity mBaseActivity,int type) {
        this.mBaseActivity = mBaseActivity;
        this.type = type;
    }

    @NonNull
    @Override
    public JlRcViewHodler onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rc_item_myttmm_voucher, viewGroup, false);
        return new JlRcViewHodler(v);
    }

    @Override
    public void onBindViewHolder(@NonNull JlRcViewHodler xqRcViewHodler, int position) {
        ImageView im_logo = xqRcViewHodler.get(R.id.im_logo);
        TextView tv_shopName = xqRcViewHodler.get(R.id.tv_shopName);
        TextView tv_goodsName = xqRcViewHodler.get(R.id.tv_goodsName);
        TextView tv_acPrice = xqRcViewHodler.get(R.id.tv_acPrice);
        TextView tv_price = xqRcViewHodler.get(R.id.tv_price);
        ImageView im_qr = xqRcViewHodler.get(R.id.im_qr);
        TextView tv_type = xqRcViewHodler.get(R.id.tv_type);
        ImageView im_useTip = xqRcViewHodler.get(R.id.im_useTip);
        LinearLayout linear_useTip = xqRcViewHodler.get(R.id.linear_useTip);
        TextView tv_tip = xqRcViewHodler.get(R.id.tv_tip);
        View view_ttLine = xqRcViewHodler.get(R.id.view_ttLine);
        TextView tv_tt_number = xqRcViewHodler.get(R.id.tv_tt_number);
        TextView tv_tt_time = xqRcViewHodler.get(R.id.tv_tt_time);
        final MmttVo mmttVo = getItem(position);
        ImageDisplay.displayImage("http://static.example/" + mmttVo.getShopIcon(), im_logo);
        tv_shopName.setText(mmttVo.getShopName());
        tv_goodsName.setText(mmttVo.getgName());
        tv_acPrice.setText(DoubleUtlis.m1(mmttVo.getAcPrice()));
        tv_price.setText("¥" + DoubleUtlis.m1(mmttVo.getgPrice()));
        // Strike-through is added to the paint flags already set, so the original price is
        // crossed out and the other flags are kept.
        tv_price.getPaint().setFlags(tv_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tv_tip.setText(mmttVo.getgTip());

        // The arrow icon and the tip's visibility both follow the item's open flag, so expanding
        // or collapsing needs only that flag changed and a rebind.
        if (mmttVo.isOpen()) {
            im_useTip.setImageResource(R.mipmap.icon_up_kaquan);
            tv_tip.setVisibility(View.VISIBLE);
        } else {
            im_useTip.setImageResource(R.mipmap.icon_down_kaquan);
            tv_tip.setVisibility(View.GONE);
        }

        // Both branches set the visibility of the group line and the count, so a recycled row from
        // the other kind is corrected either way.
        if (type == 5) {
            im_qr.setImageResource(R.mipmap.icon_qr_code);
            view_ttLine.setVisibility(View.GONE);
            tv_tt_number.setVisibility(View.GONE);
            tv_type.setText("秒秒券");

        } else {
            view_ttLine.setVisibility(View.VISIBLE);
            tv_tt_number.setVisibility(View.VISIBLE);
            // A group is reached once the bought count is at least the required count. With 3
            // bought of 3 needed, the row shows 3/3 with the normal QR icon and black text. With 1
            // of 3, it shows that 2 more are needed, with a gray QR icon and gray text.
            if (mmttVo.getAcTtBuyNum() >= mmttVo.getAcTtLessNum()) {
                im_qr.setImageResource(R.mipmap.icon_qr_code);
                tv_tt_number.setText(mmttVo.getAcTtBuyNum() + "/" + mmttVo.getAcTtLessNum() + " 人已参团");
                tv_tt_number.setTextColor(mBaseActivity.getResources().getColor(R.color.black));
            } else {
                im_qr.setImageResource(R.mipmap.icon_gray_qr_code);
                tv_tt_number.setText("还差" + (mmttVo.getAcTtLessNum() - mmttVo.getAcTtBuyNum()) + "人开团");
                tv_tt_number.setTextColor(mBaseActivity.getResources().getColor(R.color.ff_999999));
            }
            tv_type.setText("团团券");
        }

        tv_tt_time.setText(TimeUtils.format(mmttVo.getAcEndTime()) + "到期");

        xqRcViewHodler.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!FastClickUtils.preventFastClick()) {
                    return;
                }
                CardVoucherDetailsActivity.startthis(mBaseActivity,type,mmttVo.getGajrId());
            }
        });

        linear_useTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is toggled on the stored item and the whole list is rebound, so the tip
                // opens or closes on this row's next bind.
                getmItems().get(position).setOpen(!getItem(position).isOpen());
                notifyDataSetChanged();
            }
        });

    }
}
