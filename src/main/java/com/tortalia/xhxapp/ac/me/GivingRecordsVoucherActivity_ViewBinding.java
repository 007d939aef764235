/*
 * Binds the refresh layout, the list, the empty view and its two texts onto
 * GivingRecordsVoucherActivity, and clears them again. The one-argument constructor looks them up
 * under the window's decor view, and the other uses any given root. Each lookup casts the view to
 * the field's type and fails if the id is absent. unbind nulls all five fields and can run only
 * once.
 */
package com.tortalia.xhxapp.ac.me;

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

public class GivingRecordsVoucherActivity_ViewBinding implements Unbinder {
  private GivingRecordsVoucherActivity target;

  @UiThread
  public GivingRecordsVoucherActivity_ViewBinding(GivingRecordsVoucherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GivingRecordsVoucherActivity_ViewBinding(GivingRecordsVoucherActivity target, View source) {
    this.target = target;

    target.smart_refresh_view = Utils.findRequiredViewAsType(source, R.id.smart_refresh_view, "field 'smart_refresh_view'", SmartRefreshLayout.class);
    target.recycl_list = Utils.findRequiredViewAsType(source, R.id.recycl_list, "field 'recycl_list'", RecyclerView.class);
    target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", LinearLayout.class);
    target.tv_noTitle = Utils.findRequiredViewAsType(source, R.id.tv_noTitle, "field 'tv_noTitle'", TextView.class);
    target.tv_no = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tv_no'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GivingRecordsVoucherActivity target = this.target;
    // this.target is cleared right after this check, so a repeated unbind throws instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smart_refresh_view = null;
    target.recycl_list = null;
    target.tv_noData = null;
    target.tv_noTitle = null;
    target.tv_no = null;
  }
}
