/*
 * Shows a shop's introduction images, one per row, each loaded from the image host by the name
 * stored in the list. Tapping any image opens the picture viewer with the whole list serialized to
 * JSON and the tapped index. The viewer can then start on that image and page through the rest.
 */
package com.tortalia.xhxapp.adapter;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.garnovan.jltools.adapter.JlBaseRcAdpater;
import com.garnovan.jltools.adapter.JlRcViewHodler;
import com.seldetix.xgtools.util.Json;
import com.tortalia.common.BaseActivity;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.ac.image.PicturesShowActivity;

/**
 * 商家简介图片查看器适配器
 * */
public class ShopIntroducedAdapter extends JlBaseRcAdpater<String> {

    @Override
    public JlRcViewHodler onCreateViewHolder(@NonNull ViewGroup viewGroup, int ii) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rc_item_image, viewGroup, false);
        return new JlRcViewHodler(inflate);
    }

    BaseActivity mBaseActivity;

    public ShopIntroducedAdapter(BaseActivity mBaseActivity) {
        this.mBaseActivity = mBaseActivity;
    }

    @Override
    public void onBindViewHolder(@NonNull JlRcViewHodler jlRcViewHodler, int i) {
        ImageView imageView = (ImageView) jlRcViewHodler.get(R.id.iv_card_background);
        Glide.with(mBaseActivity).load("http://images.example/"+getItem(i)).into(imageView);

        jlRcViewHodler.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index captured at bind time is passed, so the viewer opens on the image that
                // was tapped.
                PicturesShowActivity.startthis(mBaseActivity,Json.obj2Str(getmItems()),i);
            }
        });

    }
}
