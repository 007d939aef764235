/*
 * Connects a ShopIntroducedActivity to its views and click handlers. The constructor finds the two
 * titles, two indicator images and the pager by id in the root view, or in the decor view by
 * default, and assigns them to the activity. It then finds both header containers and routes their
 * clicks to the activity's onClick. The containers are kept in fields so unbind can detach their
 * listeners; unbind clears every field and throws if called a second time.
 */
package com.tortalia.xhxapp.ac.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortalia.xhxapp.R;

public class ShopIntroducedActivity_ViewBinding implements Unbinder {
  private ShopIntroducedActivity target;

  private View view2131231028;

  private View view2131231029;

  @UiThread
  public ShopIntroducedActivity_ViewBinding(ShopIntroducedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopIntroducedActivity_ViewBinding(final ShopIntroducedActivity target, View source) {
    this.target = target;

    // One local is reused for both containers, and each one is saved to its own field right after
    // lookup so unbind can reach it.
    View view;
    target.tv_shop_title_one = Utils.findRequiredViewAsType(source, R.id.tv_shop_title_one, "field 'tv_shop_title_one'", TextView.class);
    target.iv_shop_title_one = Utils.findRequiredViewAsType(source, R.id.iv_shop_title_one, "field 'iv_shop_title_one'", ImageView.class);
    target.tv_shop_title_two = Utils.findRequiredViewAsType(source, R.id.tv_shop_title_two, "field 'tv_shop_title_two'", TextView.class);
    target.iv_shop_title_two = Utils.findRequiredViewAsType(source, R.id.iv_shop_title_two, "field 'iv_shop_title_two'", ImageView.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ll_shop_title_one, "method 'onClick'");
    view2131231028 = view;
    // DebouncingOnClickListener ignores repeat clicks that come in before it re-enables itself on
    // the main thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shop_title_two, "method 'onClick'");
    view2131231029 = view;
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
    ShopIntroducedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_shop_title_one = null;
    target.iv_shop_title_one = null;
    target.tv_shop_title_two = null;
    target.iv_shop_title_two = null;
    target.view_pager = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // activity after unbind.
    view2131231028.setOnClickListener(null);
    view2131231028 = null;
    view2131231029.setOnClickListener(null);
    view2131231029 = null;
  }
}
