/*
 * Wires both password rows to PasswrodAdminActivity.OnClick through DebouncingOnClickListener,
 * which suppresses rapid repeat clicks. It keeps references to the two row views so that unbind
 * can detach their listeners. The one-argument constructor searches the activity window's decor
 * view, and unbind may run only once.
 */
package com.tortalia.xhxapp.ac.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortalia.xhxapp.R;

public class PasswrodAdminActivity_ViewBinding implements Unbinder {
  private PasswrodAdminActivity target;

  /**
   * Held only so unbind can clear this view's click listener.
   */
  private View linearLoginPwdView;

  private View linearPayPwdView;

  @UiThread
  public PasswrodAdminActivity_ViewBinding(PasswrodAdminActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PasswrodAdminActivity_ViewBinding(final PasswrodAdminActivity target, View source) {
    this.target = target;

    View view;
    // A missing view makes this throw; the "method 'OnClick'" text names the binding in that
    // error.
    view = Utils.findRequiredView(source, R.id.linear_login_pwd, "method 'OnClick'");
    linearLoginPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both rows call the same method, which tells them apart by the view's id.
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_pay_pwd, "method 'OnClick'");
    linearPayPwdView = view;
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
    PasswrodAdminActivity target = this.target;
    // A second unbind throws because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the listeners drops their references to the activity along with the view fields.
    linearLoginPwdView.setOnClickListener(null);
    linearLoginPwdView = null;
    linearPayPwdView.setOnClickListener(null);
    linearPayPwdView = null;
  }
}
