/*
 * Binds each GoodsListVo given-away voucher to a row of the rc_item_my_vip_vouchers layout: shop
 * icon, name, validity with its date and holiday notes, grey price, and a status line naming who
 * took it. Images load through Glide with a corner transform, and the divider on the last row is
 * hidden.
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
import com.garnovan.jltools.util.ScreenUtils;
import com.tortalia.common.BaseActivity;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.view.CornerTransformView;
import com.tortalia.xhxapp.vo.GoodsListVo;

public class GiveRecordsAdapter extends JlBaseRcAdpater<GoodsListVo> {

    /**
     * Context for Glide, dp conversion and resources; set only by the constructor.
     */
    BaseActivity mBaseActivity;

    public GiveRecordsAdapter(BaseActivity bactivity) {
        this.mBaseActivity = bactivity;
    }

    @Override
    public JlRcViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_my_vip_vouchers, parent, false);
        return new JlRcViewHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull JlRcViewHodler hodler, int position) {
        View view_line = hodler.get(R.id.view_line);
        ImageView iv_goods_background = (ImageView) hodler.get(R.id.iv_goods_background);
        TextView tv_goods_name = (TextView) hodler.get(R.id.tv_goods_name);
        TextView tv_goods_time = (TextView) hodler.get(R.id.tv_goods_time);
        TextView tv_goods_price = (TextView) hodler.get(R.id.tv_goods_price);
        TextView tv_status = (TextView) hodler.get(R.id.tv_status);

        GoodsListVo goodsListVo = getItem(position);
        // A new transform is built on every bind, using 4dp converted to pixels for the current
        // screen.
        CornerTransformView cornerTransformView = new CornerTransformView(mBaseActivity, ScreenUtils.dip2px(mBaseActivity,4));
        cornerTransformView.setExceptCorner(false,false,false,false);
        // The shop icon value is appended to a fixed CDN prefix to form the image address.
        Glide.with(mBaseActivity).load("http://cdn.example/"+goodsListVo.getShopIcon()).apply(RequestOptions.bitmapTransform(cornerTransformView)).into(iv_goods_background);
        tv_goods_name.setText(goodsListVo.getGoodsName());
        // Dates use yyyy-MM-dd joined by '~', followed by the use-date and holiday explanations in
        // brackets.
        tv_goods_time.setText(DateFormatTools.getDateStr(goodsListVo.getUseStartTime(), "yyyy-MM-dd") + "~" + DateFormatTools.getDateStr(goodsListVo.getUseEndTime(), "yyyy-MM-dd") + "(" + goodsListVo.getUseDateExplain() + "、" + goodsListVo.getFestivalExplain() + ")");
        tv_goods_price.setText("￥"+goodsListVo.getGoodsPrice());
        // The price colour is set on every bind to the grey colour resource.
        tv_goods_price.setTextColor(mBaseActivity.getResources().getColor(R.color.ff_999999));
        // Only the last four characters of the receiver's phone are shown; the phone is null until
        // a friend takes the voucher, and such a record shows no receiver.
        tv_status.setText(goodsListVo.getReceiveUserPhone() == null ? "" : DateFormatTools.getDateStr(goodsListVo.getReceiveTime(),"yyyy-MM-dd HH:mm")+"已被尾号"+goodsListVo.getReceiveUserPhone().substring(goodsListVo.getReceiveUserPhone().length()-4,goodsListVo.getReceiveUserPhone().length())+"领取");

        // The divider is hidden on the last row and shown again on every other row.
        if (position == getmItems().size() - 1) {
            // For example, with three records position 2 loses its divider while positions 0 and 1
            // keep theirs.
            view_line.setVisibility(View.GONE);
        } else {
            // Needed because a recycled view may last have been bound as the final row.
            view_line.setVisibility(View.VISIBLE);
        }
    }
}
