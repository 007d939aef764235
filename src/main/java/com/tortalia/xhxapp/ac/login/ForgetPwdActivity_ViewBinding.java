/*
 * Wires ForgetPwdActivity to its layout. The constructor looks up four views by id under the given
 * root, stores them in the activity's fields, and routes clicks on the send-code and submit views
 * to the activity's onClick through debouncing listeners. unbind reverses this once, nulling the
 * fields and removing both listeners.
 */
package com.tortalia.xhxapp.ac.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortalia.xhxapp.R;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  private ForgetPwdActivity target;

  private View sendCodeTextView;

  private View btnRegisterView;

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    // Searches the whole window, so setContentView must already have run or the required lookups
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    // send_code_text is both a field and a click target, so the raw view is kept for detaching the
    // listener while the cast copy goes into the activity.
    view = Utils.findRequiredView(source, R.id.send_code_text, "field 'send_code_text' and method 'onClick'");
    target.send_code_text = Utils.castView(view, R.id.send_code_text, "field 'send_code_text'", Button.class);
    sendCodeTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'onClick'");
    btnRegisterView = view;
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
    ForgetPwdActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_phone = null;
    target.et_code = null;
    target.send_code_text = null;
    target.et_pwd = null;

    sendCodeTextView.setOnClickListener(null);
    sendCodeTextView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
  }
}
