/*
 * Shows a shop's introduction as two swipeable tabs: a text page built from the intro text and
 * main picture, and a page built from the intro pictures. The index extra chooses which tab opens
 * first. The pages are built only when the intro text is not blank. Otherwise the tabs and pager
 * stay empty.
 */
package com.tortalia.xhxapp.ac.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.tortalia.common.BaseActivity;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.adapter.TitleFragmentPagerAdapter;
import com.tortalia.xhxapp.frg.shop.ShopIntroducePicFrg;
import com.tortalia.xhxapp.frg.shop.ShopIntroduceTextFrg;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ShopIntroduceActivity extends BaseActivity {

    @BindView(R.id.tab)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private String shopIntro;
    private String shopMainPic;
    private String shopIntroPic;
    private int index;

    /**
     * The extra keys must match the ones onCreate reads back. An index of 0 opens the text tab and
     * 1 opens the picture tab.
     */
    public static void startthis(Context context, String shopIntro, String shopMainPic, String shopIntroPic, int index) {
        Intent intent = new Intent(context, ShopIntroduceActivity.class);
        intent.putExtra("shopIntro", shopIntro);
        intent.putExtra("shopMainPic", shopMainPic);
        intent.putExtra("shopIntroPic", shopIntroPic);
        intent.putExtra("index", index);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.ac_shop_intrduce);
        shopIntro = getIntent().getStringExtra("shopIntro");
        shopMainPic = getIntent().getStringExtra("shopMainPic");
        shopIntroPic = getIntent().getStringExtra("shopIntroPic");
        index = getIntent().getIntExtra("index", 0);
        // When the intro text is blank, neither page is built, even if pictures were passed.
        if (StringUtils.isNotBlank(shopIntro)) {
            intiViewPage();
        }
    }

    @Override
    protected boolean showTitleBar() {
        // The title text is set here, and the base class still decides whether the title bar is
        // shown.
        xqtitle_textview.setText("店铺介绍");
        return super.showTitleBar();
    }

    @Override
    protected boolean enableSwipeBack() {
        return true;
    }

    public void intiViewPage() {
        //设置TabLayout样式
        tabLayout.setTabTextColors(getResources().getColor(R.color.ff_999999), getResources().getColor(R.color.ff_333333));
        //设置TabLayout指示器的颜色
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.ee_60012));
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        //初始化各fragment
        List<Fragment> fragments = new ArrayList<>();
        // Each page receives only its own values, under the same keys as the intent extras.
        Bundle bundle01 = new Bundle();
        bundle01.putString("shopIntro", shopIntro);
        bundle01.putString("shopMainPic", shopMainPic);
        fragments.add(ShopIntroduceTextFrg.newInstance(bundle01));

        Bundle bundle02 = new Bundle();
        bundle02.putString("shopIntroPic", shopIntroPic);
        fragments.add(ShopIntroducePicFrg.newInstance(bundle02));
        // The titles follow the order of the fragments: text first, then pictures.
        TitleFragmentPagerAdapter fragmentPagerAdapter = new TitleFragmentPagerAdapter(getSupportFragmentManager(), fragments, new String[]{"文字介绍", "店铺环境"});
        //给ViewPager设置适配器
        viewPager.setAdapter(fragmentPagerAdapter);
        // A limit of 2 keeps both pages alive, so switching tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(2);
        // This creates one tab per adapter page, titled from the adapter. It must run after
        // setAdapter.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(index);
    }
}
