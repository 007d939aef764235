/*
 * Connects PasswrodModifyActivity to its layout by looking up each required view by id and storing
 * it in the activity's package-visible fields. The one-argument constructor searches the activity
 * window's decor view. send_code_text also gets a debouncing click listener that forwards taps to
 * the activity's onClick. unbind reverses all of this by nulling every field and detaching that
 * listener, and it refuses a second call.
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

public class PasswrodModifyActivity_ViewBinding implements Unbinder {
  private PasswrodModifyActivity target;

  private View view2131231172;

  @UiThread
  public PasswrodModifyActivity_ViewBinding(PasswrodModifyActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PasswrodModifyActivity_ViewBinding(final PasswrodModifyActivity target, View source) {
    this.target = target;

    View view;
    target.forget_name = Utils.findRequiredViewAsType(source, R.id.forget_name, "field 'forget_name'", EditText.class);
    target.forget_code = Utils.findRequiredViewAsType(source, R.id.forget_code, "field 'forget_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send_code_text, "field 'send_code_text' and method 'onClick'");
    target.send_code_text = Utils.castView(view, R.id.send_code_text, "field 'send_code_text'", TextView.class);
    // Keeps the clicked view so unbind can remove its listener after the activity's field has been
    // cleared.
    view2131231172 = view;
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
    PasswrodModifyActivity target = this.target;
    // A second unbind throws, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.forget_name = null;
    target.forget_code = null;
    target.send_code_text = null;
    target.forget_pwd = null;
    target.forget_repeat_pwd = null;

    // Detaching the listener stops further taps from reaching the activity once its fields are
    // null.
    view2131231172.setOnClickListener(null);
    view2131231172 = null;
  }
}
