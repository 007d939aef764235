/*
 * Contract for list adapters that expose their items, map a position and name to a
 * ClassificationVo, and track a selection and highlight color.
 */
package com.tortalia.xhxapp.adapter;

import android.widget.BaseAdapter;

import com.tortalia.xhxapp.vo.ClassificationVo;

import java.util.List;

public abstract class BaseSelectAdapter  extends BaseAdapter {


    public abstract List<?> getItems();

    public abstract ClassificationVo getShowKey(int position, String name);

    public abstract void setSelectedPosition(int selectedPosition);

    public abstract void setSelectColor(int color);
}
