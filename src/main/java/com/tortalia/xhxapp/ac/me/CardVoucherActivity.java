/*
 * Shows the user's card vouchers as two tabs, each a CardVoucherFrg built with a different "type"
 * argument (5 and 10). A TitleFragmentPagerAdapter pairs the fragments with two titles by
 * position. The title bar is white and gets an extra 48dp icon on its right that opens
 * InvalidCardVoucherActivity with the tab currently shown. intiViewPage runs from onCreate right
 * after the content view is set. It links the TabLayout to the ViewPager so tab taps and swipes
 * stay in step.
 */
package com.tortalia.xhxapp.ac.me;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.tortalia.common.BaseActivity;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.adapter.TitleFragmentPagerAdapter;
import com.tortalia.xhxapp.frg.cardvoucher.CardVoucherFrg;
import com.garnovan.jltools.tools.ViewTools;
import com.seldetix.xgtools.util.FastClickUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 标题: CardVoucherActivity
 */

public class CardVoucherActivity extends BaseActivity {

    /**
     * Tab strip that intiViewPage links to viewPager.
     */
    @BindView(R.id.tab)         TabLayout tabLayout;
    @BindView(R.id.view_pager)  ViewPager viewPager;

    /**
     * 启动当前页面
     *
     * @param context
     */
    public static void startthis(Context context) {
        // No extras are needed to open this screen.
        context.startActivity(new Intent(context, CardVoucherActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_cardvoucher);
        intiViewPage();
    }

    @Override
    protected int getTitlBarColor() {
        return Color.rgb(255, 255, 255);
    }

    @Override
    protected boolean showTitleBar() {
        // Sets the base title text and adds the right-hand icon before returning the base result.
        xqtitle_textview.setText("我的卡券");
        ImageView ivInvalid = new ImageView(this);
        ivInvalid.setImageResource(R.mipmap.icon_invalid);
        ivInvalid.setScaleType(ImageView.ScaleType.CENTER);
        ivInvalid.setBackgroundResource(R.drawable.lt2gs);
        // A 48dp square, converted to pixels for the current screen density.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewTools.dip2px(xqBaseActivity, 48), ViewTools.dip2px(xqBaseActivity, 48));
        xqtitle_right_layout.addView(ivInvalid, layoutParams);
        ivInvalid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps that FastClickUtils rejects as too quick open nothing.
                if (!FastClickUtils.preventFastClick()) return;
                if (viewPager != null){
                    // Passes the index of the tab on screen, 0 or 1.
                    InvalidCardVoucherActivity.startthis(getActivity(), viewPager.getCurrentItem());
                }
            }

        });
        return super.showTitleBar();
    }

    public void intiViewPage() {
        // Unselected tabs use the first colour and the selected tab the second.
        tabLayout.setTabTextColors(getResources().getColor(R.color.ff_999999), getResources().getColor(R.color.ff_333333));
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.ee_60012));
        List<Fragment> fragmentList = new ArrayList<>();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("type", 5);
        fragmentList.add(CardVoucherFrg.newInstance(bundle1));
        Bundle bundle2 = new Bundle();
        bundle2.putInt("type", 10);
        fragmentList.add(CardVoucherFrg.newInstance(bundle2));
        // Titles match fragments by position: the first title goes with type 5 and the second with
        // type 10.
        TitleFragmentPagerAdapter titleFragmentPagerAdapter = new TitleFragmentPagerAdapter(getSupportFragmentManager(), fragmentList, new String[]{"秒秒券", "团团券"});
        viewPager.setAdapter(titleFragmentPagerAdapter);
        // A limit of 2 keeps both pages in memory, so switching tabs does not rebuild either
        // fragment.
        viewPager.setOffscreenPageLimit(2);
        // Called after setAdapter so the tabs are created from the adapter's page titles.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected boolean enableSwipeBack() {
        return true;
    }

    @Override
    protected boolean getShowLine() {
        return false;
    }
}
