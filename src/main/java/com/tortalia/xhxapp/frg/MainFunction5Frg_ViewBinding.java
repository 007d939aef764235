/*
 * Binds MainFunction5Frg's views and clicks to its layout and removes those bindings again. The
 * constructor looks up each view in source, stores ten of them in the fragment's fields, and gives
 * fourteen of them a debouncing listener: eleven call loginOnClick and three call notLoginOnClick.
 * Each clickable view is also kept in a field of this class so that unbind can remove its
 * listener. unbind clears both the fragment's fields and those listeners, and it may run only once
 * per instance.
 */
package com.tortalia.xhxapp.frg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortalia.xhxapp.R;

public class MainFunction5Frg_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; its null value after that marks the bindings as cleared.
   */
  private MainFunction5Frg target;

  /**
   * Each of these fields holds one clickable view so unbind can still reach it after the
   * fragment's fields are cleared; the three linear views and the text items that have no fragment
   * field are held only here.
   */
  private View view2131231283;

  private View view2131231285;

  private View view2131231282;

  private View view2131230835;

  private View view2131230786;

  private View view2131230960;

  private View view2131230957;

  private View view2131230961;

  private View view2131231226;

  private View view2131231197;

  private View view2131231235;

  private View view2131231171;

  private View view2131231233;

  private View view2131231190;

  @UiThread
  public MainFunction5Frg_ViewBinding(final MainFunction5Frg target, View source) {
    this.target = target;

    // Reused as scratch space for every lookup that needs both a field and a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.user_head, "field 'user_head' and method 'loginOnClick'");
    target.user_head = Utils.castView(view, R.id.user_head, "field 'user_head'", ImageView.class);
    view2131231283 = view;
    // The anonymous listener captures the final target, so the view keeps the fragment reachable
    // until unbind sets the listener to null.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginOnClick(p0);
      }
    });
    // user_name gets no listener, so it is found and cast in one call and needs no stored view.
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_login, "field 'user_login' and method 'loginOnClick'");
    target.user_login = Utils.castView(view, R.id.user_login, "field 'user_login'", TextView.class);
    view2131231285 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_autograph, "field 'user_autograph' and method 'loginOnClick'");
    target.user_autograph = Utils.castView(view, R.id.user_autograph, "field 'user_autograph'", TextView.class);
    view2131231282 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_info, "field 'edit_info' and method 'loginOnClick'");
    target.edit_info = Utils.castView(view, R.id.edit_info, "field 'edit_info'", ImageView.class);
    view2131230835 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_exit_logon, "field 'btn_exit_logon' and method 'loginOnClick'");
    target.btn_exit_logon = Utils.castView(view, R.id.btn_exit_logon, "field 'btn_exit_logon'", TextView.class);
    view2131230786 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginOnClick(p0);
      }
    });
    target.tv_mmtt_number = Utils.findRequiredViewAsType(source, R.id.tv_mmtt_number, "field 'tv_mmtt_number'", TextView.class);
    target.tv_headtext_number = Utils.findRequiredViewAsType(source, R.id.tv_headtext_number, "field 'tv_headtext_number'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    // These views have no fragment field; the click method is their only binding, so the
    // description names just the method.
    view = Utils.findRequiredView(source, R.id.linear_mm, "method 'loginOnClick'");
    view2131230960 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_headline, "method 'loginOnClick'");
    view2131230957 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_money, "method 'loginOnClick'");
    view2131230961 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pwd, "method 'loginOnClick'");
    view2131231226 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feedback, "method 'loginOnClick'");
    view2131231197 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shield, "method 'loginOnClick'");
    view2131231235 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginOnClick(p0);
      }
    });
    // The last three call notLoginOnClick, which skips the fast-click and login checks, so only
    // this listener's debouncing stands between repeated taps and that handler.
    view = Utils.findRequiredView(source, R.id.tv_about, "method 'notLoginOnClick'");
    view2131231171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.notLoginOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service, "method 'notLoginOnClick'");
    view2131231233 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.notLoginOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clearCache, "method 'notLoginOnClick'");
    view2131231190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.notLoginOnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the field be cleared first; a second call then finds null and throws
    // IllegalStateException instead of touching views that are already released.
    MainFunction5Frg target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the fragment's references lets the view tree be released while the fragment object
    // lives on.
    target.user_head = null;
    target.user_name = null;
    target.user_login = null;
    target.user_autograph = null;
    target.edit_info = null;
    target.btn_exit_logon = null;
    target.tv_mmtt_number = null;
    target.tv_headtext_number = null;
    target.tv_money = null;
    target.tv_version = null;

    // Removing each listener cuts the link from the view to the fragment that the anonymous
    // listener created, and clearing the field afterwards stops this object from holding the view.
    view2131231283.setOnClickListener(null);
    view2131231283 = null;
    view2131231285.setOnClickListener(null);
    view2131231285 = null;
    view2131231282.setOnClickListener(null);
    view2131231282 = null;
    view2131230835.setOnClickListener(null);
    view2131230835 = null;
    view2131230786.setOnClickListener(null);
    view2131230786 = null;
    view2131230960.setOnClickListener(null);
    view2131230960 = null;
    view2131230957.setOnClickListener(null);
    view2131230957 = null;
    view2131230961.setOnClickListener(null);
    view2131230961 = null;
    view2131231226.setOnClickListener(null);
    view2131231226 = null;
    view2131231197.setOnClickListener(null);
    view2131231197 = null;
    view2131231235.setOnClickListener(null);
    view2131231235 = null;
    view2131231171.setOnClickListener(null);
    view2131231171 = null;
    view2131231233.setOnClickListener(null);
    view2131231233 = null;
    view2131231190.setOnClickListener(null);
    view2131231190 = null;
  }
}
