/*
 * Binds CheckVoucherActivity's annotated fields to views found under a root view, failing if any
 * required view is missing. Clicks on the details view are forwarded to OnClick through a
 * debouncing listener. unbind clears the fields and that listener, and may run only once.
 */
package com.tortalia.xhxapp.ac.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortalia.xhxapp.R;

public class CheckVoucherActivity_ViewBinding implements Unbinder {
  private CheckVoucherActivity target;

  private View view2131296879;

  @UiThread
  public CheckVoucherActivity_ViewBinding(CheckVoucherActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckVoucherActivity_ViewBinding(final CheckVoucherActivity target, View source) {
    this.target = target;

    View view;
    target.im_shopIcon = Utils.findRequiredViewAsType(source, R.id.im_shopIcon, "field 'im_shopIcon'", ImageView.class);
    target.tv_shopName = Utils.findRequiredViewAsType(source, R.id.tv_shopName, "field 'tv_shopName'", TextView.class);
    target.tv_range = Utils.findRequiredViewAsType(source, R.id.tv_range, "field 'tv_range'", TextView.class);
    target.tv_goodsName = Utils.findRequiredViewAsType(source, R.id.tv_goodsName, "field 'tv_goodsName'", TextView.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    target.im_qrCode = Utils.findRequiredViewAsType(source, R.id.im_qrCode, "field 'im_qrCode'", ImageView.class);
    target.tv_couponCode = Utils.findRequiredViewAsType(source, R.id.tv_couponCode, "field 'tv_couponCode'", TextView.class);
    target.tv_useStatus = Utils.findRequiredViewAsType(source, R.id.tv_useStatus, "field 'tv_useStatus'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.dikou_miaoshu = Utils.findRequiredViewAsType(source, R.id.dikou_miaoshu, "field 'dikou_miaoshu'", TextView.class);
    // The details view is kept in a field so that unbind can later detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_details, "method 'OnClick'");
    view2131296879 = view;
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
    CheckVoucherActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.im_shopIcon = null;
    target.tv_shopName = null;
    target.tv_range = null;
    target.tv_goodsName = null;
    target.tv_tip = null;
    target.im_qrCode = null;
    target.tv_couponCode = null;
    target.tv_useStatus = null;
    target.tv_time = null;
    target.dikou_miaoshu = null;

    view2131296879.setOnClickListener(null);
    view2131296879 = null;
  }
}
