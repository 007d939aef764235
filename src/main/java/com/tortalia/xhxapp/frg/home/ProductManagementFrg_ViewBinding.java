/*
 * Binds the refresh layout, the list and the empty-data label of a ProductManagementFrg to views
 * found in the source view, and clears those three fields again in unbind, which may be called
 * only once.
 */
package com.tortalia.xhxapp.frg.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tortalia.xhxapp.R;

public class ProductManagementFrg_ViewBinding implements Unbinder {
  private ProductManagementFrg target;

  @UiThread
  public ProductManagementFrg_ViewBinding(ProductManagementFrg target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has the wrong type, so
    // the layout must contain all three views.
    target.smart_refresh_view = Utils.findRequiredViewAsType(source, R.id.smart_refresh_view, "field 'smart_refresh_view'", SmartRefreshLayout.class);
    target.recycl_list = Utils.findRequiredViewAsType(source, R.id.recycl_list, "field 'recycl_list'", RecyclerView.class);
    target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductManagementFrg target = this.target;
    // A second unbind finds target already null and throws, because the first call cleared it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smart_refresh_view = null;
    target.recycl_list = null;
    target.tv_noData = null;
  }
}
