/*
 * Binds second-level categories into rows showing getIndustry2Name(). The text is colored d_72836
 * when isIs2Selected() is true, otherwise ff_333333. A tap on the row container reports the
 * position and the item's id to OnClick2Listener. The adapter never changes selection itself; the
 * listener must update the items and rebind them.
 */
package com.tortalia.xhxapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnovan.jltools.adapter.JlBaseRcAdpater;
import com.garnovan.jltools.adapter.JlRcViewHodler;
import com.tortalia.common.BaseActivity;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.vo.ClassificationVo;

import io.reactivex.annotations.NonNull;

public class SelectedVoucher2Adapter extends JlBaseRcAdpater<ClassificationVo> {
    BaseActivity mBaseActivity;
    private OnClick2Listener onClick2Listener;
    public SelectedVoucher2Adapter(BaseActivity aty) {
        mBaseActivity = aty;
    }

    public void setOnClick2Listener(OnClick2Listener onClick2Listener) {
        this.onClick2Listener = onClick2Listener;
    }

    @NonNull
    @Override
    public JlRcViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inFlate= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_selected_voucher2,parent,false);
        return  new JlRcViewHodler(inFlate);
    }

    @Override
    public void onBindViewHolder(@NonNull JlRcViewHodler holder, int position) {
        TextView tv_name=holder.get(R.id.selected_tv2);
        LinearLayout ll_room=holder.get(R.id.selected_room_2ll);

        ClassificationVo classificationVo=getItem(position);

        tv_name.setText(classificationVo.getIndustry2Name());
        // Both branches set a color, so recycled rows never keep the previous item's highlight.
        if(classificationVo.isIs2Selected()){
            tv_name.setTextColor(mBaseActivity.getResources().getColor(R.color.d_72836));
        }else{
            tv_name.setTextColor(mBaseActivity.getResources().getColor(R.color.ff_333333));
        }

        ll_room.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onClick2Listener!=null){
                    // getId() must be non-null, because intValue() is called on it when the row is
                    // tapped; the result is boxed back into an Integer for the callback.
                    onClick2Listener.on2Click(position,classificationVo.getId().intValue());
                }
            }
        });
    }

    /**
     * Receives the tapped position and category id.
     */
    public interface OnClick2Listener {
        void on2Click(int position, Integer id);
    }
}
