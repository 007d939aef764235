/*
 * Connects the three view fields of InvalidCardVoucherFrg to views found by id under a given root
 * view, and sets them back to null on unbind.
 */
package com.tortalia.xhxapp.frg.cardvoucher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tortalia.xhxapp.R;

public class InvalidCardVoucherFrg_ViewBinding implements Unbinder {
  private InvalidCardVoucherFrg target;

  @UiThread
  public InvalidCardVoucherFrg_ViewBinding(InvalidCardVoucherFrg target, View source) {
    this.target = target;

    target.smart_refresh_view = Utils.findRequiredViewAsType(source, R.id.smart_refresh_view, "field 'smart_refresh_view'", SmartRefreshLayout.class);
    target.recycl_list = Utils.findRequiredViewAsType(source, R.id.recycl_list, "field 'recycl_list'", RecyclerView.class);
    // tv_noData is looked up as a TextView here, so the layout must use that type for this id.
    target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvalidCardVoucherFrg target = this.target;
    // A second unbind throws, because target is cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smart_refresh_view = null;
    target.recycl_list = null;
    target.tv_noData = null;
  }
}
