/*
 * Fills rows of a bargain-coupon list from MyKanjiaVo items: a rounded goods image loaded through
 * Glide, shop and goods names, bargain progress and price texts, a sales count, and a button whose
 * label and style follow stock, bargaining progress and payment status. Tapping a row opens
 * MyBargainCouponActivity for that item's id. The activity given to the constructor supplies the
 * context for Glide, the colour resources and navigation.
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
import com.garnovan.jltools.util.DoubleUtlis;
import com.seldetix.xgtools.util.FastClickUtils;
import com.garnovan.jltools.util.ScreenUtils;
import com.tortalia.common.BaseActivity;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.ac.voucherLoading.MyBargainCouponActivity;
import com.tortalia.xhxapp.view.CornerTransformView;
import com.tortalia.xhxapp.vo.MyKanjiaVo;

public class MyCutpriceVoucherAdapter extends JlBaseRcAdpater<MyKanjiaVo> {
    BaseActivity mBaseActivity;

    public MyCutpriceVoucherAdapter(BaseActivity mBaseActivity) {
        this.mBaseActivity = mBaseActivity;
    }

    @Override
    public JlRcViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_my_cutprice, parent, false);
        return new JlRcViewHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull JlRcViewHodler holder, int position) {
        ImageView im_goodsIcon = holder.get(R.id.im_goodsIcon);
        TextView tv_shopName = holder.get(R.id.tv_shopName);
        TextView tv_goodsName = holder.get(R.id.tv_goodsName);
        TextView tv_number_money = holder.get(R.id.tv_number_money);
        TextView tv_trueMoney = holder.get(R.id.tv_trueMoney);
        TextView tv_money = holder.get(R.id.tv_money);
        TextView tv_btn = holder.get(R.id.tv_btn);
        TextView tv_number = holder.get(R.id.tv_number);
        final MyKanjiaVo myKanjiaVo = getItem(position);
        // A 4dp corner radius is converted to pixels for the screen's density before it is handed
        // to the transformation.
        CornerTransformView transformation = new CornerTransformView(mBaseActivity, ScreenUtils.dip2px(mBaseActivity, 4f));
        //round all four corners
        transformation.setExceptCorner(false, false, false, false);
        // Only the first picture is shown, so the goods picture list must hold at least one entry.
        // Its path is appended to a fixed image host prefix.
        Glide.with(mBaseActivity).load("http://images.example/" + myKanjiaVo.getGoodsPicsList().get(0)).apply(RequestOptions.bitmapTransform(transformation)).into(im_goodsIcon);
        tv_shopName.setText(myKanjiaVo.getShopName());
        tv_goodsName.setText(myKanjiaVo.getGoodsName());
        // Cut amount is goodsPrice minus currentPrice, and the cuts still needed are targetNum
        // minus currentNum. For example, price 50, current 38, target 10 and current count 7 give
        // a cut of 12 and 3 cuts left, followed by the true price. Each amount passes through
        // DoubleUtlis.m2.
        tv_number_money.setText("已砍¥" + DoubleUtlis.m2((myKanjiaVo.getGoodsPrice() - myKanjiaVo.getCurrentPrice())) + "还差" + (myKanjiaVo.getTargetNum() - myKanjiaVo.getCurrentNum()) + "刀→¥" + DoubleUtlis.m2(myKanjiaVo.getGoodsTruePrice()));
        tv_trueMoney.setText("¥" + DoubleUtlis.m2(myKanjiaVo.getCurrentPrice()));
        tv_money.setText("¥" + DoubleUtlis.m2(myKanjiaVo.getGoodsPrice()));
        tv_number.setText("销量 " + myKanjiaVo.getBuyNum());
        // The button checks run in order and later ones overwrite earlier ones. A sold-out item
        // (goodsNum 5, buyNum 5) that has also reached its target (targetNum 10, currentNum 10)
        // ends up with the buy-now label and a visible count, not the sold-out look.
        if (myKanjiaVo.getGoodsNum() <= myKanjiaVo.getBuyNum()) {
            tv_btn.setText("已售罄");
            tv_btn.setBackgroundResource(R.color.xq_transparent);
            tv_btn.setTextColor(mBaseActivity.getResources().getColor(R.color.ff_666666));
            tv_number.setVisibility(View.GONE);
        }
        if (myKanjiaVo.getTargetNum() <= myKanjiaVo.getCurrentNum()) {
            tv_btn.setText("立即购买");
            tv_btn.setBackgroundResource(R.drawable.shape_fillet_red_4dp);
            tv_btn.setTextColor(mBaseActivity.getResources().getColor(R.color.white));
            tv_number.setVisibility(View.VISIBLE);
        } else if (myKanjiaVo.getTargetNum() > myKanjiaVo.getCurrentNum() && myKanjiaVo.getGoodsNum() > myKanjiaVo.getBuyNum() && myKanjiaVo.getPayStatus() == 0) {
            tv_btn.setText("继续砍");
            tv_btn.setBackgroundResource(R.drawable.shape_fillet_red_4dp);
            tv_btn.setTextColor(mBaseActivity.getResources().getColor(R.color.white));
            tv_number.setVisibility(View.VISIBLE);
        }
        // Runs last, so a paid item (payStatus 1) always shows the purchased label and hides the
        // sales count, whatever the stock or bargain state.
        if (myKanjiaVo.getPayStatus() == 1) {
            tv_btn.setText("已购买");
            tv_btn.setBackgroundResource(R.color.xq_transparent);
            tv_btn.setTextColor(mBaseActivity.getResources().getColor(R.color.ff_666666));
            tv_number.setVisibility(View.GONE);
        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!FastClickUtils.preventFastClick()) return;
                // Only the item id is given to the next screen; the second argument is null.
                MyBargainCouponActivity.startthis(mBaseActivity, null, myKanjiaVo.getId());
            }
        });
    }


}
