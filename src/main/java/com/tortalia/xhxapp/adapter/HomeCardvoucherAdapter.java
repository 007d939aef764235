/*
 * Binds a fixed four-slot home-page voucher card list, one item per slot, where slots 0 and 1 are
 * city-wide and slots 2 and 3 are nearby. The constructor stores the host activity, the user's
 * location and the city, and every bind reads them. Each bind fills the slot from the item at that
 * position inside a try block, and any exception there switches the slot to its no-data layout.
 * The finally block then always sets the slot's title and background. A click opens the list
 * activity by city for slots 0 and 1, and by coordinates for slots 2 and 3.
 */
package com.tortalia.xhxapp.adapter;

import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.tortalia.common.BaseActivity;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.ac.cardvoucher.TtmmListActivity;
import com.tortalia.xhxapp.utils.DistanceUtils;
import com.garnovan.jltools.util.DoubleUtlis;
import com.garnovan.jltools.vo.BLatlngVo;
import com.tortalia.xhxapp.vo.MmttVo;
import com.garnovan.jltools.adapter.JlBaseRcAdpater;
import com.garnovan.jltools.adapter.JlRcViewHodler;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.seldetix.xgtools.tools.image.ImageDisplay;
import com.seldetix.xgtools.util.Json;

import java.util.List;

/**
 * 首页 卡券列表 adapter
 */
public class HomeCardvoucherAdapter extends JlBaseRcAdpater<MmttVo> {
    /**
     * User location behind the distance text and the nearby click targets; when it is null, the
     * distance is hidden and slots 2 and 3 do nothing on click.
     */
    private BLatlngVo bLatlngVo;
    private BaseActivity mBaseActivity;
    /**
     * City handed to the list activity when slot 0 or 1 is clicked.
     */
    private String shopAddrCity;

    public HomeCardvoucherAdapter(BaseActivity baseActivity, BLatlngVo lalngVo, String city) {
        this.mBaseActivity = baseActivity;
        this.bLatlngVo = lalngVo;
        this.shopAddrCity = city;
    }

    @Override
    public int getItemCount() {
        // Always four slots, whatever the number of loaded items, so a slot can be bound with no
        // usable item behind it; the try/catch in onBindViewHolder turns any failure while reading
        // a slot into the no-data layout.
        return 4;
    }

    @Override
    public JlRcViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_home_cardvoucher, parent, false);
        return new JlRcViewHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull JlRcViewHodler hodler, int position) {
        TextView tv_title = (TextView) hodler.get(R.id.tv_title);
        TextView tv_shopName = (TextView) hodler.get(R.id.tv_shopName);
        TextView tv_goodsName = (TextView) hodler.get(R.id.tv_goodsName);
        TextView tv_acPrice = (TextView) hodler.get(R.id.tv_acPrice);
        TextView tv_price = (TextView) hodler.get(R.id.tv_price);
        ImageView im_goodsIcon = (ImageView) hodler.get(R.id.im_goodsIcon);
        TextView tv_distance = (TextView) hodler.get(R.id.tv_distance);
        TextView tv_noData = (TextView) hodler.get(R.id.tv_noData);
        LinearLayout linear_data = (LinearLayout) hodler.get(R.id.linear_data);
        RelativeLayout relative_data = (RelativeLayout) hodler.get(R.id.relative_data);

        try {
            //没有数据不执行
            MmttVo mmttVo = getItem(position);
            // These three visibility calls undo a no-data state that a recycled holder may still
            // carry from an earlier failed bind.
            tv_noData.setVisibility(View.GONE);
            linear_data.setVisibility(View.VISIBLE);
            relative_data.setVisibility(View.VISIBLE);
            tv_shopName.setText(mmttVo.getShopName());
            tv_goodsName.setText(mmttVo.getgName());
            // Both prices go through DoubleUtlis.m2 and get the same unit suffix; tv_price holds
            // the list price, which is the one struck through.
            tv_acPrice.setText(DoubleUtlis.m2(mmttVo.getAcPrice()) + "元");
            tv_price.setText(DoubleUtlis.m2(mmttVo.getgPrice()) + "元");
            // Strike-through is added to the existing paint flags, so other paint flags set on
            // this view are kept.
            tv_price.getPaint().setFlags(tv_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            // gPics is a JSON array string; only its first entry is shown, appended to the fixed
            // image host prefix.
            List picList = Json.str2List(mmttVo.getgPics(), String.class);
            if (picList != null && picList.size() != 0) {
                ImageDisplay.displayImage("http://cdn-public.example/" + picList.get(0), im_goodsIcon);
            } else {
                // With no picture, any pending load for this recycled view is cancelled and its
                // drawable cleared, so an image from a previous item cannot land here.
                ImageLoader.getInstance().cancelDisplayTask(im_goodsIcon);
                im_goodsIcon.setImageDrawable(null);
            }
            if (bLatlngVo != null) {
                // The text comes from DistanceUtils.getDistance between the user's point and the
                // shop's point, both built from latitude then longitude.
                tv_distance.setText(DistanceUtils.getDistance(new LatLng(bLatlngVo.getLat(), bLatlngVo.getLon()), new LatLng(mmttVo.getShopAddrLat(), mmttVo.getShopAddrLon())));
                tv_distance.setVisibility(View.VISIBLE);
            } else {
                tv_distance.setVisibility(View.GONE);
            }
            hodler.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Slots 0 and 1 open the list by city with no coordinates and pass position +
                    // 1, so slot 0 passes 1 and slot 1 passes 2.
                    if (position == 0 || 1 == position) {
                        TtmmListActivity.startthis(mBaseActivity, shopAddrCity, null, position + 1);
                    }
                    // Positions 2 and 3 open the nearby list by coordinates, passing position - 1
                    // (1 or 2); this path reads bLatlngVo with the same null check used for the
                    // distance text.
                    if ((2 == position || 3 == position) && bLatlngVo != null) {
                        TtmmListActivity.startthis(mBaseActivity, bLatlngVo.getLat(), bLatlngVo.getLon(), position - 1);
                    }
                }
            });

        } catch (Exception e) {
            //没有数据隐藏
            tv_noData.setVisibility(View.VISIBLE);
            // Reached on any exception in the try block, for example a null item whose first
            // getter throws; the data views are hidden and only the no-data text remains.
            linear_data.setVisibility(View.GONE);
            relative_data.setVisibility(View.GONE);
        } finally {
            // Runs whether the data bind succeeded or failed, so an empty slot still shows its own
            // title and background drawable; only cases 0 to 3 are needed because the count is
            // fixed at four.
            switch (position) {
                case 0:
                    tv_title.setText("同城秒秒券");
                    tv_title.setBackgroundResource(R.drawable.shape_fillet_home_gray_cardvoucher_title_t1);
                    break;
                case 1:
                    tv_title.setText("同城团团券");
                    tv_title.setBackgroundResource(R.drawable.shape_fillet_home_gray_cardvoucher_title_t2);
                    break;
                case 2:
                    tv_title.setText("附近秒秒券");
                    tv_title.setBackgroundResource(R.drawable.shape_fillet_home_gray_cardvoucher_title_t3);
                    break;
                case 3:
                    tv_title.setText("附近团团券");
                    tv_title.setBackgroundResource(R.drawable.shape_fillet_home_gray_cardvoucher_title_t4);
                    break;
            }
        }
    }
}
