/*
 * Shows money records in one of two modes, fixed by the type given at construction. Type 0 renders
 * withdrawals with a negative amount and a fee or pending line; any other type renders income with
 * a positive amount and a title chosen by rbType.
 */
package com.tortalia.xhxapp.adapter;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tortalia.common.BaseActivity;
import com.tortalia.xhxapp.R;
import com.garnovan.jltools.util.DoubleUtlis;
import com.tortalia.xhxapp.vo.MoneyRcordVo;
import com.garnovan.jltools.adapter.JlBaseRcAdpater;
import com.garnovan.jltools.adapter.JlRcViewHodler;
import com.garnovan.jltools.tools.DateFormatTools;

/**
 * 提现和收入
 */
public class MoneyRecordAdapter extends JlBaseRcAdpater<MoneyRcordVo> {

    /**
     * A value of 0 means withdrawal records; any other value means income records.
     */
    int type;

    BaseActivity mBaseActivity;

    public MoneyRecordAdapter(BaseActivity activity, int type) {
        mBaseActivity = activity;
        this.type = type;
    }

    @NonNull
    @Override
    public JlRcViewHodler onCreateViewHolder(@NonNull ViewGroup viewGroup, int View) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.rc_item_money_record, viewGroup, false);
        return new JlRcViewHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull JlRcViewHodler hodler, int position) {
        TextView tv_title = hodler.get(R.id.tv_titile);
        TextView tv_time = hodler.get(R.id.tv_time);
        TextView tv_money = hodler.get(R.id.tv_money);
        TextView tv_serviceCharge = hodler.get(R.id.tv_serviceCharge);

        MoneyRcordVo vo = getItem(position);
        //时间
        tv_time.setText(DateFormatTools.getDateStr(vo.getCreateTime(), "yyyy-MM-dd HH:mm"));

        if (type == 0) {
            tv_title.setText("提现");
            // The withdrawal amount and fee are divided by 100 before m2 formats them, so 12345
            // becomes 123.45. The income amount below is formatted without dividing.
            tv_money.setText("-" + DoubleUtlis.m2(Double.valueOf(vo.getMoney() / 100d)));
            tv_money.setTextColor(mBaseActivity.getResources().getColor(R.color.ee_60012));
            tv_serviceCharge.setVisibility(View.VISIBLE);
            // When displayText equals the fee label, the fee line is shown; any other text shows
            // the pending status in a highlight colour.
            if(vo.getDisplayText().equals("手续费")){
                tv_serviceCharge.setText("-" + DoubleUtlis.m2(Double.valueOf(vo.getFee() / 100d)) + " 手续费");
                tv_serviceCharge.setTextColor(mBaseActivity.getResources().getColor(R.color.ff_333333));
            }else{
                tv_serviceCharge.setText("提现中");
                tv_serviceCharge.setTextColor(mBaseActivity.getResources().getColor(R.color.ff_c341));
            }
        } else {
            tv_serviceCharge.setVisibility(View.GONE);
            tv_money.setText("+" + DoubleUtlis.m2(Double.valueOf(vo.getMoney())));
            tv_money.setTextColor(mBaseActivity.getResources().getColor(R.color.ff_333333));
            // Only rbType 0 and 1 set a title; other values leave the title as it was.
            if (vo.getRbType() == 0) {
                tv_title.setText("付款奖励红包");
            } else if (vo.getRbType() == 1) {
                tv_title.setText("地图红包");
            }
        }

    }
}
