/*
 * Wires SettleAccountsActivity to its layout through ButterKnife. The constructor looks up each
 * view by id in the given root (the window's decor view by default), assigns it to the matching
 * activity field, and fails when a required view is missing. The coupon text and the check button
 * get debouncing click listeners that forward to the activity's onClick. unbind reverses all of
 * this once, nulling the fields and detaching both listeners.
 */
package com.tortalia.xhxapp.ac.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortalia.xhxapp.R;

public class SettleAccountsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value means the bindings are gone, and a second unbind then throws.
   */
  private SettleAccountsActivity target;

  /**
   * Kept only so unbind can remove the coupon field's click listener.
   */
  private View view2131231299;

  /**
   * Kept only so unbind can remove the check button's click listener.
   */
  private View view2131231538;

  @UiThread
  public SettleAccountsActivity_ViewBinding(SettleAccountsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettleAccountsActivity_ViewBinding(final SettleAccountsActivity target, View source) {
    this.target = target;

    View view;
    target.tv_shopName = Utils.findRequiredViewAsType(source, R.id.tv_shopName, "field 'tv_shopName'", TextView.class);
    target.et_orderMoney = Utils.findRequiredViewAsType(source, R.id.et_orderMoney, "field 'et_orderMoney'", EditText.class);
    // tv_coupon is both a field and a click source, so it is found once, cast to TextView, and
    // then given the listener.
    view = Utils.findRequiredView(source, R.id.tv_coupon, "field 'tv_coupon' and method 'onClick'");
    target.tv_coupon = Utils.castView(view, R.id.tv_coupon, "field 'tv_coupon'", TextView.class);
    view2131231299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_payMoney = Utils.findRequiredViewAsType(source, R.id.tv_payMoney, "field 'tv_payMoney'", TextView.class);
    target.tips_ll = Utils.findRequiredViewAsType(source, R.id.tips_ll, "field 'tips_ll'", LinearLayout.class);
    target.tips_tv = Utils.findRequiredViewAsType(source, R.id.tips_tv, "field 'tips_tv'", TextView.class);
    target.ll_cards = Utils.findRequiredViewAsType(source, R.id.ll_cards, "field 'll_cards'", LinearLayout.class);
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    target.tv_xianjintotal = Utils.findRequiredViewAsType(source, R.id.tv_xianjintotal, "field 'tv_xianjintotal'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    // xbtn_check has no field in the activity; only its click listener is attached.
    view = Utils.findRequiredView(source, R.id.xbtn_check, "method 'onClick'");
    view2131231538 = view;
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
    SettleAccountsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so a repeated unbind fails at the check
    // above.
    this.target = null;

    target.tv_shopName = null;
    target.et_orderMoney = null;
    target.tv_coupon = null;
    target.tv_payMoney = null;
    target.tips_ll = null;
    target.tips_tv = null;
    target.ll_cards = null;
    target.tv_balance = null;
    target.tv_xianjintotal = null;
    target.tv_number = null;

    view2131231299.setOnClickListener(null);
    view2131231299 = null;
    view2131231538.setOnClickListener(null);
    view2131231538 = null;
  }
}
