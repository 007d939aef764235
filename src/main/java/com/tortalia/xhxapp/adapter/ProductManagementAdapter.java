/*
 * Lists the merchant's products, showing the first picture with rounded corners, the name, the
 * introduction and the formatted price. Tapping a row opens GoodsPreviewActivity for that
 * product's id.
 */
package com.tortalia.xhxapp.adapter;

import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import anet.channel.util.StringUtils;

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
 * 商品管理
 */
public class ProductManagementAdapter extends JlBaseRcAdpater<WaresVo> {

    BaseActivity mBaseActivity;

    public ProductManagementAdapter(BaseActivity baseActivity) {
        this.mBaseActivity = baseActivity;
    }

    @Override
    public JlRcViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_goods_admin, parent, false);
        return new JlRcViewHodler(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull JlRcViewHodler dataHolder, final int postion) {
        WaresVo waresVo = getItem(postion);
        //商品图
        ImageView imageItem = dataHolder.get(R.id.imageItem);
        TextView tv_gIntro = dataHolder.get(R.id.tv_gIntro);
        TextView tv_name = dataHolder.get(R.id.tv_name);
        TextView tv_truePrice = dataHolder.get(R.id.tv_truePrice);
        TextView tv_price = dataHolder.get(R.id.tv_price);
        // Adds the strike-through flag with a bitwise OR, so the paint flags already set on the
        // view stay in place.
        tv_price.getPaint().setFlags(tv_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // waresPics holds a JSON array of image paths; only the first is shown, and when the array
        // is empty any earlier load on the recycled image view is cleared.
        List<String> strings = Json.str2List(waresVo.getWaresPics(), String.class);
        if(strings.size()!=0){
            CornerTransformView transformations = new CornerTransformView(mBaseActivity, ScreenUtils.dip2px(mBaseActivity, 4));
            transformations.setExceptCorner(false, false, false, false);
            Glide.with(mBaseActivity)
                    .load("http://images.example/"+strings.get(0))
                    .apply(RequestOptions.bitmapTransform(transformations))
                    .into(imageItem);
        }else{
            Glide.with(mBaseActivity).clear(imageItem);
        }
        tv_name.setText(waresVo.getWaresName());
        // A blank or missing introduction is replaced by a placeholder text.
        if(StringUtils.isNotBlank(waresVo.getWaresInfo())){
            tv_gIntro.setText(waresVo.getWaresInfo());
        }else{
            tv_gIntro.setText("暂无介绍");
        }
        // waresPrice is a string, parsed to a double and formatted by DoubleUtlis.m2 with the yuan
        // suffix.
        tv_truePrice.setText(DoubleUtlis.m2(Double.valueOf(Double.parseDouble(waresVo.getWaresPrice())))+"元");
        dataHolder.itemView.setOnClickListener(new View.OnClickListener() {//商品详情
            @Override
            public void onClick(View v) {
                if(!FastClickUtils.preventFastClick())return;
                // The item is looked up again at click time by the position captured during
                // binding.
                GoodsPreviewActivity.startthis(mBaseActivity,getItem(postion).getId());
            }
        });
    }
}
