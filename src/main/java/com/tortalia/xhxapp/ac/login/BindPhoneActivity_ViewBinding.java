/*
 * Binds BindPhoneActivity's inputs and checkbox by id and sends clicks from four views to the
 * activity's single onClick, which switches on the view id. The send-code button, checkbox row,
 * agreement link and register button are each kept in their own field here, so unbind can remove
 * every listener. unbind runs once: it nulls the activity's view fields, then detaches and drops
 * each stored click view.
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

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  /**
   * One field per clickable view, so unbind can remove each listener.
   */
  private View view2131231540;

  private View view2131230787;

  private View view2131231172;

  private View view2131230802;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // Searches from the window's decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    // Reused for each click-target lookup; the stored fields keep each view for unbind.
    View view;
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    // Found as a plain View, then cast to Button, so a missing id and a wrong type produce
    // separate errors naming the field.
    view = Utils.findRequiredView(source, R.id.send_code_text, "field 'send_code_text' and method 'onClick'");
    target.send_code_text = Utils.castView(view, R.id.send_code_text, "field 'send_code_text'", Button.class);
    view2131231172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_inviteid = Utils.findRequiredViewAsType(source, R.id.et_inviteid, "field 'et_inviteid'", EditText.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.checkbox_layout, "field 'checkbox_layout' and method 'onClick'");
    // checkbox_layout and xieyiclick are plain View fields on the activity, so they are stored
    // without a cast.
    target.checkbox_layout = view;
    view2131230802 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xieyiclick, "field 'xieyiclick' and method 'onClick'");
    target.xieyiclick = view;
    view2131231540 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_register has no field on the activity; its view is kept here only for the listener.
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'onClick'");
    view2131230787 = view;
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
    BindPhoneActivity target = this.target;
    // unbind works only once; target was nulled by the first call, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_phone = null;
    target.et_code = null;
    target.send_code_text = null;
    target.et_inviteid = null;
    target.checkbox = null;
    target.checkbox_layout = null;
    target.xieyiclick = null;

    // Each click view has its listener removed before its reference is dropped, so none of them
    // can call into the activity after unbind.
    view2131231172.setOnClickListener(null);
    view2131231172 = null;
    view2131230802.setOnClickListener(null);
    view2131230802 = null;
    view2131231540.setOnClickListener(null);
    view2131231540 = null;
    view2131230787.setOnClickListener(null);
    view2131230787 = null;
  }
}
