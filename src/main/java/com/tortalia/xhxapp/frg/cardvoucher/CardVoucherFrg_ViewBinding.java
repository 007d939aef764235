/*
 * Connects the four view fields of CardVoucherFrg to views found by id under a given root view,
 * and sets them back to null on unbind.
 */
package com.tortalia.xhxapp.frg.cardvoucher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tortalia.xhxapp.R;

public class CardVoucherFrg_ViewBinding implements Unbinder {
  private CardVoucherFrg target;

  @UiThread
  public CardVoucherFrg_ViewBinding(CardVoucherFrg target, View source) {
    this.target = target;

    // Each lookup requires a view with that id and type; the quoted field name is used in the
    // error raised when none is found.
    target.smart_refresh_view = Utils.findRequiredViewAsType(source, R.id.smart_refresh_view, "field 'smart_refresh_view'", SmartRefreshLayout.class);
    target.recycl_list = Utils.findRequiredViewAsType(source, R.id.recycl_list, "field 'recycl_list'", RecyclerView.class);
    target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", LinearLayout.class);
    target.tv_noTitle = Utils.findRequiredViewAsType(source, R.id.tv_noTitle, "field 'tv_noTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardVoucherFrg target = this.target;
    // A second unbind throws, because target is cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smart_refresh_view = null;
    target.recycl_list = null;
    target.tv_noData = null;
    target.tv_noTitle = null;
  }
}
