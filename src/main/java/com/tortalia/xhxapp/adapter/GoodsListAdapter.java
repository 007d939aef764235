/*
 * Binds each WaresVo product to a row of the rc_item_goods_list layout showing its first picture,
 * its name, and its price followed by 元. Tapping a row opens GoodsPreviewActivity for that
 * product. Pictures arrive as a JSON string that is parsed into a list on every bind.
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
import com.garnovan.jltools.requestvo.WaresVo;
import com.garnovan.jltools.util.DoubleUtlis;
import com.seldetix.xgtools.util.FastClickUtils;
import com.seldetix.xgtools.util.Json;
import com.garnovan.jltools.util.ScreenUtils;
import com.tortalia.common.BaseActivity;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.ac.shop.GoodsPreviewActivity;
import com.tortalia.xhxapp.view.CornerTransformView;

import java.util.List;

/**
 *  商品列表适配器
 */
public class GoodsListAdapter extends JlBaseRcAdpater<WaresVo> {

    /**
     * Used for Glide, dp conversion and starting the preview activity.
     */
    private BaseActivity mBaseActivity;

    public GoodsListAdapter(BaseActivity bactivity) {
        this.mBaseActivity = bactivity;
    }

    @Override
    public JlRcViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_goods_list, parent, false);
        return new JlRcViewHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull JlRcViewHodler hodler, final int position) {
        ImageView im_icon = (ImageView) hodler.get(R.id.im_icon);
        TextView tv_waresname = (TextView) hodler.get(R.id.tv_waresname);
        TextView tv_truePrice = (TextView) hodler.get(R.id.tv_truePrice);

        WaresVo waresVo = getItem(position);
        // waresPics holds a JSON array of picture paths; only the first entry is shown.
        List<String> pics = Json.str2List(waresVo.getWaresPics(), String.class);
        // With no pictures the image is not loaded, and any earlier request on a recycled view is
        // cleared.
        if (pics.size() != 0) {
            CornerTransformView cornerTransformView = new CornerTransformView(mBaseActivity, ScreenUtils.dip2px(mBaseActivity, 4));
            cornerTransformView.setExceptCorner(false, false, false, false);
            // The first path is appended to the CDN prefix and loaded with a corner transform
            // built from 4dp.
            Glide.with(mBaseActivity).load("http://cdn.example/"+pics.get(0)).apply(RequestOptions.bitmapTransform(cornerTransformView)).into(im_icon);
        } else {
            Glide.with(mBaseActivity).clear(im_icon);
            im_icon.setImageDrawable(null);
        }

        tv_waresname.setText(waresVo.getWaresName());

        // The price string is parsed as a double before formatting, so a non-numeric price makes
        // parseDouble throw NumberFormatException.
        tv_truePrice.setText(DoubleUtlis.m2(Double.valueOf(Double.parseDouble(waresVo.getWaresPrice()))) + "元");

        hodler.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A false result from preventFastClick drops the tap.
                if (!FastClickUtils.preventFastClick()) {
                    return;
                }

                // The item is read again at click time, using the position captured at bind.
                GoodsPreviewActivity.startthis(mBaseActivity,getItem(position).getId());
            }
        });
    }
}
