package com.seldetix.xgtools.tools.image;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.seldetix.xgtools.R;

import java.io.File;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

public class ImageDisplay {
    public static String getDrawableImage(int res) {
        return "drawable://" + res;
    }

    /**
     * 默认的图片显示配置
     */
    public static DisplayImageOptions.Builder getDefalutOptionBuilder() {
        // A new builder is returned on each call, so a caller can change it without affecting
        // other displays. Later setters replace earlier ones, so the second imageScaleType call
        // leaves IN_SAMPLE_INT in force instead of EXACTLY. RGB_565 stores two bytes per pixel.
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        builder.cacheInMemory(true);
        builder.imageScaleType(ImageScaleType.EXACTLY);
        builder.cacheOnDisk(true);
        builder.considerExifParams(true);
        builder.bitmapConfig(Bitmap.Config.RGB_565);
        builder.showImageForEmptyUri(R.drawable.pic_default_image);
        builder.showImageOnFail(R.drawable.pic_falied_image);
        builder.showImageOnLoading(R.drawable.pic_loading_image_layerlist);
        builder.considerExifParams(true);
        builder.imageScaleType(ImageScaleType.IN_SAMPLE_INT);
        return builder;
    }

    private static String getSchemePath(String path) {
        if (StringUtils.isBlank(path))
            return "";
        if (path.toLowerCase(Locale.CHINA).startsWith("http://")
                || path.toLowerCase(Locale.CHINA).startsWith("https://")) {
            return path;
        }

        else if (path.toLowerCase(Locale.CHINA).startsWith("file:///")) {
            // file://路径
            return path;
        }

        else if (path.toLowerCase(Locale.CHINA).startsWith("content:///")) {
            // content://路径
            return path;
        }
        else if (path.toLowerCase(Locale.CHINA).startsWith("assets://")) {
            // assets://路径
            return path;
        } else if (path.startsWith("/")) {
            // 本地路径
            if (new File(path).exists()) {
                path = "file://" + new File(path).getAbsolutePath();
            } else {
                Log.e("seldetix", path + "   文件不存在");
            }
            return path;
        }
        return path;
    }
    public static void loadImage(String uri, ImageLoadingListener listener) {
        ImageLoader.getInstance().loadImage(getSchemePath(uri), listener);
    }

    /**
     * Blocks the calling thread until the decode finishes; no display options are passed here.
     */
    public static Bitmap syncLoadImage(String uri) {
        return ImageLoader.getInstance().loadImageSync(getSchemePath(uri));
    }

    /**
     * A null ImageView is ignored; otherwise a fresh default option set is built for this call.
     */
    public static void displayImage(String uri, ImageView imageView) {
        if (imageView != null)
            ImageLoader.getInstance().displayImage(getSchemePath(uri), imageView,getDefalutOptionBuilder().build());
    }

    /**
     * The builder must be non-null, since build() is called on it directly.
     */
    public static void displayImage(String uri, ImageView imageView, DisplayImageOptions.Builder builder) {
        if (imageView != null)
            ImageLoader.getInstance().displayImage(getSchemePath(uri), imageView, builder.build());
    }

    public static void displayImage(String uri, ImageView imageView, DisplayImageOptions.Builder builder, ImageLoadingListener listener) {
        if (imageView != null) {
            ImageLoader.getInstance().displayImage(getSchemePath(uri), imageView, builder.build(),
                    listener);
        }
    }

    public static void displayImage(String uri, ImageView imageView, ImageLoadingListener listener) {
        if (imageView != null)
            ImageLoader.getInstance().displayImage(getSchemePath(uri), imageView, getDefalutOptionBuilder().build(),
                    listener);
    }
}
