/*
 * Shows balance deal records, one row per record, with the other party, the time plus channel, and
 * the amount. Each bind reads one record from the base adapter's item list by position and fills
 * three text views.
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
import com.garnovan.jltools.util.DoubleUtlis;
import com.seldetix.xgtools.util.FastClickUtils;
import com.tortalia.common.BaseActivity;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.vo.BalanceDealRecordsVo;

public class IncomeRecordAdapter extends JlBaseRcAdpater<BalanceDealRecordsVo> {

    BaseActivity mBaseActivity;

    public IncomeRecordAdapter(BaseActivity baseActivity) {
        mBaseActivity = baseActivity;

    }


    @NonNull
    @Override
    public JlRcViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_income_record, parent, false);
        return new JlRcViewHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull JlRcViewHodler hodler, int p) {
        final int position = p;

        TextView tv_shopName = hodler.get(R.id.tv_shopName);
        TextView tv_time_money = hodler.get(R.id.tv_time_money);
        TextView tv_money = hodler.get(R.id.tv_money);

        final BalanceDealRecordsVo vo = getItem(position);
        tv_shopName.setText(vo.getDealObject());
        // Time in yyyy/MM/dd HH:mm form, followed by a space and the deal channel.
        tv_time_money.setText(DateFormatTools.getDateStr(vo.getCreateTime(), "yyyy/MM/dd HH:mm") + " " + vo.getDealChannel());
        // The stored amount is divided by 100 before DoubleUtlis.m2 formats it, e.g. 1250 becomes
        // 12.5. A minus sign goes before the result and 元 after it.
        tv_money.setText("-" + DoubleUtlis.m2(vo.getDealMoneyFormat().doubleValue() / 100.0) + "元");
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
