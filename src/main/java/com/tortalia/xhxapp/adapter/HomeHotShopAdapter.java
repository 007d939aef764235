/*
 * Binds the home page's popular-shop row, where each item shows a shop icon, a name and, for the
 * first three positions only, a rank icon. A click opens the shop details activity with the shop's
 * id. Items come from the base adapter's list; the constructor only stores the host activity that
 * starts the details screen.
 */
package com.tortalia.xhxapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortalia.common.BaseActivity;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.ac.shop.ShopDetailsActivity;
import com.tortalia.xhxapp.vo.ShopDetailsVo;
import com.garnovan.jltools.adapter.JlBaseRcAdpater;
import com.garnovan.jltools.adapter.JlRcViewHodler;
import com.seldetix.xgtools.tools.image.ImageDisplay;

import io.reactivex.annotations.NonNull;

/**
 * 首页 热门商家 adapter
 */
public class HomeHotShopAdapter extends JlBaseRcAdpater<ShopDetailsVo> {
    /**
     * Host activity passed to the details screen's starter on click.
     */
    BaseActivity mBaseActivity;

    public HomeHotShopAdapter(BaseActivity baseActivity) {
        this.mBaseActivity = baseActivity;
    }

    @Override
    public JlRcViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_home_hotshop, parent, false);
        return new JlRcViewHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull JlRcViewHodler hodler, int position) {
        ImageView icon_crown = (ImageView) hodler.get(R.id.icon_crown);
        ImageView im_shopIcon = (ImageView) hodler.get(R.id.im_shopIcon);
        TextView tv_shopName = (TextView) hodler.get(R.id.tv_shopName);

        // The first three positions get a rank icon (0, 1, 2); from position 3 on, the icon is
        // cleared, so a recycled holder does not keep an earlier one.
        final ShopDetailsVo shopDetailsVo = getItem(position);
        icon_crown.setImageDrawable(null);
        if (position == 0) {
            icon_crown.setImageResource(R.mipmap.icon_noa);
        }
        if (position == 1) {
            icon_crown.setImageResource(R.mipmap.icon_nab);
        }
        if (position == 2) {
            icon_crown.setImageResource(R.mipmap.icon_noc);
        }
        // The shop icon path is appended to the fixed image host prefix.
        ImageDisplay.displayImage("http://cdn-public.example/" + shopDetailsVo.getShopIcon(), im_shopIcon);
        tv_shopName.setText(shopDetailsVo.getShopName());
        hodler.itemView.setOnClickListener(new View.OnClickListener() {
            /**
             * 点击
             */
            @Override
            public void onClick(View v) {
                // The id comes from the item captured when the holder was bound, so a click opens
                // the shop that is currently shown.
                ShopDetailsActivity.startthis(mBaseActivity, shopDetailsVo.getId());
            }
        });
    }
}
