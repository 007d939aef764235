/*
 * Lists cities by name. Tapping a city writes its name, full name and coordinates into a
 * BLatlngVo, posts that object on RxBus and finishes the hosting activity. The BLatlngVo is the
 * one from XhxApp.getBDLocation(), or a new empty one when that returns null.
 */
package com.tortalia.xhxapp.adapter;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garnovan.jltools.adapter.JlBaseRcAdpater;
import com.garnovan.jltools.adapter.JlRcViewHodler;
import com.seldetix.xgtools.util.FastClickUtils;
import com.garnovan.jltools.util.RxBus;
import com.garnovan.jltools.vo.BLatlngVo;
import com.tortalia.common.BaseActivity;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.XhxApp;
import com.tortalia.xhxapp.vo.CityVo;

public class SelectCityAdapter extends JlBaseRcAdpater<CityVo> {
    BaseActivity mBaseActivity;
    public SelectCityAdapter(BaseActivity baseActivity) {
        mBaseActivity = baseActivity;
    }
    @NonNull
    @Override
    public JlRcViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inFlate= LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_select_city,parent,false);
        return  new JlRcViewHodler(inFlate);
    }

    @Override
    public void onBindViewHolder(@NonNull JlRcViewHodler holder, int position) {
        TextView tv_city=holder.get(R.id.tv_city);
        final CityVo item = getItem(position);
        tv_city.setText(item.getName());

        holder.itemView.setOnClickListener((v) -> {
            if (!FastClickUtils.preventFastClick()){
                return;
            }
            // When a location object is returned, that same object has its city and coordinates
            // changed before it is posted.
            BLatlngVo bLatlngVo = XhxApp.getBDLocation();
            if(bLatlngVo==null){
                bLatlngVo=new BLatlngVo();
            }

            bLatlngVo.setCity(item.getName());
            bLatlngVo.setLat(item.getLat());
            bLatlngVo.setLon(item.getLon());
            bLatlngVo.setFullCity(item.getFullName());

            // Subscribers listening for BLatlngVo on RxBus get the chosen city; finish() follows,
            // closing the picker.
            RxBus.get().post(bLatlngVo);

            mBaseActivity.finish();
        });

    }
}
