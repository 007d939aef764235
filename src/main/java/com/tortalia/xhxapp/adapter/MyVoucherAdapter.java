/*
 * Binds GoodsVo vouchers into rc_item_my_voucher rows as plain text: name, shop, a validity line,
 * the applicable range, a type label and, for one type, the giver's phone. The goods type drives
 * three separate decisions in bind: how the validity text is built, which label is shown, and
 * whether the phone row is visible. A tap, filtered through FastClickUtils, opens
 * CheckVoucherActivity with the voucher id and goods type.
 */
package com.tortalia.xhxapp.adapter;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garnovan.jltools.adapter.JlBaseRcAdpater;
import com.garnovan.jltools.adapter.JlRcViewHodler;
import com.garnovan.jltools.tools.DateFormatTools;
import com.seldetix.xgtools.util.FastClickUtils;
import com.tortalia.common.BaseActivity;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.ac.me.CheckVoucherActivity;
import com.tortalia.xhxapp.vo.GoodsVo;

public class MyVoucherAdapter extends JlBaseRcAdpater<GoodsVo> {

    BaseActivity mBaseActivity;

    public MyVoucherAdapter(BaseActivity baseActivity) {
        this.mBaseActivity = baseActivity;
    }


    @NonNull
    @Override
    public JlRcViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_my_voucher, parent, false);
        return new JlRcViewHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull JlRcViewHodler holder, int position) {
        TextView tvGoodsName = (TextView) holder.get(R.id.tv_goodsName);
        TextView tvShopName = (TextView) holder.get(R.id.tv_shopName);
        TextView tvTime = (TextView) holder.get(R.id.tv_time);
        TextView tvAcType = (TextView) holder.get(R.id.tv_acType);
        TextView tvRange = (TextView) holder.get(R.id.tv_range);
        TextView tvPhone = (TextView) holder.get(R.id.tv_phone);

        GoodsVo goodsVo = getItem(position);

        tvGoodsName.setText(goodsVo.getGoodsName());
        tvShopName.setText(goodsVo.getShopName());

        // Three cases: 22 uses fixed text, 21 may collapse to the permanent text, and all other
        // types show the range with explanations and allowed time.
        if (goodsVo.getGoodsType() == 22) {
            tvTime.setText("与优享卡有效期一致");
        } else if (goodsVo.getGoodsType() == 21) {
            //21的是爆款
            String[] split = DateFormatTools.getDateStr(goodsVo.getUseStartTime(), "yyyy-MM-dd").split("-");
            String[] split1 = DateFormatTools.getDateStr(goodsVo.getUseEndTime(), "yyyy-MM-dd").split("-");
            // Compares only the years: a start in 2021 and an end in 2121 differ by 100 and show
            // the permanent text. Unlike the other branches, that text omits the explanations and
            // allowed time.
            if (Integer.parseInt(split1[0]) - Integer.parseInt(split[0]) == 100) {
                tvTime.setText("永久有效");
            } else {
                tvTime.setText(DateFormatTools.getDateStr(goodsVo.getUseStartTime(), "yyyy-MM-dd") + "至" + DateFormatTools.getDateStr(goodsVo.getUseEndTime(), "yyyy-MM-dd") + "(" + goodsVo.getUseDateExplain() + "、" + goodsVo.getFestivalExplain() + ") " + goodsVo.getAllowTime());
            }
        } else {
            // Same as the type 21 range except for a space before the opening parenthesis.
            tvTime.setText(DateFormatTools.getDateStr(goodsVo.getUseStartTime(), "yyyy-MM-dd") + "至" + DateFormatTools.getDateStr(goodsVo.getUseEndTime(), "yyyy-MM-dd") + " (" + goodsVo.getUseDateExplain() + "、" + goodsVo.getFestivalExplain() + ") " + goodsVo.getAllowTime());
        }
        tvRange.setText(goodsVo.getApplyRangeTypeName());


        //1是现金券  53 砍价券 21爆款 22优享
        if (goodsVo.getGoodsType() == 1) {
            tvAcType.setText("现金券");
        } else if (goodsVo.getGoodsType() == 53) {
            tvAcType.setText("砍价券");
        } else if (goodsVo.getGoodsType() == 21) {
            tvAcType.setText("爆款券");
        } else if (goodsVo.getGoodsType() == 22) {
            tvAcType.setText("优享券");
        } else {
            // Any unlisted type clears the label so a recycled row does not keep an old one.
            tvAcType.setText("");
        }


        //爆款券显示赠送人手机号
        if (goodsVo.getGoodsType() == 21) {
            // The row is visible only for type 21 and hidden for all others. Within type 21, a
            // missing giver phone clears the text but keeps the row visible.
            tvPhone.setVisibility(View.VISIBLE);

            if (goodsVo.getGiveUserPhone() != null && !TextUtils.isEmpty(goodsVo.getGiveUserPhone())) {
                tvPhone.setText("来自" + goodsVo.getGiveUserPhone());
            } else {
                tvPhone.setText("");
            }

        } else {
            tvPhone.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(v -> {
            // When preventFastClick returns false, the click is dropped without opening anything.
            if (!FastClickUtils.preventFastClick()) return;
            CheckVoucherActivity.startthis(mBaseActivity, goodsVo.getId(), goodsVo.getGoodsType());
        });
    }
}
