/*
 * Shows the order screen: when XhxApp holds a user, a tab strip sits over a ViewPager with four
 * MyOrderFrg pages, one per status filter; otherwise a login prompt opens LoginActivity. initView
 * builds that state after the view is created and again whenever a RxLoginVo arrives on RxBus.
 * Logging in therefore swaps the prompt for the tabs without recreating the fragment.
 * registObservable and unRegistObservable must be called as a pair, because unregistering uses the
 * observable saved during registration.
 */
package com.tortalia.xhxapp.frg.order;

import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garnovan.jltools.statusbar.StatusBarTextCompat;
import com.garnovan.jltools.tools.ViewTools;
import com.garnovan.jltools.util.RxBus;
import com.tortalia.common.BaseFragment;
import com.tortalia.common.rxvo.RxUserInfoVo;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.XhxApp;
import com.tortalia.xhxapp.ac.login.LoginActivity;
import com.tortalia.xhxapp.adapter.TitleFragmentPagerAdapter;
import com.tortalia.xhxapp.rxvo.RxLoginVo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class MyNewOrderFrg extends BaseFragment {
    @BindView(R.id.tab)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.main_order_title_tv)
    TextView main_order_title_tv;

    @BindView(R.id.login_ll)
    LinearLayout login_ll;
    @BindView(R.id.order_content_ll)
    LinearLayout order_content_ll;
    private RxUserInfoVo rxUserInfoVo;
    /**
     * Kept so unRegistObservable can pass the same instance back to RxBus.
     */
    private Observable<RxLoginVo> rxLoginVoObservable;

    public static MyNewOrderFrg newInstance(Bundle args) {
        MyNewOrderFrg fragment = new MyNewOrderFrg();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reapplies the status-bar text style each time this page is selected; MyOrderFrg's
     * pageSelected passes false instead of true.
     */
    @Override
    public void pageSelected() {
        super.pageSelected();
        if (Build.VERSION.SDK_INT >= 23) {
            //设置为灰色字体图标(灰色的图标在白色背景下能看清)
            StatusBarTextCompat.setStatuBarTextColor(getBaseActivity().getWindow(), true);
        }
    }

    @Override
    public void afteronCreateView() {
        super.afteronCreateView();
        if (Build.VERSION.SDK_INT >= 23) {
            // On API 23 and above the title is padded down by the status bar height, so its text
            // sits below the bar.
            main_order_title_tv.setPadding(0, ViewTools.getStatusBarHeight(getContext()), 0, 0);
            //设置为灰色字体图标(灰色的图标在白色背景下能看清)
            StatusBarTextCompat.setStatuBarTextColor(getBaseActivity().getWindow(), true);
        }
        initView();
    }

    /**
     * Each call rereads the user. If one is present, it builds new child fragments and a new
     * adapter, replacing any earlier ones; with no user it shows only the login layout and
     * returns.
     */
    public void initView() {
        rxUserInfoVo = XhxApp.getUserInfo();
        if (rxUserInfoVo == null) {
            order_content_ll.setVisibility(View.GONE);
            login_ll.setVisibility(View.VISIBLE);
            return;
        }
        order_content_ll.setVisibility(View.VISIBLE);
        login_ll.setVisibility(View.GONE);
        //设置 tab 标签栏的 字体颜色  参1 默认颜色  参2 选中颜色
        tabLayout.setTabTextColors(getResources().getColor(R.color.ff_999999), getResources().getColor(R.color.ff_333333));
        //设置 点下滑线的颜色
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.d_72836));
        List<Fragment> fragmentList = new ArrayList<>();
        //全部
        Bundle b1 = new Bundle();
        // MyOrderFrg reads this value in afteronCreateView and sends it as the order filter; the
        // codes used here are 0, 2, 3 and 4.
        b1.putInt("status", 0);
        fragmentList.add(MyOrderFrg.newInstance(b1));
        //待支付
        Bundle b2 = new Bundle();
        b2.putInt("status", 2);
        fragmentList.add(MyOrderFrg.newInstance(b2));
        //已支付
        Bundle b3 = new Bundle();
        b3.putInt("status", 3);
        fragmentList.add(MyOrderFrg.newInstance(b3));
        //已取消
        Bundle b4 = new Bundle();
        b4.putInt("status", 4);
        fragmentList.add(MyOrderFrg.newInstance(b4));
        // The four titles follow the same order as fragmentList, so each tab lines up with its
        // page.
        TitleFragmentPagerAdapter adapter = new TitleFragmentPagerAdapter(getChildFragmentManager(), fragmentList, new String[]{"全部", "待支付", "已支付", "已取消"});
        viewPager.setAdapter(adapter);
        //设置最多缓存的页面
        viewPager.setOffscreenPageLimit(fragmentList.size());
        //tab控件与viewpager联动。
        tabLayout.setupWithViewPager(viewPager);
    }

    @OnClick({R.id.login_tv})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.login_tv:
                LoginActivity.startthis(getContext());
                break;
        }
    }

    @Override
    public void registObservable() {
        super.registObservable();
        rxLoginVoObservable = RxBus.get().register(RxLoginVo.class);//注册 订阅
        // The event's content is ignored; its arrival alone triggers a rebuild on the main thread.
        rxLoginVoObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<RxLoginVo>() {
            @Override
            public void accept(RxLoginVo rxLoginVo) {
                //登录成功
                initView();
            }
        });
    }

    @Override
    public void unRegistObservable() {
        super.unRegistObservable();
        RxBus.get().unregister(RxLoginVo.class, rxLoginVoObservable);//解除注册 订阅
    }

    @Override
    public int frgLayoutId() {
        return R.layout.frg_main_fun3;
    }
}
