/*
 * Shows a list of image names as rounded thumbnails. Tapping one opens PicturesShowActivity with
 * the whole list serialized to a JSON string plus the tapped index, so the viewer can start at
 * that image and page through the rest.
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
import com.seldetix.xgtools.util.Json;
import com.garnovan.jltools.util.ScreenUtils;
import com.tortalia.common.BaseActivity;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.ac.image.PicturesShowActivity;
import com.tortalia.xhxapp.view.CornerTransformView;

public class BrowseHotStyleImageAdapter extends JlBaseRcAdpater<String> {

    BaseActivity mBaseActivity;

    public BrowseHotStyleImageAdapter(BaseActivity baseActivity) {
        mBaseActivity = baseActivity;
    }

    @Override
    public JlRcViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_browse_image, parent, false);
        return new JlRcViewHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull JlRcViewHodler holder, final int position) {
        ImageView iv_image = holder.get(R.id.iv_image);
        CornerTransformView cornerTransform = new CornerTransformView(mBaseActivity, ScreenUtils.dip2px(mBaseActivity, 4));
        cornerTransform.setExceptCorner(false, false, false, false); //设置右下左上 是否为矩形

        // Each item is an image name appended to a fixed host prefix. The 4dp transform rounds all
        // four corners.
        Glide.with(mBaseActivity).load("http://images.example/" + getItem(position)).apply(RequestOptions.bitmapTransform(cornerTransform)).into(iv_image);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Serializes the list when the tap happens, so the viewer gets the list as it is
                // then. position is the index captured at bind.
                PicturesShowActivity.startthis(mBaseActivity, Json.obj2Str(getmItems()), position);
            }
        });
    }
}
