/*
 * Binds product activity rows for a shop details screen. Each row shows the first product picture,
 * the name, the intro, the activity date range with its category, the activity price and the
 * struck-through original price, plus a counter. The constructor's type picks the counter: 1 shows
 * the remaining count, and any other value shows how many more people the group needs. Each row's
 * countdown view gets its remaining-time text and the activity end time as its tag, and is added
 * to a shared set that getTextList returns. Tapping a row opens the details screen for that
 * activity's id.
 */
package com.tortalia.xhxapp.adapter;

import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortalia.common.BaseActivity;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.ac.cardvoucher.TtmmDetailsActivity;
import com.garnovan.jltools.util.DoubleUtlis;
import com.tortalia.xhxapp.utils.TimeUtils;
import com.tortalia.xhxapp.vo.MmttVo;
import com.garnovan.jltools.adapter.JlBaseRcAdpater;
import com.garnovan.jltools.adapter.JlRcViewHodler;
import com.garnovan.jltools.tools.DateFormatTools;
import com.seldetix.xgtools.tools.image.ImageDisplay;
import com.seldetix.xgtools.util.Json;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ShopDetailsTtmmAdapter extends JlBaseRcAdpater<MmttVo> {
    /**
     * Countdown views met during binding. A HashSet holds each view once, so when a recycled row
     * is rebound it is not added again; it only gets a new tag and new text. Nothing is ever
     * removed from the set here.
     */
    Set<TextView> TextList = new HashSet<>(0);

    BaseActivity mBaseActivity;
    /**
     * 1 selects the 秒秒价 label and the remaining-count text; every other value selects the 团团价
     * label and the group counter.
     */
    private int type;
    public ShopDetailsTtmmAdapter(BaseActivity activity, int type) {
        this.mBaseActivity = activity;
        this.type = type;
    }

    @Override
    public JlRcViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_shop_details_ttmm, parent, false);
        JlRcViewHodler hodler = new JlRcViewHodler(view);
        return hodler;
    }

    @Override
    public void onBindViewHolder(@NonNull JlRcViewHodler holder, int i) {
        ImageView imLogo = holder.get(R.id.im_logo);
        TextView tvTime = holder.get(R.id.tv_time);
        TextView tvName = holder.get(R.id.tv_name);
        TextView tvTip = holder.get(R.id.tv_tip);
        TextView tvTimeClass = holder.get(R.id.tv_time_class);
        TextView tvTypePrice = holder.get(R.id.tv_typePrice);
        TextView tvAcPrice = holder.get(R.id.tv_acPrice);
        TextView tvPrice = holder.get(R.id.tv_price);
        TextView tvNumber = holder.get(R.id.tv_number);

        final MmttVo mmttVo = getItem(i);
        // gPics holds a JSON array of picture paths, which is parsed into a list of strings.
        List<String> strLogo = Json.str2List(mmttVo.getgPics(), String.class);

        // The first picture in the JSON list is the logo; with a null or empty list the view shows
        // the default picture, and a load still pending for its previous item is cancelled.
        if(strLogo!=null&&strLogo.size()>0)
            ImageDisplay.displayImage("http://assets.example/"+strLogo.get(0),imLogo);
        else
            ImageDisplay.displayImage(null,imLogo);

        tvName.setText(mmttVo.getgName());
        tvTip.setText(mmttVo.getgIntro());
        // Both times are formatted as yyyy.MM.dd and joined as start 至 end, followed by | and the
        // category name.
        tvTimeClass.setText(DateFormatTools.getDateStr(mmttVo.getAcStartTime(), "yyyy.MM.dd")+"至"+
                DateFormatTools.getDateStr(mmttVo.getAcEndTime(), "yyyy.MM.dd")+" | "+mmttVo.getgCategreyName());
        tvAcPrice.setText(DoubleUtlis.m1(mmttVo.getAcPrice()) +"元");
        tvPrice.setText("原价"+DoubleUtlis.m1(mmttVo.getgPrice()) +"元");
        // Strike-through is added to the paint flags already set, keeping the others.
        tvPrice.getPaint().setFlags(tvPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//中划线

        // Remaining count is total minus bought: AcMmNum 10 and AcMmBuyNum 4 show 剩余 6.
        if(type==1){
            tvTypePrice.setText("秒秒价");
            tvNumber.setText("剩余 "+(mmttVo.getAcMmNum()-mmttVo.getAcMmBuyNum()));
        }else {
            tvTypePrice.setText("团团价");
            // With AcTtLessNum 5 and AcTtBuyNum 3, ccsum is 2, so the row shows 还差2人开团 in white on
            // the black shape. With 5 and 5, ccsum is 0, and the row shows 5/5人已参团 in the dark
            // grey color on the counter background.
            int ccsum = mmttVo.getAcTtLessNum()-mmttVo.getAcTtBuyNum();//拼团差几人
            if (ccsum>0){
                tvNumber.setText("还差"+ ccsum+"人开团");
                tvNumber.setTextColor(mBaseActivity.getResources().getColor(R.color.white));
                tvNumber.setBackgroundResource(R.drawable.shape_fillet_black_7);
            }else {
                tvNumber.setText(mmttVo.getAcTtBuyNum()+"/"+mmttVo.getAcTtLessNum() +"人已参团");
                tvNumber.setTextColor(mBaseActivity.getResources().getColor(R.color.ff_333333));
                tvNumber.setBackgroundResource(R.drawable.shape_ttmm_number_bg);
            }

        }

        // Remaining milliseconds are computed once, at bind time, from the end time and the
        // current clock. The tag keeps the end time so the text can be recomputed later without
        // the item.
        tvTime.setText(TimeUtils.getTimeStr(mmttVo.getAcEndTime()-System.currentTimeMillis()));
        tvTime.setTag(mmttVo.getAcEndTime());
        TextList.add(tvTime);//活动结束时间

        // The listener captures this bind's item, so a tap opens the activity most recently bound
        // to the row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TtmmDetailsActivity.startthis(mBaseActivity,mmttVo.getId());


            }
        });
    }

    /**
     * Returns the live set itself rather than a copy, so callers also see views added by later
     * binds.
     */
    public Set<TextView> getTextList(){
        return TextList;
    }
}
