/*
 * Pager adapter over a list of JlBaseFragment instances supplied by the caller, which also tracks
 * the fragment the pager last made primary.
 */
package com.garnovan.jltools.adapter;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.garnovan.jltools.JlBaseFragment;

import java.util.ArrayList;

public class BaseFrgPagerAdapter extends FragmentStatePagerAdapter {

    private ArrayList<JlBaseFragment> fragments;

    public BaseFrgPagerAdapter(FragmentManager fm, ArrayList<JlBaseFragment> frags) {
        super(fm);
        // The list is kept by reference, so changes the caller makes to it change what getItem and
        // getCount return.
        fragments = frags;
    }

    @Override
    public JlBaseFragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {


        return super.instantiateItem(container, position);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // Identity comparison; object is cast to JlBaseFragment, so every page must be one.
        if (getCurrentFragment() != object) {

            currentFragment = (JlBaseFragment) object;
        }
        super.setPrimaryItem(container, position, object);
    }

    /**
     * Null until the pager first calls setPrimaryItem.
     */
    private JlBaseFragment currentFragment;

    public JlBaseFragment getCurrentFragment() {
        return currentFragment;
    }
}
