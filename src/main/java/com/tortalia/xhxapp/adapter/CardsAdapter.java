/*
 * Lists the user's CardsVo cards with a background picture, a logo chosen by card type, the name,
 * a validity text and the price. Card type 2 gets one logo and opens EnjoyCardActivity on tap. Any
 * other type gets the other logo and opens GoldCardActivity, which also receives the shopId given
 * to the constructor.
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
import com.garnovan.jltools.util.ScreenUtils;
import com.garnovan.jltools.vo.CardsVo;
import com.tortalia.common.BaseActivity;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.ac.vip.enjoycard.EnjoyCardActivity;
import com.tortalia.xhxapp.ac.vip.goldcard.GoldCardActivity;
import com.tortalia.xhxapp.view.CornerTransformView;

/**
 *
 *         用户卡
 */
public class CardsAdapter extends JlBaseRcAdpater<CardsVo> {

    private BaseActivity mBaseActivity;

    /**
     * Passed unchanged to GoldCardActivity and used by no other card type.
     */
    Long shopId;

    public CardsAdapter(BaseActivity baseActivity, Long shopId) {
        mBaseActivity = baseActivity;
        this.shopId = shopId;
    }

    @Override
    public JlRcViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_cards, parent, false);
        return new JlRcViewHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull JlRcViewHodler holder, int position) {
        ImageView iv_card_background = holder.get(R.id.iv_card_background);
        TextView tv_card_name = holder.get(R.id.tv_card_name);
        TextView tv_desc = holder.get(R.id.tv_desc);
        TextView tv_card_price = holder.get(R.id.tv_card_price);
        ImageView iv_card_bg = holder.get(R.id.iv_card_bg);

        final CardsVo cardsVo = getItem(position);

        // Uses a 10dp radius. Two of the four flags are true, so two corners stay square and the
        // other two are rounded.
        CornerTransformView cornerTransform = new CornerTransformView(mBaseActivity,ScreenUtils.dip2px(mBaseActivity,10));
        cornerTransform.setExceptCorner(false,false,true,true); //设置右下左上 是否为矩形
        Glide.with(mBaseActivity).load("http://images.example/" + cardsVo.getCardPic()).apply(RequestOptions.bitmapTransform(cornerTransform)).into(iv_card_bg);

        // Type 2 picks one logo; every other value, unknown ones included, falls through to the
        // gold-card logo.
        if (cardsVo.getCardType() == 2) {
            iv_card_background.setImageResource(R.mipmap.icon_good_card_logo);
        } else {
            iv_card_background.setImageResource(R.mipmap.icon_gold_card_logo);
        }

        tv_card_name.setText(cardsVo.getCardName());

        // A validity count of exactly 100 shows a fixed label instead of count and unit.
        // getValidNum must not be null, because intValue is called on it.
        if (cardsVo.getValidNum().intValue() == 100) {
            tv_desc.setText("永久有效");
        } else {
            // For any other count, the count and the type string are joined directly after the
            // label, with no separator.
            tv_desc.setText("有效期" + cardsVo.getValidNum() + cardsVo.getValidType());
        }

        tv_card_price.setText("￥" + cardsVo.getCardTruePrice());


        // Branches on the same type test as the logo above, so the screen opened always matches
        // the logo shown.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cardsVo.getCardType() == 2) { //好卡
                    EnjoyCardActivity.startthis(mBaseActivity, cardsVo.getId());
                } else { //金卡
                    GoldCardActivity.startthis(mBaseActivity, cardsVo.getId(), shopId);
                }
            }
        });
    }
}
