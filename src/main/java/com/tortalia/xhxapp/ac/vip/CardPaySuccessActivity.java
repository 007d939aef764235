/*
 * Confirmation screen for a completed card payment. startthis packs a CPayResultVo into the
 * intent, and onCreate reads it back to show the amount paid. Its two buttons either return to the
 * main screen or open the shop that was paid.
 */
package com.tortalia.xhxapp.ac.vip;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortalia.common.BaseActivity;
import com.tortalia.xhxapp.MainActivity;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.ac.shop.ShopDetailsActivity;
import com.tortalia.xhxapp.vo.CPayResultVo;

public class CardPaySuccessActivity extends BaseActivity {

    /**
     * Kept after onCreate because the shop button later needs its shop id.
     */
    private CPayResultVo cPayResultVo;

    @BindView(R.id.tv_moneyContent)
    TextView tv_moneyContent;

    public static void startthis(Context context,CPayResultVo cPayResultVo) {
        Intent intent = new Intent(context, CardPaySuccessActivity.class);
        // This key must match the one read in onCreate, or the extra comes back null.
        intent.putExtra("cPayResultVo", cPayResultVo);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_card_pay_success);
        cPayResultVo = (CPayResultVo) getIntent().getSerializableExtra("cPayResultVo");
        // The amount is shown as the server sent it, with no rounding or formatting.
        tv_moneyContent.setText("微信支付，付款成功￥"+cPayResultVo.getPayAmount()+"元");
    }

    @Override
    protected boolean showTitleBar() {
        return false;
    }

    @Override
    protected boolean enableSwipeBack() {
        return true;
    }

    @Override
    protected int getTitlBarColor() {
        return Color.rgb(0xff, 0xff, 0xff);
    }

    @Override
    protected boolean needFixAnroid54971() {
        return false;
    }

    @OnClick({R.id.tv_backHome,R.id.tv_goShop})
    public void onClick(View view){
        switch (view.getId()){
            // Going home finishes this screen so that back does not return to it. The shop button
            // leaves it on the stack.
            case R.id.tv_backHome:
                MainActivity.startthis(getActivity());
                finish();
                break;
            case R.id.tv_goShop:
                ShopDetailsActivity.startthis(getActivity(),cPayResultVo.getShopId());
                break;
        }
    }
}
