/*
 * Shows category entries, each with its name and a circle-cropped icon loaded through Glide. A tap
 * reports the row's position to the optional OnClickItemListener. HomeHeaderAdapter uses that
 * position to tell which category on a page was chosen.
 */
package com.tortalia.xhxapp.adapter;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garnovan.jltools.adapter.JlBaseRcAdpater;
import com.garnovan.jltools.adapter.JlRcViewHodler;
import com.tortalia.common.BaseActivity;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.vo.ClassificationVo;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class HomeHeaderItemAdapter extends JlBaseRcAdpater<ClassificationVo> {

    /**
     * Null means taps do nothing.
     */
    public OnClickItemListener onClickItemListener;
    BaseActivity mBaseActivity;

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    public HomeHeaderItemAdapter(BaseActivity baseActivity) {
        mBaseActivity = baseActivity;

    }


    @NonNull
    @Override
    public JlRcViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_home, parent, false);
        return new JlRcViewHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull JlRcViewHodler hodler, int p) {
        // Captured at bind time; the click listener reports this value, not a position looked up
        // at tap time.
        final int position = p;

        TextView tv_name = hodler.get(R.id.tv_name);
        ImageView iv_icon = hodler.get(R.id.iv_icon);

        final ClassificationVo vo = getItem(position);
        tv_name.setText(vo.getIndustryName());
        // The icon path is appended to a fixed base address, and Glide crops the result to a
        // circle.
        Glide.with(mBaseActivity).load("http://oss.example/" + vo.getIcon())
                .apply(RequestOptions.bitmapTransform(new CropCircleTransformation())).into(iv_icon);
        // A new listener is set on each bind, replacing the one left on the recycled row.
        hodler.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               if(onClickItemListener!=null){
                   onClickItemListener.OnItemClcik(position);
               }
            }
        });
    }

    public interface OnClickItemListener {
        void OnItemClcik(int position);
    }
}
