/*
 * Lists invite records, one row per record, showing the invited phone number and the invite time
 * followed by a fixed success suffix.
 */
package com.tortalia.xhxapp.adapter;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garnovan.jltools.adapter.JlBaseRcAdpater;
import com.garnovan.jltools.adapter.JlRcViewHodler;
import com.garnovan.jltools.tools.DateFormatTools;
import com.seldetix.xgtools.util.FastClickUtils;
import com.tortalia.common.BaseActivity;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.vo.InviteRecordsVo;

public class InvitedFriendsAdapter extends JlBaseRcAdpater<InviteRecordsVo> {

    BaseActivity mBaseActivity;

    public InvitedFriendsAdapter(BaseActivity baseActivity) {
        mBaseActivity = baseActivity;

    }


    @NonNull
    @Override
    public JlRcViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_invited_friends, parent, false);
        return new JlRcViewHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull JlRcViewHodler hodler, int p) {
        final int position = p;

        TextView tv_phone = hodler.get(R.id.tv_phone);
        TextView tv_time = hodler.get(R.id.tv_time);

        final InviteRecordsVo vo = getItem(position);
        // The phone number is shown as stored, with no masking or formatting.
        tv_phone.setText(vo.getPhone());
        // Time in yyyy-MM-dd HH:mm:ss form, then a space and the fixed text 邀请成功.
        tv_time.setText(DateFormatTools.getDateStr(vo.getCreateTime(), "yyyy-MM-dd HH:mm:ss") + " 邀请成功");
        hodler.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!FastClickUtils.preventFastClick()) {
                    return;
                }
            }
        });
    }
}
