/*
 * Serves a fixed list of prebuilt views as ViewPager pages, adding and removing the view at each
 * position on demand. A null list yields zero pages.
 */
package com.tortalia.xhxapp.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 类描述：通用分类adapter
 **/
public class ClassViewPagerAdapter extends PagerAdapter {

    private List<View> mViewList;

    public ClassViewPagerAdapter(List<View> mViews) {
        mViewList = mViews;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the stored view for the position rather than the passed object; they are the
        // same view because instantiateItem returns it.
        container.removeView(mViewList.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(mViewList.get(position));
        return mViewList.get(position);
    }

    @Override
    public int getCount() {
        if (mViewList == null) {
            return 0;
        } else {
            return mViewList.size();
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
