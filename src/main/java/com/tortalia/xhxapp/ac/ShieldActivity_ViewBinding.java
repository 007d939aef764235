/*
 * Butter Knife view binding that finds ShieldActivity's refresh layout and RecyclerView by id and
 * assigns them to its fields. The one-argument constructor searches the window's decor view; each
 * lookup fails at once if the id is missing or the view has the wrong type.
 */
package com.tortalia.xhxapp.ac;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tortalia.xhxapp.R;

public class ShieldActivity_ViewBinding implements Unbinder {
  private ShieldActivity target;

  @UiThread
  public ShieldActivity_ViewBinding(ShieldActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShieldActivity_ViewBinding(ShieldActivity target, View source) {
    this.target = target;

    target.smart_refresh_view = Utils.findRequiredViewAsType(source, R.id.smart_refresh_view, "field 'smart_refresh_view'", SmartRefreshLayout.class);
    target.recycl_list = Utils.findRequiredViewAsType(source, R.id.recycl_list, "field 'recycl_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShieldActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smart_refresh_view = null;
    target.recycl_list = null;
  }
}
