/*
 * Feeds a ViewPager a list of fragments with optional titles, using FragmentStatePagerAdapter,
 * which destroys off-screen fragments and keeps only their saved state. The two-argument
 * constructor accepts only an ArrayList. The three-argument one accepts any List together with the
 * titles array, which is held by reference.
 */
package com.tortalia.xhxapp.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 销毁不用的Fragment,节约资源 FragmentStatePagerAdapter
 */
public class TitleFragmentStatePagerAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> mFragmentList = null;

    private String[] titles;

    public TitleFragmentStatePagerAdapter(FragmentManager fm, ArrayList<Fragment> fragmentList) {
        super(fm);
        mFragmentList = fragmentList;
    }

    public TitleFragmentStatePagerAdapter(FragmentManager fm, List<Fragment> fragmentList, String[] pageTitle) {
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
        // Past the end of the list, the first fragment is returned.
        if (position < mFragmentList.size()) {
            return mFragmentList.get(position);
        } else {
            return mFragmentList.get(0);
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {

        // Every page gets a null title when no titles, or an empty array, were given.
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
        // An out-of-range position leaves the titles unchanged and triggers no refresh; a change
        // redraws the titles through notifyDataSetChanged.
        if (position >= 0 && position < titles.length) {
            titles[position] = pageTitle;

            //通知页面更新
            this.notifyDataSetChanged();
        }
    }
}
