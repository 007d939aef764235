/*
 * Lists the user's cards for choosing which one pays. Each row shows the balance, the amount
 * usable this time and a checked or unchecked icon taken from isChecked. The adapter keeps no
 * selection state of its own. A tap only forwards the usable amount, the user card id and the row
 * position to the registered listener, so the icon changes only when the items' flags are updated
 * and the rows rebound.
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
import com.tortalia.common.BaseActivity;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.vo.CardBalanceVo;

/**
 * 选择用于支付的卡
 */
public class CheckCardAdapter extends JlBaseRcAdpater<CardBalanceVo> {

    /**
     * Optional; while it is null, taps on rows do nothing.
     */
    public OnClickCheckedItemListener onClickCheckedItemListener;


    public void setOnClickCheckedItemListener(OnClickCheckedItemListener onClickCheckedItemListener) {
        this.onClickCheckedItemListener = onClickCheckedItemListener;
    }

    BaseActivity mBaseActivity;

    public CheckCardAdapter(BaseActivity baseActivity) {
        mBaseActivity = baseActivity;
    }


    @Override
    public JlRcViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_check_card, parent, false);
        return new JlRcViewHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull JlRcViewHodler holder, final int position) {
        TextView tv_card_name = holder.get(R.id.tv_card_name);
        TextView tv_card_myBalance = holder.get(R.id.tv_card_myBalance);
        TextView tv_card_availableBalance = holder.get(R.id.tv_card_availableBalance);
        ImageView check_card_Balance = holder.get(R.id.check_card_Balance);

        final CardBalanceVo cardBalanceVo = getItem(position);

        tv_card_name.setText(cardBalanceVo.getCardName());
        // Shows the balance through its preformatted getter, while the usable amounts below are
        // shown as the getters return them.
        tv_card_myBalance.setText("￥"+cardBalanceVo.getFormatBalance());
        // Which available amount is shown depends on isBalance, and the tap reports the same
        // amount.
        if (cardBalanceVo.isBalance()){
            tv_card_availableBalance.setText("(￥"+cardBalanceVo.getValidBalance1()+"本次可用)");
        }else {
            tv_card_availableBalance.setText("(￥"+cardBalanceVo.getValidBalance()+"本次可用)");
        }

        // Both branches set the icon, so a recycled row never keeps the previous card's check
        // state.
        if (cardBalanceVo.isChecked()){
            check_card_Balance.setImageResource(R.mipmap.icon_agree);
        }else {
            check_card_Balance.setImageResource(R.mipmap.icon_disagree);
        }




        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickCheckedItemListener!=null){
                    // The shown available amount must parse as a number, or the tap throws.
                    double usable = cardBalanceVo.isBalance()
                            ? Double.parseDouble(cardBalanceVo.getValidBalance1())
                            : Double.parseDouble(cardBalanceVo.getValidBalance());
                    // position is the index captured at this bind. The usable amount is boxed to a
                    // Double for the callback.
                    onClickCheckedItemListener.onClick(usable,cardBalanceVo.getUserCardId(),position);
                }
            }
        });

    }

    /**
     * Row tap callback that receives the usable amount for this payment, the user card id and the
     * row index.
     */
    public interface OnClickCheckedItemListener {
        void onClick(Double aDouble, Long id,int position);
    }

}
