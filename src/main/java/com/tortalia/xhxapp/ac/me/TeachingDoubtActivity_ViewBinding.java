/*
 * Butter Knife binding that finds the refresh layout, the list and the empty-list label of
 * TeachingDoubtActivity, and nulls them on unbind.
 */
package com.tortalia.xhxapp.ac.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tortalia.xhxapp.R;

public class TeachingDoubtActivity_ViewBinding implements Unbinder {
  private TeachingDoubtActivity target;

  @UiThread
  public TeachingDoubtActivity_ViewBinding(TeachingDoubtActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeachingDoubtActivity_ViewBinding(TeachingDoubtActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view has another type.
    target.smart_refresh_view = Utils.findRequiredViewAsType(source, R.id.smart_refresh_view, "field 'smart_refresh_view'", SmartRefreshLayout.class);
    target.recycl_list = Utils.findRequiredViewAsType(source, R.id.recycl_list, "field 'recycl_list'", RecyclerView.class);
    target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeachingDoubtActivity target = this.target;
    // unbind may run only once; after it, the activity's view fields are null, which its network
    // callback checks for.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smart_refresh_view = null;
    target.recycl_list = null;
    target.tv_noData = null;
  }
}
