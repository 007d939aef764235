/*
 * Supplies rows for a list of String items, each inflated from rc_item_my_comment and given a
 * click listener guarded by the fast-click check. The activity passed to the constructor is kept
 * in a field for the adapter's lifetime.
 */
package com.tortalia.xhxapp.adapter;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garnovan.jltools.adapter.JlBaseRcAdpater;
import com.garnovan.jltools.adapter.JlRcViewHodler;
import com.seldetix.xgtools.util.FastClickUtils;
import com.tortalia.common.BaseActivity;
import com.tortalia.xhxapp.R;

public class MyCommentAdapter extends JlBaseRcAdpater<String>{
    BaseActivity mBaseActivity;

    public MyCommentAdapter(BaseActivity mBaseActivity) {
        this.mBaseActivity = mBaseActivity;
    }

    @Override
    public JlRcViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the layout root's parameters apply while
        // leaving attachment to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_my_comment, parent, false);
        return new JlRcViewHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull JlRcViewHodler holder, int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks that fail the fast-click check return here at once.
                if (!FastClickUtils.preventFastClick()) return;

            }
        });
    }


}
