/*
 * Pages a header of categories. Each pager page shows one inner list from mDatas in a five-column
 * grid backed by its own HomeHeaderItemAdapter. A tap in a grid is passed to
 * onClickHomeItemListener as the page index plus the index within that page. Pages are built in
 * instantiateItem and removed in destroyItem, and the page view itself serves as the key object.
 */
package com.tortalia.xhxapp.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tortalia.common.BaseActivity;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.vo.ClassificationVo;

import java.util.List;

public class HomeHeaderAdapter extends PagerAdapter {

    /**
     * Optional; taps are ignored while it is null.
     */
    public OnClickHomeItemListener onClickHomeItemListener;
    List<List<ClassificationVo>> mDatas;
    Context context;

    public void setOnClickHomeItemListener(OnClickHomeItemListener onClickHomeItemListener) {
        this.onClickHomeItemListener = onClickHomeItemListener;
    }

    public HomeHeaderAdapter(List<List<ClassificationVo>> mDatas, Context context) {
        this.mDatas = mDatas;
        this.context = context;
    }

    @Override
    public int getCount() {
        // Null or empty data gives zero pages; otherwise there is one page per inner list.
        return mDatas == null || mDatas.size() == 0 ? 0 : mDatas.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_header, null);
        RecyclerView rv_list = view.findViewById(R.id.rv_list);
        rv_list.setLayoutManager(new GridLayoutManager(context, 5));
        // The context passed to the constructor must be a BaseActivity, or this cast throws
        // ClassCastException.
        HomeHeaderItemAdapter homeItem_adapter = new HomeHeaderItemAdapter((BaseActivity) context);
        rv_list.setAdapter(homeItem_adapter);
        homeItem_adapter.getmItems().clear();
        // Each page gets a copy of its own inner list, e.g. page 1 shows the entries of
        // mDatas.get(1).
        homeItem_adapter.getmItems().addAll(mDatas.get(position));
        homeItem_adapter.notifyDataSetChanged();
        homeItem_adapter.setOnClickItemListener(new HomeHeaderItemAdapter.OnClickItemListener() {
            @Override
            public void OnItemClcik(int index) {
                if(onClickHomeItemListener!=null){
                    // position is the page index fixed when this page was built; index is the
                    // entry position reported by the grid.
                    onClickHomeItemListener.onClickHome(position,index);
                }
            }
        });

        container.addView(view);


        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // This identity check works because instantiateItem returns the page view itself as the
        // key object.
        return arg0 == arg1;
    }

    public interface OnClickHomeItemListener{
        void onClickHome(int position,int index);
    }

}
