/*
 * Binds a short home-page preview of up to three vouchers in one of two styles, chosen by the
 * constructor's type. Type 1 shows remaining stock; any other value shows a bought count against a
 * threshold, labelled activated or pending. Each bind fills the picture, names, prices and a click
 * to the details activity. It then tags the end-time view with the item's end time and adds that
 * view to a shared set, which getTimeList exposes. This adapter sets only the tag of those views,
 * never their text.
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
import com.tortalia.xhxapp.vo.MmttVo;
import com.garnovan.jltools.adapter.JlBaseRcAdpater;
import com.garnovan.jltools.adapter.JlRcViewHodler;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.seldetix.xgtools.tools.image.ImageDisplay;
import com.seldetix.xgtools.util.Json;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 主页 同城秒秒 和 同城团团 adapter
 */
public class HomeItemTtmmAdapter extends JlBaseRcAdpater<MmttVo> {
    //1 秒秒券 其他 团团券
    int type;
    /**
     * Host activity used to open the details screen on click.
     */
    BaseActivity mBaseActivity;
    //    用于缓存卡券时间 计时 倒计时
    Set<TextView> TextList = new HashSet<>(0);

    public HomeItemTtmmAdapter(BaseActivity baseActivity, int type) {
        this.mBaseActivity = baseActivity;
        this.type = type;
    }

    @Override
    public int getItemCount() {
        // Caps the rows at three: with 5 loaded items it returns 3, and with 2 it returns 2.
        return 3 <= super.getItemCount() ? 3 : super.getItemCount();
    }

    @Override
    public JlRcViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.rc_item_home_ttmm, parent, false);
        return new JlRcViewHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull JlRcViewHodler hodler, int position) {
        final MmttVo mmttVo = getItem(position);
        ImageView image_logo = (ImageView) hodler.get(R.id.image_logo);
        ImageView im_type = (ImageView) hodler.get(R.id.im_type);
        TextView tv_number = (TextView) hodler.get(R.id.tv_number);
        TextView tv_shopName = (TextView) hodler.get(R.id.tv_shopName);
        TextView tv_price = (TextView) hodler.get(R.id.tv_price);
        TextView tv_yj_price = (TextView) hodler.get(R.id.tv_yj_price);
        TextView tv_endTime = (TextView) hodler.get(R.id.tv_endTime);
        List picList = Json.str2List(mmttVo.getgPics(), String.class);
        if (picList != null && picList.size() > 0) {
            ImageDisplay.displayImage("http://cdn-public.example/" + picList.get(0), image_logo);
        } else {
            ImageLoader.getInstance().cancelDisplayTask(image_logo);
            image_logo.setImageDrawable(null);
        }
        if (type == 1) {
            im_type.setImageResource(R.mipmap.icon_miaomiao_label);
            tv_number.setBackgroundResource(R.mipmap.icon_miaomiao_black);
            // Remaining is total minus bought; for example, 10 total with 3 bought shows 7/10.
            tv_number.setText("剩余 " + (mmttVo.getAcMmNum() - mmttVo.getAcMmBuyNum()) + "/" + mmttVo.getAcMmNum());
        } else {
            im_type.setImageResource(R.mipmap.icon_tuantuan_label);
            String endstr = null;
            // Activated once the bought count reaches the threshold: 5 bought against a threshold
            // of 5 takes this branch, while 4 of 5 takes the pending one; each branch sets its own
            // background and suffix.
            if (mmttVo.getAcTtLessNum() <= mmttVo.getAcTtBuyNum()) {
                tv_number.setBackgroundResource(R.mipmap.tuantuan_yellow);
                endstr = " 已激活";
            } else {
                tv_number.setBackgroundResource(R.mipmap.icon_miaomiao_black);
                endstr = " 待激活";
            }
            tv_number.setText(mmttVo.getAcTtBuyNum() + "/" + mmttVo.getAcTtLessNum() + endstr);

        }
        tv_shopName.setText(mmttVo.getgName());
        // Prices here go through DoubleUtlis.m1, while the home card list uses m2.
        tv_price.setText(DoubleUtlis.m1(mmttVo.getAcPrice()) + "元");
        tv_yj_price.setText(DoubleUtlis.m1(mmttVo.getgPrice()) + "元");
        tv_yj_price.getPaint().setFlags(tv_yj_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The end time is kept only as the view's tag for readers of getTimeList; because the set
        // is a HashSet, a recycled TextView is stored once and its tag is replaced on each rebind.
        tv_endTime.setTag(mmttVo.getAcEndTime());
        TextList.add(tv_endTime);
        hodler.itemView.setOnClickListener(new View.OnClickListener() {
            /**
             * 点击
             */
            @Override
            public void onClick(View v) {
                TtmmDetailsActivity.startthis(mBaseActivity, mmttVo.getId());
            }
        });

    }

    /**
     * Returns the live set itself; it gains an entry for each distinct end-time view ever bound,
     * and nothing here removes any.
     */
    public Set<TextView> getTimeList() {
        return TextList;
    }
}
