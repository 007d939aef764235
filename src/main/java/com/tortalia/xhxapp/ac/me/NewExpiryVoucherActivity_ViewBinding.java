/*
 * Binder for NewExpiryVoucherActivity. It looks up the tab strip and pager by id and writes them
 * into the activity's fields, and unbind clears them once.
 */
package com.tortalia.xhxapp.ac.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortalia.xhxapp.R;

/**
 * Binds NewExpiryVoucherActivity's tab strip and pager to views in the given source view, and clears them again on
 * unbind.
 */
public class NewExpiryVoucherActivity_ViewBinding implements Unbinder {
  private NewExpiryVoucherActivity target;

  @UiThread
  public NewExpiryVoucherActivity_ViewBinding(NewExpiryVoucherActivity target) {
    // The decor view covers the whole window, so lookups only succeed after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewExpiryVoucherActivity_ViewBinding(NewExpiryVoucherActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewExpiryVoucherActivity target = this.target;
    // Throws when the binding was already cleared, so unbind is valid only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
