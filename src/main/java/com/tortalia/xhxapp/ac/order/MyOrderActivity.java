/*
 * Shows the user's orders as four swipeable tabs, each holding its own MyOrderFrg page. The
 * activity inflates its layout and then builds the pager; each fragment gets a "status" integer in
 * its arguments bundle. The TabLayout follows the ViewPager, so swiping and tapping tabs stay in
 * sync.
 */
package com.tortalia.xhxapp.ac.order;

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
import com.tortalia.xhxapp.frg.order.MyOrderFrg;

import java.util.ArrayList;
import java.util.List;

public class MyOrderActivity extends BaseActivity {
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @BindView(R.id.tab)
    TabLayout tabLayout;


    /**
     * Starts the screen from any Context with no extras, since all setup happens in onCreate.
     */
    public static void startthis(Context context) {
        context.startActivity(new Intent(context, MyOrderActivity.class));
    }


    @Override
    protected boolean showTitleBar() {
        // Sets the title text before handing back the base class's decision on whether the title
        // bar is shown.
        xqtitle_textview.setText("我的订单");
        return super.showTitleBar();
    }

    @Override
    protected boolean enableSwipeBack() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_my_order);


        // Runs only after setContentView, because it uses the pager and tab views from that
        // layout.
        intiViewPage();

    }


    public void intiViewPage() {
        tabLayout.setTabTextColors(getResources().getColor(R.color.ff_999999), getResources().getColor(R.color.ff_333333));
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.d_72836));

        // The fragment list order must match the title array below: position 0 gets status 0 and
        // "全部", position 1 gets status 2, and so on through status 4 at position 3.
        List<Fragment> listFrg = new ArrayList<>();

        Bundle b = new Bundle();
        b.putInt("status", 0);
        listFrg.add(MyOrderFrg.newInstance(b));

        Bundle b2 = new Bundle();
        b2.putInt("status", 2);
        listFrg.add(MyOrderFrg.newInstance(b2));

        Bundle b3 = new Bundle();
        b3.putInt("status", 3);
        listFrg.add(MyOrderFrg.newInstance(b3));

        Bundle b4 = new Bundle();
        b4.putInt("status", 4);
        listFrg.add(MyOrderFrg.newInstance(b4));


        TitleFragmentPagerAdapter pagerAdapter = new TitleFragmentPagerAdapter(getSupportFragmentManager(), listFrg, new String[]{"全部", "待支付", "已支付", "已取消"});
        viewPager.setAdapter(pagerAdapter);
        // With four pages, a limit of 3 keeps every page alive from any position. For example,
        // from page 0 the pages at 1, 2 and 3 are all within three steps, so a fragment never has
        // to rebuild when the user switches tabs.
        viewPager.setOffscreenPageLimit(3);
        // Tabs are filled from the adapter that was just set on the pager.
        tabLayout.setupWithViewPager(viewPager);


    }


}
