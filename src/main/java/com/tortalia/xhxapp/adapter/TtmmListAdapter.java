/*
 * Binds rows of a product activity list. Each row shows the first picture, the name, the intro,
 * the date range with its category, the activity price and the struck-through original price, plus
 * a counter chosen by the constructor's type: 1 shows the remaining count, and any other value
 * shows the group counter. Each countdown view gets its remaining-time text and the end time as
 * its tag, and is collected in a set exposed by getTextList. Tapping a row passes a fast-click
 * check, records the row's position in index and opens the details screen for the activity's id.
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
import com.seldetix.xgtools.util.FastClickUtils;
import com.seldetix.xgtools.util.Json;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TtmmListAdapter extends JlBaseRcAdpater<MmttVo> {
    /**
     * Position of the last tapped row, or -1 until a row has been tapped; it can also be changed
     * from outside through setIndex.
     */
    int index = -1;
    /**
     * Countdown views from all bound rows. A recycled view stays in the set once and only gets a
     * new tag and text on rebind.
     */
    Set<TextView> TextList = new HashSet<>(0);
    BaseActivity mBaseActivity;
    /**
     * 1 selects the 秒秒价 label and the remaining-count counter; any other value selects the 团团价
     * label and the group counter.
     */
    int type;
    public TtmmListAdapter(BaseActivity activity, int type) {
        mBaseActivity = activity;
        this.type = type;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public JlRcViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_ttmmlist_content, parent, false);
        JlRcViewHodler hodler = new JlRcViewHodler(view);
        return hodler;
    }

    @Override
    public void onBindViewHolder(@NonNull JlRcViewHodler holder, final int position) {
        ImageView im_logo = holder.get(R.id.im_logo);
        TextView tvTime = holder.get(R.id.tv_time);
        TextView tvName = holder.get(R.id.tv_name);
        TextView tvTip = holder.get(R.id.tv_tip);
        TextView tvTimeClass = holder.get(R.id.tv_time_class);
        TextView tvTypePrice = holder.get(R.id.tv_typePrice);
        TextView tvAcPrice = holder.get(R.id.tv_acPrice);
        TextView tvPrice = holder.get(R.id.tv_price);
        TextView tvNumber = holder.get(R.id.tv_number);

        final MmttVo mmttVo = getItem(position);

        // gPics is a JSON array of picture paths, which is parsed into a list of strings.
        List<String> lisPic = Json.str2List(mmttVo.getgPics(), String.class);
        // Only the first picture is shown; with no pictures the default picture is shown, and a
        // load still pending for the row's previous item is cancelled.
        if(lisPic!=null&&lisPic.size()>0)
        ImageDisplay.displayImage("http://assets.example/"+lisPic.get(0),im_logo);
        else ImageDisplay.displayImage(null,im_logo);
        tvName.setText(mmttVo.getgName());
        tvTip.setText(mmttVo.getgIntro());
        // Start and end times are formatted as yyyy.MM.dd and joined with 至, followed by | and the
        // category name.
        tvTimeClass.setText(DateFormatTools.getDateStr(mmttVo.getAcStartTime(), "yyyy.MM.dd")+"至"+
                DateFormatTools.getDateStr(mmttVo.getAcEndTime(), "yyyy.MM.dd")+" | "+mmttVo.getgCategreyName());
        tvAcPrice.setText(DoubleUtlis.m1(mmttVo.getAcPrice()) +"元");
        tvPrice.setText("原价"+DoubleUtlis.m1(mmttVo.getgPrice()) +"元");
        // Adds strike-through to the existing paint flags.
        tvPrice.getPaint().setFlags(tvPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//中划线

        // Remaining count is total minus bought: AcMmNum 20 and AcMmBuyNum 20 give 剩余 0.
        if(type==1){
            tvTypePrice.setText("秒秒价");
            tvNumber.setText("剩余 "+(mmttVo.getAcMmNum()-mmttVo.getAcMmBuyNum()));
        }else {
            tvTypePrice.setText("团团价");
            // AcTtLessNum 4 with AcTtBuyNum 1 gives ccsum 3, so the row shows 还差3人开团 in white on
            // black. With 4 and 6, ccsum is -2, not above zero, so the row shows 6/4人已参团 in dark
            // grey.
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

        // Remaining time is the end time minus the current clock in milliseconds, evaluated once
        // per bind; the tag keeps the end time for later recomputation.
        tvTime.setText(TimeUtils.getTimeStr(mmttVo.getAcEndTime()-System.currentTimeMillis()));
        tvTime.setTag(mmttVo.getAcEndTime());
        TextList.add(tvTime);//活动结束时间

        // The listener keeps the position passed at this bind, so index records where the row was
        // when it was last bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the fast-click check returns false, the tap is dropped before index changes
                // or any screen opens.
                if (!FastClickUtils.preventFastClick()) return;//避免重复点击
                // Index is set before navigating, so it already holds this row when the details
                // screen starts.
                setIndex(position);
                TtmmDetailsActivity.startthis(mBaseActivity,mmttVo.getId());
            }
        });
    }

    /**
     * Returns the live set itself, not a copy.
     */
    public Set<TextView> getTextList(){
        return TextList;
    }

}
