/*
 * Binds vouchers that can be chosen against a price into rows: the price, the goods name, a
 * validity line, a check icon and the range type name. The adapter itself never changes the
 * selection. A tap only reports the row position to OnClickSelectListener, and the check icon
 * follows each item's isSeleced() the next time that row is bound.
 */
package com.tortalia.xhxapp.adapter;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnovan.jltools.adapter.JlBaseRcAdpater;
import com.garnovan.jltools.adapter.JlRcViewHodler;
import com.garnovan.jltools.tools.DateFormatTools;
import com.garnovan.jltools.util.DoubleUtlis;
import com.seldetix.xgtools.util.FastClickUtils;
import com.garnovan.jltools.vo.ValidByPriceVo;
import com.tortalia.common.BaseActivity;
import com.tortalia.xhxapp.R;

public class SelectVoucherAdapter extends JlBaseRcAdpater<ValidByPriceVo> {
    BaseActivity mBaseActivity;
    /**
     * Optional receiver for row taps; while it is null, taps do nothing.
     */
    public OnClickSelectListener onClickSelectListener;

    public void setOnClickSelectListener(OnClickSelectListener onClickSelectListener) {
        this.onClickSelectListener = onClickSelectListener;
    }

    public SelectVoucherAdapter(BaseActivity aty) {
        mBaseActivity = aty;
    }
    @NonNull
    @Override
    public JlRcViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inFlate= LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_select_voucher,parent,false);
        return  new JlRcViewHodler(inFlate);
    }

    @Override
    public void onBindViewHolder(@NonNull JlRcViewHodler holder, int position) {
        TextView tv_money=holder.get(R.id.tv_money);
        TextView tv_goodsName=holder.get(R.id.tv_goodsName);
        TextView tvtime=holder.get(R.id.tv_time);
        ImageView iv_ischeck=holder.get(R.id.im_che);
        TextView tvApplyRangeTypeName=holder.get(R.id.tv_applyRangeTypeName);

        ValidByPriceVo voucherGoodsVo = getItem(position );
        tv_money.setText(DoubleUtlis.m2(voucherGoodsVo.getGoodsPrice()));
        tv_goodsName.setText(voucherGoodsVo.getGoodsName());
        // Both dates use the yyyy.MM.dd pattern and are joined by " 至 ". The use-date and festival
        // explanations follow in parentheses, separated by "、", and the allowed time comes last.
        String timeStr=  DateFormatTools.getDateStr(voucherGoodsVo.getUseStartTime(),"yyyy.MM.dd")+" 至 "+
   DateFormatTools.getDateStr(voucherGoodsVo.getUseEndTime(),"yyyy.MM.dd")+" ("+
    voucherGoodsVo.getUseDateExplain()+"、"+voucherGoodsVo.getFestivalExplain()+") "+voucherGoodsVo.getAllowTime();
        tvtime.setText(timeStr);

        // Both branches set an image, so a recycled row never keeps the previous item's check
        // state.
        if(voucherGoodsVo.isSeleced()){
            iv_ischeck.setImageResource(R.mipmap.icon_agree);
        }else{
            iv_ischeck.setImageResource(R.mipmap.icon_disagree);
        }
        tvApplyRangeTypeName.setText(voucherGoodsVo.getApplyRangeTypeName());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!FastClickUtils.preventFastClick()){
                    return;
                }
                if(onClickSelectListener!=null){
                    // This passes the position captured at bind time; the listener must update the
                    // items and refresh the list for the icon to change.
                    onClickSelectListener.onSelectClick(position);
                }

            }
        });
    }

    public interface OnClickSelectListener{
        void onSelectClick(int poosition);
    }
}
