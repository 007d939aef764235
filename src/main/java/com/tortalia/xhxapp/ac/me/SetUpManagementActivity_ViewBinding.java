/*
 * Butter Knife binding for SetUpManagementActivity. It assigns the version label and logout button
 * fields and sends clicks from four views to target.onClick. unbind clears the fields and removes
 * all four listeners.
 */
package com.tortalia.xhxapp.ac.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortalia.xhxapp.R;

public class SetUpManagementActivity_ViewBinding implements Unbinder {
  private SetUpManagementActivity target;

  /**
   * The clickable views are kept here so that unbind can remove their listeners later.
   */
  private View btnExitLogonView;
  private View tvFeedbackView;
  private View tvPwdView;
  private View tvClearCacheView;

  @UiThread
  public SetUpManagementActivity_ViewBinding(SetUpManagementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetUpManagementActivity_ViewBinding(final SetUpManagementActivity target, View source) {
    this.target = target;

    View view;
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    // The logout button is both a field and a click source, so it is looked up once and then cast
    // to TextView.
    view = Utils.findRequiredView(source, R.id.btn_exit_logon, "field 'btn_exit_logon' and method 'onClick'");
    target.btn_exit_logon = Utils.castView(view, R.id.btn_exit_logon, "field 'btn_exit_logon'", TextView.class);
    btnExitLogonView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it after
    // the current one, so two quick taps run onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Feedback, password and clear-cache views have click handlers but no fields, so only the view
    // references are kept.
    view = Utils.findRequiredView(source, R.id.tv_feedback, "method 'onClick'");
    tvFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pwd, "method 'onClick'");
    tvPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clearCache, "method 'onClick'");
    tvClearCacheView = view;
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
    SetUpManagementActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_version = null;
    target.btn_exit_logon = null;

    // Removing the listeners stops clicks from reaching the activity after unbind.
    btnExitLogonView.setOnClickListener(null);
    btnExitLogonView = null;
    tvFeedbackView.setOnClickListener(null);
    tvFeedbackView = null;
    tvPwdView.setOnClickListener(null);
    tvPwdView = null;
    tvClearCacheView.setOnClickListener(null);
    tvClearCacheView = null;
  }
}
