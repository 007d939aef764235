/*
 * Pages a list of image paths: each page is a new center-cropped ImageView, loaded from the fixed
 * host prefix plus the path, added to the container on instantiate and removed on destroy.
 */
package com.tortalia.xhxapp.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.seldetix.xgtools.tools.image.ImageDisplay;

import io.reactivex.annotations.NonNull;

import java.util.List;

/**
 *  图片ViewPage Adapter
 */
public class ImagePageAdapter extends PagerAdapter {

    private Context mContext;
    private List<String> picList;

    public ImagePageAdapter(Context context, List<String> picList) {
        this.mContext = context;
        this.picList = picList;
    }

    @Override
    public int getCount() {
        // The page count follows the list given to the constructor, which must not be null.
        return picList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself, so an identity comparison matches a page
        // to its key.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView image = new ImageView(mContext);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);//填充满ImageView控件
        ImageDisplay.displayImage("http://cdn-public.example/" + picList.get(position), image);//显示
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same ImageView that instantiateItem added and returned for this page.
        container.removeView((View) object);
    }
}
