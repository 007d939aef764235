/*
 * Connects PipelineRecordActivity to its layout by looking up the refresh layout, the list and the
 * no-data text by id and storing each in the activity's fields. The one-argument constructor
 * searches the activity window's decor view. No click listeners are set here. unbind nulls the
 * three fields and throws if it is called again.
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

public class PipelineRecordActivity_ViewBinding implements Unbinder {
  private PipelineRecordActivity target;

  @UiThread
  public PipelineRecordActivity_ViewBinding(PipelineRecordActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PipelineRecordActivity_ViewBinding(PipelineRecordActivity target, View source) {
    this.target = target;

    target.smart_refresh_view = Utils.findRequiredViewAsType(source, R.id.smart_refresh_view, "field 'smart_refresh_view'", SmartRefreshLayout.class);
    target.recycl_list = Utils.findRequiredViewAsType(source, R.id.recycl_list, "field 'recycl_list'", RecyclerView.class);
    target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PipelineRecordActivity target = this.target;
    // A second unbind throws, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smart_refresh_view = null;
    target.recycl_list = null;
    target.tv_noData = null;
  }
}
