/*
 * Binds CheckPaySuccessActivity's annotated views and click handlers. The constructor looks up the
 * three fields by id and sends clicks on both buttons to the activity's onClick through debouncing
 * listeners. unbind reverses all of this. The one-argument constructor uses the window's decor
 * view as the lookup root, so the content view must already be set when it runs.
 */
package com.tortalia.xhxapp.ac.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortalia.xhxapp.R;

public class CheckPaySuccessActivity_ViewBinding implements Unbinder {
  private CheckPaySuccessActivity target;

  /**
   * The clicked views are kept so that unbind can detach their listeners.
   */
  private View view2131231256;

  private View view2131231334;

  @UiThread
  public CheckPaySuccessActivity_ViewBinding(CheckPaySuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckPaySuccessActivity_ViewBinding(final CheckPaySuccessActivity target, View source) {
    this.target = target;

    View view;
    target.tv_moneyContent = Utils.findRequiredViewAsType(source, R.id.tv_moneyContent, "field 'tv_moneyContent'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.recycl_list = Utils.findRequiredViewAsType(source, R.id.recycl_list, "field 'recycl_list'", RecyclerView.class);
    // findRequiredView throws if the id is missing from source, so the layout must contain both
    // buttons.
    view = Utils.findRequiredView(source, R.id.tv_backHome, "method 'onClick'");
    view2131231256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so the activity's onClick can switch on its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goShop, "method 'onClick'");
    view2131231334 = view;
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
    CheckPaySuccessActivity target = this.target;
    // Calling unbind a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_moneyContent = null;
    target.tv_title = null;
    target.recycl_list = null;

    // Clearing the listeners removes the anonymous listeners' hold on the activity.
    view2131231256.setOnClickListener(null);
    view2131231256 = null;
    view2131231334.setOnClickListener(null);
    view2131231334 = null;
  }
}
