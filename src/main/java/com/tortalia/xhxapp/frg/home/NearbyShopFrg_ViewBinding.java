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

/**
 * Connects NearbyShopFrg's three view fields to views found in an inflated layout and clears them
 * again; unbind may be called only once per binding.
 */
public class NearbyShopFrg_ViewBinding implements Unbinder {
  private NearbyShopFrg target;

  @UiThread
  public NearbyShopFrg_ViewBinding(NearbyShopFrg target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the source view or the view has another type, so
    // a layout change surfaces here.
    target.smart_refresh_view = Utils.findRequiredViewAsType(source, R.id.smart_refresh_view, "field 'smart_refresh_view'", SmartRefreshLayout.class);
    target.recycl_list = Utils.findRequiredViewAsType(source, R.id.recycl_list, "field 'recycl_list'", RecyclerView.class);
    target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearbyShopFrg target = this.target;
    // A second unbind call fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smart_refresh_view = null;
    target.recycl_list = null;
    target.tv_noData = null;
  }
}
