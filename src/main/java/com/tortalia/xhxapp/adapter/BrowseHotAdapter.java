/*
 * Lists HotStyleVo items with price, quantity, a rounded picture, a name and a use-period date
 * range, and lets the user drop one with a minus icon. Dropping an item removes it from the
 * adapter's list and passes price times quantity to GoldCardActivity.delHot. The whole list is
 * then redrawn. Tapping a row opens HotStyleDetailsActivity. The activity given to the constructor
 * must be a GoldCardActivity, because the remove handler casts it.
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
import com.garnovan.jltools.tools.DateFormatTools;
import com.garnovan.jltools.util.ScreenUtils;
import com.tortalia.common.BaseActivity;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.ac.vip.goldcard.GoldCardActivity;
import com.tortalia.xhxapp.ac.vip.hotstyle.HotStyleDetailsActivity;
import com.tortalia.xhxapp.view.CornerTransformView;
import com.tortalia.xhxapp.vo.HotStyleVo;

public class BrowseHotAdapter extends JlBaseRcAdpater<HotStyleVo> {

    BaseActivity mBaseActivity;

    public BrowseHotAdapter(BaseActivity baseActivity) {
        mBaseActivity = baseActivity;
    }

    @Override
    public JlRcViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_browse_hot, parent, false);
        return new JlRcViewHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull JlRcViewHodler holder, final int position) {
        View view_line = holder.get(R.id.view_line);
        ImageView iv_choose_minus_sign = holder.get(R.id.iv_choose_minus_sign);
        TextView tv_hot_price = holder.get(R.id.tv_hot_price);
        TextView tv_hot_number = holder.get(R.id.tv_hot_number);
        ImageView iv_goods_background = holder.get(R.id.iv_goods_background);
        TextView tv_goods_name = holder.get(R.id.tv_goods_name);
        TextView tv_hot_time = holder.get(R.id.tv_hot_time);

        final HotStyleVo hotStyleVo = getItem(position);

        tv_hot_price.setText("￥"+hotStyleVo.getGoodsPrice());
        tv_hot_number.setText("数量："+hotStyleVo.getNumber());


        CornerTransformView cornerTransform = new CornerTransformView(mBaseActivity,ScreenUtils.dip2px(mBaseActivity,4));
        cornerTransform.setExceptCorner(false,false,false,false); //设置右下左上 是否为矩形
        // get(0) needs at least one picture in getGoodsPicss.
        Glide.with(mBaseActivity).load("http://images.example/"+hotStyleVo.getGoodsPicss().get(0)).apply(RequestOptions.bitmapTransform(cornerTransform)).into(iv_goods_background);
        tv_goods_name.setText(hotStyleVo.getGoodsName());
        // Formats both ends of the use period with the same yyyy-MM-dd pattern and joins them into
        // one range string.
        tv_hot_time.setText(DateFormatTools.getDateStr(hotStyleVo.getUseStartTime(),"yyyy-MM-dd")+"至"+DateFormatTools.getDateStr(hotStyleVo.getUseEndTime(),"yyyy-MM-dd"));
        // The amount sent to delHot is the price string parsed as a double times the quantity. For
        // example, price "12.5" with number 2 gives 25.0. A price that does not parse throws
        // NumberFormatException on the tap.
        iv_choose_minus_sign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes at the position captured when the row was bound. notifyDataSetChanged
                // then rebinds every row, so each listener captures its new position.
                getmItems().remove(position);
                ((GoldCardActivity)mBaseActivity).delHot(Double.parseDouble(hotStyleVo.getGoodsPrice())*hotStyleVo.getNumber(),hotStyleVo);
                notifyDataSetChanged();
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks the item up again by the captured position rather than using hotStyleVo,
                // and passes true as the details screen's flag.
                HotStyleDetailsActivity.startthis(mBaseActivity,getItem(position).getId(),true);
            }
        });

        // The last row hides its divider and other rows reset it to visible, since recycled
        // holders keep their previous visibility.
        if (position==(getmItems().size()-1)){
            view_line.setVisibility(View.GONE);
        } else {
            view_line.setVisibility(View.VISIBLE);
        }
    }
}
