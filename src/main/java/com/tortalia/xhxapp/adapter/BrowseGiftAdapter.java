/*
 * Shows GiftVo items as RecyclerView rows with name, price, quantity, a rounded picture and a
 * wrapping row of spec tags. Tapping a row opens GiftShopDetailsActivity for that gift. The item
 * list and getItem come from JlBaseRcAdpater. The activity given to the constructor supplies the
 * context for Glide, dp conversion, the created tag views and navigation.
 */
package com.tortalia.xhxapp.adapter;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garnovan.jltools.adapter.JlBaseRcAdpater;
import com.garnovan.jltools.adapter.JlRcViewHodler;
import com.garnovan.jltools.tools.ViewTools;
import com.garnovan.jltools.util.ScreenUtils;
import com.tortalia.common.BaseActivity;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.ac.vip.gift.GiftShopDetailsActivity;
import com.tortalia.xhxapp.view.CornerTransformView;
import com.tortalia.xhxapp.view.FlowGroupView;
import com.tortalia.xhxapp.vo.GiftVo;

public class BrowseGiftAdapter extends JlBaseRcAdpater<GiftVo> {

    /**
     * Context for Glide loads, dp-to-pixel conversion, the spec tag views and the details screen.
     * The adapter holds it for its whole life.
     */
    BaseActivity mBaseActivity;

    public BrowseGiftAdapter(BaseActivity baseActivity) {
        mBaseActivity = baseActivity;
    }

    @Override
    public JlRcViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false, so the row takes the parent's layout params while
        // RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_browse_gift, parent, false);
        return new JlRcViewHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull JlRcViewHodler holder, int position) {
        TextView tv_gift_name = holder.get(R.id.tv_gift_name);
        TextView tv_jd_gift_price = holder.get(R.id.tv_jd_gift_price);
        TextView tv_gift_number = holder.get(R.id.tv_gift_number);
        View view_line = holder.get(R.id.view_line);
        FlowGroupView fgv_list = holder.get(R.id.fgv_list);

        ImageView iv_gift = holder.get(R.id.iv_gift);

        GiftVo chooseGiftVo = getItem(position);

        tv_gift_name.setText(chooseGiftVo.getGiftName());
        tv_jd_gift_price.setText("￥"+chooseGiftVo.getGiftPrice());
        tv_gift_number.setText("数量："+chooseGiftVo.getGiftNum());

        // Builds a new transform on every bind with a 4dp radius converted to pixels. All four
        // flags are false, so no corner stays square.
        CornerTransformView cornerTransform = new CornerTransformView(mBaseActivity,ScreenUtils.dip2px(mBaseActivity,4));
        cornerTransform.setExceptCorner(false,false,false,false); //设置右下左上 是否为矩形
        // Shows only the first picture, so getGiftPicList must hold at least one entry; get(0) on
        // an empty list throws IndexOutOfBoundsException. The stored name is appended to a fixed
        // host prefix.
        Glide.with(mBaseActivity).load("http://images.example/"+chooseGiftVo.getGiftPicList().get(0)).apply(RequestOptions.bitmapTransform(cornerTransform)).into(iv_gift);

        // Clears the tags left from a recycled row before adding this gift's tags, otherwise old
        // specs would pile up.
        fgv_list.removeAllViews();
        for (String a : chooseGiftVo.getGiftSpecList()) {
            TextView textView = new TextView(mBaseActivity);
            ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Margins are left 0, top 3dp, right 5dp and bottom 2dp, which keeps tags apart as
            // FlowGroupView wraps them onto new lines.
            lp.setMargins(0, ViewTools.dip2px(mBaseActivity,3),ViewTools.dip2px(mBaseActivity,5), ViewTools.dip2px(mBaseActivity,2));
            textView.setLayoutParams(lp);
            textView.setPadding(ViewTools.dip2px(mBaseActivity, 6), ViewTools.dip2px(mBaseActivity, 3),
                    ViewTools.dip2px(mBaseActivity, 6), ViewTools.dip2px(mBaseActivity, 3));
            textView.setBackgroundResource(R.drawable.shape_fillet_gray_20dp);
            textView.setText(a);//规格
            textView.setTextSize(11);
            // Limits each tag to about five ems on one line, ending in an ellipsis, so a long spec
            // cannot stretch the flow row.
            textView.setMaxEms(5);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setMaxLines(1);
            textView.setTextColor(mBaseActivity.getResources().getColor(R.color.ff_999999));
            fgv_list.addView(textView);
        }


        // Only the last row hides its divider; other rows set it back to visible, since a
        // recycled last row would otherwise keep it hidden.
        if (position==(getmItems().size()-1)){
            view_line.setVisibility(View.GONE);
        } else {
            view_line.setVisibility(View.VISIBLE);
        }

        // chooseGiftVo is captured at this bind, so the click opens whichever gift the row showed
        // when it was last bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GiftShopDetailsActivity.startthis(mBaseActivity,
                        chooseGiftVo.getId(),chooseGiftVo.getGiftInfo());
            }
        });
    }
}
