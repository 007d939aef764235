/*
 * Shows the user's vouchers as five tabs, each a MyNewVoucherFrg created with its own status code
 * and valid set to 1, paged by a ViewPager that is linked to a TabLayout. onCreate sets the
 * layout, then intiViewPage builds the fragments and the adapter. The title bar adds a right-hand
 * button that opens NewExpiryVoucherActivity, with taps filtered by FastClickUtils.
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

public class MyNewVoucherActivity extends BaseActivity {
    @BindView(R.id.tab)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    public static void startthis(Context context) {
        Intent intent = new Intent(context, MyNewVoucherActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected boolean showTitleBar() {
        xqtitle_textview.setText("我的券包");
        TextView textView = new TextView(this);
        textView.setText("失效券");
        textView.setTextSize(14);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(getResources().getColorStateList(R.color.ff_333333));
        textView.setBackgroundResource(R.drawable.lt2gs);
        // The button is sized 56 by 48 dp, converted to pixels by ViewTools.dip2px, and placed in
        // the base title bar's right layout.
        RelativeLayout.LayoutParams xqtitle_right_params = new RelativeLayout.LayoutParams(ViewTools.dip2px(xqBaseActivity, 56), ViewTools.dip2px(xqBaseActivity,48));
        xqtitle_right_layout.addView(textView, xqtitle_right_params);
        textView.setOnClickListener(v -> {
                // Taps rejected by preventFastClick return early, so a quick double tap opens the
                // expired-voucher screen once.
                if (!FastClickUtils.preventFastClick()) {
                    return;
                }
                NewExpiryVoucherActivity.startthis(getActivity());
        });
        return super.showTitleBar();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before intiViewPage, which uses tabLayout and viewPager from it.
        setContentView(R.layout.ac_my_order);
        intiViewPage();
    }

    public void intiViewPage() {
        // Unselected tab text uses ff_999999 and the selected tab uses ff_333333, with the
        // indicator in d_72836.
        tabLayout.setTabTextColors(getResources().getColor(R.color.ff_999999), getResources().getColor(R.color.ff_333333));
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.d_72836));
        List<Fragment> fragmentList = new ArrayList<>();
        Bundle bundle = new Bundle();
        bundle.putInt("status", 1);
        bundle.putInt("valid", 1);
        MyNewVoucherFrg  cashVoucherFg = MyNewVoucherFrg.newInstance(bundle);
        fragmentList.add(cashVoucherFg);
        // Each fragment gets a fresh Bundle, so later putInt calls cannot overwrite an earlier
        // fragment's arguments.
        bundle = new Bundle();
        bundle.putInt("status", 53);
        bundle.putInt("valid", 1);
        MyNewVoucherFrg discountVoucherFg =MyNewVoucherFrg.newInstance(bundle);
        fragmentList.add(discountVoucherFg);
        bundle = new Bundle();
        bundle.putInt("status", 21);
        bundle.putInt("valid", 1);
        MyNewVoucherFrg hotDealVoucherFg = MyNewVoucherFrg.newInstance(bundle);
        fragmentList.add(hotDealVoucherFg);
        bundle = new Bundle();
        bundle.putInt("status", 22);
        bundle.putInt("valid", 1);
        MyNewVoucherFrg offerVoucherFg = MyNewVoucherFrg.newInstance(bundle);
        fragmentList.add(offerVoucherFg);
        bundle = new Bundle();
        bundle.putInt("status", 10);
        bundle.putInt("valid", 1);
        MyNewVoucherFrg freeVoucherFg = MyNewVoucherFrg.newInstance(bundle);
        fragmentList.add(freeVoucherFg);
        // The five titles follow the order in which fragments were added to fragmentList: status
        // 1, 53, 21, 22, then 10.
        TitleFragmentPagerAdapter mAdapter = new TitleFragmentPagerAdapter(getSupportFragmentManager(), fragmentList, new String[]{"现金", "砍价", "爆款", "优享", "免费"});
        viewPager.setAdapter(mAdapter);
        // A limit of 5 covers all four pages beside the current one, so no tab's fragment is torn
        // down when swiping.
        viewPager.setOffscreenPageLimit(5);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected int getTitlBarColor() {
        // The title bar is plain white, rgb 255, 255, 255.
        return Color.rgb(255, 255, 255);
    }

    @Override
    protected boolean enableSwipeBack() {
        return true;
    }

    @Override
    protected boolean needFixAnroid54971() {
        return false;
    }
}
