/*
 * Shows the user's cards as recycler rows built from rc_item_vip_card. onBindViewHolder fills each
 * row from the item at its position: two Glide image loads against a fixed host prefix, the name
 * and number, a balance converted from hundredths, and a logo, number colour and description
 * chosen by card type. It also shows or hides the overdue markers based on the end time. The
 * activity passed to the constructor serves as the Glide context and as the context from which a
 * tap opens a card details screen with the user card id.
 */
package com.tortalia.xhxapp.adapter;

import android.graphics.Color;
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
import com.garnovan.jltools.util.DoubleUtlis;
import com.garnovan.jltools.util.ScreenUtils;
import com.tortalia.common.BaseActivity;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.ac.vip.enjoycard.EnjoyCardDetailsActivity;
import com.tortalia.xhxapp.ac.vip.goldcard.GoldCardDetailsActvitiy;
import com.tortalia.xhxapp.utils.TimeUtils;
import com.tortalia.xhxapp.view.CornerTransformView;
import com.tortalia.xhxapp.vo.MyVipListVo;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class MyVipListAdapter extends JlBaseRcAdpater<MyVipListVo> {


    /**
     * Set once in the constructor. Used for Glide, for dp-to-px conversion and for starting the
     * details screens.
     */
    BaseActivity mBaseActivity;

    public MyVipListAdapter(BaseActivity baseActivity) {
        this.mBaseActivity = baseActivity;
    }

    @NonNull
    @Override
    public JlRcViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView adds the row itself; the parent only supplies
        // layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_vip_card, parent, false);
        return new JlRcViewHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull JlRcViewHodler holder, int position) {
        // Views are looked up by id through the holder on every bind, so the layout must contain
        // each of these ids.
        ImageView ivCardBackground = (ImageView) holder.get(R.id.iv_card_background);
        ImageView ivShopIcon = (ImageView) holder.get(R.id.iv_shop_icon);
        TextView tvCardName = (TextView) holder.get(R.id.tv_card_name);
        ImageView ivCardLogo = (ImageView) holder.get(R.id.iv_card_logo);
        TextView tvCardNo = (TextView) holder.get(R.id.tv_card_no);
        TextView tvCardPrice = (TextView) holder.get(R.id.tv_card_price);
        TextView tvCardDesc = (TextView) holder.get(R.id.tv_card_desc);
        ImageView ivOverdue = (ImageView) holder.get(R.id.iv_overdue);
        ImageView ivOverdueLogo = (ImageView) holder.get(R.id.iv_overdue_logo);

        MyVipListVo myVipListVo = getItem(position);

        // The icon path from the item is appended to a fixed host prefix. A 10 dp rounded-corner
        // transform is followed by circleCrop, so the icon ends up circular.
        Glide.with(mBaseActivity).
                load("http://oss.example/" + myVipListVo.getShopIcon()).
                apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(ScreenUtils.dip2px(mBaseActivity,10),
                        0, RoundedCornersTransformation.CornerType.ALL)).circleCrop()).
                into(ivShopIcon);


        // The card background uses the project's CornerTransformView with a 10 dp radius, with all
        // four setExceptCorner flags false.
        CornerTransformView cornerTransformView = new CornerTransformView(mBaseActivity, ScreenUtils.dip2px(mBaseActivity, 10));
        cornerTransformView.setExceptCorner(false,false,false,false);
        Glide.with(mBaseActivity).
                load("http://oss.example/" + myVipListVo.getCardPic()).
                apply(RequestOptions.bitmapTransform(cornerTransformView)).
                into(ivCardBackground);

        tvCardName.setText(myVipListVo.getCardName());
        tvCardNo.setText(myVipListVo.getCardNo());
        // The balance string is parsed and divided by 100 before DoubleUtlis.m2, e.g. "12345"
        // becomes 123.45. A null or non-numeric balance throws from parseDouble.
        tvCardPrice.setText("余额：￥" + DoubleUtlis.m2(Double.parseDouble(myVipListVo.getBalance())/100));
        //设置vip标签，设置描述
        switch (myVipListVo.getCardType()){
            // Only types 1 and 2 change the logo, number colour and description; any other type
            // leaves these views as a recycled row last set them.
            case 1:
                //金卡
                ivCardLogo.setImageResource(R.mipmap.icon_gold_card_logo);
                tvCardNo.setTextColor(Color.parseColor("#fcd766"));
                tvCardDesc.setText("内含现金、爆款券、惊喜实物礼品");
                break;
            case 2:
                //优享卡
                ivCardLogo.setImageResource(R.mipmap.icon_good_card_logo);
                tvCardNo.setTextColor(Color.parseColor("#ecdec3"));
                tvCardDesc.setText("内含优享券、惊喜实物礼品");
                break;
        }





        // Both markers are set in each branch because rows are recycled and would otherwise keep
        // the previous item's visibility.
        if (TimeUtils.isTimeOverdue(myVipListVo.getEndTime())) {
            //已过期
            ivOverdue.setVisibility(View.VISIBLE);
            ivOverdueLogo.setVisibility(View.VISIBLE);

        } else {
            //未过期
            ivOverdue.setVisibility(View.GONE);
            ivOverdueLogo.setVisibility(View.GONE);

        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click uses the item captured at bind time. Type 1 opens the gold card
                // details, and every other type, not only 2, opens the enjoy card details.
                if(myVipListVo.getCardType() ==1){
                    //金卡
                    GoldCardDetailsActvitiy.startthis(mBaseActivity, myVipListVo.getUserCardId());
                }else {
                    //优享卡
                    EnjoyCardDetailsActivity.startthis(mBaseActivity, myVipListVo.getUserCardId());
                }

            }
        });

    }

    @Override
    public long getItemId(int position) {
        // Returns the position itself, so an item's id changes whenever it moves in the list.
        return position;
    }
}
