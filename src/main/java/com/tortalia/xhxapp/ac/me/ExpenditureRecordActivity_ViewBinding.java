/*
 * Looks up the four views ExpenditureRecordActivity needs (income total, refresh layout, list and
 * empty label) and assigns them to its fields. unbind sets all four to null, so callbacks arriving
 * later see null views.
 */
package com.tortalia.xhxapp.ac.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tortalia.xhxapp.R;

public class ExpenditureRecordActivity_ViewBinding implements Unbinder {
    private ExpenditureRecordActivity target;

    @UiThread
    public ExpenditureRecordActivity_ViewBinding(ExpenditureRecordActivity target) {
        // Without an explicit root, lookups run against the window's decor view, so the content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExpenditureRecordActivity_ViewBinding(ExpenditureRecordActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the given type, naming the
        // field in the message.
        target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
        target.smart_refresh_view = Utils.findRequiredViewAsType(source, R.id.smart_refresh_view, "field 'smart_refresh_view'", SmartRefreshLayout.class);
        target.recycl_list = Utils.findRequiredViewAsType(source, R.id.recycl_list, "field 'recycl_list'", RecyclerView.class);
        target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExpenditureRecordActivity target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_money = null;
        target.smart_refresh_view = null;
        target.recycl_list = null;
        target.tv_noData = null;
    }
}
