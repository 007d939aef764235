/*
 * Connects RegisterActivity's annotated fields and click handler to the views in its layout using
 * ButterKnife, then releases them. The constructor looks up each view by id, assigns the fields
 * and attaches debouncing listeners that forward to target.onClick. unbind reverses this: it nulls
 * the fields and removes the listeners, and it may run only once.
 */
package com.tortalia.xhxapp.ac.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortalia.xhxapp.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View view7f0900fd;

  private View view7f0901c0;

  private View view7f090244;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws, naming the field, when the view is missing or has the wrong type.
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send_code_text, "field 'send_code_text' and method 'onClick'");
    target.send_code_text = Utils.castView(view, R.id.send_code_text, "field 'send_code_text'", Button.class);
    // The view is kept so that unbind can detach its listener later.
    view7f0900fd = view;
    // All three listeners call the same onClick, which picks the action by view id after its own
    // fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", EditText.class);
    target.et_invitation = Utils.findRequiredViewAsType(source, R.id.et_invitation, "field 'et_invitation'", EditText.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'onClick'");
    view7f0901c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onClick'");
    view7f090244 = view;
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
    RegisterActivity target = this.target;
    // A second call fails because target is nulled here on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_phone = null;
    target.et_code = null;
    target.send_code_text = null;
    target.et_pwd = null;
    target.et_invitation = null;
    target.checkbox = null;

    // Detaching the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    view7f0900fd.setOnClickListener(null);
    view7f0900fd = null;
    view7f0901c0.setOnClickListener(null);
    view7f0901c0 = null;
    view7f090244.setOnClickListener(null);
    view7f090244 = null;
  }
}
