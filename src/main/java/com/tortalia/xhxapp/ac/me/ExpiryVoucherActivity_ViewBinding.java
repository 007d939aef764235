/*
 * Looks up the refresh layout, list and empty-state LinearLayout for ExpiryVoucherActivity and
 * assigns them to its fields. unbind sets all three to null again.
 */
package com.tortalia.xhxapp.ac.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tortalia.xhxapp.R;

public class ExpiryVoucherActivity_ViewBinding implements Unbinder {
    private ExpiryVoucherActivity target;

    @UiThread
    public ExpiryVoucherActivity_ViewBinding(ExpiryVoucherActivity target) {
        // Without an explicit root, lookups use the window's decor view, so the content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExpiryVoucherActivity_ViewBinding(ExpiryVoucherActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has a different type, naming the
        // field in the message.
        target.smart_refresh_view = Utils.findRequiredViewAsType(source, R.id.smart_refresh_view, "field 'smart_refresh_view'", SmartRefreshLayout.class);
        target.recycl_list = Utils.findRequiredViewAsType(source, R.id.recycl_list, "field 'recycl_list'", RecyclerView.class);
        target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExpiryVoucherActivity target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smart_refresh_view = null;
        target.recycl_list = null;
        target.tv_noData = null;
    }
}
