/*
 * Lists per-shop voucher summaries from UserTicketShopCountVo items. Two constructor values shape
 * every row alike: valid picks the active style (dark background, gold chip, unused label) or the
 * grey invalid style, and acType picks the voucher-type text on the status chip. Tapping a row
 * opens VoucherListActivity when valid is 1, and ExpiryVoucherListActivity otherwise, passing the
 * item's goods type and shop id. Only the shop name, industry names and whole-number price change
 * from row to row.
 */
package com.tortalia.xhxapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garnovan.jltools.adapter.JlBaseRcAdpater;
import com.garnovan.jltools.adapter.JlRcViewHodler;
import com.seldetix.xgtools.util.FastClickUtils;
import com.tortalia.common.BaseActivity;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.ac.me.ExpiryVoucherListActivity;
import com.tortalia.xhxapp.ac.me.VoucherListActivity;
import com.tortalia.xhxapp.vo.UserTicketShopCountVo;

import io.reactivex.annotations.NonNull;

public class MyNewVoucherAdapter extends JlBaseRcAdpater<UserTicketShopCountVo> {
    private BaseActivity mBaseActivity;
    /**
     * A value of 1 selects the active style and the active list screen; any other value selects
     * the invalid style and the expiry screen.
     */
    private int valid;
    /**
     * Only 1, 53, 21 and 22 map to named voucher types; every other value shows the free-voucher
     * label.
     */
    private int acType;

    public MyNewVoucherAdapter(BaseActivity mBaseActivity, int valid, int acType) {
        this.mBaseActivity = mBaseActivity;
        this.valid = valid;
        this.acType = acType;
    }

    @Override
    public JlRcViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_new_my_voucher, parent, false);
        return new JlRcViewHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull JlRcViewHodler holder, int position) {
        TextView tv_shop_name = holder.get(R.id.tv_shop_name);
        TextView tv_industryName = holder.get(R.id.tv_industryName);
        RelativeLayout rl_background = holder.get(R.id.rl_background);

        TextView tv_status = holder.get(R.id.tv_status);
        TextView tv_price = holder.get(R.id.tv_price);
        TextView tv_use = holder.get(R.id.tv_use);
        TextView tv_price_iv = holder.get(R.id.tv_price_iv);
        TextView tv_price_right = holder.get(R.id.tv_price_right);
        final UserTicketShopCountVo userTicketShopCountVo = getItem(position);

        tv_shop_name.setText(userTicketShopCountVo.getShopName());
        // The first- and second-level industry names are joined with a hyphen.
        tv_industryName.setText(userTicketShopCountVo.getIndustryName() + "-" + userTicketShopCountVo.getIndustry2Name());
        // Shows only the whole part before the first dot; a price string without a dot is
        // shown whole.
        String totalGoodsPrice = userTicketShopCountVo.getTotalGoodsPrice();
        // For "128.50", dotIndex is 3 and "128" is shown. The price string must be non-null, since
        // indexOf is called on it directly.
        int dotIndex = totalGoodsPrice.indexOf(".");
        tv_price.setText((dotIndex >= 0 ? totalGoodsPrice.substring(0, dotIndex) : totalGoodsPrice) + "");

        // Both branches set every styled view and the use label, so a recycled row never keeps the
        // other state's colours.
        if (valid == 1) {
            rl_background.setBackgroundResource(R.drawable.shape_fillet_000000_10dp);
            tv_status.setBackgroundResource(R.drawable.shape_fillet_fcd776_8dp);
            tv_status.setTextColor(mBaseActivity.getResources().getColor(R.color.d_72836));
            tv_price.setTextColor(mBaseActivity.getResources().getColor(R.color.d_72836));
            tv_price_iv.setTextColor(mBaseActivity.getResources().getColor(R.color.d_72836));
            tv_price_right.setTextColor(mBaseActivity.getResources().getColor(R.color.d_72836));
            tv_use.setTextColor(mBaseActivity.getResources().getColor(R.color.ff_333333));
            tv_use.setText("未使用");
        } else {
            rl_background.setBackgroundResource(R.drawable.shape_fillet_cccccc_10dp);
            tv_status.setBackgroundResource(R.drawable.shape_fillet_e6e6e6_8dp);
            tv_status.setTextColor(mBaseActivity.getResources().getColor(R.color.ff_999999));
            tv_price.setTextColor(mBaseActivity.getResources().getColor(R.color.ff_999999));
            tv_price_iv.setTextColor(mBaseActivity.getResources().getColor(R.color.ff_999999));
            tv_price_right.setTextColor(mBaseActivity.getResources().getColor(R.color.ff_999999));
            tv_use.setTextColor(mBaseActivity.getResources().getColor(R.color.ff_999999));
            tv_use.setText("已失效");
        }

        // The chip label depends on the adapter-wide acType, not on the item, so all rows share
        // it.
        if (acType == 1) {
            tv_status.setText("现金券");
        } else if (acType == 53) {
            tv_status.setText("砍价券");
        } else if (acType == 21) {
            tv_status.setText("爆款券");
        } else if (acType == 22) {
            tv_status.setText("优享券");
        } else {
            tv_status.setText("免费券");
        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!FastClickUtils.preventFastClick()) return;
                if (valid == 1) {
                    // Only the active screen also receives the shop name.
                    VoucherListActivity.startthis(mBaseActivity, valid, userTicketShopCountVo.getGoodsType(), userTicketShopCountVo.getShopId(), userTicketShopCountVo.getShopName());
                } else {
                    ExpiryVoucherListActivity.startthis(mBaseActivity, valid, userTicketShopCountVo.getGoodsType(), userTicketShopCountVo.getShopId());
                }
            }
        });
    }


}
