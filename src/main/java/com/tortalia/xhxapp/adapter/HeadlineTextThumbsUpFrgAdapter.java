/*
 * Lists users who liked a headline, showing avatar, nickname and intro. Update lets the screen
 * patch the list locally when the current user likes or unlikes, without reloading. The user info
 * is read from XhxApp at construction and again on each Update.
 */
package com.tortalia.xhxapp.adapter;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortalia.common.BaseActivity;
import com.tortalia.common.rxvo.RxUserInfoVo;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.XhxApp;
import com.tortalia.xhxapp.vo.LikeListVo;
import com.garnovan.jltools.adapter.JlBaseRcAdpater;
import com.garnovan.jltools.adapter.JlRcViewHodler;
import com.seldetix.xgtools.tools.image.ImageDisplay;

import org.apache.commons.lang3.StringUtils;

/**
 * 类描述：头条点赞adapter
 **/
public class HeadlineTextThumbsUpFrgAdapter extends JlBaseRcAdpater<LikeListVo> {
    BaseActivity mBaseActivity;
    RxUserInfoVo rxUserInfoVo;

    public HeadlineTextThumbsUpFrgAdapter(BaseActivity mBaseActivity) {
        this.mBaseActivity = mBaseActivity;
        this.rxUserInfoVo = XhxApp.getUserInfo();
    }

    public void setRxUserInfoVo(RxUserInfoVo rxUserInfoVo) {
        this.rxUserInfoVo = rxUserInfoVo;
    }

    @NonNull
    @Override
    public JlRcViewHodler onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rc_item_headlinetext_thumbs_up, viewGroup, false);
        return new JlRcViewHodler(v);
    }

    @Override
    public void onBindViewHolder(@NonNull JlRcViewHodler xqRcViewHodler, int i) {
        LikeListVo vo = getItem(i);
        ImageView user_head = xqRcViewHodler.get(R.id.user_head);
        TextView user_name = xqRcViewHodler.get(R.id.user_name);
        TextView tv_label = xqRcViewHodler.get(R.id.tv_label);
        ImageDisplay.displayImage("http://static.example/" + vo.getUserHeadImg(), user_head);
        user_name.setText(vo.getUserNickName());

        // Blank intros get a fixed default line so recycled rows do not keep another user's intro.
        if (StringUtils.isBlank(vo.getUserIntro())) {
            tv_label.setText("探索生活日常，开拓新鲜好去处");
        } else {
            tv_label.setText(vo.getUserIntro());
        }
    }

    /**
     * A like inserts the current user at the top with the current time. An unlike removes only the
     * first row whose user id equals the current user's. With no user info available, nothing
     * changes and the list is not rebound.
     */
    public void Update(Boolean isLike) {
        rxUserInfoVo = XhxApp.getUserInfo();
        if (rxUserInfoVo != null) {
            if (isLike) {
                getmItems().add(0, new LikeListVo(rxUserInfoVo.getId(), System.currentTimeMillis(), rxUserInfoVo.getHeadImg(), rxUserInfoVo.getNickName(), rxUserInfoVo.getUserIntro()));
            } else {
                // The loop stops at the first match, so the index shift caused by remove never
                // skips a row.
                for (int i = 0; i < getItemCount(); i++) {
                    if (rxUserInfoVo.getId().equals(getItem(i).getUserId())) {
                        getmItems().remove(i);
                        break;
                    }
                }
            }
            notifyDataSetChanged();
        }
    }
}
