/*
 * Fills the three view fields of MyCutPriceVoucherActivity by resource id and clears them again.
 * The one-argument constructor searches the activity window's decor view, while the two-argument
 * one searches any root it is given. Each lookup fails if the view is missing or has another type.
 * unbind may run once only: it drops the target first, so a second call throws
 * IllegalStateException.
 */
package com.tortalia.xhxapp.ac.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tortalia.xhxapp.R;

public class MyCutPriceVoucherActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only until unbind, which sets it to null to mark the bindings cleared.
   */
  private MyCutPriceVoucherActivity target;

  @UiThread
  public MyCutPriceVoucherActivity_ViewBinding(MyCutPriceVoucherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCutPriceVoucherActivity_ViewBinding(MyCutPriceVoucherActivity target, View source) {
    this.target = target;

    // The description string passed with each lookup names the field in the error raised when the
    // lookup fails.
    target.smart_refresh_view = Utils.findRequiredViewAsType(source, R.id.smart_refresh_view, "field 'smart_refresh_view'", SmartRefreshLayout.class);
    target.recycl_list = Utils.findRequiredViewAsType(source, R.id.recycl_list, "field 'recycl_list'", RecyclerView.class);
    target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCutPriceVoucherActivity target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields after the target is detached, so the activity no longer
    // holds those views.
    target.smart_refresh_view = null;
    target.recycl_list = null;
    target.tv_noData = null;
  }
}
