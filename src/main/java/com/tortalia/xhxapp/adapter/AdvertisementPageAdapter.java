/*
 * Supplies a ViewPager with one banner image per entry in the list given at construction. Each
 * page is built on demand, loads its picture from the static host, and opens a shop screen or a
 * web page when tapped. The list is held by reference, so its current size decides the page count.
 */
package com.tortalia.xhxapp.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tortalia.xhxapp.ac.LoadUrlActivity;
import com.tortalia.xhxapp.ac.shop.ShopDetailsActivity;
import com.tortalia.xhxapp.vo.listBannerVo;
import com.seldetix.xgtools.tools.image.ImageDisplay;

import io.reactivex.annotations.NonNull;

import java.util.List;

public class AdvertisementPageAdapter extends PagerAdapter {

    private Context mContext;
    private List<listBannerVo> bannerVos;

    public AdvertisementPageAdapter(Context context, List<listBannerVo> bannerVos) {
        this.mContext = context;
        this.bannerVos = bannerVos;
    }

    @Override
    public int getCount() {
        return bannerVos.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Each page's key is the ImageView itself, so a view matches a key only by identity.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // A new ImageView is made on every instantiation rather than reused, and destroyItem later
        // removes it from the container.
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        listBannerVo vo = bannerVos.get(position);
        ImageDisplay.displayImage("http://static.example/" + vo.getImgUrl(), imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // link type 1: shop details, 2: web page
                if (1 == vo.getLinkType().intValue()) {
                    ShopDetailsActivity.startthis(mContext,vo.getLinkId());
                }
                if (2 == vo.getLinkType().intValue()) {
                    LoadUrlActivity.startthis(mContext, vo.getLinkUrl());
                }
            }
        });
        // The view must be added to the container here because the pager does not attach it. The
        // same view is returned as the page key.
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem ( ViewGroup container, int position, Object object){
        container.removeView((View) object);
    }

}
