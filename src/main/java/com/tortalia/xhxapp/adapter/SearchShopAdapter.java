/*
 * Binds shop search results into list rows: a rounded icon loaded with Glide, the name, score,
 * per-person spend, buy count, area with industry, a rebuilt list of promotion badges, and a
 * distance. The distance is measured from a reference point held in bLatlngVo. That point comes
 * from XhxApp.getBDLocation() or from the constructor, and setbLatlngVo can replace it later. Rows
 * already bound keep their old distance until they are bound again. Tapping a row opens
 * ShopDetailsActivity for that shop's id, unless the fast-click guard drops the tap.
 */
package com.tortalia.xhxapp.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garnovan.jltools.adapter.JlBaseRcAdpater;
import com.garnovan.jltools.adapter.JlRcViewHodler;
import com.seldetix.xgtools.util.FastClickUtils;
import com.garnovan.jltools.util.ScreenUtils;
import com.garnovan.jltools.vo.BLatlngVo;
import com.garnovan.jltools.vo.ShopVo;
import com.tortalia.common.BaseActivity;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.XhxApp;
import com.tortalia.xhxapp.ac.shop.ShopDetailsActivity;
import com.tortalia.xhxapp.utils.DistanceUtils;
import com.tortalia.xhxapp.view.CornerTransformView;

import org.apache.commons.lang3.StringUtils;

public class SearchShopAdapter extends JlBaseRcAdpater<ShopVo> {
    private BaseActivity mBaseActivity;
    /**
     * Reference point for every row's distance; when it is null or its latitude is null, rows show
     * an empty distance instead.
     */
    private BLatlngVo bLatlngVo;
    public SearchShopAdapter(BaseActivity aty) {
        mBaseActivity = aty;
        // 定位位置
        bLatlngVo = XhxApp.getBDLocation();
    }
    /**
     * Takes the reference point from the caller instead of XhxApp, so a list can measure from a
     * chosen place rather than the device location.
     */
    public SearchShopAdapter(BaseActivity aty,BLatlngVo bLatlngVo) {
        mBaseActivity = aty;
        // 定位位置
        this.bLatlngVo =bLatlngVo;
    }

    /**
     * Measures distances from the given point from now on; the caller refreshes the list.
     */
    public void setbLatlngVo(Double lat, Double lon) {
        // The third constructor argument is left null; passing a null lat here makes every later
        // bind clear the distance text.
        this.bLatlngVo = new BLatlngVo(lat, lon, null);
    }


    @NonNull
    @Override
    public JlRcViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inFlate= LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_search_shop,parent,false);
        return  new JlRcViewHodler(inFlate);
    }

    @Override
    public void onBindViewHolder(@NonNull JlRcViewHodler holder, int position) {
        ImageView imageView=holder.get(R.id.im_icon);
        TextView tv_shopName=holder.get(R.id.tv_shopName);
        TextView tv_buynum=holder.get(R.id.tv_buynum);
        TextView tv_money=holder.get(R.id.tv_money);
        TextView tv_distance=holder.get(R.id.tv_distance);
        TextView tv_address=holder.get(R.id.tv_address);
        TextView tv_fen=holder.get(R.id.tv_fen);
        LinearLayout ll_desc=holder.get(R.id.ll_desc);

        final ShopVo shopVo=getItem(position);
        // A new corner transform is built on each bind, with all four setExceptCorner flags false
        // and a radius from ScreenUtils.dip2px for 6.
        CornerTransformView cornerTransformView = new CornerTransformView(mBaseActivity, ScreenUtils.dip2px(mBaseActivity, 6));
        cornerTransformView.setExceptCorner(false, false, false, false);
        // The path from getShopIcon() is appended to a fixed base address, and the image passes
        // through the corner transform before it reaches the ImageView.
        Glide.with(mBaseActivity).load("http://static-assets.example/"+shopVo.getShopIcon()).apply(RequestOptions.bitmapTransform(cornerTransformView)).into(imageView);
        tv_shopName.setText(shopVo.getShopName());
        // Concatenating with an empty string makes setText always receive text rather than a
        // number; the same holds for the buy count below.
        tv_fen.setText(""+shopVo.getShopScore());
        // For example, a getPerCapitaConsume() of 58 displays as "¥58/人".
        tv_money.setText("¥"+shopVo.getPerCapitaConsume()+"/人");
        tv_buynum.setText(""+shopVo.getBuyNum());
        // Area and second-level industry are joined by one space; string concatenation turns a
        // null part into the word "null".
        tv_address.setText(shopVo.getAddrArea()+" "+shopVo.getIndustry2Name());
        // Rows are recycled, so badges from the previous bind must be removed first; otherwise
        // they would pile up on each rebind.
        ll_desc.removeAllViews();
        // StringUtils.isBlank treats null, empty and whitespace-only as blank. If all five info
        // fields are blank, one placeholder row is added. Otherwise each non-blank field adds one
        // row, in the fixed order used below. For example, when only Kanjiaquaninfo and
        // Mianfeiquaninfo are set, two rows appear: icon_kan, then icon_mian.
        if(StringUtils.isBlank(shopVo.getYouxiangkainfo())&&
                StringUtils.isBlank(shopVo.getKanjiaquaninfo())&&
                StringUtils.isBlank(shopVo.getMianfeiquaninfo())&&
                StringUtils.isBlank(shopVo.getZhizunjinkainfo())&&
                StringUtils.isBlank(shopVo.getXianjinquaninfo())
        ){
            // Unlike the badge rows below, the placeholder has no one-line limit.
            TextView textView=new TextView(mBaseActivity);
            textView.setTextSize(10);
            textView.setTextColor(mBaseActivity.getResources().getColor(R.color.ff_333333));
            Drawable drawable = mBaseActivity.getResources().getDrawable(R.mipmap.icon_cry_no);
//                这一步必须要做,否则不会显示.
            drawable.setBounds(0,0, drawable.getMinimumWidth(),drawable.getMinimumHeight());
            // setCompoundDrawables draws the drawable within its own bounds, which is why the
            // bounds are set just before this call.
            textView.setCompoundDrawables(drawable,null,null,null);
            textView.setCompoundDrawablePadding(ScreenUtils.dip2px(mBaseActivity,5));
            textView.setText("暂无活动");

            // Each badge row wraps its content and gets a bottom margin from ScreenUtils.dip2px
            // for 6, which spaces the stacked rows.
            LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.bottomMargin=ScreenUtils.dip2px(mBaseActivity,6);
            ll_desc.addView(textView,layoutParams);
        }
        if(!StringUtils.isBlank(shopVo.getYouxiangkainfo())){
            TextView textView=new TextView(mBaseActivity);
            textView.setTextSize(10);
            // A single line ending in an ellipsis keeps a long promotion text from making the row
            // taller.
            textView.setMaxLines(1);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setTextColor(mBaseActivity.getResources().getColor(R.color.ff_333333));
            Drawable drawable = mBaseActivity.getResources().getDrawable(R.mipmap.icon_xiang);
//                这一步必须要做,否则不会显示.
            drawable.setBounds(0,0, drawable.getMinimumWidth(),drawable.getMinimumHeight());
            textView.setCompoundDrawables(drawable,null,null,null);
            textView.setCompoundDrawablePadding(ScreenUtils.dip2px(mBaseActivity,5));
            textView.setText(shopVo.getYouxiangkainfo());


            LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.bottomMargin=ScreenUtils.dip2px(mBaseActivity,6);
            ll_desc.addView(textView,layoutParams);
        }
        if(!StringUtils.isBlank(shopVo.getZhizunjinkainfo())){
            TextView textView=new TextView(mBaseActivity);
            textView.setTextSize(10);
            textView.setMaxLines(1);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setTextColor(mBaseActivity.getResources().getColor(R.color.ff_333333));
            Drawable drawable = mBaseActivity.getResources().getDrawable(R.mipmap.icon_jin);
//                这一步必须要做,否则不会显示.
            drawable.setBounds(0,0, drawable.getMinimumWidth(),drawable.getMinimumHeight());
            textView.setCompoundDrawables(drawable,null,null,null);
            textView.setCompoundDrawablePadding(ScreenUtils.dip2px(mBaseActivity,5));
            textView.setText(shopVo.getZhizunjinkainfo());


            LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.bottomMargin=ScreenUtils.dip2px(mBaseActivity,6);
            ll_desc.addView(textView,layoutParams);
        }
        if(!StringUtils.isBlank(shopVo.getKanjiaquaninfo())){
            TextView textView=new TextView(mBaseActivity);
            textView.setTextSize(10);
            textView.setMaxLines(1);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setTextColor(mBaseActivity.getResources().getColor(R.color.ff_333333));
            Drawable drawable = mBaseActivity.getResources().getDrawable(R.mipmap.icon_kan);
//                这一步必须要做,否则不会显示.
            drawable.setBounds(0,0, drawable.getMinimumWidth(),drawable.getMinimumHeight());
            textView.setCompoundDrawables(drawable,null,null,null);
            textView.setCompoundDrawablePadding(ScreenUtils.dip2px(mBaseActivity,5));
            textView.setText(shopVo.getKanjiaquaninfo());


            LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.bottomMargin=ScreenUtils.dip2px(mBaseActivity,6);
            ll_desc.addView(textView,layoutParams);
        }
        if(!StringUtils.isBlank(shopVo.getXianjinquaninfo())){
            TextView textView=new TextView(mBaseActivity);
            textView.setTextSize(10);
            textView.setMaxLines(1);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setTextColor(mBaseActivity.getResources().getColor(R.color.ff_333333));
            Drawable drawable = mBaseActivity.getResources().getDrawable(R.mipmap.icon_xian);
//                这一步必须要做,否则不会显示.
            drawable.setBounds(0,0, drawable.getMinimumWidth(),drawable.getMinimumHeight());
            textView.setCompoundDrawables(drawable,null,null,null);
            textView.setCompoundDrawablePadding(ScreenUtils.dip2px(mBaseActivity,5));
            textView.setText(shopVo.getXianjinquaninfo());


            LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.bottomMargin=ScreenUtils.dip2px(mBaseActivity,6);
            ll_desc.addView(textView,layoutParams);
        }
        if(!StringUtils.isBlank(shopVo.getMianfeiquaninfo())){
            TextView textView=new TextView(mBaseActivity);
            textView.setTextSize(10);
            textView.setMaxLines(1);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setTextColor(mBaseActivity.getResources().getColor(R.color.ff_333333));
            Drawable drawable = mBaseActivity.getResources().getDrawable(R.mipmap.icon_mian);
//                这一步必须要做,否则不会显示.
            drawable.setBounds(0,0, drawable.getMinimumWidth(),drawable.getMinimumHeight());
            textView.setCompoundDrawables(drawable,null,null,null);
            textView.setCompoundDrawablePadding(ScreenUtils.dip2px(mBaseActivity,5));
            textView.setText(shopVo.getMianfeiquaninfo());


            LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.bottomMargin=ScreenUtils.dip2px(mBaseActivity,6);
            ll_desc.addView(textView,layoutParams);
        }

        // Distance is written only when a location with a latitude exists; otherwise it is
        // cleared, so a recycled view does not keep the previous item's text.
        if(bLatlngVo!=null&&bLatlngVo.getLat()!=null){
            // The reference point is passed first and the shop's own coordinates second; the text
            // shown is whatever string DistanceUtils.getDistance returns.
            tv_distance.setText(DistanceUtils.getDistance(
                    new LatLng(bLatlngVo.getLat(), bLatlngVo.getLon()),
                    new LatLng(shopVo.getShopAddrLat(),shopVo.getShopAddrLon())
            ));
        }else{
            tv_distance.setText("");
        }



        // A new listener replaces the old one on each bind; it captures this bind's shopVo, so a
        // tap opens the shop currently shown.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When FastClickUtils.preventFastClick returns false, the tap is ignored.
                if (!FastClickUtils.preventFastClick()) {
                    return;
                }
                ShopDetailsActivity.startthis(mBaseActivity,shopVo.getId());
            }
        });

    }
}
