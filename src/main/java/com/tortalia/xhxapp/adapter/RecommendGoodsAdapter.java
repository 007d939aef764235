/*
 * Shows a shop's goods as a RecyclerView list, each row holding the first picture from the item's
 * JSON picture list, the goods name and the true price formatted by DoubleUtlis.m1. Tapping a row
 * opens the goods detail screen for that item's id. Beyond the host activity used to launch that
 * screen, the adapter keeps no state of its own.
 */
package com.tortalia.xhxapp.adapter;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.tortalia.common.BaseActivity;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.ac.goods.GoodsDetailsActivity;
import com.garnovan.jltools.util.DoubleUtlis;
import com.tortalia.xhxapp.vo.GoodsDetailsVo;
import com.garnovan.jltools.adapter.JlBaseRcAdpater;
import com.garnovan.jltools.adapter.JlRcViewHodler;
import com.seldetix.xgtools.tools.image.ImageDisplay;
import com.seldetix.xgtools.util.FastClickUtils;
import com.seldetix.xgtools.util.Json;

import java.util.List;

/**
 * 店铺详情的所以商品
 * */
public class RecommendGoodsAdapter extends JlBaseRcAdpater<GoodsDetailsVo> {

    BaseActivity mBaseActivity;

    public RecommendGoodsAdapter(BaseActivity baseActivity) {
        mBaseActivity=baseActivity;
    }

    @Override
    public JlRcViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_shopdetails_recommend_goods, parent, false);
        return new JlRcViewHodler(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull JlRcViewHodler holder, int position) {
        ImageView im_shopIcon= holder.get(R.id.im_shopIcon);
        TextView tv_goodsName= holder.get(R.id.tv_goodsName);
        TextView tv_truePrice= holder.get(R.id.tv_truePrice);

        // Only the first picture in the JSON list is shown; with no pictures the image view is
        // cleared and a load still running for it is cancelled.
        final GoodsDetailsVo detailsVo = getItem(position);
        List<String> imgUrlList = Json.str2List(detailsVo.getgPics(), String.class);
        if (imgUrlList!=null&&imgUrlList.size()!=0){
            // The stored picture path is relative and gets the media host prefix.
            ImageDisplay.displayImage("http://media-store.example/"+imgUrlList.get(0),im_shopIcon);//链接
        } else {
            ImageLoader.getInstance().cancelDisplayTask(im_shopIcon);
            im_shopIcon.setImageDrawable(null);
        }
        tv_goodsName.setText(detailsVo.getgName());//商品名称
        tv_truePrice.setText(DoubleUtlis.m1(detailsVo.getgTruePrice()));//价格

        // The listener is replaced on every bind and closes over this bind's item, so a recycled
        // row opens the goods it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeat taps are dropped so the detail screen is not launched twice.
                if(!FastClickUtils.preventFastClick()){return;}
                GoodsDetailsActivity.startthis(mBaseActivity,detailsVo.getId());
            }
        });

    }

}
