/*
 * Shows two tabs of InvalidCardVoucherFrg pages, the first built with type 5 and the second with
 * type 10, titled 秒秒券 and 团团券. startthis passes the tab index to open, and onCreate reads it
 * (default 0) before intiViewPage builds the pager.
 */
package com.tortalia.xhxapp.ac.me;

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
import com.tortalia.xhxapp.frg.cardvoucher.InvalidCardVoucherFrg;

import java.util.ArrayList;
import java.util.List;

public class InvalidCardVoucherActivity extends BaseActivity{


    @BindView(R.id.tab)
    TabLayout tabLayout;

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private int index;

    @Override
    protected boolean enableSwipeBack() {
        return true;
    }

    public static void startthis(Context context,int index){
        Intent intent = new Intent(context,InvalidCardVoucherActivity.class);
        intent.putExtra("index",index);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_cardvoucher);
        index = getIntent().getIntExtra("index",0);

        intiViewPage();

    }

    @Override
    protected boolean showTitleBar() {
        // Sets the title text, then leaves it to the base class whether the bar is shown.
        xqtitle_textview.setText("失效券");
        return super.showTitleBar();
    }

    public void intiViewPage(){

        // Grey for unselected tab text, dark for the selected tab, plus the indicator colour.
        tabLayout.setTabTextColors(getResources().getColor(R.color.ff_999999), getResources().getColor(R.color.ff_333333));
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.ee_60012));

        List<Fragment> list = new ArrayList<>();
        Bundle bundle = new Bundle();
        bundle.putInt("type",5);
        list.add(InvalidCardVoucherFrg.newInstance(bundle));
        Bundle bundle2 = new Bundle();
        bundle2.putInt("type",10);
        list.add(InvalidCardVoucherFrg.newInstance(bundle2));

        TitleFragmentPagerAdapter fragmentPagerAdapter = new TitleFragmentPagerAdapter(getSupportFragmentManager(), list,
                new String[]{"秒秒券","团团券"});

        viewPager.setAdapter(fragmentPagerAdapter);
        // A limit of 2 keeps both pages alive while switching, so neither fragment is rebuilt.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(viewPager);
        // ViewPager clamps an out-of-range index, so passing 5 opens the second tab.
        viewPager.setCurrentItem(index);


    }


}
