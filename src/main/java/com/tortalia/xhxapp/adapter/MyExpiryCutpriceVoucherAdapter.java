/*
 * Binds expired bargain coupons from MyKanjiaVo items into the same row layout and texts as the
 * active bargain list. Every row's button reads expired in grey on a transparent background, and
 * the sales count is hidden, whatever the item's stock, progress or payment fields hold. Tapping a
 * row still opens MyBargainCouponActivity with the item's id.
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

public class MyExpiryCutpriceVoucherAdapter extends JlBaseRcAdpater<MyKanjiaVo> {
    BaseActivity mBaseActivity;

    public MyExpiryCutpriceVoucherAdapter(BaseActivity mBaseActivity) {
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
        // The corner radius is 4dp converted to pixels for the current screen density.
        CornerTransformView transformation = new CornerTransformView(mBaseActivity, ScreenUtils.dip2px(mBaseActivity, 4f));
        //round all four corners
        transformation.setExceptCorner(false, false, false, false);
        // Reads the first entry of the goods picture list, so that list must not be empty. The
        // path is appended to a fixed image host prefix.
        Glide.with(mBaseActivity).load("http://images.example/" + myKanjiaVo.getGoodsPicsList().get(0)).apply(RequestOptions.bitmapTransform(transformation)).into(im_goodsIcon);
        tv_shopName.setText(myKanjiaVo.getShopName());
        tv_goodsName.setText(myKanjiaVo.getGoodsName());
        // Same progress text as the active list. For example, goodsPrice 30 and currentPrice 24
        // give a cut of 6, and targetNum 8 with currentNum 5 leaves 3 cuts.
        tv_number_money.setText("已砍¥" + DoubleUtlis.m2((myKanjiaVo.getGoodsPrice() - myKanjiaVo.getCurrentPrice())) + "还差" + (myKanjiaVo.getTargetNum() - myKanjiaVo.getCurrentNum()) + "刀→¥" + DoubleUtlis.m2(myKanjiaVo.getGoodsTruePrice()));
        tv_trueMoney.setText("¥" + DoubleUtlis.m2(myKanjiaVo.getCurrentPrice()));
        tv_money.setText("¥" + DoubleUtlis.m2(myKanjiaVo.getGoodsPrice()));
        tv_number.setText("销量 " + myKanjiaVo.getBuyNum());

        // The button always gets the expired look here, with no branching on stock or payStatus.
        tv_btn.setText("已过期");
        tv_btn.setBackgroundResource(R.color.xq_transparent);
        tv_btn.setTextColor(mBaseActivity.getResources().getColor(R.color.ff_666666));

        // Set on every bind, so a recycled row never keeps a visible sales count.
        tv_number.setVisibility(View.GONE);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks that fail the fast-click check are dropped. A passing click opens the
                // bargain coupon screen even for an expired item.
                if (!FastClickUtils.preventFastClick()) return;
                MyBargainCouponActivity.startthis(mBaseActivity, null, myKanjiaVo.getId());
            }
        });
    }


}
