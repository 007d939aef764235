/*
 * Abstract list adapter for lists that show a display name for each item and mark one selected
 * position with a chosen colour.
 */
package com.garnovan.jltools.adapter;

import android.widget.BaseAdapter;

import java.util.List;

public abstract class BaseSelectAdapter extends BaseAdapter {

    abstract public List<?> getItems();

    abstract public void setSelectColor(int color);

    /**
     * 这是给列表会显示名称，选中颜色做区分的列表使用
     * @param selectedPosition
     */
    abstract public void setSelectedPosition(int selectedPosition);

    abstract public String getShowKey(int position, String defaultValue);
}
