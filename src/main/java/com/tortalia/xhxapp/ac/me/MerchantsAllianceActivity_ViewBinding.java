/*
 * Connects MerchantsAllianceActivity's form fields to their layout views. Clicks on the area text
 * and the submit button are routed into its onClick. unbind clears both the fields and the
 * listeners.
 */
package com.tortalia.xhxapp.ac.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortalia.xhxapp.R;

public class MerchantsAllianceActivity_ViewBinding implements Unbinder {
  private MerchantsAllianceActivity target;

  /**
   * The clickable views are kept so that unbind can detach their listeners after the target's
   * fields are nulled.
   */
  private View addressView;

  private View submitView;

  @UiThread
  public MerchantsAllianceActivity_ViewBinding(MerchantsAllianceActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantsAllianceActivity_ViewBinding(final MerchantsAllianceActivity target,
      View source) {
    this.target = target;

    View view;
    target.et_shop_name = Utils.findRequiredViewAsType(source, R.id.et_shop_name, "field 'et_shop_name'", EditText.class);
    // tv_address is bound both as a field and as a click source, so it is found once, then cast
    // and stored.
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tv_address' and method 'onClick'");
    target.tv_address = Utils.castView(view, R.id.tv_address, "field 'tv_address'", TextView.class);
    addressView = view;
    // The debouncing listener drops further clicks until the one in progress has been handled,
    // then forwards the view to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_address_details = Utils.findRequiredViewAsType(source, R.id.et_address_details, "field 'et_address_details'", EditText.class);
    target.et_people_name = Utils.findRequiredViewAsType(source, R.id.et_people_name, "field 'et_people_name'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    // tv_submit has no field in the activity. It is looked up only to attach the click forwarder.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    submitView = view;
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
    MerchantsAllianceActivity target = this.target;
    // A second unbind throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_shop_name = null;
    target.tv_address = null;
    target.et_address_details = null;
    target.et_people_name = null;
    target.et_phone = null;

    // Removing the listeners stops the views from calling onClick on an activity whose bindings
    // are gone.
    addressView.setOnClickListener(null);
    addressView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
