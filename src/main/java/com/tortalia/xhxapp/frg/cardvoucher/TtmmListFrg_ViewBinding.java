/*
 * Binds TtmmListFrg's refresh layout and RecyclerView fields from the inflated view, and unbind
 * nulls them again.
 */
package com.tortalia.xhxapp.frg.cardvoucher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tortalia.xhxapp.R;

public class TtmmListFrg_ViewBinding implements Unbinder {
  private TtmmListFrg target;

  @UiThread
  public TtmmListFrg_ViewBinding(TtmmListFrg target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found or the view has a different type.
    target.smart_refresh_view = Utils.findRequiredViewAsType(source, R.id.smart_refresh_view, "field 'smart_refresh_view'", SmartRefreshLayout.class);
    target.recycl_list = Utils.findRequiredViewAsType(source, R.id.recycl_list, "field 'recycl_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TtmmListFrg target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smart_refresh_view = null;
    target.recycl_list = null;
  }
}
