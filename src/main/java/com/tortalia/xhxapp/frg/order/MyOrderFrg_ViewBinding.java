/*
 * Connects MyOrderFrg to its layout by finding the refresh layout, the list and the empty-state
 * text under the given root and assigning them to the fragment's fields; unbind, allowed once,
 * sets them back to null.
 */
package com.tortalia.xhxapp.frg.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tortalia.xhxapp.R;

public class MyOrderFrg_ViewBinding implements Unbinder {
  private MyOrderFrg target;

  @UiThread
  public MyOrderFrg_ViewBinding(MyOrderFrg target, View source) {
    this.target = target;

    target.smart_refresh_view = Utils.findRequiredViewAsType(source, R.id.smart_refresh_view, "field 'smart_refresh_view'", SmartRefreshLayout.class);
    target.recycl_list = Utils.findRequiredViewAsType(source, R.id.recycl_list, "field 'recycl_list'", RecyclerView.class);
    target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderFrg target = this.target;
    // Fails on a second call, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling smart_refresh_view lets MyOrderFrg's request-finished callback detect a torn-down
    // view and skip its UI updates.
    target.smart_refresh_view = null;
    target.recycl_list = null;
    target.tv_noData = null;
  }
}
