/*
 * Renders voucher rows from rc_item_my_vip_vouchers, one per GoodsListVo. Each bind loads the shop
 * image with rounded corners and derives a status from the use end time and use type. It also
 * builds a validity line from the goods type and the years of the start and end dates, sets the
 * price, and decides whether the bottom divider shows. The isHot flag, fixed at construction, only
 * changes the unused-status wording. A tap shows a toast when the item has a receiver phone, and
 * otherwise opens CheckVoucherActivity with the item's id and goods type.
 */
package com.tortalia.xhxapp.adapter;

import android.support.annotation.NonNull;
import android.text.TextUtils;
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
import com.garnovan.jltools.util.ScreenUtils;
import com.garnovan.jltools.util.ToastUtils;
import com.tortalia.common.BaseActivity;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.ac.me.CheckVoucherActivity;
import com.tortalia.xhxapp.utils.TimeUtils;
import com.tortalia.xhxapp.view.CornerTransformView;
import com.tortalia.xhxapp.vo.GoodsListVo;

public class MyVipVouchersAdapter extends JlBaseRcAdpater<GoodsListVo> {

    BaseActivity mBaseActivity;

    /**
     * Chosen per adapter instance. When true, an unused, unexpired voucher's status adds the
     * share-with-friends wording.
     */
    boolean isHot;

    public MyVipVouchersAdapter(BaseActivity baseActivity, boolean isHot) {
        this.mBaseActivity = baseActivity;
        this.isHot = isHot;
    }

    @NonNull
    @Override
    public JlRcViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_my_vip_vouchers, parent, false);
        return new JlRcViewHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull JlRcViewHodler holder, int position) {
        View viewLine = holder.get(R.id.view_line);
        ImageView ivGoodsBackground = (ImageView) holder.get(R.id.iv_goods_background);
        TextView tvGoodsName = (TextView) holder.get(R.id.tv_goods_name);
        TextView tvGoodsTime = (TextView) holder.get(R.id.tv_goods_time);
        TextView tvGoodsPrice = (TextView) holder.get(R.id.tv_goods_price);
        TextView tvStatus = (TextView) holder.get(R.id.tv_status);
        TextView tvOverdue = (TextView) holder.get(R.id.tv_overdue);


        GoodsListVo goodsListVo = getItem(position);

        // The 4 dp radius is converted to pixels; all four setExceptCorner flags are passed false.
        CornerTransformView cornerTransformView = new CornerTransformView(mBaseActivity, ScreenUtils.dip2px(mBaseActivity, 4));
        cornerTransformView.setExceptCorner(false,false,false,false);
        Glide.with(mBaseActivity).
                load("http://oss.example/" +goodsListVo.getShopIcon()).
                apply(RequestOptions.bitmapTransform(cornerTransformView)).
                into(ivGoodsBackground);

        // Expiry is checked first, so an expired voucher shows the expired label and its end time
        // even if it was already used. The time is formatted as yyyy-MM-dd HH:mm with the label
        // appended.
        if (TimeUtils.isTimeOverdue(goodsListVo.getUseEndTime())) {
            //已过期
            tvOverdue.setVisibility(View.VISIBLE);
            tvOverdue.setText("已过期");
            tvStatus.setText( DateFormatTools.getDateStr(goodsListVo.getUseEndTime(), "yyyy-MM-dd HH:mm")+"已过期");
        } else {
            //未过期
            if (goodsListVo.getUseType() == 1){
                //未使用
                tvOverdue.setVisibility(View.GONE);
                if (isHot){
                    tvStatus.setText("可使用 | 可分享给好友");
                }else{
                    tvStatus.setText("可使用");
                }

            }else{
                //已使用
                tvOverdue.setVisibility(View.VISIBLE);
                // Any useType other than 1 lands here and shows the use time rather than the end
                // time.
                tvOverdue.setText("已使用");
                tvStatus.setText( DateFormatTools.getDateStr(goodsListVo.getUseTime(), "yyyy-MM-dd HH:mm")+"已用");
            }



        }

        tvGoodsName.setText(goodsListVo.getGoodsName());

        // Type 22 gets fixed text; every other type, not only 21, builds a date range from the
        // start and end years.
        if (goodsListVo.getGoodsType()==22){
            tvGoodsTime.setText("与优享卡有效期一致");
        }else{
            //21的是爆款
            String[] split = DateFormatTools.getDateStr(goodsListVo.getUseStartTime(), "yyyy-MM-dd").split("-");
            String[] split1 = DateFormatTools.getDateStr(goodsListVo.getUseEndTime(), "yyyy-MM-dd").split("-");
            // Only the year parts of yyyy-MM-dd are compared: start 2020-03-01 and end 2120-01-01
            // give 2120 - 2020 = 100, which shows the permanent text. Any other difference shows
            // the explicit start~end range. Both branches append the use-date and festival
            // explanations.
            if (Integer.parseInt(split1[0]) - Integer.parseInt(split[0])==100){
                tvGoodsTime.setText("永久有效"+"("+goodsListVo.getUseDateExplain()+"、"+goodsListVo.getFestivalExplain()+")");
            }else{

                tvGoodsTime.setText(DateFormatTools.getDateStr(goodsListVo.getUseStartTime(), "yyyy-MM-dd")
                        +"~"+DateFormatTools.getDateStr(goodsListVo.getUseEndTime(), "yyyy-MM-dd")+"("+goodsListVo.getUseDateExplain()+"、"+goodsListVo.getFestivalExplain()+")");
            }
        }
        tvGoodsPrice.setText("￥" + goodsListVo.getGoodsPrice());



        // Hides the divider under the last row only. It is re-evaluated on each bind because rows
        // are recycled.
        if (position == getmItems().size() - 1) {
            viewLine.setVisibility(View.GONE);
        } else {
            viewLine.setVisibility(View.VISIBLE);
        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-empty receiver phone only shows a toast and does not open the voucher;
                // TextUtils.isEmpty also covers null.
                if (goodsListVo.getReceiveUserPhone() != null && !TextUtils.isEmpty(goodsListVo.getReceiveUserPhone())) {
                    //代表已领取,不能点
                    ToastUtils.show(mBaseActivity,"该券已领取消费");
                }else{
                    CheckVoucherActivity.startthis(mBaseActivity, goodsListVo.getId(), goodsListVo.getGoodsType());
                }

            }
        });

    }
}
