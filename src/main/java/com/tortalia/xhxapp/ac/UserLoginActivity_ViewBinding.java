/*
 * Connects UserLoginActivity's view fields to views found by id in a root view, and routes clicks
 * on seven of them to its OnClick method; unbind undoes all of it. The constructor fills the
 * target's fields and keeps its own reference to each clickable view, because four of them (back,
 * login button, register button, forgot password) have no field in the activity. unbind nulls the
 * activity's fields and detaches every listener, and it may run only once.
 */
package com.tortalia.xhxapp.ac;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortalia.xhxapp.R;

public class UserLoginActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private UserLoginActivity target;

  /**
   * Clickable views are kept here so unbind can remove their listeners after the activity's own
   * fields have been nulled.
   */
  private View tvLoginView;
  private View tvRegisterView;
  private View sendCodeTextView;
  private View imBackView;
  private View btnLoginView;
  private View btnRegisterView;
  private View forgetPwdView;

  @UiThread
  public UserLoginActivity_ViewBinding(UserLoginActivity target) {
    // Uses the window's decor view as the search root, so every id must exist in the layout set by
    // setContentView before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserLoginActivity_ViewBinding(final UserLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field when the id is missing, rather than
    // leaving the field null.
    target.main_home_title_layout = Utils.findRequiredView(source, R.id.main_home_title_layout, "field 'main_home_title_layout'");
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'OnClick'");
    // castView checks that the found view is a TextView; the same view object also receives the
    // click listener below.
    target.tv_login = Utils.castView(view, R.id.tv_login, "field 'tv_login'", TextView.class);
    tvLoginView = view;
    // DebouncingOnClickListener collapses clicks that arrive almost together into one OnClick
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tv_register' and method 'OnClick'");
    target.tv_register = Utils.castView(view, R.id.tv_register, "field 'tv_register'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.login_phone = Utils.findRequiredViewAsType(source, R.id.login_phone, "field 'login_phone'", EditText.class);
    target.login_pwd = Utils.findRequiredViewAsType(source, R.id.login_pwd, "field 'login_pwd'", EditText.class);
    target.linear_login = Utils.findRequiredViewAsType(source, R.id.linear_login, "field 'linear_login'", LinearLayout.class);
    target.linear_register = Utils.findRequiredViewAsType(source, R.id.linear_register, "field 'linear_register'", LinearLayout.class);
    target.register_phone = Utils.findRequiredViewAsType(source, R.id.register_phone, "field 'register_phone'", EditText.class);
    // register_code and register_pwd are bound as TextView to match the activity's declared field
    // types.
    target.register_code = Utils.findRequiredViewAsType(source, R.id.register_code, "field 'register_code'", TextView.class);
    target.register_pwd = Utils.findRequiredViewAsType(source, R.id.register_pwd, "field 'register_pwd'", TextView.class);
    target.tv_userProtocol = Utils.findRequiredViewAsType(source, R.id.tv_userProtocol, "field 'tv_userProtocol'", TextView.class);
    view = Utils.findRequiredView(source, R.id.send_code_text, "field 'send_code_text' and method 'OnClick'");
    target.send_code_text = Utils.castView(view, R.id.send_code_text, "field 'send_code_text'", TextView.class);
    sendCodeTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // These four views are bound only for their click listeners and have no field in the activity.
    view = Utils.findRequiredView(source, R.id.im_back, "method 'OnClick'");
    imBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'OnClick'");
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'OnClick'");
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_pwd, "method 'OnClick'");
    forgetPwdView = view;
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
    UserLoginActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, send_code_text is null, which is why TimeCount checks it before each update.
    target.main_home_title_layout = null;
    target.tv_login = null;
    target.tv_register = null;
    target.login_phone = null;
    target.login_pwd = null;
    target.linear_login = null;
    target.linear_register = null;
    target.register_phone = null;
    target.register_code = null;
    target.register_pwd = null;
    target.tv_userProtocol = null;
    target.send_code_text = null;

    // Listeners are removed through the saved references, since the activity fields were cleared
    // above and four of the views never had a field.
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    sendCodeTextView.setOnClickListener(null);
    sendCodeTextView = null;
    imBackView.setOnClickListener(null);
    imBackView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    forgetPwdView.setOnClickListener(null);
    forgetPwdView = null;
  }
}
