/*
 * Binds voucher and card records (GoodsVo) into rows of a RecyclerView list, showing price, name,
 * validity text, the source of a gifted item and a status badge. The valid flag given at
 * construction decides the whole row style: 1 gives the active colours and an actionable use
 * button, and any other value greys the row and labels it expired or used. The use button either
 * calls back to the host through OnClickUseItemListener or opens CheckVoucherActivity, and tapping
 * the row opens CheckVoucherActivity as well.
 */
package com.tortalia.xhxapp.adapter;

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
import com.seldetix.xgtools.util.FastClickUtils;
import com.garnovan.jltools.util.ScreenUtils;
import com.tortalia.common.BaseActivity;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.ac.me.CheckVoucherActivity;
import com.tortalia.xhxapp.utils.TimeUtils;
import com.tortalia.xhxapp.view.CornerTransformView;
import com.tortalia.xhxapp.vo.GoodsVo;

import io.reactivex.annotations.NonNull;

/**
 * 优惠券、现金卡、赠送卡
 */
public class NewVoucherListAdapter extends JlBaseRcAdpater<GoodsVo> {
    private BaseActivity mBaseActivity;

    /**
     * Row mode set once per adapter: 1 styles rows as usable, and any other value styles them as
     * used or expired.
     */
    private int valid;

    /**
     * Optional host callback; it is used only for the use button on type 1 items in the valid == 1
     * mode, and a null value makes that tap do nothing.
     */
    public OnClickUseItemListener onClickUseItemListener;

    public void setOnClickUseItemListener(OnClickUseItemListener onClickUseItemListener) {
        this.onClickUseItemListener = onClickUseItemListener;
    }

    public NewVoucherListAdapter(BaseActivity mBaseActivity, int valid) {
        this.mBaseActivity = mBaseActivity;
        this.valid = valid;
    }

    @Override
    public JlRcViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_new_voucher_list, parent, false);
        return new JlRcViewHodler(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull JlRcViewHodler dataHolder, final int postion) {
        ImageView iv_will_expire = dataHolder.get(R.id.iv_will_expire);
        ImageView iv_quan_status = dataHolder.get(R.id.iv_quan_status);
        TextView tv_used = dataHolder.get(R.id.tv_used);
        ImageView iv_shop_icon = dataHolder.get(R.id.iv_shop_icon);
        TextView tv_quan_name = dataHolder.get(R.id.tv_quan_name);
        TextView tv_quan_time = dataHolder.get(R.id.tv_quan_time);
        TextView tv_goods_price = dataHolder.get(R.id.tv_goods_price);
        TextView tv_goods_price_left = dataHolder.get(R.id.tv_goods_price_left);
        TextView tv_goods_price_right = dataHolder.get(R.id.tv_goods_price_right);
        TextView tv_goods_name = dataHolder.get(R.id.tv_goods_name);
        TextView tv_giveUserPhone = dataHolder.get(R.id.tv_giveUserPhone);
        final GoodsVo goodsVo = getItem(postion);
        // A zero-dp radius with no excepted corners, so the shop icon is drawn through the same
        // transform as other images but without visible rounding.
        CornerTransformView transformations = new CornerTransformView(mBaseActivity, ScreenUtils.dip2px(mBaseActivity, 0));
        transformations.setExceptCorner(false, false, false, false);
        Glide.with(mBaseActivity)
                .load("http://images.example/" + goodsVo.getShopIcon())
                .apply(RequestOptions.bitmapTransform(transformations))
                .into(iv_shop_icon);
        // Shows only the integer part by cutting the text at the first dot, so a price whose text
        // is 12.5 is shown as 12.
        String youhuiquan = goodsVo.getGoodsPrice() + "";
        tv_goods_price.setText(youhuiquan.substring(0, youhuiquan.indexOf(".")));
        //优惠券
        if (goodsVo.getGoodsName().indexOf("优惠券") != -1) {
            tv_goods_name.setText(goodsVo.getGoodsName().replace("优惠券", ""));
        } else {
            tv_goods_name.setText(goodsVo.getGoodsName());
        }
        if (goodsVo.getGoodsType() == 22) {
            tv_quan_time.setText("与优享卡有效期一致");
        } else if ((goodsVo.getGoodsType() == 21)) {
            String start = DateFormatTools.getDateStr(goodsVo.getUseStartTime(), "yyyy-MM-dd");
            String end = DateFormatTools.getDateStr(goodsVo.getUseEndTime(), "yyyy-MM-dd");
            String start_year = start.split("-")[0];
            String end_year = end.split("-")[0];
            // Type 21 items whose start and end years are exactly 100 apart are shown as
            // permanently valid instead of as a date range.
            if (Integer.parseInt(end_year) - Integer.parseInt(start_year) == 100) {
                tv_quan_time.setText("永久有效");
            } else {
                tv_quan_time.setText(DateFormatTools.getDateStr(goodsVo.getUseStartTime(), "yyyy.MM.dd") + "-" + DateFormatTools.getDateStr(goodsVo.getUseEndTime(), "yyyy.MM.dd"));
            }
        } else {
            tv_quan_time.setText(DateFormatTools.getDateStr(goodsVo.getUseStartTime(), "yyyy.MM.dd") + "-" + DateFormatTools.getDateStr(goodsVo.getUseEndTime(), "yyyy.MM.dd"));
        }
        // Marks the item as expiring soon when TimeUtils.getDistanceTime returns 7 or less for the
        // end time; the inactive branch below hides the mark again, so that branch must stay after
        // this one.
        if (TimeUtils.getDistanceTime(goodsVo.getUseEndTime()) <= 7) {
            iv_will_expire.setVisibility(View.VISIBLE);
        } else {
            iv_will_expire.setVisibility(View.GONE);
        }
        tv_used.setOnClickListener(new View.OnClickListener() {  //使用
            @Override
            public void onClick(View v) {
                //现金券
                if (valid == 1 && goodsVo.getGoodsType() == 1) {
                    if (onClickUseItemListener != null) {
                        onClickUseItemListener.onUseClick();
                    }
                } else {
                    if (!FastClickUtils.preventFastClick()) return;
                    CheckVoucherActivity.startthis(mBaseActivity, goodsVo.getId(), goodsVo.getGoodsType());
                }
            }
        });
        // Types outside this switch clear tv_quan_name.
        switch (goodsVo.getGoodsType()) {  //卡券类型
            case 1:
                tv_quan_name.setText("现金券-" + goodsVo.getApplyRangeTypeName());
                break;
            case 10:
                tv_quan_name.setText("免费券-" + goodsVo.getApplyRangeTypeName());
                break;
            case 21:
                tv_quan_name.setText("爆款券-" + goodsVo.getApplyRangeTypeName());
                break;
            case 22:
                tv_quan_name.setText("优享券-" + goodsVo.getApplyRangeTypeName());
                break;
            case 53:
                tv_quan_name.setText("砍价券-" + goodsVo.getApplyRangeTypeName());
                break;
            default:
                tv_quan_name.setText("");
                break;
        }
        //赠送
        if (!TextUtils.isEmpty(goodsVo.getGiveUserPhone())) {
            tv_giveUserPhone.setVisibility(View.VISIBLE);
            iv_quan_status.setVisibility(View.VISIBLE);
            tv_giveUserPhone.setText("- 来自" + goodsVo.getGiveUserPhone() + " -");
            if (valid == 1) {
                iv_quan_status.setImageResource(R.mipmap.icon_zeng);
            } else {
                iv_quan_status.setImageResource(R.mipmap.icon_zeng_gray);
            }

        } else if (!TextUtils.isEmpty(goodsVo.getCardNo())) {  //赠送卡
            tv_giveUserPhone.setVisibility(View.VISIBLE);
            iv_quan_status.setVisibility(View.VISIBLE);
            // Shows only the last four characters of the card number, for example 6222001234 is
            // shown as 1234.
            tv_giveUserPhone.setText("- 来自" + goodsVo.getCardTypeName() + "尾号" + goodsVo.getCardNo().substring(goodsVo.getCardNo().length() - 4, goodsVo.getCardNo().length()) + " -");
            if (valid == 1) {
                iv_quan_status.setImageResource(R.mipmap.icon_ka);
            } else {
                iv_quan_status.setImageResource(R.mipmap.icon_ka_gray);
            }
        } else {
            tv_giveUserPhone.setVisibility(View.GONE);
            iv_quan_status.setVisibility(View.GONE);
        }
        //已显示使用
        if (valid == 1) {
            tv_used.setBackgroundResource(R.drawable.shape_fillet_rad_20);
            tv_goods_price.setTextColor(mBaseActivity.getResources().getColor(R.color.d_72836));
            tv_goods_price_left.setTextColor(mBaseActivity.getResources().getColor(R.color.d_72836));
            tv_goods_price_right.setTextColor(mBaseActivity.getResources().getColor(R.color.d_72836));
            tv_goods_name.setTextColor(mBaseActivity.getResources().getColor(R.color.d_72836));
        } else {
            tv_used.setBackgroundResource(R.drawable.shape_fillet_cccccc_12dp);
            iv_will_expire.setVisibility(View.GONE);
            // Inactive rows are labelled expired when TimeUtils.isTimeOverdue reports the end time
            // as past, and used otherwise.
            if (TimeUtils.isTimeOverdue(goodsVo.getUseEndTime())) {  //过期
                tv_used.setText("已过期");
            } else {
                tv_used.setText("已使用");
            }
            tv_goods_price.setTextColor(mBaseActivity.getResources().getColor(R.color.ff_999999));
            tv_goods_price_left.setTextColor(mBaseActivity.getResources().getColor(R.color.ff_999999));
            tv_goods_price_right.setTextColor(mBaseActivity.getResources().getColor(R.color.ff_999999));
            tv_goods_name.setTextColor(mBaseActivity.getResources().getColor(R.color.ff_999999));
        }
        dataHolder.itemView.setOnClickListener(new View.OnClickListener() {  //详情
            @Override
            public void onClick(View v) {
                // Row taps are debounced through FastClickUtils and then open the same detail
                // screen as the use button.
                if (!FastClickUtils.preventFastClick()) return;
                CheckVoucherActivity.startthis(mBaseActivity, goodsVo.getId(), goodsVo.getGoodsType());
            }
        });
    }

    /**
     * Host callback fired by the use button for active type 1 vouchers.
     */
    public interface OnClickUseItemListener {
        void onUseClick();
    }
}
