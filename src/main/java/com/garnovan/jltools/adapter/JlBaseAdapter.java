package com.garnovan.jltools.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView adapter base: holds the items; subclasses create the row view and bind one item to it.
 */
public abstract class JlBaseAdapter<T> extends BaseAdapter {

    protected Activity activity;
    protected LayoutInflater inflater;
    private List<T> items = new ArrayList<>();

    public JlBaseAdapter(Activity activity) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
    }

    public List<T> getItems() {
        return items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = getConvertView(position, convertView, parent);
        bindData(position, view, getItem(position));
        return view;
    }

    /** Returns the row view, inflating it when convertView is null. */
    public abstract View getConvertView(int position, View convertView, ViewGroup parent);

    public abstract void bindData(int position, View convertView, T item);
}
