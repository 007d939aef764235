/*
 * Binds CardRecordsActivity's three annotated view fields to the views with matching ids under a
 * root view, and clears them on unbind. Each lookup throws, naming the field, if the id is missing
 * or the view has a different type.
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

public class CardRecordsActivity_ViewBinding implements Unbinder {
  private CardRecordsActivity target;

  @UiThread
  public CardRecordsActivity_ViewBinding(CardRecordsActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardRecordsActivity_ViewBinding(CardRecordsActivity target, View source) {
    this.target = target;

    target.smart_refresh_view = Utils.findRequiredViewAsType(source, R.id.smart_refresh_view, "field 'smart_refresh_view'", SmartRefreshLayout.class);
    target.recycl_list = Utils.findRequiredViewAsType(source, R.id.recycl_list, "field 'recycl_list'", RecyclerView.class);
    target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardRecordsActivity target = this.target;
    // Unbinding twice throws; clearing target first marks this binding as used up.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smart_refresh_view = null;
    target.recycl_list = null;
    target.tv_noData = null;
  }
}
