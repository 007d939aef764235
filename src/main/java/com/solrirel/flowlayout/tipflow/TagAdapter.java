package com.solrirel.flowlayout.tipflow;

import android.view.View;

import java.util.List;

/**
 * Supplies the tags of a TagFlowLayout: the data list and a view for each item.
 */
public abstract class TagAdapter<T> {

    private final List<T> datas;

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
