/*
 * Connects MainFunction1Frg to its inflated layout. The constructor looks up each required view,
 * assigns the fragment's fields, and sends clicks on the address label, the no-shop title and the
 * search area to OnClick through debouncing listeners. The three clickable views are kept in
 * fields so that unbind can detach their listeners. unbind also nulls the fragment's view fields,
 * which is why MainFunction1Frg checks smart_refresh_view for null in late callbacks.
 */
package com.tortalia.xhxapp.frg;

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

public class MainFunction1Frg_ViewBinding implements Unbinder {
  private MainFunction1Frg target;

  private View view2131231176;

  private View view2131231214;

  private View view2131230970;

  @UiThread
  public MainFunction1Frg_ViewBinding(final MainFunction1Frg target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the description string names
    // the field and method for that error.
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tv_address' and method 'OnClick'");
    target.tv_address = Utils.castView(view, R.id.tv_address, "field 'tv_address'", TextView.class);
    view2131231176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.main_home_title_layout = Utils.findRequiredView(source, R.id.main_home_title_layout, "field 'main_home_title_layout'");
    view = Utils.findRequiredView(source, R.id.tv_noShop_title, "field 'tv_noShop_title' and method 'OnClick'");
    target.tv_noShop_title = Utils.castView(view, R.id.tv_noShop_title, "field 'tv_noShop_title'", TextView.class);
    view2131231214 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.smart_refresh_view = Utils.findRequiredViewAsType(source, R.id.smart_refresh_view, "field 'smart_refresh_view'", SmartRefreshLayout.class);
    target.recycl_list = Utils.findRequiredViewAsType(source, R.id.recycl_list, "field 'recycl_list'", RecyclerView.class);
    // linear_search has no field on the fragment, so only its view is kept here to remove the
    // listener later.
    view = Utils.findRequiredView(source, R.id.linear_search, "method 'OnClick'");
    view2131230970 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFunction1Frg target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_address = null;
    target.main_home_title_layout = null;
    target.tv_noShop_title = null;
    target.smart_refresh_view = null;
    target.recycl_list = null;

    view2131231176.setOnClickListener(null);
    view2131231176 = null;
    view2131231214.setOnClickListener(null);
    view2131231214 = null;
    view2131230970.setOnClickListener(null);
    view2131230970 = null;
  }
}
