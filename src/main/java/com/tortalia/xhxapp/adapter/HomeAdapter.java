/*
 * Shows a scrolling list of shops, with an optional header view placed before them at adapter
 * position 0. getItemViewType, getItemCount and getRealPosition all check whether mHeaderView is
 * set, so adapter positions shift by one only when a header exists. Each shop row shows its icon,
 * name, score, spend per person, buy count and area. It also gets a rebuilt list of offer lines
 * and a distance from the location cached in bLatlngVo. That location is read at construction and
 * again only when setBLatlngVo is called, and tapping a row opens the shop's detail screen.
 */
package com.tortalia.xhxapp.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garnovan.jltools.adapter.JlBaseRcAdpater;
import com.garnovan.jltools.adapter.JlRcViewHodler;
import com.seldetix.xgtools.util.FastClickUtils;
import com.garnovan.jltools.util.ScreenUtils;
import com.garnovan.jltools.vo.BLatlngVo;
import com.garnovan.jltools.vo.ShopVo;
import com.tortalia.common.BaseActivity;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.XhxApp;
import com.tortalia.xhxapp.ac.shop.ShopDetailsActivity;
import com.tortalia.xhxapp.utils.DistanceUtils;
import com.tortalia.xhxapp.view.CornerTransformView;

import org.apache.commons.lang3.StringUtils;

public class HomeAdapter extends JlBaseRcAdpater<ShopVo> {

    /**
     * View-type codes returned by getItemViewType; AC_HEAD is returned only for position 0, and
     * only while a header is set.
     */
    private static final int AC_HEAD = 0;
    private static final int AC_SHOP = 1;
    /**
     * Null means there is no header; every position and count calculation below tests this field.
     */
    private View mHeaderView;
    private BaseActivity mBaseActivity;
    /**
     * Location used for the distance text; it may be null or lack a latitude, and then rows show
     * no distance.
     */
    private BLatlngVo bLatlngVo;

    /**
     * The location is read once here; later changes reach the adapter only through setBLatlngVo.
     */
    public HomeAdapter(BaseActivity baseActivity) {
        mBaseActivity = baseActivity;
        bLatlngVo = XhxApp.getBDLocation();
    }


    public View getmHeaderView() {

        return mHeaderView;
    }

    /**
     * Stores the header and reports one row inserted at position 0, so every shop row moves down
     * by one without a full rebind.
     */
    public void setmHeaderView(View mHeaderView) {

        this.mHeaderView = mHeaderView;
        notifyItemInserted(0);
    }

    @Override
    public int getItemViewType(int position) {
        // Without a header every row is a shop row, including position 0.
        if (mHeaderView == null)
            return AC_SHOP;
        if (position == 0)
            return AC_HEAD;
        return AC_SHOP;
    }

    /**
     * Maps an adapter position to an index in getmItems(). With a header, adapter position 3 gives
     * item 2; without one, the two are equal.
     */
    private int getRealPosition(int position) {
        return mHeaderView == null ? position : position - 1;
    }

    @Override
    public int getItemCount() {
        // With a header the count is one more than the item list, e.g. 10 shops give 11 rows;
        // without one it equals the list size.
        return mHeaderView == null ? getmItems().size() : getmItems().size() + 1;
    }

    @NonNull
    @Override
    public JlRcViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The header holder wraps the same view object given to setmHeaderView rather than
        // inflating a new one.
        if (getmHeaderView() != null && viewType == AC_HEAD) {
            JlRcViewHodler hodler = new JlRcViewHodler(getmHeaderView());
            return hodler;
        }
        // Passing false for attachToRoot lets the RecyclerView attach the row itself while still
        // using the parent's layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_home_shop, parent, false);
        return new JlRcViewHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull JlRcViewHodler hodler, int p) {
        // The header has no data to bind; it shows whatever the caller put into that view.
        if (getItemViewType(p) == AC_HEAD) {
            return;
        }
        // Uses the bind argument p, which is the correct adapter position for this bind even
        // during pre-layout.
        final int position = getRealPosition(p);

        if (getItemViewType(p) == AC_SHOP) {
            ImageView iv_shopIcon = hodler.get(R.id.im_icon);
            Glide.with(mBaseActivity).load("http://pb9.pstatp.com/origin/24990000d4c26180d691").into(iv_shopIcon);
        }
        if (getItemViewType(p) == AC_SHOP) {
            ImageView iv_shopIcon = hodler.get(R.id.im_icon);
            TextView tv_shopName = hodler.get(R.id.tv_shopName);
            TextView tv_buynum = hodler.get(R.id.tv_buynum);
            TextView tv_money = hodler.get(R.id.tv_money);
            TextView tv_distance = hodler.get(R.id.tv_distance);
            TextView tv_address = hodler.get(R.id.tv_address);
            TextView tv_fen = hodler.get(R.id.tv_fen);
            LinearLayout ll_desc = hodler.get(R.id.ll_desc);
            final ShopVo shopVo = getItem(position);
            // Corner radius of 6 dp is converted to pixels for this screen; a new transform is
            // built on every bind.
            CornerTransformView transformView = new CornerTransformView(mBaseActivity, ScreenUtils.dip2px(mBaseActivity, (float) 6));
            transformView.setExceptCorner(false, false, false, false);
            // Glide cancels any earlier request on the same ImageView, so this load replaces the
            // one started above and any request left over from the row's previous shop.
            Glide.with(mBaseActivity).load("http://oss.example/" + shopVo.getShopIcon())
                    .apply(RequestOptions.bitmapTransform(transformView)).into(iv_shopIcon);
            tv_shopName.setText(shopVo.getShopName());
            // Appending an empty string turns the value into text, so setText shows it as text
            // whatever its numeric type.
            tv_fen.setText(shopVo.getShopScore() + "");
            // Formats as yen per person, e.g. a value of 35 gives "¥35/人".
            tv_money.setText("¥" + shopVo.getPerCapitaConsume() + "/人");
            tv_buynum.setText(shopVo.getBuyNum() + "");
            // Area and second-level industry name, separated by one space.
            tv_address.setText(shopVo.getAddrArea() + " " + shopVo.getIndustry2Name());
            // Rows are recycled, so the previous shop's offer lines must be removed before new
            // ones are added; without this they would pile up on each rebind.
            ll_desc.removeAllViews();//清空子view
            // When all five offer strings are blank (null, empty or whitespace only, per
            // StringUtils.isBlank), one placeholder line with its own icon is added instead of any
            // offer line.
            if (StringUtils.isBlank(shopVo.getYouxiangkainfo())
                    && StringUtils.isBlank(shopVo.getKanjiaquaninfo())
                    && StringUtils.isBlank(shopVo.getMianfeiquaninfo())
                    && StringUtils.isBlank(shopVo.getZhizunjinkainfo())
                    && StringUtils.isBlank(shopVo.getXianjinquaninfo())) {
                // Placeholder uses the same 10sp dark text style as the offer lines but has no
                // one-line limit.
                TextView textview = new TextView(mBaseActivity);
                textview.setTextSize(10);
                textview.setTextColor(mBaseActivity.getResources().getColor(R.color.ff_333333));
                //左边图标
                Drawable drawableLeft = mBaseActivity.getResources().getDrawable(R.mipmap.icon_cry_no);
                // A drawable set through setCompoundDrawables needs explicit bounds, here its own
                // minimum size, or it is drawn with zero size.
                drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
                textview.setCompoundDrawables(drawableLeft, null, null, null);
                textview.setCompoundDrawablePadding(ScreenUtils.dip2px(mBaseActivity, 5));

                textview.setText("暂无活动");
                LinearLayout.LayoutParams tParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);//定义控件的位置及大小
//给控件设置参数
                tParams.bottomMargin = ScreenUtils.dip2px(mBaseActivity, 6);
                ll_desc.addView(textview, tParams);
            }
            // Each non-blank offer string adds one single-line, end-ellipsized line with its own
            // icon, in this order: youxiangka, zhizunjinka, kanjiaquan, xianjinquan, mianfeiquan.
            // This differs from the order in which the blank check above tests them.
            if (!StringUtils.isBlank(shopVo.getYouxiangkainfo())) {
                TextView textview = new TextView(mBaseActivity);
                textview.setTextSize(10);
                textview.setMaxLines(1);
                textview.setEllipsize(TextUtils.TruncateAt.END);
                textview.setTextColor(mBaseActivity.getResources().getColor(R.color.ff_333333));
                //左边图标
                Drawable drawableLeft = mBaseActivity.getResources().getDrawable(R.mipmap.icon_xiang);
                drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
                textview.setCompoundDrawables(drawableLeft, null, null, null);
                textview.setCompoundDrawablePadding(ScreenUtils.dip2px(mBaseActivity, 5));

                textview.setText(shopVo.getYouxiangkainfo());
                LinearLayout.LayoutParams tParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);//定义控件的位置及大小
//给控件设置参数
                tParams.bottomMargin = ScreenUtils.dip2px(mBaseActivity, 6);
                ll_desc.addView(textview, tParams);
            }
            if (!StringUtils.isBlank(shopVo.getZhizunjinkainfo())) {
                TextView textview = new TextView(mBaseActivity);
                textview.setTextSize(10);
                textview.setMaxLines(1);
                textview.setEllipsize(TextUtils.TruncateAt.END);
                textview.setTextColor(mBaseActivity.getResources().getColor(R.color.ff_333333));
                //左边图标
                Drawable drawableLeft = mBaseActivity.getResources().getDrawable(R.mipmap.icon_jin);
                drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
                textview.setCompoundDrawables(drawableLeft, null, null, null);
                textview.setCompoundDrawablePadding(ScreenUtils.dip2px(mBaseActivity, 5));

                textview.setText(shopVo.getZhizunjinkainfo());
                LinearLayout.LayoutParams tParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);//定义控件的位置及大小
//给控件设置参数
                tParams.bottomMargin = ScreenUtils.dip2px(mBaseActivity, 6);
                ll_desc.addView(textview, tParams);
            }
            if (!StringUtils.isBlank(shopVo.getKanjiaquaninfo())) {
                TextView textview = new TextView(mBaseActivity);
                textview.setTextSize(10);
                textview.setMaxLines(1);
                textview.setEllipsize(TextUtils.TruncateAt.END);
                textview.setTextColor(mBaseActivity.getResources().getColor(R.color.ff_333333));
                //左边图标
                Drawable drawableLeft = mBaseActivity.getResources().getDrawable(R.mipmap.icon_kan);
                drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
                textview.setCompoundDrawables(drawableLeft, null, null, null);
                textview.setCompoundDrawablePadding(ScreenUtils.dip2px(mBaseActivity, 5));

                textview.setText(shopVo.getKanjiaquaninfo());
                LinearLayout.LayoutParams tParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);//定义控件的位置及大小
//给控件设置参数
                tParams.bottomMargin = ScreenUtils.dip2px(mBaseActivity, 6);
                ll_desc.addView(textview, tParams);
            }
            if (!StringUtils.isBlank(shopVo.getXianjinquaninfo())) {
                TextView textview = new TextView(mBaseActivity);
                textview.setTextSize(10);
                textview.setMaxLines(1);
                textview.setEllipsize(TextUtils.TruncateAt.END);
                textview.setTextColor(mBaseActivity.getResources().getColor(R.color.ff_333333));
                //左边图标
                Drawable drawableLeft = mBaseActivity.getResources().getDrawable(R.mipmap.icon_xian);
                drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
                textview.setCompoundDrawables(drawableLeft, null, null, null);
                textview.setCompoundDrawablePadding(ScreenUtils.dip2px(mBaseActivity, 5));

                textview.setText(shopVo.getXianjinquaninfo());
                LinearLayout.LayoutParams tParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);//定义控件的位置及大小
//给控件设置参数
                tParams.bottomMargin = ScreenUtils.dip2px(mBaseActivity, 6);
                ll_desc.addView(textview, tParams);
            }
            if (!StringUtils.isBlank(shopVo.getMianfeiquaninfo())) {
                TextView textview = new TextView(mBaseActivity);
                textview.setTextSize(10);
                textview.setMaxLines(1);
                textview.setEllipsize(TextUtils.TruncateAt.END);
                textview.setTextColor(mBaseActivity.getResources().getColor(R.color.ff_333333));
                //左边图标
                Drawable drawableLeft = mBaseActivity.getResources().getDrawable(R.mipmap.icon_mian);
                drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
                textview.setCompoundDrawables(drawableLeft, null, null, null);
                textview.setCompoundDrawablePadding(ScreenUtils.dip2px(mBaseActivity, 5));

                textview.setText(shopVo.getMianfeiquaninfo());
                LinearLayout.LayoutParams tParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);//定义控件的位置及大小
//给控件设置参数
                tParams.bottomMargin = ScreenUtils.dip2px(mBaseActivity, 6);
                ll_desc.addView(textview, tParams);
            }
            // Distance is set only when a location with a latitude exists. Otherwise tv_distance
            // is cleared, so a recycled row does not show text from its previous shop.
            if (bLatlngVo != null && bLatlngVo.getLat() != null) {
                // Distance from the cached location to the shop's stored coordinates, turned into
                // display text by DistanceUtils.
                String distance = DistanceUtils.getDistance(new LatLng(bLatlngVo.getLat(), bLatlngVo.getLon()), new LatLng(shopVo.getShopAddrLat(), shopVo.getShopAddrLon()));
                tv_distance.setText(distance);
            } else {
                tv_distance.setText("");
            }

            // A new listener is set on every bind and captures this bind's shopVo, replacing the
            // one left from whatever shop the recycled row showed before.
            hodler.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps that preventFastClick rejects are dropped without opening anything.
                    if (!FastClickUtils.preventFastClick()) {
                        return;
                    }
                    ShopDetailsActivity.startthis(mBaseActivity, shopVo.getId());
                }
            });
        }
    }

    /**
     * Re-reads the app-wide location. Rows already bound keep their old distance text until they
     * are bound again, because this method does not notify the adapter.
     */
    public void setBLatlngVo() {
        bLatlngVo = XhxApp.getBDLocation();
    }
}
