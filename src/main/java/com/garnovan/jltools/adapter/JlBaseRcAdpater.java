package com.garnovan.jltools.adapter;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter base that holds the row items; subclasses create and bind the JlRcViewHodler.
 */
public abstract class JlBaseRcAdpater<T> extends RecyclerView.Adapter<JlRcViewHodler> {

    private List<T> mItems = new ArrayList<>();

    public List<T> getmItems() {
        return mItems;
    }

    public T getItem(int position) {
        return mItems.get(position);
    }

    public void addItem(T item) {
        mItems.add(item);
    }

    public void addItems(List<T> items) {
        if (items != null) {
            mItems.addAll(items);
        }
    }

    public void clearItems() {
        mItems.clear();
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }
}
