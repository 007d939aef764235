/*
 * Lists map search results as rows of name and address and lets the user pick one. Picking a row
 * hands the chosen PoiInfo back through the RxBus event bus rather than as an activity result, and
 * then closes the host activity. Any screen that wants the choice must therefore already be
 * subscribed before this one finishes.
 */
package com.tortalia.xhxapp.adapter;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.garnovan.jltools.adapter.JlBaseRcAdpater;
import com.garnovan.jltools.adapter.JlRcViewHodler;
import com.garnovan.jltools.util.RxBus;
import com.tortalia.common.BaseActivity;
import com.tortalia.xhxapp.R;

/**
 * 切换地址的adapter
 * */
public class SwitchingAddressAdapter extends JlBaseRcAdpater<PoiInfo> {

    BaseActivity mBaseActivity;
    public SwitchingAddressAdapter(BaseActivity mBaseActivity) {
        this.mBaseActivity = mBaseActivity;
    }

    @Override
    public JlRcViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_switchingaddress, parent, false);

        return new JlRcViewHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull JlRcViewHodler viewHodler, int position) {
        TextView nameTv = (TextView) viewHodler.get(R.id.tv_name);
        TextView addressTv = (TextView) viewHodler.get(R.id.tv_address);

        PoiInfo poiItem = getItem(position);
        nameTv.setText(poiItem.name);
        addressTv.setText(poiItem.address);

        viewHodler.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The post comes before finish, so the choice is sent while this screen is still
                // alive; the item is read again by position when the tap happens.
                RxBus.get().post(getItem(position));
                mBaseActivity.finish();
            }
        });
    }
}
