/*
 * Connects MyMoneyActivity to its layout: the constructor looks up tv_money and tv_history and
 * wires tv_incomeRecord and tv_expenditureRecord to the activity's onClick through debouncing
 * listeners. It keeps those two views so unbind can detach their listeners, and unbind clears
 * every reference it set.
 */
package com.tortalia.xhxapp.ac.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortalia.xhxapp.R;

public class MyMoneyActivity_ViewBinding implements Unbinder {
  private MyMoneyActivity target;

  private View view2131231355;

  private View view2131231322;

  @UiThread
  public MyMoneyActivity_ViewBinding(MyMoneyActivity target) {
    // Without an explicit root, views are searched from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMoneyActivity_ViewBinding(final MyMoneyActivity target, View source) {
    this.target = target;

    View view;
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_history = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'tv_history'", TextView.class);
    // If the id is missing from source, findRequiredView fails using the given description instead
    // of returning null.
    view = Utils.findRequiredView(source, R.id.tv_incomeRecord, "method 'onClick'");
    view2131231355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_expenditureRecord, "method 'onClick'");
    view2131231322 = view;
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
    MyMoneyActivity target = this.target;
    // A second call finds target already null and throws before touching any cleared field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_money = null;
    target.tv_history = null;

    view2131231355.setOnClickListener(null);
    view2131231355 = null;
    view2131231322.setOnClickListener(null);
    view2131231322 = null;
  }
}
