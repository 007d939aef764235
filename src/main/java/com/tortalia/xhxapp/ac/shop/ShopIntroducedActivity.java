/*
 * Shows a shop's introduction as two swipeable pages under a two-item header. The ShopVo arrives
 * as a serializable extra, and both pages receive the same bundle holding it. The header is kept
 * in step with the pager from both sides: swiping fires onPageSelected, which restyles the header,
 * and tapping a header item restyles it and then moves the pager. initTitle is the only place that
 * decides which header item looks selected.
 */
package com.tortalia.xhxapp.ac.shop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garnovan.jltools.vo.ShopVo;
import com.tortalia.common.BaseActivity;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.adapter.TitleFragmentPagerAdapter;
import com.tortalia.xhxapp.frg.shop.ShopIntroducedTwoFrg;
import com.tortalia.xhxapp.frg.shop.ShopIntroduceedOneFrg;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺介绍详情
 */
public class ShopIntroducedActivity extends BaseActivity {

    /**
     * Passes the shop as a serializable extra under "shopVo", which is the key onCreate reads.
     */
    public static void startthis(Context context,ShopVo shopVo) {
        Intent intent = new Intent(context, ShopIntroducedActivity.class);
        intent.putExtra("shopVo",shopVo);
        context.startActivity(intent);
    }
    @Override
    protected boolean showTitleBar() {
        xqtitle_textview.setText("店铺介绍");
        return super.showTitleBar();
    }
    @BindView(R.id.tv_shop_title_one)
    TextView tv_shop_title_one;
    @BindView(R.id.iv_shop_title_one)
    ImageView iv_shop_title_one;
    @BindView(R.id.tv_shop_title_two)
    TextView tv_shop_title_two;
    @BindView(R.id.iv_shop_title_two)
    ImageView iv_shop_title_two;
    @BindView(R.id.view_pager)
    ViewPager view_pager;


    private ShopVo shopVo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_shop_introduced);
        // The cast assumes the extra is the ShopVo that startthis put there.
        shopVo= (ShopVo) getIntent().getSerializableExtra("shopVo");
        initView();
    }

    private void initView() {
        List fragments = new ArrayList<Fragment>();


        // Both fragments share this one bundle, so both read the same shopVo.
        Bundle bundle = new Bundle();
        bundle.putSerializable("shopVo",shopVo);
        fragments.add(ShopIntroduceedOneFrg.newInstance(bundle));
        fragments.add(ShopIntroducedTwoFrg.newInstance(bundle));
        TitleFragmentPagerAdapter mAdapter = new TitleFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        view_pager.setAdapter(mAdapter);
        // With two pages the limit is 2, so neither page is destroyed while the other is shown.
        view_pager.setOffscreenPageLimit(fragments.size());
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
            // Swiping to a page passes its index to initTitle, so landing on page 1 selects the
            // second header item.
            @Override
            public void onPageSelected(int position) {
                //当ViewPager页面选中的时候切换标题的显示效果
                initTitle(position);

            }
            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Both header containers share this handler. The header is restyled before the page changes.
     * When the page really changes, setCurrentItem also fires onPageSelected, which applies the
     * same styling again.
     */
    @OnClick({R.id.ll_shop_title_one,R.id.ll_shop_title_two})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.ll_shop_title_one:
                initTitle(0);
                view_pager.setCurrentItem(0);
                break;
            case R.id.ll_shop_title_two:
                initTitle(1);
                view_pager.setCurrentItem(1);
                break;
        }
    }

    /**
     * Any position other than 0 selects the second item; for example, 1 shows the second indicator
     * image and hides the first. The selected title is bold and shows its image, and the other
     * uses the default typeface with its image set to GONE.
     */
    private void initTitle(int position) {
        if (position==0){
            tv_shop_title_one.setTextColor(Color.parseColor("#e60012"));
            tv_shop_title_one.setTypeface(Typeface.DEFAULT_BOLD);
            iv_shop_title_one.setVisibility(View.VISIBLE);

            tv_shop_title_two.setTextColor(Color.parseColor("#333333"));
            tv_shop_title_two.setTypeface(Typeface.DEFAULT);
            iv_shop_title_two.setVisibility(View.GONE);
        }else {

            tv_shop_title_one.setTextColor(Color.parseColor("#333333"));
            tv_shop_title_one.setTypeface(Typeface.DEFAULT);
            iv_shop_title_one.setVisibility(View.GONE);

            tv_shop_title_two.setTextColor(Color.parseColor("#e60012"));
            tv_shop_title_two.setTypeface(Typeface.DEFAULT_BOLD);
            iv_shop_title_two.setVisibility(View.VISIBLE);


        }
    }

    @Override
    protected boolean enableSwipeBack() {
        return true;
    }

    @Override
    protected int getTitlBarColor() {
        return Color.rgb(255, 255, 255);
    }
    @Override
    protected boolean needFixAnroid54971() {
        return false;
    }
}
