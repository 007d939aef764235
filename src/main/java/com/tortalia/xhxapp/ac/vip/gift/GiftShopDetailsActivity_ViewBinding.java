/*
 * Wires GiftShopDetailsActivity's six annotated view fields to the views with matching ids under a
 * root view, and sets them back to null on unbind. A lookup throws, naming the field, when an id
 * is absent or the view's class does not match the field's type, so the layout and the field types
 * must agree.
 */
package com.tortalia.xhxapp.ac.vip.gift;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.view.FlowGroupView;
import com.youth.banner.Banner;

public class GiftShopDetailsActivity_ViewBinding implements Unbinder {
  private GiftShopDetailsActivity target;

  @UiThread
  public GiftShopDetailsActivity_ViewBinding(GiftShopDetailsActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftShopDetailsActivity_ViewBinding(GiftShopDetailsActivity target, View source) {
    this.target = target;

    target.mWebview = Utils.findRequiredViewAsType(source, R.id.load_url_wb, "field 'mWebview'", WebView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'banner'", Banner.class);
    target.tv_gift_name = Utils.findRequiredViewAsType(source, R.id.tv_gift_name, "field 'tv_gift_name'", TextView.class);
    target.fgv_list = Utils.findRequiredViewAsType(source, R.id.fgv_list, "field 'fgv_list'", FlowGroupView.class);
    target.tv_true_gift_price = Utils.findRequiredViewAsType(source, R.id.tv_true_gift_price, "field 'tv_true_gift_price'", TextView.class);
    target.tv_gift_price = Utils.findRequiredViewAsType(source, R.id.tv_gift_price, "field 'tv_gift_price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftShopDetailsActivity target = this.target;
    // A second unbind throws; the target reference is dropped before the fields are cleared, so
    // this binding cannot be reused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released, and any later use of them sees null.
    target.mWebview = null;
    target.banner = null;
    target.tv_gift_name = null;
    target.fgv_list = null;
    target.tv_true_gift_price = null;
    target.tv_gift_price = null;
  }
}
