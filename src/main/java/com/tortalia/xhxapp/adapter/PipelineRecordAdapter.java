/*
 * Lists balance transactions, showing the counterparty, the time plus the channel, the signed
 * amount and the balance after the transaction.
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

public class PipelineRecordAdapter extends JlBaseRcAdpater<BalanceDealRecordsVo> {


    BaseActivity mBaseActivity;

    public PipelineRecordAdapter(BaseActivity baseActivity) {
        this.mBaseActivity = baseActivity;
    }

    @Override
    public JlRcViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_pipeline_record, parent, false);
        return new JlRcViewHodler(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull JlRcViewHodler dataHolder, final int position) {
        TextView tv_name = dataHolder.get(R.id.tv_name);
        TextView tv_time_money = dataHolder.get(R.id.tv_time_money);
        TextView tv_money = dataHolder.get(R.id.tv_money);
        TextView tv_balance = dataHolder.get(R.id.tv_balance);

        BalanceDealRecordsVo accountDealRecordsVo = getItem(position);
        tv_name.setText(accountDealRecordsVo.getDealObject());
        // Time is formatted as year/month/day hour:minute and followed by the deal channel after a
        // space.
        tv_time_money.setText(DateFormatTools.getDateStr(accountDealRecordsVo.getCreateTime(), "yyyy/MM/dd HH:mm")+" "+accountDealRecordsVo.getDealChannel() );
        // An incomePay value of 1 is treated as income, shown with a plus sign in the accent
        // colour; any other value is shown as a payment with a minus sign in dark grey.
        if (accountDealRecordsVo.getIncomePay() == 1) {  //收入
            // The stored amount is divided by 100 before DoubleUtlis.m2 formats it, and the
            // balance line below is scaled the same way.
            tv_money.setText("+" + DoubleUtlis.m2(Double.valueOf(accountDealRecordsVo.getDealMoneyFormat() / 100)) + "元");
            tv_money.setTextColor(mBaseActivity.getResources().getColor(R.color.d_72836));
        } else {
            tv_money.setText("-" + DoubleUtlis.m2(Double.valueOf(accountDealRecordsVo.getDealMoneyFormat() / 100)) + "元");
            tv_money.setTextColor(mBaseActivity.getResources().getColor(R.color.ff_333333));
        }
        tv_balance.setText("余额"+DoubleUtlis.m2(Double.valueOf(accountDealRecordsVo.getBalanceFormat() / 100)) + "元");
        /**
         * 某一条
         */
        dataHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row tap only passes the fast-click check and has no further action.
                if (!FastClickUtils.preventFastClick()) return;
            }
        });
    }
}
