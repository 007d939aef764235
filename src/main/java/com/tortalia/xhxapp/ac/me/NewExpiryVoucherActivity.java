/*
 * Shows expired vouchers in five tabs, each a MyNewVoucherFrg built with its own status value and
 * valid set to 0. The title bar gets a button that opens the giving-records screen. Tab titles are
 * matched to fragments by position, so the order of listFrags must match the order of the titles
 * array. All pages are kept alive by the pager once the adapter is set.
 */
package com.tortalia.xhxapp.ac.me;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.garnovan.jltools.tools.ViewTools;
import com.seldetix.xgtools.util.FastClickUtils;
import com.tortalia.common.BaseActivity;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.adapter.TitleFragmentPagerAdapter;
import com.tortalia.xhxapp.frg.MyNewVoucherFrg;

import java.util.ArrayList;
import java.util.List;

public class NewExpiryVoucherActivity extends BaseActivity {

    @BindView(R.id.tab)
    TabLayout tabLayout;

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    public static void startthis(Context context) {
        context.startActivity(new Intent(context, NewExpiryVoucherActivity.class));
    }


    @Override
    protected boolean showTitleBar() {
        // Title "失效券", with a 56 x 48 dp "赠送记录" button added on the right that skips the launch
        // when preventFastClick returns false.
        xqtitle_textview.setText("失效券");
        TextView textView = new TextView(this);
        textView.setText("赠送记录");
        textView.setTextSize(14);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(getResources().getColorStateList(R.color.ff_333333));
        textView.setBackgroundResource(R.drawable.lt2gs);
        RelativeLayout.LayoutParams textViewLP = new RelativeLayout.LayoutParams(ViewTools.dip2px(xqBaseActivity, 56), ViewTools.dip2px(xqBaseActivity, 48));
        xqtitle_right_layout.addView(textView, textViewLP);
        textView.setOnClickListener(v ->
        {
            if (!FastClickUtils.preventFastClick()) return;
            GivingRecordsVoucherActivity.startthis(getActivity());
        });
        return super.showTitleBar();
    }

    @Override
    protected int getTitlBarColor() {
        // Title bar colour is plain white.
        return Color.rgb(0xff, 0xff, 0xff);
    }

    @Override
    protected boolean needFixAnroid54971() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the ac_my_order layout, which must contain the tab and view_pager ids bound
        // above.
        setContentView(R.layout.ac_my_order);
        intiViewPage();
    }

    public void intiViewPage() {
        // Unselected tabs use ff_999999 and the selected tab ff_333333.
        tabLayout.setTabTextColors(getResources().getColor(R.color.ff_999999),
                getResources().getColor(R.color.ff_333333));
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.d_72836));
        List<Fragment> listFrags = new ArrayList<>();
        Bundle bundleAll = new Bundle();
        // Each fragment's arguments hold a status value and valid = 0; the status values are
        // passed through unchanged.
        bundleAll.putInt("status", 1);
        bundleAll.putInt("valid", 0);
        listFrags.add(MyNewVoucherFrg.newInstance(bundleAll));

        Bundle bundleAll53 = new Bundle();
        bundleAll53.putInt("status", 53);
        bundleAll53.putInt("valid", 0);
        listFrags.add(MyNewVoucherFrg.newInstance(bundleAll53));

        Bundle bundleAll2 = new Bundle();
        bundleAll2.putInt("status", 21);
        bundleAll2.putInt("valid", 0);
        listFrags.add(MyNewVoucherFrg.newInstance(bundleAll2));

        Bundle bundleAll3 = new Bundle();
        bundleAll3.putInt("status", 22);
        bundleAll3.putInt("valid", 0);
        listFrags.add(MyNewVoucherFrg.newInstance(bundleAll3));

        Bundle bundleRemind10 = new Bundle();
        bundleRemind10.putInt("status", 10);
        bundleRemind10.putInt("valid", 0);
        listFrags.add(MyNewVoucherFrg.newInstance(bundleRemind10));

        // The five titles line up with the five fragments by index: the first title belongs to
        // status 1 and the last to status 10.
        TitleFragmentPagerAdapter titleFragmentPagerAdapter = new TitleFragmentPagerAdapter(getSupportFragmentManager(), listFrags, new String[]{"现金", "砍价", "爆款", "优享", "免费"});
        viewPager.setAdapter(titleFragmentPagerAdapter);
        // With a limit of 5 and only five pages, every fragment is created up front and none is
        // destroyed when switching tabs.
        viewPager.setOffscreenPageLimit(5);
        // Must come after setAdapter, since the tabs are built from the pager's adapter.
        tabLayout.setupWithViewPager(viewPager);

    }

    @Override
    protected boolean enableSwipeBack() {
        return true;
    }
}
