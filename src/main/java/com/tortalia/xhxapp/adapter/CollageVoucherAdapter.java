/*
 * Shows a list of image paths as rounded thumbnails and opens a picture viewer at the tapped
 * image.
 */
package com.tortalia.xhxapp.adapter;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garnovan.jltools.adapter.JlBaseRcAdpater;
import com.garnovan.jltools.adapter.JlRcViewHodler;
import com.seldetix.xgtools.util.FastClickUtils;
import com.seldetix.xgtools.util.Json;
import com.garnovan.jltools.util.ScreenUtils;
import com.tortalia.common.BaseActivity;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.ac.image.PicturesShowActivity;
import com.tortalia.xhxapp.view.CornerTransformView;

public class CollageVoucherAdapter extends JlBaseRcAdpater<String> {

    BaseActivity mBaseActivity;

    public CollageVoucherAdapter(BaseActivity mBaseActivity) {
        this.mBaseActivity = mBaseActivity;
    }

    @Override
    public JlRcViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_collage_voucher, parent, false);
        return new JlRcViewHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull JlRcViewHodler holder, final int position) {

        ImageView imageView = (ImageView) holder.get(R.id.imageView);

        // The radius is 4dp in pixels for this screen, and each item string is a path appended to
        // a fixed base URL.
        CornerTransformView cornerTransform = new CornerTransformView(mBaseActivity, ScreenUtils.dip2px(mBaseActivity, 4));
        cornerTransform.setExceptCorner(false, false, false, false);
        Glide.with(mBaseActivity).load("http://images.example/" + getItem(position)).apply(RequestOptions.bitmapTransform(cornerTransform)).into(imageView);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When preventFastClick returns false, the tap is ignored and no viewer opens.
                if (!FastClickUtils.preventFastClick()) {
                    return;
                }
                // The viewer gets the whole path list as one JSON string along with the tapped
                // index, so it receives every path and knows which one was tapped.
                PicturesShowActivity.startthis(mBaseActivity, Json.obj2Str(getmItems()), position);
            }
        });

    }
}
