/*
 * RecyclerView holder whose get method caches child-view lookups by id.
 */
package com.garnovan.jltools.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

public class JlRcViewHodler extends RecyclerView.ViewHolder {
    /*复杂的自adapter使用这个 ViewHolder*/
    public JlRcViewHodler(View itemView) {
        super(itemView);
    }

    public <T extends View> T get(int viewId) {

        // findViewById results are cached in a SparseArray stored as the item view's tag, so each
        // id is searched for once per view; the tag must hold nothing else, or this cast fails.
        SparseArray<View> viewHolder = (SparseArray<View>) itemView.getTag();
        if (viewHolder == null) {
            viewHolder = new SparseArray<>();
            itemView.setTag(viewHolder);
        }
        View childView = viewHolder.get(viewId);
        if (childView == null) {
            childView = itemView.findViewById(viewId);
            viewHolder.put(viewId, childView);
        }
        return (T) childView;
    }
}
