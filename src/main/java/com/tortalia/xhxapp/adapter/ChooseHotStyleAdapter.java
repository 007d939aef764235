/*
 * Lists hot-style coupons with plus and minus buttons and keeps a running total price and count
 * for the whole selection. The host seeds allPrice and number through the constructor or the
 * setters. Each plus or minus tap updates the item's own number, refreshes the row and posts the
 * new totals on RxBus, the Double first and then the Integer. At most one of each coupon can be
 * picked, and never more than the stock left.
 */
package com.tortalia.xhxapp.adapter;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garnovan.jltools.adapter.JlBaseRcAdpater;
import com.garnovan.jltools.adapter.JlRcViewHodler;
import com.garnovan.jltools.tools.DateFormatTools;
import com.garnovan.jltools.util.RxBus;
import com.garnovan.jltools.util.ScreenUtils;
import com.garnovan.jltools.util.ToastUtils;
import com.tortalia.common.BaseActivity;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.ac.vip.hotstyle.HotStyleDetailsActivity;
import com.tortalia.xhxapp.view.CornerTransformView;
import com.tortalia.xhxapp.vo.HotStyleVo;

public class ChooseHotStyleAdapter extends JlBaseRcAdpater<HotStyleVo> {

    BaseActivity mBaseActivity;

    public ChooseHotStyleAdapter(BaseActivity mBaseActivity, Double allPrice, Integer number) {
        this.mBaseActivity = mBaseActivity;
        this.allPrice = allPrice;
        this.number = number;
    }

    /**
     * Running totals across all rows. The tap handlers change them in place, so they must start
     * from the same values the host shows.
     */
    Double allPrice;
    Integer number;

    @Override
    public JlRcViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_choose_hotstyle, parent, false);
        return new JlRcViewHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull JlRcViewHodler holder, final int position) {

        final View view_line = holder.get(R.id.view_line);
        final ImageView iv_choose_minus_sign = (ImageView) holder.get(R.id.iv_choose_minus_sign);
        final TextView tv_hot_number = (TextView) holder.get(R.id.tv_hot_number);
        final ImageView iv_choose_plus_sign = (ImageView) holder.get(R.id.iv_choose_plus_sign);
        final TextView tv_hot_price = (TextView) holder.get(R.id.tv_hot_price);
        final ImageView imageView = (ImageView) holder.get(R.id.iv_goods_background);
        final TextView tv_goods_name = (TextView) holder.get(R.id.tv_goods_name);
        final TextView tv_number = (TextView) holder.get(R.id.tv_number);
        final TextView tv_time = (TextView) holder.get(R.id.tv_time);

        final HotStyleVo hotStyleVo = getItem(position);

        tv_hot_price.setText("￥" + hotStyleVo.getGoodsPrice());
        tv_hot_number.setText(hotStyleVo.getNumber() + "");

        CornerTransformView cornerTransform = new CornerTransformView(mBaseActivity, ScreenUtils.dip2px(mBaseActivity, 4));
        cornerTransform.setExceptCorner(false, false, false, false);
        Glide.with(mBaseActivity).load("http://images.example/" + hotStyleVo.getGoodsPicss().get(0)).apply(RequestOptions.bitmapTransform(cornerTransform)).into(imageView);
        tv_goods_name.setText(hotStyleVo.getGoodsName());
        // Stock left is goodsNum minus buyNum, the same figure the plus handler checks against.
        // For example, 10 in stock with 7 bought shows 3.
        tv_number.setText("剩余：" + (hotStyleVo.getGoodsNum() - hotStyleVo.getBuyNum()));
        tv_time.setText(DateFormatTools.getDateStr(hotStyleVo.getUseStartTime(), "yyyy-MM-dd") + "至" + DateFormatTools.getDateStr(hotStyleVo.getUseEndTime(), "yyyy-MM-dd"));

        // The count and the minus sign appear only once this coupon is selected, so an unselected
        // row offers only the plus sign.
        if (hotStyleVo.getNumber() > 0) {
            tv_hot_number.setVisibility(View.VISIBLE);
            iv_choose_minus_sign.setVisibility(View.VISIBLE);
        } else {
            tv_hot_number.setVisibility(View.GONE);
            iv_choose_minus_sign.setVisibility(View.GONE);
        }

        iv_choose_plus_sign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in this order: no stock left, then one more would exceed the
                // stock left, then one is already chosen. Only when all three pass does the
                // selection change.
                if (hotStyleVo.getGoodsNum() - hotStyleVo.getBuyNum() == 0) {
                    ToastUtils.show(mBaseActivity, "剩余数量为0");
                    return;
                }
                if (hotStyleVo.getNumber() + 1 > (hotStyleVo.getGoodsNum() - hotStyleVo.getBuyNum())) {
                    ToastUtils.show(mBaseActivity, "已选择最大数量");
                    return;
                }

                if (hotStyleVo.getNumber() >= 1) {
                    ToastUtils.show(mBaseActivity, "最多选择一张爆款券");
                } else {
                    // Worked example: with a price of "19.9" and totals of 0.0 and 0, the item
                    // number becomes 1, allPrice becomes 19.9 and number becomes 1, and both
                    // totals are posted. The price string is parsed on every tap, so it must be
                    // numeric or parseDouble throws.
                    hotStyleVo.setNumber(hotStyleVo.getNumber() + 1);
                    notifyItemChanged(position);
                    allPrice = allPrice + Double.parseDouble(hotStyleVo.getGoodsPrice());
                    number += 1;
                    RxBus.get().post(allPrice);
                    RxBus.get().post(number);
                }

            }
        });

        iv_choose_minus_sign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The price and one are taken off the totals only when this coupon has a count.
                // With a count of 0 the count just stays 0, yet the row is still refreshed and the
                // unchanged totals are posted again.
                if (getItem(position).getNumber() > 0) {
                    hotStyleVo.setNumber(hotStyleVo.getNumber() - 1);
                    allPrice = allPrice - Double.parseDouble(hotStyleVo.getGoodsPrice());
                    number = number - 1;

                } else {
                    hotStyleVo.setNumber(0);

                }

                notifyItemChanged(position);
                RxBus.get().post(allPrice);
                RxBus.get().post(number);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks up the item id through the position captured at bind time and passes true
                // as the third argument.
                HotStyleDetailsActivity.startthis(mBaseActivity,
                        getItem(position).getId(),true);
            }
        });


        // Hides the divider under the last row. It is shown again for every other row, so a recycled
        // view does not keep it hidden.
        if (position == getmItems().size() - 1) {
            view_line.setVisibility(View.GONE);
        } else {
            view_line.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Replaces the running total that the next tap adds to or subtracts from; setNumber does the
     * same for the count.
     */
    public void setAllPrice(Double allPrice) {
        this.allPrice = allPrice;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }
}
