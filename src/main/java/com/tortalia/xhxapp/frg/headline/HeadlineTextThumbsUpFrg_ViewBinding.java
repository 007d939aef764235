/*
 * Binds HeadlineTextThumbsUpFrg's refresh layout, list and empty-state text to views found by id
 * in the given root, and releases them on unbind.
 */
package com.tortalia.xhxapp.frg.headline;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tortalia.xhxapp.R;

public class HeadlineTextThumbsUpFrg_ViewBinding implements Unbinder {
  private HeadlineTextThumbsUpFrg target;

  @UiThread
  public HeadlineTextThumbsUpFrg_ViewBinding(HeadlineTextThumbsUpFrg target, View source) {
    this.target = target;

    // Each required lookup fails at once when the id is absent or the view has another type, so a
    // layout missing one of these ids fails here rather than later.
    target.smart_refresh_view = Utils.findRequiredViewAsType(source, R.id.smart_refresh_view, "field 'smart_refresh_view'", SmartRefreshLayout.class);
    target.recycl_list = Utils.findRequiredViewAsType(source, R.id.recycl_list, "field 'recycl_list'", RecyclerView.class);
    target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeadlineTextThumbsUpFrg target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw instead of running twice; @CallSuper
    // requires subclasses that override this to call it.
    this.target = null;

    target.smart_refresh_view = null;
    target.recycl_list = null;
    target.tv_noData = null;
  }
}
