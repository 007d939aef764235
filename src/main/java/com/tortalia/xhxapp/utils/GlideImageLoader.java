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
     * path is handed to Glide unchanged, but the next call casts it to String, so callers must
     * pass String paths.
     */
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        //Glide 加载图片简单用法
        Glide.with(context).load(path).into(imageView);
        imageView.setImageURI(Uri.parse((String)path));
    }

    @Override
    public ImageView createImageView(Context context) {
        // A plain ImageView with no scale type set; the banner sizes it.
        ImageView imageView = new ImageView(context);
        return imageView;
    }
}
