/*
 * Connects ShopIntroducedTwoFrg to its layout. The constructor finds rc_shop_image by id and type
 * in the inflated view and assigns it to the fragment, and unbind sets that field back to null.
 */
package com.tortalia.xhxapp.frg.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortalia.xhxapp.R;

public class ShopIntroducedTwoFrg_ViewBinding implements Unbinder {
  private ShopIntroducedTwoFrg target;

  @UiThread
  public ShopIntroducedTwoFrg_ViewBinding(ShopIntroducedTwoFrg target, View source) {
    this.target = target;

    target.rc_shop_image = Utils.findRequiredViewAsType(source, R.id.rc_shop_image, "field 'rc_shop_image'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopIntroducedTwoFrg target = this.target;
    // Because target is cleared after the first unbind, a second call finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rc_shop_image = null;
  }
}
