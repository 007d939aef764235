/*
 * Feeds a ViewPager a fixed list of fragments with optional tab titles, using
 * FragmentPagerAdapter, which keeps each fragment it has created in memory. The title array is
 * held by reference. As a result, setPageTitle also changes the caller's array and then asks the
 * pager to refresh.
 */
package com.tortalia.xhxapp.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 有标题 ViewPager FragmentPagerAdapter
 */
public class TitleFragmentPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragmentList = null; // ViewPage包含的所有

    private String[] titles; //页面标题

    public TitleFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        mFragmentList = fragmentList;
    }

    public TitleFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragmentList, String[] pageTitle) {
        super(fm);
        mFragmentList = fragmentList;
        titles = pageTitle;
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    @Override
    public Fragment getItem(int position) {
        // A position past the end falls back to the first fragment instead of failing.
        if (position < mFragmentList.size()) {
            return mFragmentList.get(position);
        } else {
            return mFragmentList.get(0);
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {

        // With no titles, or with an empty array, every page gets a null title.
        if (titles != null && titles.length > 0) {
            return titles[position];
        }
        return null;
    }

    /**
     * 设置页面title
     *
     * @param position 下标
     * @param pageTitle 标题
     */
    public void setPageTitle(int position, String pageTitle) {
        // A position outside the array is ignored, and no refresh happens.
        if (position >= 0 && position < titles.length) {
            titles[position] = pageTitle;
            //通知页面更新
            this.notifyDataSetChanged();
        }
    }
}
