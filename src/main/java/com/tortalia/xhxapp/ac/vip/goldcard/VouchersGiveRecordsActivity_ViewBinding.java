/*
 * Binds the refresh layout, list and empty-state text of the give records screen into the
 * activity's fields and clears them again in unbind. Every lookup is required, so a layout lacking
 * any of these ids fails at construction.
 */
package com.tortalia.xhxapp.ac.vip.goldcard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tortalia.xhxapp.R;

public class VouchersGiveRecordsActivity_ViewBinding implements Unbinder {
  private VouchersGiveRecordsActivity target;

  @UiThread
  public VouchersGiveRecordsActivity_ViewBinding(VouchersGiveRecordsActivity target) {
    // Searches from the window's decor view, so it must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VouchersGiveRecordsActivity_ViewBinding(VouchersGiveRecordsActivity target, View source) {
    this.target = target;

    target.smart_refresh_view = Utils.findRequiredViewAsType(source, R.id.smart_refresh_view, "field 'smart_refresh_view'", SmartRefreshLayout.class);
    target.recycl_list = Utils.findRequiredViewAsType(source, R.id.recycl_list, "field 'recycl_list'", RecyclerView.class);
    target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VouchersGiveRecordsActivity target = this.target;
    // A second unbind finds target already null and throws, rather than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smart_refresh_view = null;
    target.recycl_list = null;
    target.tv_noData = null;
  }
}
