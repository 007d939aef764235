/*
 * Assigns the activity's three @BindView fields from its views and clears them again. The
 * one-argument constructor searches the window's decor view. The two-argument one throws if any of
 * the three ids is missing or has the wrong type. unbind nulls the fields and may run only once.
 */
package com.tortalia.xhxapp.ac.voucher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortalia.xhxapp.R;

public class CollageVoucherActivity_ViewBinding implements Unbinder {
  private CollageVoucherActivity target;

  @UiThread
  public CollageVoucherActivity_ViewBinding(CollageVoucherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollageVoucherActivity_ViewBinding(CollageVoucherActivity target, View source) {
    this.target = target;

    target.recycl_list = Utils.findRequiredViewAsType(source, R.id.recycl_list, "field 'recycl_list'", RecyclerView.class);
    target.linear_meal = Utils.findRequiredViewAsType(source, R.id.linear_meal, "field 'linear_meal'", LinearLayout.class);
    target.linear_person = Utils.findRequiredViewAsType(source, R.id.linear_person, "field 'linear_person'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollageVoucherActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycl_list = null;
    target.linear_meal = null;
    target.linear_person = null;
  }
}
