/*
 * Connects CardVoucherDetailsActivity's annotated fields and its back-button handler to the views
 * under a root view, and undoes that in unbind. The constructor looks up each id and assigns the
 * result straight into the activity's package-private fields, so the layout must already be set. A
 * missing id makes the lookup throw, naming the quoted field or method. unbind clears every field
 * and the click listener, and it can succeed only once.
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
import com.tortalia.xhxapp.view.FlowGroupView;

public class CardVoucherDetailsActivity_ViewBinding implements Unbinder {
  private CardVoucherDetailsActivity target;

  private View imBackView;

  @UiThread
  public CardVoucherDetailsActivity_ViewBinding(CardVoucherDetailsActivity target) {
    // Searches from the window's decor view, which contains everything set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardVoucherDetailsActivity_ViewBinding(final CardVoucherDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.main_home_title_layout = Utils.findRequiredView(source, R.id.main_home_title_layout, "field 'main_home_title_layout'");
    target.im_shopIcon = Utils.findRequiredViewAsType(source, R.id.im_shopIcon, "field 'im_shopIcon'", ImageView.class);
    target.tv_shopName = Utils.findRequiredViewAsType(source, R.id.tv_shopName, "field 'tv_shopName'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_goodsName = Utils.findRequiredViewAsType(source, R.id.tv_goodsName, "field 'tv_goodsName'", TextView.class);
    target.flowView = Utils.findRequiredViewAsType(source, R.id.flow_view_group, "field 'flowView'", FlowGroupView.class);
    target.tv_acPrice = Utils.findRequiredViewAsType(source, R.id.tv_acPrice, "field 'tv_acPrice'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_useTime = Utils.findRequiredViewAsType(source, R.id.tv_useTime, "field 'tv_useTime'", TextView.class);
    target.tv_term_validity = Utils.findRequiredViewAsType(source, R.id.tv_term_validity, "field 'tv_term_validity'", TextView.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    target.im_goodsIcon = Utils.findRequiredViewAsType(source, R.id.im_goodsIcon, "field 'im_goodsIcon'", ImageView.class);
    target.im_qr = Utils.findRequiredViewAsType(source, R.id.im_qr, "field 'im_qr'", ImageView.class);
    // im_back gets a DebouncingOnClickListener, so a burst of rapid taps forwards only one click
    // to OnClick. The view is kept so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.im_back, "method 'OnClick'");
    imBackView = view;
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
    CardVoucherDetailsActivity target = this.target;
    // Clearing target first means a second unbind call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.main_home_title_layout = null;
    target.im_shopIcon = null;
    target.tv_shopName = null;
    target.tv_status = null;
    target.tv_time = null;
    target.tv_goodsName = null;
    target.flowView = null;
    target.tv_acPrice = null;
    target.tv_price = null;
    target.tv_useTime = null;
    target.tv_term_validity = null;
    target.tv_tip = null;
    target.im_goodsIcon = null;
    target.im_qr = null;

    // Detaching the listener drops its reference to target, so the activity can be released after
    // unbinding.
    imBackView.setOnClickListener(null);
    imBackView = null;
  }
}
