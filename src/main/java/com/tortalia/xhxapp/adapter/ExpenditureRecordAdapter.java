/*
 * Lists balance deal records, one row for each record, showing the counterpart, the date and
 * channel, and the amount in yuan. Each bind writes all three text views from the record at that
 * position.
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

public class ExpenditureRecordAdapter extends JlBaseRcAdpater<BalanceDealRecordsVo> {

    BaseActivity mBaseActivity;

    public ExpenditureRecordAdapter(BaseActivity mBaseActivity) {
        this.mBaseActivity = mBaseActivity;
    }

    @Override
    public JlRcViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_expenditure_record, parent, false);
        return new JlRcViewHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull JlRcViewHodler holder, final int position) {

        // The view named tv_phone is filled with the record's deal object.
        final TextView tv_phone = (TextView) holder.get(R.id.tv_phone);
        final TextView tv_time_money = (TextView) holder.get(R.id.tv_time_money);
        final TextView tv_money = (TextView) holder.get(R.id.tv_money);

        final BalanceDealRecordsVo balanceDealRecordsVo = getItem(position);
        tv_phone.setText(balanceDealRecordsVo.getDealObject());
        // The date is formatted as year/month/day with a 24-hour hour and minute, followed by a
        // space and the deal channel.
        tv_time_money.setText(DateFormatTools.getDateStr(balanceDealRecordsVo.getCreateTime(), "yyyy/MM/dd HH:mm") + " " + balanceDealRecordsVo.getDealChannel());
        // The stored amount is divided by 100 before DoubleUtlis.m2 formats it. The row always
        // puts a plus sign in front and 元 after it.
        tv_money.setText("+" + DoubleUtlis.m2(balanceDealRecordsVo.getDealMoneyFormat() / 100) + "元");


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When preventFastClick returns false, the tap returns here without doing anything
                // more.
                if (!FastClickUtils.preventFastClick()) {
                    return;
                }

            }
        });

    }
}
