/*
 * Connects SelectVoucherActivity's annotated view fields and its click handler to views in the
 * screen. The one-argument constructor binds against the window's decor view. The two-argument one
 * looks up each id in source, casts the view, assigns the field, and routes clicks on the
 * use-rules view to target.onClick through a DebouncingOnClickListener. unbind clears those fields
 * and the listener, and may run only once.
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

import com.tortalia.xhxapp.R;

public class SelectVoucherActivity_ViewBinding implements Unbinder {
  private SelectVoucherActivity target;

  /**
   * Holds the use-rules view so unbind can remove its listener.
   */
  private View view2131231515;

  @UiThread
  public SelectVoucherActivity_ViewBinding(SelectVoucherActivity target) {
    // Views are looked up under the decor view, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectVoucherActivity_ViewBinding(final SelectVoucherActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw when the id is missing from source or the view has another type.
    target.tv_shopName = Utils.findRequiredViewAsType(source, R.id.tv_shopName, "field 'tv_shopName'", TextView.class);
    target.recycl_list = Utils.findRequiredViewAsType(source, R.id.recycl_list, "field 'recycl_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.use_rules, "field 'use_rules' and method 'onClick'");
    target.use_rules = Utils.castView(view, R.id.use_rules, "field 'use_rules'", TextView.class);
    view2131231515 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_goods_all_price = Utils.findRequiredViewAsType(source, R.id.tv_goods_all_price, "field 'tv_goods_all_price'", TextView.class);
    target.tv_selected_goods_number = Utils.findRequiredViewAsType(source, R.id.tv_selected_goods_number, "field 'tv_selected_goods_number'", TextView.class);
    target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectVoucherActivity target = this.target;
    // A second call throws, because target is null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_shopName = null;
    target.recycl_list = null;
    target.use_rules = null;
    target.tv_goods_all_price = null;
    target.tv_selected_goods_number = null;
    target.tv_noData = null;

    // Removes the listener so the view no longer calls back into the activity.
    view2131231515.setOnClickListener(null);
    view2131231515 = null;
  }
}
