/*
 * Connects the views of ForgetPasswrodActivity's layout to its fields and routes taps on the
 * send-code link to its onClick. Each lookup is required and fails with an error naming the field
 * if the view is missing. unbind clears every field and the listener it set, and works only once.
 */
package com.tortalia.xhxapp.ac;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortalia.xhxapp.R;

public class ForgetPasswrodActivity_ViewBinding implements Unbinder {
  private ForgetPasswrodActivity target;

  private View view2131231100;

  @UiThread
  public ForgetPasswrodActivity_ViewBinding(ForgetPasswrodActivity target) {
    // Searches the activity's whole window, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswrodActivity_ViewBinding(final ForgetPasswrodActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title_phone = Utils.findRequiredViewAsType(source, R.id.tv_title_phone, "field 'tv_title_phone'", TextView.class);
    target.forget_name = Utils.findRequiredViewAsType(source, R.id.forget_name, "field 'forget_name'", EditText.class);
    target.forget_code = Utils.findRequiredViewAsType(source, R.id.forget_code, "field 'forget_code'", EditText.class);
    // The view is fetched once and used both as the send_code_text field and as the click source.
    // The debouncing listener then passes the tap to onClick, which applies its own fast-click
    // guard as well.
    view = Utils.findRequiredView(source, R.id.send_code_text, "field 'send_code_text' and method 'onClick'");
    target.send_code_text = Utils.castView(view, R.id.send_code_text, "field 'send_code_text'", TextView.class);
    // Kept so unbind can detach the listener later.
    view2131231100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.forget_pwd = Utils.findRequiredViewAsType(source, R.id.forget_pwd, "field 'forget_pwd'", EditText.class);
    target.forget_repeat_pwd = Utils.findRequiredViewAsType(source, R.id.forget_repeat_pwd, "field 'forget_repeat_pwd'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPasswrodActivity target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title_phone = null;
    target.forget_name = null;
    target.forget_code = null;
    target.send_code_text = null;
    target.forget_pwd = null;
    target.forget_repeat_pwd = null;

    // Removing the listener drops its reference to the activity.
    view2131231100.setOnClickListener(null);
    view2131231100 = null;
  }
}
