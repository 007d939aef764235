/*
 * Binds each GoodsListVo record of a voucher being given to a row of the
 * rc_item_giving_records_voucher layout. A row shows the receive time between dashes, the shop in
 * square brackets, the receiver's full phone, the shop icon, the price cut at its decimal point,
 * the name without the coupon word, a type label with the range name, and a validity line. The
 * goods type picks both the label and the validity format: 22 gets a fixed text, 21 is checked for
 * a 100-year span, and other types show a dotted date range.
 */
package com.tortalia.xhxapp.adapter;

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
import com.garnovan.jltools.util.ScreenUtils;
import com.tortalia.common.BaseActivity;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.view.CornerTransformView;
import com.tortalia.xhxapp.vo.GoodsListVo;

import io.reactivex.annotations.NonNull;

public class GivingRecordsVoucherAdapter extends JlBaseRcAdpater<GoodsListVo> {
    /**
     * Activity used for Glide and dp conversion; set only by the constructor.
     */
    private BaseActivity mBaseActivity;

    public GivingRecordsVoucherAdapter(BaseActivity bactivity) {
        this.mBaseActivity = bactivity;
    }

    @Override
    public JlRcViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_giving_records_voucher, parent, false);
        return new JlRcViewHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull JlRcViewHodler hodler, int position) {
        TextView tv_receivetime = (TextView) hodler.get(R.id.tv_receivetime);
        TextView tv_goods_name = (TextView) hodler.get(R.id.tv_goods_name);
        TextView tv_receiveuserphone = (TextView) hodler.get(R.id.tv_receiveuserphone);
        ImageView iv_icon = (ImageView) hodler.get(R.id.iv_icon);
        TextView tv_price = (TextView) hodler.get(R.id.tv_price);
        TextView tv_goodsname = (TextView) hodler.get(R.id.tv_goodsname);
        TextView tv_goodstype = (TextView) hodler.get(R.id.tv_goodstype);
        TextView tv_time = (TextView) hodler.get(R.id.tv_time);

        GoodsListVo goodsListVo = getItem(position);

        // The receive time is shown as yyyy-MM-dd HH:mm, framed by '- ' and ' -'.
        tv_receivetime.setText("- " + DateFormatTools.getDateStr(goodsListVo.getReceiveTime(), "yyyy-MM-dd HH:mm") + " -");
        tv_goods_name.setText("["+goodsListVo.getShopName()+"]");
        // Unlike GiveRecordsAdapter, the whole phone number is shown; a null phone leaves the text
        // empty.
        tv_receiveuserphone.setText(goodsListVo.getReceiveUserPhone() == null ? "" : "已被"+goodsListVo.getReceiveUserPhone());

        // The transform is created with 0dp converted to pixels, which is 0 on any screen.
        CornerTransformView cornerTransformView = new CornerTransformView(mBaseActivity, ScreenUtils.dip2px(mBaseActivity,0));
        cornerTransformView.setExceptCorner(false,false,false,false);
        Glide.with(mBaseActivity).load("http://cdn.example/"+goodsListVo.getShopIcon()).apply(RequestOptions.bitmapTransform(cornerTransformView)).into(iv_icon);

        // Cuts the price at the first '.', so "25.00" shows as "25"; a price with no '.' is
        // shown as it is.
        String truePrice = goodsListVo.getGoodsTruePrice();
        int dotIndex = truePrice.indexOf(".");
        tv_price.setText(dotIndex == -1 ? truePrice : truePrice.substring(0, dotIndex));

        // Every occurrence of the word 优惠券 is removed, so a name ending in it is shown without it;
        // names without it are set unchanged.
        if (goodsListVo.getGoodsName().indexOf("优惠券") != -1) {
            tv_goodsname.setText(goodsListVo.getGoodsName().replace("优惠券", ""));
        } else {
            tv_goodsname.setText(goodsListVo.getGoodsName());
        }
        // Types outside 1, 10, 21, 22 and 53 clear the type label.
        switch (goodsListVo.getGoodsType()) {
            // Each known type gets its label followed by '-' and the range name; for example, type
            // 10 with range name R shows '免费券-R'.
            case 1:
                tv_goodstype.setText("现金券-" + goodsListVo.getApplyRangeTypeName());
                break;
            case 10:
                tv_goodstype.setText("免费券-" + goodsListVo.getApplyRangeTypeName());
                break;
            case 21:
                tv_goodstype.setText("爆款券-" + goodsListVo.getApplyRangeTypeName());
                break;
            case 22:
                tv_goodstype.setText("优享券-" + goodsListVo.getApplyRangeTypeName());
                break;
            case 53:
                tv_goodstype.setText("砍价券-" + goodsListVo.getApplyRangeTypeName());
                break;
            default:
                tv_goodstype.setText("");
                break;
        }

        if (goodsListVo.getGoodsType() == 22){
            tv_time.setText("与优享卡有效期一致");
        }else if (  goodsListVo.getGoodsType() == 21){
            String start =  DateFormatTools.getDateStr(goodsListVo.getUseStartTime(),"yyyy-MM-dd");
            String[] starts = start.split("-");
            String end =  DateFormatTools.getDateStr(goodsListVo.getUseEndTime(),"yyyy-MM-dd");
            String[] ends = end.split("-");
            // Only the years count, so a 2020 start with a 2120 end matches the check below
            // whatever the months are.
            int startInt = Integer.parseInt(starts[0]);
            int endInt = Integer.parseInt(ends[0]);
            int sps = endInt - startInt;
            if (sps == 100){
                //永久有效
                tv_time.setText("永久有效");
            }else {
                // Here the range uses dots and a single '-' and carries no use-date or holiday
                // explanation.
                tv_time.setText(  DateFormatTools.getDateStr(goodsListVo.getUseStartTime(),"yyyy.MM.dd") + "-" +DateFormatTools.getDateStr(goodsListVo.getUseEndTime(),"yyyy.MM.dd") );
            }
        }else {
            tv_time.setText(  DateFormatTools.getDateStr(goodsListVo.getUseStartTime(),"yyyy.MM.dd") + "-" +DateFormatTools.getDateStr(goodsListVo.getUseEndTime(),"yyyy.MM.dd") );
        }

    }
}
