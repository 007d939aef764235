/*
 * Shows a shop's reviews in a RecyclerView list, with an optional header view placed at position 0
 * ahead of them. When a header is set, every adapter position is one past its index in the item
 * list. For that reason, item count, view type and binding all apply the same header check and map
 * positions through getRealPosition. Each review row loads a round avatar and fills in the name,
 * score, date, text and a nine-box image grid, and it shows the shop's reply only when there is
 * one.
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
import com.seldetix.xgtools.util.FastClickUtils;
import com.garnovan.nineboximage.NineBoxImageView;
import com.tortalia.common.BaseActivity;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.vo.OtherListVo;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.apache.commons.lang3.StringUtils;

/**
 * 店铺详情评价的适配器
 * */
public class ShopDetailsAdapter extends JlBaseRcAdpater<OtherListVo> {

    /**
     * These view type values are returned by getItemViewType and read back in onCreateViewHolder;
     * the header type is returned only while a header view is set.
     */
    private static final int AC_HEAD = 0;
    private static final int AC_COMMENT = 1;

    /**
     * While this is null there is no header slot, and positions map one-to-one onto reviews.
     */
    private View mHeaderView;

    private BaseActivity mBaseActivity;

    public ShopDetailsAdapter(BaseActivity mBaseActivity) {
        this.mBaseActivity = mBaseActivity;
    }
    public View getmHeaderView() {
        return mHeaderView;
    }

    public void setmHeaderView(View mHeaderView) {
        this.mHeaderView = mHeaderView;
        // Adding a row at the top shifts every review row down by one.
        notifyItemInserted(0);//刷新第0个位置头部数据
    }

    @Override
    public int getItemViewType(int position) {
        if (mHeaderView == null) {
            return AC_COMMENT;
        }
        if (position == 0) {
            return AC_HEAD;
        }

        return AC_COMMENT;
    }

    /**
     * 获取真实位置
     * */
    private int getRealPosition(int position){
        // Example: with a header and five reviews, adapter position 3 maps to review index 2;
        // without a header it stays 3.
        return mHeaderView == null ? position : position - 1;
    }


    @Override
    public int getItemCount() {
        // Five reviews plus a header give six rows.
        return mHeaderView == null ? getmItems().size() : getmItems().size() + 1;
    }
    //  创建新的view
    @Override
    public JlRcViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //头部view，直接返回
        if (getmHeaderView() != null && viewType == AC_HEAD) {
            // The header view instance itself is wrapped rather than a layout being inflated for
            // it.
            return new JlRcViewHodler(getmHeaderView());
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_shop_details_evaluate,parent,false);
        return new JlRcViewHodler(view);
    }


    @Override
    public void onBindViewHolder(@NonNull JlRcViewHodler holder, int position) {
        // The header arrives already filled in, so there is nothing to bind.
        if (getItemViewType(position) == AC_HEAD) return;
        final int realPosition  = getRealPosition(position);

        if (getItemViewType(position) == AC_COMMENT){
            ImageView iconI = (ImageView) holder.get(R.id.im_icon);
            TextView nameTv = (TextView) holder.get(R.id.tv_userName);
            TextView scoreTv = (TextView) holder.get(R.id.ratingbar);
            TextView timeTv = (TextView) holder.get(R.id.tv_time_activity);
            TextView contentTv = (TextView) holder.get(R.id.tv_content);
            NineBoxImageView nineBoxImage = (NineBoxImageView) holder.get(R.id.nine_box_image);
            TextView replyTv = (TextView) holder.get(R.id.tv_reply);

            OtherListVo commentVo = getItem(realPosition);

            Glide.with(mBaseActivity)
                    .load("http://images.example/"+commentVo.getUserHeadImg())
                    .apply(RequestOptions.bitmapTransform(new CropCircleTransformation()))
                    .into(iconI);
            nameTv.setText(commentVo.getUserNickName());
            // Concatenating with an empty string turns the score into text.
            scoreTv.setText(commentVo.getScore()+"");
            contentTv.setText(commentVo.getContentWords());
            List<String> aList = commentVo.getContentImageList();
            // Each stored image name becomes a full URL on the image host before the grid receives
            // the list.
            List<String> bList = new ArrayList<>(0);
            for (String a : aList){
                bList.add("http://images.example/"+a);
            }
            nineBoxImage.addImage(bList);

            timeTv.setText(DateFormatTools.getDateStr(commentVo.getContentTime(),"yyyy.MM.dd"));
            // Visibility is set on both branches because a recycled row keeps the state of the
            // review it showed last; a blank or whitespace-only reply hides the view.
            if (StringUtils.isBlank(commentVo.getReplyWords())){
                replyTv.setVisibility(View.GONE);
            }else {
                replyTv.setText(commentVo.getReplyWords());
                replyTv.setVisibility(View.VISIBLE);
            }

        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!FastClickUtils.preventFastClick()) return;

            }
        });
    }
}
