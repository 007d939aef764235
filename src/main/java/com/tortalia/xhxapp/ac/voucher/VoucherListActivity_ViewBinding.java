/*
 * Binds a VoucherListActivity's views and click handling to its layout and later undoes that
 * binding. The constructor looks up five views by id, stores them in the activity's fields, and
 * routes clicks on the classification and sort views to the activity's onClick through debouncing
 * listeners. unbind clears those fields and listeners, and works only once.
 */
package com.tortalia.xhxapp.ac.voucher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tortalia.xhxapp.R;

public class VoucherListActivity_ViewBinding implements Unbinder {
  private VoucherListActivity target;
  /**
   * Held so that unbind can remove the classification view's click listener; view2 does the same
   * for the sort view.
   */
  private View view;
  private View view2;

  @UiThread
  public VoucherListActivity_ViewBinding(VoucherListActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoucherListActivity_ViewBinding(final VoucherListActivity target, View source) {
    this.target = target;

    target.smart_refresh_view = Utils.findRequiredViewAsType(source, R.id.smart_refresh_view, "field 'smart_refresh_view'", SmartRefreshLayout.class);
    target.recycl_list = Utils.findRequiredViewAsType(source, R.id.recycl_list, "field 'recycl_list'", RecyclerView.class);
    target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
    // Looked up untyped first so that the same view can fill the field and take the listener; a
    // missing id throws with this description.
    view = Utils.findRequiredView(source, R.id.tv_classification, "field 'tv_classification' and method 'onClick'");
    target.tv_classification = Utils.castView(view, R.id.tv_classification, "field 'tv_classification'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view2 = Utils.findRequiredView(source, R.id.tv_sort, "field 'tv_sort' and method 'onClick'");
    target.tv_sort = Utils.castView(view2, R.id.tv_sort, "field 'tv_sort'", TextView.class);
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VoucherListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a second unbind call fails the check above and throws.
    this.target = null;

    target.smart_refresh_view = null;
    target.recycl_list = null;
    target.tv_noData = null;
    target.tv_classification = null;
    target.tv_sort = null;

    // Removing the listeners stops the views from keeping a reference to the activity after
    // unbinding.
    view.setOnClickListener(null);
    view = null;
    view2.setOnClickListener(null);
    view2 = null;
  }
}
