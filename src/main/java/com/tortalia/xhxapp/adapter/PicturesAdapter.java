/*
 * Supplies a ViewPager with one plain ImageView per image path and loads each path through Glide
 * after adding the image host prefix. Each page view is its own key object, so the add in
 * instantiateItem and the remove in destroyItem have to match it.
 */
package com.tortalia.xhxapp.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 轮播图
 */
public class PicturesAdapter extends PagerAdapter {
    List<String> imagesUrl;
    Context context;
    public PicturesAdapter(List<String> imagesUrl, Context context){
        this.imagesUrl = imagesUrl;
        this.context = context;
    }
    @Override
    public int getCount() {
        // A null list counts as zero pages, so the pager shows nothing instead of failing.
        if(imagesUrl == null || imagesUrl.size() == 0)return 0;
        return imagesUrl.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        String url = imagesUrl.get(position);
        ImageView imageView = new ImageView(context);
        Glide.with(context).load("http://images.example/"+url).into(imageView);
        container.addView(imageView);
        // The view is returned as the page key, and isViewFromObject matches it by identity.
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
    }
}
