/*
 * Binds top-level categories into rows showing getIndustryName(). A selected item gets d_72836
 * text and a visible marker image. An unselected item gets ff_333333 text and the marker hidden
 * with GONE, which also frees its layout space. Taps on the row container go to
 * OnclickItemListener with the position and the id. Selection state lives only in each
 * ClassificationVo's isSelected().
 */
package com.tortalia.xhxapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnovan.jltools.adapter.JlBaseRcAdpater;
import com.garnovan.jltools.adapter.JlRcViewHodler;
import com.tortalia.common.BaseActivity;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.vo.ClassificationVo;

import io.reactivex.annotations.NonNull;

public class SelectedVoucherAdapter extends JlBaseRcAdpater<ClassificationVo> {
    BaseActivity mBaseActivity;
    private OnclickItemListener onclickItemListener;

    public void setOnclickItemListener(OnclickItemListener onclickItemListener) {
        this.onclickItemListener = onclickItemListener;
    }

    public SelectedVoucherAdapter(BaseActivity aty){
        this.mBaseActivity = aty;
    }

    @NonNull
    @Override
    public JlRcViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inFlate= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_selected_voucher1,parent,false);
        return  new JlRcViewHodler(inFlate);
    }

    @Override
    public void onBindViewHolder(@NonNull JlRcViewHodler holder, int position) {
        TextView tv_name=holder.get(R.id.selected_tv1);
        LinearLayout ll_room=holder.get(R.id.selected_room_ll);
        ImageView imageView=holder.get(R.id.selected_iv);

        ClassificationVo classificationVo=getItem(position);

        tv_name.setText(classificationVo.getIndustryName());
        // Both branches set the color and the visibility, so a recycled row never shows the
        // previous item's marker.
        if(classificationVo.isSelected()){
            tv_name.setTextColor(mBaseActivity.getResources().getColor(R.color.d_72836));
            imageView.setVisibility(View.VISIBLE);
        }else{
            tv_name.setTextColor(mBaseActivity.getResources().getColor(R.color.ff_333333));
            imageView.setVisibility(View.GONE);
        }

        ll_room.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onclickItemListener !=null){
                    // Nothing happens when no listener is set. getId() must be non-null, since
                    // intValue() is called on it at tap time.
                    onclickItemListener.onClickItem(position,classificationVo.getId().intValue());
                }
            }
        });


    }

    /**
     * Receives the tapped position and category id; it is expected to update selection and refresh
     * the list.
     */
    public interface OnclickItemListener {
        void onClickItem(int position, Integer id);
    }
}
