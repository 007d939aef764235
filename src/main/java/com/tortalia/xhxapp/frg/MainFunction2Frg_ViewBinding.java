/*
 * Connects a MainFunction2Frg to its inflated layout and undoes that link later. The constructor
 * finds each view by id, stores them in the fragment's fields, and sends clicks on tv_location and
 * tv_search to the fragment's OnClick. unbind clears those fields and listeners, and it may run
 * only once per binding.
 */
package com.tortalia.xhxapp.frg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortalia.xhxapp.R;

public class MainFunction2Frg_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, so it also marks that the binding has been cleared.
   */
  private MainFunction2Frg target;

  private View tvLocationView;

  private View tvSearchView;

  @UiThread
  public MainFunction2Frg_ViewBinding(final MainFunction2Frg target, View source) {
    this.target = target;

    target.main_home_title_layout = Utils.findRequiredView(source, R.id.main_home_title_layout, "field 'main_home_title_layout'");
    View view;
    // One lookup serves both the tv_location field and its click listener; castView checks that
    // the view really is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tv_location' and method 'OnClick'");
    target.tv_location = Utils.castView(view, R.id.tv_location, "field 'tv_location'", TextView.class);
    tvLocationView = view;
    // The anonymous listener holds the final target, so the fragment stays reachable from the view
    // until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // tv_search gets a click handler only; the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'OnClick'");
    tvSearchView = view;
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
    MainFunction2Frg target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.main_home_title_layout = null;
    target.tv_location = null;
    target.tabLayout = null;
    target.viewpager = null;

    // Removing the listeners drops the views' hold on the fragment through the anonymous classes.
    tvLocationView.setOnClickListener(null);
    tvLocationView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
