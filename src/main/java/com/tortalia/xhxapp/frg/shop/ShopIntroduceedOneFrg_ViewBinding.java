/*
 * Connects ShopIntroduceedOneFrg to its layout. The constructor finds iv_shop_icon and
 * tv_shop_introduced by id and type in the inflated view and assigns them to the fragment, and
 * unbind sets both back to null.
 */
package com.tortalia.xhxapp.frg.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortalia.xhxapp.R;

public class ShopIntroduceedOneFrg_ViewBinding implements Unbinder {
  private ShopIntroduceedOneFrg target;

  @UiThread
  public ShopIntroduceedOneFrg_ViewBinding(ShopIntroduceedOneFrg target, View source) {
    this.target = target;

    target.iv_shop_icon = Utils.findRequiredViewAsType(source, R.id.iv_shop_icon, "field 'iv_shop_icon'", ImageView.class);
    target.tv_shop_introduced = Utils.findRequiredViewAsType(source, R.id.tv_shop_introduced, "field 'tv_shop_introduced'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopIntroduceedOneFrg target = this.target;
    // Clearing target first means any later unbind call throws instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_shop_icon = null;
    target.tv_shop_introduced = null;
  }
}
