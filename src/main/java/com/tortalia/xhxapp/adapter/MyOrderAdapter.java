/*
 * Binds order summaries from OrderListVo items to rows. Each row shows a rounded shop icon loaded
 * through Glide, the shop name, a payment-mode label chosen from order type and pay type, the
 * order summary, a payment-status label, and an HTML line with the total and paid amounts. The
 * amounts are stored in cents and divided by 100.0, so 12345 becomes 123.45 before formatting,
 * with the paid amount in red and enlarged. Tapping a row opens OrderDetailsActivity for the order
 * id.
 */
package com.tortalia.xhxapp.adapter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garnovan.jltools.adapter.JlBaseRcAdpater;
import com.garnovan.jltools.adapter.JlRcViewHodler;
import com.garnovan.jltools.util.DoubleUtlis;
import com.seldetix.xgtools.util.FastClickUtils;
import com.garnovan.jltools.util.ScreenUtils;
import com.tortalia.common.BaseActivity;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.ac.order.OrderDetailsActivity;
import com.tortalia.xhxapp.view.CornerTransformView;
import com.tortalia.xhxapp.vo.OrderListVo;

import io.reactivex.annotations.NonNull;

public class MyOrderAdapter extends JlBaseRcAdpater<OrderListVo> {
    private BaseActivity mBaseActivity;

    public MyOrderAdapter(BaseActivity mBaseActivity) {
        this.mBaseActivity = mBaseActivity;
    }

    @Override
    public JlRcViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_myorder, parent, false);
        return new JlRcViewHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull JlRcViewHodler holder, int position) {
        ImageView im_shopIcon = holder.get(R.id.im_shopIcon);
        TextView tv_shopName = holder.get(R.id.tv_shopName);
        TextView tv_payMode = holder.get(R.id.tv_payMode);
        TextView tv_goodsName = holder.get(R.id.tv_goodsName);
        TextView tv_payStatus = holder.get(R.id.tv_payStatus);
        TextView tv_money = holder.get(R.id.tv_money);
        final OrderListVo orderListVo = getItem(position);
        // A 4dp corner radius is converted to pixels before the icon transformation is built.
        CornerTransformView transformation = new CornerTransformView(mBaseActivity, ScreenUtils.dip2px(mBaseActivity, 4f));
        //round all four corners
        transformation.setExceptCorner(false, false, false, false);
        // The shop icon path is appended to a fixed image host prefix.
        Glide.with(mBaseActivity).load("http://images.example/" + orderListVo.getShopIcon()).apply(RequestOptions.bitmapTransform(transformation)).into(im_shopIcon);
        tv_shopName.setText(orderListVo.getShopName());

        // Payment mode is set only for these three type pairs; any other pair shows no payment
        // mode text.
        tv_payMode.setText("");
        // The pairs do not overlap, so at most one label applies. For example, orderType 2 with
        // yunpayType 2 gives online payment, and orderType 1 with yunpayType 2 keeps the empty
        // text.
        if (orderListVo.getOrderType()==1 && orderListVo.getOrderYunpayType()==1) {
            tv_payMode.setText("线下第三方支付");
        }
        if (orderListVo.getOrderType()==2 && orderListVo.getOrderYunpayType()==1) {
            tv_payMode.setText("线下APP支付");
        }
        if (orderListVo.getOrderType()==2 && orderListVo.getOrderYunpayType()==2) {
            tv_payMode.setText("线上支付");
        }

        tv_goodsName.setText(orderListVo.getOrderSummary());
        // Cleared first so that a recycled row does not keep the previous order's status.
        tv_payStatus.setText("");
        // Status 1 shows the awaiting-payment label whatever the ticket and balance amounts are.
        if (orderListVo.getOrderPayStatus() == 1) {
            if (orderListVo.getTicketAmount()>0.0 || orderListVo.getBalanceAmount()>0) {
                tv_payStatus.setText("待支付");
            } else {
                tv_payStatus.setText("待支付");
            }

        }
        // Statuses other than 1 to 4 show no status text.
        if (orderListVo.getOrderPayStatus() == 2) {
            tv_payStatus.setText("已支付");
        }
        // Statuses 3 and 4 both show the cancelled label.
        if (orderListVo.getOrderPayStatus() == 4 || orderListVo.getOrderPayStatus() == 3) {
            tv_payStatus.setText("取消");
        }
        // amounts are in cents
        tv_money.setText(Html.fromHtml("订单金额：¥" + DoubleUtlis.m2(orderListVo.getTotalAmount() / 100.0) + ", 付款金额：<font color='#DD0918'>¥<big>" + DoubleUtlis.m2(orderListVo.getPayAmount() / 100.0) + "</big></font>"));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!FastClickUtils.preventFastClick()) return;
                // Only the order id is passed on; the details screen loads the rest itself.
                OrderDetailsActivity.startthis(mBaseActivity, orderListVo.getId());
            }
        });
    }


}
