/*
 * Connects a HomeFrg to the views of its layout: the constructor finds each required view in the
 * source view, stores four of them in the fragment's fields and sends clicks on the city text, the
 * QR image and the search row to the fragment's single onClick, while unbind reverses all of this
 * and may run only once per binding object.
 */
package com.tortalia.xhxapp.frg.home;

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

public class HomeFrg_ViewBinding implements Unbinder {
  private HomeFrg target;

  /**
   * These three fields keep the city text, the QR image and the search row only so that unbind can
   * detach their click listeners later.
   */
  private View view2131231291;

  private View view2131230909;

  private View view2131230999;

  @UiThread
  public HomeFrg_ViewBinding(final HomeFrg target, View source) {
    this.target = target;

    View view;
    // tv_city is both a field and a click source, so it is looked up once and the same view is
    // used for the cast and for the listener.
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tv_city' and method 'onClick'");
    target.tv_city = Utils.castView(view, R.id.tv_city, "field 'tv_city'", TextView.class);
    view2131231291 = view;
    // DebouncingOnClickListener drops clicks that follow too closely on an earlier one, so a quick
    // double tap reaches onClick once; all three listeners call the same method, which has to
    // branch on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.main_home_title_layout = Utils.findRequiredView(source, R.id.main_home_title_layout, "field 'main_home_title_layout'");
    target.smart_refresh_view = Utils.findRequiredViewAsType(source, R.id.smart_refresh_view, "field 'smart_refresh_view'", SmartRefreshLayout.class);
    target.recycl_list = Utils.findRequiredViewAsType(source, R.id.recycl_list, "field 'recycl_list'", RecyclerView.class);
    // im_qr and linear_search are bound only for their clicks, so the fragment gets no field for
    // either of them.
    view = Utils.findRequiredView(source, R.id.im_qr, "method 'onClick'");
    view2131230909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_search, "method 'onClick'");
    view2131230999 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFrg target = this.target;
    // A null target means unbind already ran, so a second call fails at once instead of working on
    // views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_city = null;
    target.main_home_title_layout = null;
    target.smart_refresh_view = null;
    target.recycl_list = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold
    // callbacks into the fragment.
    view2131231291.setOnClickListener(null);
    view2131231291 = null;
    view2131230909.setOnClickListener(null);
    view2131230909 = null;
    view2131230999.setOnClickListener(null);
    view2131230999 = null;
  }
}
