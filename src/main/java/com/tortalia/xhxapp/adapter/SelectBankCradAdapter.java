/*
 * Lists settlement bank cards for selection, each showing the bank icon, bank name and the visible
 * digits of the card number. Tapping a card posts its DefaultCardVo on RxBus and closes the host
 * activity, so the choice reaches whoever subscribes to that type on the bus, not an activity
 * result.
 */
package com.tortalia.xhxapp.adapter;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortalia.common.BaseActivity;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.vo.DefaultCardVo;
import com.garnovan.jltools.adapter.JlBaseRcAdpater;
import com.garnovan.jltools.adapter.JlRcViewHodler;
import com.seldetix.xgtools.tools.image.ImageDisplay;
import com.garnovan.jltools.util.RxBus;

/**
 * 选择结算银行卡
 * */
public class SelectBankCradAdapter extends JlBaseRcAdpater<DefaultCardVo> {

    BaseActivity mBaseActivity;

    public SelectBankCradAdapter(BaseActivity baseActivity) {
        mBaseActivity=baseActivity;
    }

    @Override
    public JlRcViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_select_bankcrad, parent, false);
        return new JlRcViewHodler(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull JlRcViewHodler holder, int position) {
        ImageView im_cardIcon = holder.get(R.id.im_cardIcon);
        TextView tv_cardName= holder.get(R.id.tv_cardName);//名称
        TextView tv_cardNo= holder.get(R.id.tv_cardNo);//卡号后面几位

        final DefaultCardVo vo = getItem(position);
        ImageDisplay.displayImage("http://media-store.example/"+vo.getBankIcon(),im_cardIcon);
        tv_cardName.setText(vo.getBankName());
        // All asterisks and spaces are stripped from the masked card number, leaving its visible
        // digits; e.g. "**** **** 1234" becomes "1234", shown as "尾号1234 储蓄卡".
        tv_cardNo.setText("尾号"+vo.getCardNoStr().replace("*","").replace(" ","")+" 储蓄卡");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The card is posted before finish is called, and the bus is the only route by
                // which the selection leaves this screen.
                RxBus.get().post(vo);
                mBaseActivity.finish();
            }
        });

    }
}
