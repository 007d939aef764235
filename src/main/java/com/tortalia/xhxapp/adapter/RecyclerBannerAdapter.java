/*
 * Fills a horizontal banner ViewPager inside a RecyclerView with bargain-deal cards, one page per
 * GoodsVo. Each page is inflated fresh in instantiateItem and shows the goods picture, name, shop,
 * distance from the user, current and original price, and up to three participant avatars. The
 * user location is read once from XhxApp when the adapter is built, so distances use that snapshot
 * until a new adapter is created. Tapping a page opens CutPriceVoucherActivity for the goods id.
 */
package com.tortalia.xhxapp.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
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
import com.garnovan.jltools.util.ScreenUtils;
import com.garnovan.jltools.vo.BLatlngVo;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.XhxApp;
import com.tortalia.xhxapp.ac.voucher.CutPriceVoucherActivity;
import com.tortalia.xhxapp.utils.DistanceUtils;
import com.tortalia.xhxapp.view.CornerTransformView;
import com.tortalia.xhxapp.vo.GoodsVo;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * RecyclerView 中的轮播图 ViewPager
 *
 */
public class RecyclerBannerAdapter extends PagerAdapter {
    List<GoodsVo> mDatas;
    Context context;
    /**
     * Location captured at construction; a null value, or a null latitude, leaves the distance
     * text empty.
     */
    private BLatlngVo bLatlngVo; //百度地图定位实体类
    public RecyclerBannerAdapter(List<GoodsVo> mDatas,Context context){
        this.mDatas = mDatas;
        this.context = context;
        bLatlngVo = XhxApp.getBDLocation();
    }
    @Override
    public int getCount() {
        if(mDatas == null || mDatas.size() == 0) return 0;
        return mDatas.size();
    }

    @Override
    public float getPageWidth(int position) {
        // Each page takes 80% of the pager width, so part of the next page stays visible beside
        // the current one.
        return 0.8f;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.rc_item_banner,null);
        ImageView iv_kanjiaheadimg = (ImageView) view.findViewById(R.id.iv_kanjiaheadimg);
        TextView tv_shopname = (TextView) view.findViewById(R.id.tv_shopname);
        TextView tv_address = (TextView) view.findViewById(R.id.tv_address);
        TextView tv_juli = (TextView) view.findViewById(R.id.tv_juli);
        TextView tv_true_price = (TextView) view.findViewById(R.id.tv_true_price);
        TextView tv_price = (TextView) view.findViewById(R.id.tv_price);
        LinearLayout ll_kanjian_people = (LinearLayout) view.findViewById(R.id.ll_kanjian_people);
        TextView tv_kanjian_people_number = (TextView) view.findViewById(R.id.tv_kanjian_people_number);
        final GoodsVo goodsVo = mDatas.get(position);
        CornerTransformView transformations = new CornerTransformView(context, ScreenUtils.dip2px(context, 6));
        // A 6dp corner radius on the goods picture; the four flags passed here choose which
        // corners the transform leaves out.
        transformations.setExceptCorner(false, true,false,true);
        Glide.with(context)
                        .load("http://images.example/"+goodsVo.getGoodsPicss().get(0))
                        .apply(RequestOptions.bitmapTransform(transformations))
                        .into(iv_kanjiaheadimg);
        tv_shopname.setText(goodsVo.getGoodsName());
        tv_address.setText(goodsVo.getShopName());
        if (bLatlngVo != null && bLatlngVo.getLat()!= null) {
            LatLng startLatng = new LatLng(bLatlngVo.getLat(),bLatlngVo.getLon());  //当前位置
            LatLng endLatng = new LatLng(goodsVo.getShopAddrLat(),goodsVo.getShopAddrLon());  //目的位置
            tv_juli.setText(DistanceUtils.getDistance(startLatng, endLatng)); //获取距离
        } else {
            tv_juli.setText("");
        }
        tv_true_price.setText("￥"+goodsVo.getGoodsTruePrice());
        tv_price.setText("￥"+goodsVo.getGoodsPrice());
        // This replaces all paint flags with strike-through plus anti-alias, instead of adding to
        // the existing flags.
        tv_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        if (!TextUtils.isEmpty(goodsVo.getKanjiaHeadImg())) {  //参与砍价头像，逗号分隔，最多显示3个
            // Clears any children the inflated layout already holds, so that only the avatars
            // added below appear in the row.
            ll_kanjian_people.removeAllViews();
            ll_kanjian_people.setVisibility(View.VISIBLE);
            tv_kanjian_people_number.setVisibility(View.VISIBLE);
            String[] split = goodsVo.getKanjiaHeadImg().split(",");
            // Caps the avatars at three, for example a value of a,b,c,d,e shows a, b and c; a
            // shorter list shows every entry.
            for (int i=0 ; i<(split.length<=3 ? split.length:3);i++){
                ImageView imageView = new ImageView(context);
                // Each avatar is 20dp square with a 5dp right margin and is cropped to a circle
                // when loaded.
                LinearLayout.LayoutParams linearLayout= new LinearLayout.LayoutParams(ScreenUtils.dip2px(context,20),ScreenUtils.dip2px(context,20));
                linearLayout.rightMargin = ScreenUtils.dip2px(context,5);
                linearLayout.height = ScreenUtils.dip2px(context,20);
                linearLayout.width = ScreenUtils.dip2px(context,20);
                imageView.setLayoutParams(linearLayout);

                     Glide.with(context)
                             .load("http://images.example/"+split[i])
                             .apply(RequestOptions.bitmapTransform(new CropCircleTransformation()))
                             .into(imageView);
                ll_kanjian_people.addView(imageView);
            }
        }else{
            ll_kanjian_people.setVisibility(View.GONE);
            tv_kanjian_people_number.setVisibility(View.GONE);
        }
        // The participant count text is set even when the avatar row is hidden, so it is ready if
        // the view becomes visible.
        tv_kanjian_people_number.setText("等"+goodsVo.getKanjiaTotalPeople()+"人参与砍价");
        /**
         * 某一个选项
         */
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the bargain voucher screen directly, without the fast-click check that the
                // list adapters use.
                CutPriceVoucherActivity.startthis(context,goodsVo.getId());
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
    }


}
