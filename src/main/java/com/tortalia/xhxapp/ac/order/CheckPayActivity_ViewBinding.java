/*
 * Binder for CheckPayActivity. The two-argument constructor fills the shop name, amount and
 * balance checkbox fields, and routes the pay button to target.onClick through a debouncing
 * listener. unbind nulls the fields and detaches that listener, and it may run once only.
 */
package com.tortalia.xhxapp.ac.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortalia.xhxapp.R;

/**
 * Binds the views and the pay button of CheckPayActivity, and clears them in unbind.
 */
public class CheckPayActivity_ViewBinding implements Unbinder {
  private CheckPayActivity target;

  /**
   * Kept so that unbind can remove the click listener from the pay button.
   */
  private View viewBtnPay;

  @UiThread
  public CheckPayActivity_ViewBinding(CheckPayActivity target) {
    // Uses the decor view, so setContentView must come before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckPayActivity_ViewBinding(final CheckPayActivity target, View source) {
    this.target = target;

    View view;
    target.tv_shopName = Utils.findRequiredViewAsType(source, R.id.tv_shopName, "field 'tv_shopName'", TextView.class);
    target.tv_payMoney = Utils.findRequiredViewAsType(source, R.id.tv_payMoney, "field 'tv_payMoney'", TextView.class);
    target.cb_balance = Utils.findRequiredViewAsType(source, R.id.cb_balance, "field 'cb_balance'", CheckBox.class);
    // Looked up without a cast because only a listener is attached to it.
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onClick'");
    viewBtnPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind hits the check above and throws.
    this.target = null;

    target.tv_shopName = null;
    target.tv_payMoney = null;
    target.cb_balance = null;

    // Removing the listener drops the button's reference to the activity.
    viewBtnPay.setOnClickListener(null);
    viewBtnPay = null;
  }
}
