/*
 * Connects SelectBankCradActivity's recycl_list and tv_noData fields to views found by id, and
 * clears them again in unbind.
 */
package com.tortalia.xhxapp.ac.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortalia.xhxapp.R;

public class SelectBankCradActivity_ViewBinding implements Unbinder {
    private SelectBankCradActivity target;

    @UiThread
    public SelectBankCradActivity_ViewBinding(SelectBankCradActivity target) {
        // Searches the activity's whole window decor view, so both ids must exist somewhere in the
        // content set by setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectBankCradActivity_ViewBinding(SelectBankCradActivity target, View source) {
        this.target = target;

        target.recycl_list = Utils.findRequiredViewAsType(source, R.id.recycl_list, "field 'recycl_list'", RecyclerView.class);
        target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectBankCradActivity target = this.target;
        // A second unbind throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycl_list = null;
        target.tv_noData = null;
    }
}
