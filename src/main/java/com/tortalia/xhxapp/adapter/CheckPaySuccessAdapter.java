/*
 * Lists recommended coupons after a payment and lets the user claim each one with a button.
 * onCreateViewHolder records the claim button's look from the layout once. onBindViewHolder fills
 * a row and chooses between that look and a greyed, disabled look. A tap calls receiveCoupon,
 * which sends the claim together with the adapter's order id. A successful claim adds the coupon
 * id to a set shared by all rows, so a recycled row later bound to that coupon still shows it as
 * claimed.
 */
package com.tortalia.xhxapp.adapter;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garnovan.jltools.adapter.JlBaseRcAdpater;
import com.garnovan.jltools.adapter.JlRcViewHodler;
import com.garnovan.jltools.http.JlHttpUtils;
import com.garnovan.jltools.requestvo.ReceiveCouponRequest;
import com.garnovan.jltools.util.ToastUtils;
import com.tortalia.common.BaseActivity;
import com.tortalia.common.http.HttpSubscriber;
import com.tortalia.common.http.RespBase;
import com.tortalia.common.http.webapi.WebApiGoodsService;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.vo.RecommendVo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashSet;
import java.util.Set;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class CheckPaySuccessAdapter extends JlBaseRcAdpater<RecommendVo> {

    BaseActivity mBaseActivity;

    Long orderId;

    /**
     * Ids of coupons claimed here. Every bind checks this set because recycled row views cannot
     * keep that state themselves. Long ids compare by value through equals.
     */
    private final Set<Long> receivedIds = new HashSet<>();
    /**
     * The unclaimed button's text, colors and background from the layout, kept so that a recycled
     * button that was greyed out can be put back.
     */
    private CharSequence receiveText;
    private ColorStateList receiveTextColors;
    private Drawable.ConstantState receiveBackground;

    public CheckPaySuccessAdapter(BaseActivity mBaseActivity, Long orderId) {
        this.mBaseActivity = mBaseActivity;
        this.orderId = orderId;
    }

    @Override
    public JlRcViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_code_verification, parent, false);
        // Runs once, on the first inflated row and before any bind has restyled the button, so the
        // captured values are the layout defaults rather than the claimed style.
        if (receiveText == null) {
            Button btn = (Button) view.findViewById(R.id.btn_receive);
            receiveText = btn.getText();
            receiveTextColors = btn.getTextColors();
            // Keeping the ConstantState lets each bind build its own drawable with newDrawable
            // instead of sharing one Drawable instance across views.
            receiveBackground = btn.getBackground().getConstantState();
        }
        return new JlRcViewHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull JlRcViewHodler holder, final int position) {
        final ImageView iv_shopIcon = (ImageView) holder.get(R.id.im_shopIcon);
        final TextView tv_shopName = (TextView) holder.get(R.id.tv_shopName);
        final TextView tv_goodsName = (TextView) holder.get(R.id.tv_goodsName);
        final Button btn_receive = (Button) holder.get(R.id.btn_receive);
        final TextView tv_number = (TextView) holder.get(R.id.tv_number);
        final RecommendVo recommendVo = getItem(position);

        // The icon path is appended to a fixed base URL and loaded with a corner radius of 10 and
        // a margin of 10.
        Glide.with(mBaseActivity).load("http://images.example/" + recommendVo.getShopIcon()).apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(10, 10))).into(iv_shopIcon);
        tv_goodsName.setText(recommendVo.getGoodsName());
        tv_shopName.setText(recommendVo.getShopName());
        tv_number.setText("共" + recommendVo.getReceiveNum() + "张");
        // Both branches below set text, enabled state, color and background, so nothing from a
        // recycled row's previous coupon carries over. For example, an id found in receivedIds
        // gets the fixed claimed label and is disabled and grey, while any other id gets the
        // captured defaults and is enabled.
        boolean received = receivedIds.contains(recommendVo.getId());
        btn_receive.setText(received ? "已领取" : receiveText);
        btn_receive.setEnabled(!received);
        if (received) {
            btn_receive.setTextColor(mBaseActivity.getResources().getColor(R.color.ff_333333));
            btn_receive.setBackgroundResource(R.drawable.shape_fillet_gray_4dp);
        } else {
            btn_receive.setTextColor(receiveTextColors);
            btn_receive.setBackground(receiveBackground.newDrawable(mBaseActivity.getResources()));
        }
        btn_receive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                receiveCoupon(recommendVo.getId(), position, tv_number, btn_receive);
            }
        });
    }

    /**
     * Sends the claim for couponId with orderId on the IO scheduler and handles the reply on the
     * main thread, because the reply changes views. The row's count text and button are passed in
     * so that a success can restyle them at once without a rebind.
     */
    public void receiveCoupon(final Long couponId, final int position, final TextView tv_number, final Button btn_receive) {

        JlHttpUtils.getInterface(WebApiGoodsService.class)
                .receiveCoupon(new ReceiveCouponRequest(couponId, orderId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(mBaseActivity) {
                    @Override
                    public void onNetReqStart(Disposable d) {
                        super.onNetReqStart(d);
                    }

                    @Override
                    public void onNetReqResult(RespBase respBase) {
                        if (respBase.isSuccess()) {
                            tv_number.setText("共" + getItem(position).getReceiveNum() + "张");
                            // The id is recorded before restyling, so a later rebind of this
                            // coupon keeps the same disabled grey look that is set just below.
                            receivedIds.add(couponId);
                            btn_receive.setText("已领取");
                            btn_receive.setEnabled(false);
                            btn_receive.setTextColor(mBaseActivity.getResources().getColor(R.color.ff_333333));
                            btn_receive.setBackgroundResource(R.drawable.shape_fillet_gray_4dp);
                            ToastUtils.show(mBaseActivity, respBase.getMsg());
                        } else {
                            ToastUtils.show(mBaseActivity, respBase.getMsg());
                        }
                    }

                    @Override
                    public void onNetReqFinshed(boolean isSuccess, Throwable e, RespBase respone) {
                        super.onNetReqFinshed(isSuccess, e, respone);
                    }
                });
    }
}
