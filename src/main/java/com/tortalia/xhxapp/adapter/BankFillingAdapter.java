/*
 * Lists bank entries by name and acts as a picker. Tapping a row posts the chosen BfVo on the
 * RxBus for any subscriber and then finishes the hosting activity, so the choice travels as an
 * event rather than as an activity result.
 */
package com.tortalia.xhxapp.adapter;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tortalia.common.BaseActivity;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.vo.BfVo;
import com.garnovan.jltools.adapter.JlBaseRcAdpater;
import com.garnovan.jltools.adapter.JlRcViewHodler;
import com.garnovan.jltools.util.RxBus;

public class BankFillingAdapter extends JlBaseRcAdpater<BfVo> {
    BaseActivity mBaseActivity;

    public BankFillingAdapter(BaseActivity mBaseActivity) {
        this.mBaseActivity= mBaseActivity;
    }


    @NonNull
    @Override
    public JlRcViewHodler onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rc_item_bankfilling, viewGroup, false);
        return new JlRcViewHodler(v);
    }

    @Override
    public void onBindViewHolder(@NonNull JlRcViewHodler xqRcViewHodler, int i) {
        TextView tv_name = xqRcViewHodler.get(R.id.text_name);

        tv_name.setText(this.getItem(i).getBankName());

        xqRcViewHodler.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is posted before finish is called, so subscribers receive the choice
                // while the picking screen closes.
                RxBus.get().post(BankFillingAdapter.this.getItem(i));
                mBaseActivity.finish();
            }
        });

    }
}
