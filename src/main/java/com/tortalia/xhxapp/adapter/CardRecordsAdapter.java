/*
 * Renders card transaction records, one row per CardRecordsVo, showing the deal object, a negative
 * amount, the time with the channel, and the remaining balance. Money fields arrive as strings in
 * hundredths; they are divided by 100 and formatted with DoubleUtlis.m2 before display. Rows have
 * no click handling.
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
import com.tortalia.common.BaseActivity;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.vo.CardRecordsVo;

/**
 *
 *         用户明细
 */
public class CardRecordsAdapter extends JlBaseRcAdpater<CardRecordsVo> {

    BaseActivity mBaseActivity;
    public CardRecordsAdapter( BaseActivity baseActivity) {
        mBaseActivity = baseActivity;
    }


    @Override
    public JlRcViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_card_records, parent, false);
        return new JlRcViewHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull JlRcViewHodler holder, int position) {

        View view_line = holder.get(R.id.view_line);
        TextView tv_pay_status = holder.get(R.id.tv_pay_status);
        TextView tv_pay_price = holder.get(R.id.tv_pay_price);
        TextView tv_pay_time = holder.get(R.id.tv_pay_time);
        TextView tv_balance = holder.get(R.id.tv_balance);

        CardRecordsVo cardRecordsVo = getItem(position);
        tv_pay_status.setText(cardRecordsVo.getDealObject());
        // Parses deal money and divides by 100, so "1250" becomes 12.5 before m2 formats it. A
        // null or non-numeric string throws here. The minus sign is always prepended.
        tv_pay_price.setText("-"+DoubleUtlis.m2((Double.parseDouble(cardRecordsVo.getDealMoney())/100))+"元");
        // Formats the create time to the minute and places the channel value between two fixed
        // labels.
        tv_pay_time.setText(DateFormatTools.getDateStr(cardRecordsVo.getCreateTime(),"yyyy-MM-dd HH:mm")+"消费"+cardRecordsVo.getDealChannel()+"元");
        // The balance uses the same hundredths conversion, so "50000" becomes 500.0 before m2
        // formats it.
        tv_balance.setText("余额"+DoubleUtlis.m2(Double.valueOf(Double.parseDouble(cardRecordsVo.getBalance())/100))+"元");



        // The last row hides its divider; other rows show it.
        if (position==(getmItems().size()-1)){
            view_line.setVisibility(View.GONE);
        } else {
            view_line.setVisibility(View.VISIBLE);
        }


    }
}
