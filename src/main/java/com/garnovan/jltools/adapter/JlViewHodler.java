/*
 * Static helper that caches the child views of a list convertView in a SparseArray stored as its
 * tag, so later calls for the same id skip findViewById; the tag is reserved for this.
 */
package com.garnovan.jltools.adapter;

import android.util.SparseArray;
import android.view.View;

public class JlViewHodler {
    /*复杂的自定义adapater使用这个 ViewHolder*/
    public static <T extends View> T get(View convertView, int viewId) {

        SparseArray<View> viewHolder = (SparseArray<View>) convertView.getTag();
        if (viewHolder == null) {
            viewHolder = new SparseArray<>();
            convertView.setTag(viewHolder);
        }
        View childView = viewHolder.get(viewId);
        if (childView == null) {
            childView = convertView.findViewById(viewId);
            viewHolder.put(viewId, childView);
        }
        return (T) childView;
    }
}
