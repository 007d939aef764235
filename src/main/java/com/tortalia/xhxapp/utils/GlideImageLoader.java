package com.tortalia.xhxapp.utils;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * 简单接入第三方图片加载框架Glide，
 * 继承 ImageLoader 并实现它的抽象方法，这里使用Glide进行加载图片
 */
public class GlideImageLoader extends ImageLoader {
    /**
     * path is cast to String for setImageURI, so callers must pass String paths. Glide loads last,
     * so a picture it sets at once from its memory cache is not cleared again by setImageURI,
     * which cannot open a web address.
     */
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        imageView.setImageURI(Uri.parse((String)path));
        //Glide 加载图片简单用法
        Glide.with(context).load(path).into(imageView);
    }

    @Override
    public ImageView createImageView(Context context) {
        // A plain ImageView with no scale type set; the banner sizes it.
        ImageView imageView = new ImageView(context);
        return imageView;
    }
}
