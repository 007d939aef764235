/*
 * Lists the users who cut a price on a bargain coupon. Each row shows the user's circle-cropped
 * avatar, phone, start time with description, and amount cut. Rows have no click handling.
 */
package com.tortalia.xhxapp.adapter;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garnovan.jltools.adapter.JlBaseRcAdpater;
import com.garnovan.jltools.adapter.JlRcViewHodler;
import com.garnovan.jltools.tools.DateFormatTools;
import com.garnovan.jltools.util.DoubleUtlis;
import com.tortalia.common.BaseActivity;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.vo.KanjiaUsersVo;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class MyBargainCouponFriendAdapter extends JlBaseRcAdpater<KanjiaUsersVo> {

    BaseActivity mBaseActivity;

    public MyBargainCouponFriendAdapter(BaseActivity baseActivity) {
        mBaseActivity = baseActivity;

    }


    @NonNull
    @Override
    public JlRcViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_bargaincoupon_friend, parent, false);
        return new JlRcViewHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull JlRcViewHodler hodler, int p) {
        final int position = p;

        ImageView im_userIcon = hodler.get(R.id.im_userIcon);
        TextView tv_phone = hodler.get(R.id.tv_phone);
        TextView tv_time = hodler.get(R.id.tv_time);
        TextView tv_money = hodler.get(R.id.tv_money);

        final KanjiaUsersVo vo = getItem(position);
        // The avatar path is appended to a fixed base address, and Glide crops the result to a
        // circle.
        Glide.with(mBaseActivity).load("http://oss.example/" + vo.getUserHeadImg())
                .apply(RequestOptions.bitmapTransform(new CropCircleTransformation())).into(im_userIcon);
        tv_phone.setText(vo.getUserPhone());
        // The description follows the formatted time directly, with no separator added between
        // them.
        tv_time.setText(DateFormatTools.getDateStr(vo.getStartTime(), "yyyy/MM/dd HH:mm") + vo.getDescribeInfo());
        // Unlike IncomeRecordAdapter, the amount is passed to DoubleUtlis.m2 without dividing by
        // 100. 砍掉 is placed before the result and 元 after it.
        tv_money.setText("砍掉" + DoubleUtlis.m2(vo.getDiscountAmount().doubleValue()) + "元");
    }
}
