/*
 * Lists report reasons as checkboxes in a RecyclerView and writes each checkbox change back into
 * the matching ReportVo through setIs. A caller can then read the chosen reasons from the
 * adapter's items.
 */
package com.tortalia.xhxapp.adapter;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.tortalia.common.BaseActivity;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.vo.ReportVo;
import com.garnovan.jltools.adapter.JlBaseRcAdpater;
import com.garnovan.jltools.adapter.JlRcViewHodler;

/**
 * 举报选项列表
 * */
public class ReportAdapter extends JlBaseRcAdpater<ReportVo> {

    BaseActivity mBaseActivity;

    public ReportAdapter(BaseActivity baseActivity) {
        mBaseActivity=baseActivity;
    }

    @Override
    public JlRcViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_report, parent, false);
        return new JlRcViewHodler(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull JlRcViewHodler holder, final int position) {
        CheckBox checkbox = holder.get(R.id.checkbox);
        final ReportVo vo = getItem(position);
        // The listener left by the previous bind is detached before the checked state is set,
        // so it cannot fire with that item's captured position.
        checkbox.setOnCheckedChangeListener(null);
        // The checkbox shows the item's stored flag from isIs, so scrolling back restores earlier
        // choices.
        checkbox.setChecked(vo.isIs());
        checkbox.setText(vo.getName());
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Writes to the backing list at the position captured when this row was bound.
                getmItems().get(position).setIs(b);
            }
        });
    }
}
