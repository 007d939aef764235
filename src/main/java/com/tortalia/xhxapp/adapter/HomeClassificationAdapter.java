/*
 * Binds home-page category tiles, each showing an icon and an industry name from a
 * ClassificationVo item. A click opens the shop search activity for that category, passing the
 * stored city, the stored location's latitude and longitude when one was given, and 0 as the last
 * argument.
 */
package com.tortalia.xhxapp.adapter;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortalia.common.BaseActivity;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.ac.shop.SearchShopActivity;
import com.garnovan.jltools.vo.BLatlngVo;
import com.tortalia.xhxapp.vo.ClassificationVo;
import com.garnovan.jltools.adapter.JlBaseRcAdpater;
import com.garnovan.jltools.adapter.JlRcViewHodler;
import com.seldetix.xgtools.tools.image.ImageDisplay;

/**
 * 首页 分类 adapter
 */
public class HomeClassificationAdapter extends JlBaseRcAdpater<ClassificationVo> {
    /**
     * Host activity that starts the search screen; it and the city and location below are fixed at
     * construction and shared by every tile.
     */
    BaseActivity mBaseActivity;
    BLatlngVo bLatlngVo;
    String shopAddrCity;

    public HomeClassificationAdapter(BaseActivity baseActivity, String shopAddrCity, BLatlngVo bLatlngVo) {
        this.mBaseActivity = baseActivity;
        this.shopAddrCity = shopAddrCity;
        this.bLatlngVo = bLatlngVo;
    }

    @Override
    public JlRcViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_home_classification, parent, false);
        return new JlRcViewHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull JlRcViewHodler hodler, int position) {
        ImageView im_icon = (ImageView) hodler.get(R.id.im_icon);
        TextView tv_name = (TextView) hodler.get(R.id.tv_name);

        // The listener captures this item, so a click opens the category that was bound into the
        // holder most recently.
        ClassificationVo classificationVo = getItem(position);
        // The item's icon path is appended to the fixed image host prefix and loaded into the
        // tile.
        ImageDisplay.displayImage("http://cdn-public.example/" + classificationVo.getIcon(), im_icon);
        tv_name.setText(classificationVo.getIndustryName());
        hodler.itemView.setOnClickListener(new View.OnClickListener() {
            /**
             * 点击
             */
            @Override
            public void onClick(View v) {
                // Without a location the city's list opens with no coordinates.
                SearchShopActivity.startthis(mBaseActivity, shopAddrCity, bLatlngVo == null ? null : bLatlngVo.getLat(), bLatlngVo == null ? null : bLatlngVo.getLon(), classificationVo, 0);
            }
        });
    }
}
