/*
 * Binds each GoodsVo voucher to a row of the rc_item_expiry_voucher layout, filling its name,
 * shop, validity text, type label, range and, for type 21, the giver's phone. The goods type
 * drives every branch: 22 gets a fixed validity text, 21 is checked for a 100-year span, and only
 * 21 shows the phone line. Every view is set on each bind, including the empty or hidden cases,
 * because rows are recycled. Tapping a row opens CheckVoucherActivity for that voucher's id and
 * type, started from the activity passed to the constructor.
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

public class ExpiryVoucherAdapter extends JlBaseRcAdpater<GoodsVo> {
    /**
     * Activity used as the starting point for CheckVoucherActivity; set once by the constructor.
     */
    BaseActivity mBaseActivity;

    public ExpiryVoucherAdapter(BaseActivity bactivity) {
        this.mBaseActivity = bactivity;
    }


    @Override
    public JlRcViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_expiry_voucher, parent, false);
        return new JlRcViewHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull JlRcViewHodler hodler, int position) {
        TextView tv_goodsName = (TextView) hodler.get(R.id.tv_goodsName);
        TextView tv_shopName = (TextView) hodler.get(R.id.tv_shopName);
        TextView tv_time = (TextView) hodler.get(R.id.tv_time);
        TextView tv_acType = (TextView) hodler.get(R.id.tv_acType);
        TextView tv_range = (TextView) hodler.get(R.id.tv_range);
        TextView tv_phone = (TextView) hodler.get(R.id.tv_phone);

        // Captured as final so the click listener below uses the item bound here instead of
        // looking it up again.
        final GoodsVo goodsVo = getItem(position);
        tv_goodsName.setText(goodsVo.getGoodsName());
        tv_shopName.setText(goodsVo.getShopName());
        if (goodsVo.getGoodsType() == 22){
            tv_time.setText("与优享卡有效期一致");
        }else if (  goodsVo.getGoodsType() == 21){
            String start =  DateFormatTools.getDateStr(goodsVo.getUseStartTime(),"yyyy-MM-dd");
            String[] starts = start.split("-");
            String end =  DateFormatTools.getDateStr(goodsVo.getUseEndTime(),"yyyy-MM-dd");
            String[] ends = end.split("-");
            // Only the year parts are compared and month and day are ignored, so 2020-12-31 to
            // 2120-01-01 still counts as a span of 100.
            int startInt = Integer.parseInt(starts[0]);
            int endInt = Integer.parseInt(ends[0]);
            int sps = endInt - startInt;
            // A span of exactly 100 years, such as 2020 to 2120, gives the permanent-validity
            // text. A span of 99 or 101 years falls through to the date range.
            if (sps == 100){
                //永久有效
                tv_time.setText("永久有效");
            }else {
                tv_time.setText(  DateFormatTools.getDateStr(goodsVo.getUseStartTime(),"yyyy-MM-dd") + "至" +DateFormatTools.getDateStr(goodsVo.getUseEndTime(),"yyyy-MM-dd")
                        + "("+goodsVo.getUseDateExplain()+"、"+goodsVo.getFestivalExplain() + ") "+goodsVo.getAllowTime());
            }
        }else {
            // Same text as the type-21 range except for the space before the opening bracket.
            tv_time.setText(  DateFormatTools.getDateStr(goodsVo.getUseStartTime(),"yyyy-MM-dd") + "至" +DateFormatTools.getDateStr(goodsVo.getUseEndTime(),"yyyy-MM-dd")
                    + " ("+goodsVo.getUseDateExplain()+"、"+goodsVo.getFestivalExplain() + ") "+goodsVo.getAllowTime());
        }

        tv_range.setText(goodsVo.getApplyRangeTypeName());
        // Types other than 1, 53, 21 and 22 clear the label, so a recycled row never keeps
        // the previous item's label.
        if (goodsVo.getGoodsType() == 1){
            tv_acType.setText("现金券");
        }else  if (goodsVo.getGoodsType() == 53){
            tv_acType.setText("砍价券");
        }else  if (goodsVo.getGoodsType() == 21){
            tv_acType.setText("爆款券");
        }else  if (goodsVo.getGoodsType() == 22){
            tv_acType.setText("优享券");
        }else {
            tv_acType.setText("");
        }

        // The phone view is made visible for type 21 and gone for all other types, so a recycled
        // row never keeps a stale visibility.
        if (goodsVo.getGoodsType() ==21){
            tv_phone.setVisibility(View.VISIBLE);
            if (goodsVo.getGiveUserPhone() == null || TextUtils.isEmpty(goodsVo.getGiveUserPhone())  ){
                tv_phone.setText("");
            }else {
                tv_phone.setText("来自"+goodsVo.getGiveUserPhone());
            }
        }else {
            tv_phone.setVisibility(View.GONE);
        }

        hodler.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When preventFastClick returns false, the tap is dropped and no activity is
                // started.
                if (!FastClickUtils.preventFastClick()) {
                    return;
                }

                CheckVoucherActivity.startthis(mBaseActivity,goodsVo.getId(),goodsVo.getGoodsType());
            }
        });
    }
}
