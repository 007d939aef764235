package com.tortalia.xhxapp.frg.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortalia.xhxapp.R;
import com.garnovan.nineboximage.NineBoxImageView;

/**
 * Assigns ShopIntroducePicFrg's grid field from the inflated layout and nulls it on unbind.
 */
public class ShopIntroducePicFrg_ViewBinding implements Unbinder {
  private ShopIntroducePicFrg target;

  @UiThread
  public ShopIntroducePicFrg_ViewBinding(ShopIntroducePicFrg target, View source) {
    this.target = target;

    // Throws if nine_box_image is missing from the layout or is not a NineBoxImageView.
    target.nine_box_image = Utils.findRequiredViewAsType(source, R.id.nine_box_image, "field 'nine_box_image'", NineBoxImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopIntroducePicFrg target = this.target;
    // Calling unbind twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nine_box_image = null;
  }
}
