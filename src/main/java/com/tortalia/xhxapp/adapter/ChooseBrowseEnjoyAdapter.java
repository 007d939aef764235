/*
 * Shows card goods as rows with price, name, quantity, a fixed validity note and the first
 * picture, and opens the goods detail screen for a tapped row. Each bind sets every view, the
 * divider included, because row views are recycled.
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
import com.tortalia.common.BaseActivity;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.ac.vip.hotstyle.HotStyleDetailsActivity;
import com.tortalia.xhxapp.view.CornerTransformView;
import com.tortalia.xhxapp.vo.GoodsListVo;

/**
 * 浏览享卡商品
 */
public class ChooseBrowseEnjoyAdapter extends JlBaseRcAdpater<GoodsListVo> {

    BaseActivity mBaseActivity;

    public ChooseBrowseEnjoyAdapter(BaseActivity mBaseActivity) {
        this.mBaseActivity = mBaseActivity;
    }

    @Override
    public JlRcViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_choose_browse_enjoy, parent, false);
        return new JlRcViewHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull JlRcViewHodler holder, final int position) {

        final TextView tv_gift_price = (TextView) holder.get(R.id.tv_gift_price);
        final TextView tv_gift_name = (TextView) holder.get(R.id.tv_gift_name);
        final TextView tv_number = (TextView) holder.get(R.id.tv_gift_number);
        final View view_line = holder.get(R.id.view_line);
        final TextView tv_date = (TextView) holder.get(R.id.tv_date);
        final ImageView imageView = (ImageView) holder.get(R.id.iv_goods_background);


        final GoodsListVo chooseEnjoyVo = getItem(position);
        tv_gift_price.setText("￥" + chooseEnjoyVo.getGoodsPrice());
        tv_gift_name.setText(chooseEnjoyVo.getGoodsName());
        tv_number.setText("数量：" + chooseEnjoyVo.getGoodsNum());
        tv_date.setText("与优享卡有效期一致");
        // The corner radius is 4dp converted to pixels for the current screen, and all four flags
        // passed to setExceptCorner are false.
        CornerTransformView cornerTransform = new CornerTransformView(mBaseActivity, ScreenUtils.dip2px(mBaseActivity, 4));
        cornerTransform.setExceptCorner(false, false, false, false);
        // Only the first entry of the picture list is read, so every item needs at least one
        // picture path. That path is appended to a fixed base URL.
        Glide.with(mBaseActivity).load("http://images.example/" + chooseEnjoyVo.getGoodsPicsList().get(0)).apply(RequestOptions.bitmapTransform(cornerTransform)).into(imageView);

        // The divider is hidden only under the last row and shown for every other row, so a
        // recycled view that last held the final row gets its divider back.
        if (position == getmItems().size() - 1) {
            view_line.setVisibility(View.GONE);
        } else {
            view_line.setVisibility(View.VISIBLE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the details screen for this goods id with false as the third argument; the
                // hot-style list passes true to the same screen.
                HotStyleDetailsActivity.startthis(mBaseActivity, chooseEnjoyVo.getId(), false);
            }
        });
    }
}
