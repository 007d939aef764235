/*
 * Binds LoadingPayActivity's eleven display fields and its pay button. The constructor looks up
 * each view by id from the source root, casts it to the field's type, and attaches a debouncing
 * listener to the pay button. unbind nulls every field and detaches that listener.
 */
package com.tortalia.xhxapp.ac.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortalia.xhxapp.R;

public class LoadingPayActivity_ViewBinding implements Unbinder {
  private LoadingPayActivity target;

  /**
   * This view is the pay button; it is kept so that unbind can remove its click listener.
   */
  private View view2131230784;

  @UiThread
  public LoadingPayActivity_ViewBinding(LoadingPayActivity target) {
    // The decor view is the lookup root, so the activity's content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoadingPayActivity_ViewBinding(final LoadingPayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if a view is missing or has the wrong class, so the layout
    // must contain every id with a matching type.
    target.im_goodsIcon = Utils.findRequiredViewAsType(source, R.id.im_goodsIcon, "field 'im_goodsIcon'", ImageView.class);
    target.tv_goodsName = Utils.findRequiredViewAsType(source, R.id.tv_goodsName, "field 'tv_goodsName'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_rule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tv_rule'", TextView.class);
    target.tv_goodsMoney = Utils.findRequiredViewAsType(source, R.id.tv_goodsMoney, "field 'tv_goodsMoney'", TextView.class);
    target.tv_shopName = Utils.findRequiredViewAsType(source, R.id.tv_shopName, "field 'tv_shopName'", TextView.class);
    target.tv_surplusNumber = Utils.findRequiredViewAsType(source, R.id.tv_surplusNumber, "field 'tv_surplusNumber'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_subtotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_subtotalMoney, "field 'tv_subtotalMoney'", TextView.class);
    target.tv_trueMoney = Utils.findRequiredViewAsType(source, R.id.tv_trueMoney, "field 'tv_trueMoney'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    // btn_pay has no field of its own. It is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onClick'");
    view2131230784 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The view argument is dropped, because LoadingPayActivity.onClick takes no parameters.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoadingPayActivity target = this.target;
    // Calling unbind a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.im_goodsIcon = null;
    target.tv_goodsName = null;
    target.tv_time = null;
    target.tv_rule = null;
    target.tv_goodsMoney = null;
    target.tv_shopName = null;
    target.tv_surplusNumber = null;
    target.tv_phone = null;
    target.tv_subtotalMoney = null;
    target.tv_trueMoney = null;
    // With the fields nulled, any later use of these views by the activity will throw.
    target.tv_money = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    view2131230784.setOnClickListener(null);
    view2131230784 = null;
  }
}
