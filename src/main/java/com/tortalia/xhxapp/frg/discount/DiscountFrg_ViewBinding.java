/*
 * Binds DiscountFrg's view fields from its inflated layout and routes clicks on the location,
 * classification, sort and search views to DiscountFrg.OnClick; unbind undoes both. The
 * constructor must run on the fragment's view before any bound field is used. Each clickable view
 * is kept in a field so unbind can remove its listener.
 */
package com.tortalia.xhxapp.frg.discount;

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

public class DiscountFrg_ViewBinding implements Unbinder {
  private DiscountFrg target;

  /**
   * The four View fields keep the clickable views only so unbind can detach their listeners.
   */
  private View view2131231370;

  private View view2131231292;

  private View view2131231460;

  /**
   * The search view has no fragment field, so this field is its only reference.
   */
  private View view2131231442;

  @UiThread
  public DiscountFrg_ViewBinding(final DiscountFrg target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the string names the field
    // in that error.
    target.main_home_title_layout = Utils.findRequiredView(source, R.id.main_home_title_layout, "field 'main_home_title_layout'");
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tv_location' and method 'OnClick'");
    target.tv_location = Utils.castView(view, R.id.tv_location, "field 'tv_location'", TextView.class);
    view2131231370 = view;
    // The debouncing listener filters rapid repeat taps before forwarding to OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_classification, "field 'tv_classification' and method 'OnClick'");
    target.tv_classification = Utils.castView(view, R.id.tv_classification, "field 'tv_classification'", TextView.class);
    view2131231292 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort, "field 'tv_sort' and method 'OnClick'");
    target.tv_sort = Utils.castView(view, R.id.tv_sort, "field 'tv_sort'", TextView.class);
    view2131231460 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.smart_refresh_view = Utils.findRequiredViewAsType(source, R.id.smart_refresh_view, "field 'smart_refresh_view'", SmartRefreshLayout.class);
    target.recycl_list = Utils.findRequiredViewAsType(source, R.id.recycl_list, "field 'recycl_list'", RecyclerView.class);
    target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
    // tv_search gets only a click handler, with no field on the fragment.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'OnClick'");
    view2131231442 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscountFrg target = this.target;
    // A second unbind fails here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes any later unbind call hit the check above.
    this.target = null;

    target.main_home_title_layout = null;
    target.tv_location = null;
    target.tv_classification = null;
    target.tv_sort = null;
    target.smart_refresh_view = null;
    target.recycl_list = null;
    target.tv_noData = null;

    // Removing the listeners stops clicks from reaching the fragment once its fields are null.
    view2131231370.setOnClickListener(null);
    view2131231370 = null;
    view2131231292.setOnClickListener(null);
    view2131231292 = null;
    view2131231460.setOnClickListener(null);
    view2131231460 = null;
    view2131231442.setOnClickListener(null);
    view2131231442 = null;
  }
}
