/*
 * Connects MyUserInfoActivity to its layout: the constructor finds each required view by id under
 * a root view, stores it in the activity's fields, and attaches debouncing click listeners that
 * forward to the activity's onClick. unbind reverses this by clearing the fields and listeners,
 * and works only once, since a second call throws. The one-argument constructor uses the window's
 * decor view as root, so setContentView must already have run.
 */
package com.tortalia.xhxapp.ac.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortalia.xhxapp.R;

public class MyUserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind and checked there to detect a second unbind.
   */
  private MyUserInfoActivity target;

  /**
   * Click targets are kept so unbind can remove their listeners; im_head and tv_occupation are
   * both fields and click targets.
   */
  private View imHeadView;
  private View tvOccupationView;
  private View linearBirthView;
  private View linearSexView;
  private View linearConstellationView;
  private View linearCityView;
  private View linearNameView;
  private View linearAutographView;

  @UiThread
  public MyUserInfoActivity_ViewBinding(MyUserInfoActivity target) {
    // Binding from the decor view needs the content view set first, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyUserInfoActivity_ViewBinding(final MyUserInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the id is missing from the layout, so
    // every listed id must exist.
    view = Utils.findRequiredView(source, R.id.im_head, "field 'im_head' and method 'onClick'");
    target.im_head = Utils.castView(view, R.id.im_head, "field 'im_head'", ImageView.class);
    imHeadView = view;
    // DebouncingOnClickListener ignores further clicks until the accepted one has been handled, so
    // a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_userId = Utils.findRequiredViewAsType(source, R.id.tv_userId, "field 'tv_userId'", TextView.class);
    target.tv_inviter = Utils.findRequiredViewAsType(source, R.id.tv_inviter, "field 'tv_inviter'", TextView.class);
    target.tv_inviting_time = Utils.findRequiredViewAsType(source, R.id.tv_inviting_time, "field 'tv_inviting_time'", TextView.class);
    target.tv_autograph = Utils.findRequiredViewAsType(source, R.id.tv_autograph, "field 'tv_autograph'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.tv_birth = Utils.findRequiredViewAsType(source, R.id.tv_birth, "field 'tv_birth'", TextView.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.tv_constellation = Utils.findRequiredViewAsType(source, R.id.tv_constellation, "field 'tv_constellation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_occupation, "field 'tv_occupation' and method 'onClick'");
    target.tv_occupation = Utils.castView(view, R.id.tv_occupation, "field 'tv_occupation'", TextView.class);
    tvOccupationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Row containers are only click targets, not fields, so they are found without a cast.
    view = Utils.findRequiredView(source, R.id.linear_birth, "method 'onClick'");
    linearBirthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_sex, "method 'onClick'");
    linearSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_constellation, "method 'onClick'");
    linearConstellationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_city, "method 'onClick'");
    linearCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_name, "method 'onClick'");
    linearNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_autograph, "method 'onClick'");
    linearAutographView = view;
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
    MyUserInfoActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbind.
    target.im_head = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.tv_userId = null;
    target.tv_inviter = null;
    target.tv_inviting_time = null;
    target.tv_autograph = null;
    target.tv_sex = null;
    target.tv_birth = null;
    target.tv_city = null;
    target.tv_constellation = null;
    target.tv_occupation = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // to the activity.
    imHeadView.setOnClickListener(null);
    imHeadView = null;
    tvOccupationView.setOnClickListener(null);
    tvOccupationView = null;
    linearBirthView.setOnClickListener(null);
    linearBirthView = null;
    linearSexView.setOnClickListener(null);
    linearSexView = null;
    linearConstellationView.setOnClickListener(null);
    linearConstellationView = null;
    linearCityView.setOnClickListener(null);
    linearCityView = null;
    linearNameView.setOnClickListener(null);
    linearNameView = null;
    linearAutographView.setOnClickListener(null);
    linearAutographView = null;
  }
}
