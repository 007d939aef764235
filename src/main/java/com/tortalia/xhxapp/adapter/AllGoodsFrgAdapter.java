/*
 * Binds a RecyclerView of goods. Each row shows the first picture, name, intro, price and
 * category, and a tap opens the goods details screen. Rows are inflated once in onCreateViewHolder
 * and refilled in onBindViewHolder from the item at the given position. Every view is set on each
 * bind so a recycled row does not keep an earlier item's values.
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
import com.tortalia.xhxapp.ac.goods.GoodsDetailsActivity;
import com.garnovan.jltools.util.DoubleUtlis;
import com.tortalia.xhxapp.vo.GoodsDetailsVo;
import com.garnovan.jltools.adapter.JlBaseRcAdpater;
import com.garnovan.jltools.adapter.JlRcViewHodler;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.seldetix.xgtools.tools.image.ImageDisplay;
import com.seldetix.xgtools.util.FastClickUtils;
import com.seldetix.xgtools.util.Json;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 类描述：全部商品
 **/
public class AllGoodsFrgAdapter extends JlBaseRcAdpater<GoodsDetailsVo> {

    /**
     * The activity used to start the details screen, held for the adapter's lifetime.
     */
    BaseActivity mBaseActivity;
    public AllGoodsFrgAdapter(BaseActivity mBaseActivity) {
        this.mBaseActivity=mBaseActivity;
    }

    @NonNull
    @Override
    public JlRcViewHodler onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rc_item_allgoods_frg, viewGroup, false);
        return new JlRcViewHodler(v);
    }

    @Override
    public void onBindViewHolder(@NonNull JlRcViewHodler xqRcViewHodler, int i) {
        ImageView im_shopIcon = xqRcViewHodler.get(R.id.im_shopIcon);
        TextView tv_goodsName = xqRcViewHodler.get(R.id.tv_goodsName);
        TextView tv_gIntro = xqRcViewHodler.get(R.id.tv_gIntro);
        TextView tv_truePrice = xqRcViewHodler.get(R.id.tv_truePrice);
        TextView tv_class = xqRcViewHodler.get(R.id.tv_class);
        final GoodsDetailsVo vo = getItem(i);
        // gPics holds a JSON array of image paths; only the first is shown, and with none the icon
        // is cleared and a load still pending for the row's previous item is cancelled.
        List<String> gpics = Json.str2List(vo.getgPics(), String.class);
        if (gpics!=null&&gpics.size()!=0){
            ImageDisplay.displayImage("http://static.example/"+gpics.get(0),im_shopIcon);
        }else {
            ImageLoader.getInstance().cancelDisplayTask(im_shopIcon);
            im_shopIcon.setImageDrawable(null);
        }
        tv_goodsName.setText(vo.getgName());
        // Blank intros, including whitespace-only ones, get fixed placeholder text so a recycled
        // row never keeps the previous goods' intro.
        if (StringUtils.isNotBlank(vo.getgIntro())){
            tv_gIntro.setText(vo.getgIntro());
        }else {
            tv_gIntro.setText("暂无介绍");
        }
        // The price is formatted by DoubleUtlis.m1 and followed by the currency suffix. The
        // category is wrapped in dashes, so a category named X shows as -X-.
        tv_truePrice.setText(DoubleUtlis.m1(vo.getgTruePrice())+"元");
        tv_class.setText("-"+vo.getgCategreyName()+"-");

        xqRcViewHodler.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap goes on only when FastClickUtils.preventFastClick returns true; otherwise
                // nothing is started.
                if (!FastClickUtils.preventFastClick()) {
                    return;
                }
                GoodsDetailsActivity.startthis(mBaseActivity, vo.getId());
            }
        });
    }
}
