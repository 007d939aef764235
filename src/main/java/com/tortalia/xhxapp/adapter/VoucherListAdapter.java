/*
 * Shows a list of goods vouchers, each with the first product image, the shop and goods names, the
 * shop address, the actual and original prices, and the sales count. When the adapter is given a
 * location at construction, each address is prefixed with the distance from that location to the
 * shop, computed from both latitude and longitude pairs. With no location, only the address is
 * shown. Tapping a row opens the cut-price voucher screen for that goods id, unless the tap
 * follows another one too quickly.
 */
package com.tortalia.xhxapp.adapter;

import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garnovan.jltools.adapter.JlBaseRcAdpater;
import com.garnovan.jltools.adapter.JlRcViewHodler;
import com.garnovan.jltools.util.DoubleUtlis;
import com.seldetix.xgtools.util.FastClickUtils;
import com.seldetix.xgtools.util.Json;
import com.garnovan.jltools.util.ScreenUtils;
import com.garnovan.jltools.vo.BLatlngVo;
import com.tortalia.common.BaseActivity;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.ac.voucher.CutPriceVoucherActivity;
import com.tortalia.xhxapp.utils.DistanceUtils;
import com.tortalia.xhxapp.view.CornerTransformView;
import com.tortalia.xhxapp.vo.GoodsVo;

import java.util.List;

/**
 * 全网卡列表的适配器
 * */
public class VoucherListAdapter extends JlBaseRcAdpater<GoodsVo> {

    private BaseActivity mBaseActivity;
    /**
     * This is the reference location for the distance text; it may be null, which makes every row
     * show the address only.
     */
    private BLatlngVo bLatlngVo;

    public VoucherListAdapter(BaseActivity mBaseActivity,BLatlngVo bLatlngVo) {
        this.mBaseActivity = mBaseActivity;
        this.bLatlngVo = bLatlngVo;
    }

    @Override
    public JlRcViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_voucher_list, parent, false);
        return new JlRcViewHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull JlRcViewHodler hodler, int position) {
        ImageView bitmapIv = (ImageView) hodler.get(R.id.im_shopIcon);
        TextView shopNameTv = (TextView) hodler.get(R.id.tv_shopName);
        TextView goodsNameTv = (TextView) hodler.get(R.id.tv_goodsName);
        TextView addressTv = (TextView) hodler.get(R.id.tv_address);
        TextView acPriceTv = (TextView) hodler.get(R.id.tv_acPrice);
        TextView priceTv = (TextView) hodler.get(R.id.tv_price);
        TextView salesVolumeTv = (TextView) hodler.get(R.id.tv_salesVolume);


        GoodsVo goodsVo = getItem(position);

        // goodsPics holds a JSON array of image names; only the first is shown, and an empty array
        // shows none, clearing any earlier load on a recycled view.
        List<String> strings = Json.str2List(goodsVo.getGoodsPics(),String.class);
        if (strings != null && !strings.isEmpty()){
            // A new rounding transform is built on each bind, with a 4 dp radius converted to
            // pixels for the current screen.
            CornerTransformView cornerTransformview =
                    new CornerTransformView(mBaseActivity, ScreenUtils.dip2px(mBaseActivity, 4.0f));
            cornerTransformview.setExceptCorner(false, false, false, false);
            Glide.with(mBaseActivity)
                    .load("http://images.example/"+strings.get(0))
                    .apply(RequestOptions.bitmapTransform(cornerTransformview))
                    .into(bitmapIv);
        } else {
            Glide.with(mBaseActivity).clear(bitmapIv);
        }

        shopNameTv.setText(goodsVo.getShopName());
        goodsNameTv.setText(goodsVo.getGoodsName());

        // The distance text comes first, then two spaces, then the shop address.
        if (bLatlngVo != null){
            LatLng latLng1 = new LatLng(bLatlngVo.getLat(), bLatlngVo.getLon());
            LatLng latLng2 = new LatLng(goodsVo.getShopAddrLat(), goodsVo.getShopAddrLon());
            String distance = DistanceUtils.getDistance(latLng1, latLng2);
            addressTv.setText(distance+"  "+goodsVo.getShopAddr());
        }else {
            addressTv.setText(goodsVo.getShopAddr());
        }

        // The actual price is shown plainly, and the original price below it is struck through;
        // both follow a yuan sign.
        acPriceTv.setText("¥"+DoubleUtlis.m2(goodsVo.getGoodsTruePrice()));
        priceTv.setText("¥"+ DoubleUtlis.m2(goodsVo.getGoodsPrice()));
        // The strike-through flag is added to the flags already set on this paint, keeping the
        // others.
        priceTv.getPaint().setFlags(priceTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);// 添加线
        // The sales count follows a fixed Chinese label meaning sales volume.
        salesVolumeTv.setText("销量 "+goodsVo.getBuyNum());

        hodler.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fast-click check drops taps that come too soon after an earlier one, before
                // the voucher screen opens.
                if (!FastClickUtils.preventFastClick()) return;
                // goodsVo is captured from this bind, so the tap opens the goods that the row
                // showed at that time.
                CutPriceVoucherActivity.startthis(mBaseActivity,goodsVo.getId());
            }
        });
    }

}
