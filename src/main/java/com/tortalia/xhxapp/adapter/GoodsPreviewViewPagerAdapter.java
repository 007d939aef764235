/*
 * Pages through a list of picture paths with one center-cropped ImageView per page, each loaded
 * from the CDN prefix plus its path. Tapping a page opens PicturesShowActivity with the whole list
 * as JSON and the tapped position.
 */
package com.tortalia.xhxapp.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.seldetix.xgtools.util.Json;
import com.tortalia.xhxapp.ac.image.PicturesShowActivity;

import java.util.List;

public class GoodsPreviewViewPagerAdapter extends PagerAdapter {

    private Context mContext;
    private List<String> picList;

    public GoodsPreviewViewPagerAdapter(Context context, List<String> picList) {
        mContext = context;
        this.picList = picList;
    }

    @Override
    public int getCount() {
        return picList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the ImageView itself as the page key, so an identity comparison
        // is enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        // A fresh view is made for each page and added to the container before it is returned.
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        String picUrl = picList.get(position);
        Glide.with(mContext).load("http://cdn.example/" + picUrl).into(imageView);
        container.addView(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PicturesShowActivity.startthis(mContext, Json.obj2Str(picList), position);
            }
        });
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view added in instantiateItem, since the key object is that view.
        container.removeView((View) object);
    }
}
