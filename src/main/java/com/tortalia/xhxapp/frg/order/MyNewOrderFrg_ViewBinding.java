/*
 * Connects MyNewOrderFrg to its layout: the constructor looks up five required views, assigns them
 * to the fragment's fields, and routes clicks on login_tv through a debouncing listener to the
 * fragment's OnClick. unbind, allowed once, nulls those fields and detaches the listener held in
 * loginTvView.
 */
package com.tortalia.xhxapp.frg.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortalia.xhxapp.R;

public class MyNewOrderFrg_ViewBinding implements Unbinder {
  private MyNewOrderFrg target;

  /**
   * login_tv has no fragment field, so this is the only reference unbind can use to remove its
   * listener.
   */
  private View loginTvView;

  @UiThread
  public MyNewOrderFrg_ViewBinding(final MyNewOrderFrg target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.main_order_title_tv = Utils.findRequiredViewAsType(source, R.id.main_order_title_tv, "field 'main_order_title_tv'", TextView.class);
    target.login_ll = Utils.findRequiredViewAsType(source, R.id.login_ll, "field 'login_ll'", LinearLayout.class);
    target.order_content_ll = Utils.findRequiredViewAsType(source, R.id.order_content_ll, "field 'order_content_ll'", LinearLayout.class);
    // Required lookup: binding throws if the layout lacks login_tv, even though the login layout
    // is hidden while orders are shown.
    view = Utils.findRequiredView(source, R.id.login_tv, "method 'OnClick'");
    loginTvView = view;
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
    MyNewOrderFrg target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.main_order_title_tv = null;
    target.login_ll = null;
    target.order_content_ll = null;

    loginTvView.setOnClickListener(null);
    loginTvView = null;
  }
}
