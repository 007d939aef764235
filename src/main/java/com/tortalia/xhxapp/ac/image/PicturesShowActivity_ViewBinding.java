/*
 * Binds a PicturesShowActivity's pager, counter text and back image by id, and sends clicks on the
 * back image to the activity's onClick. The back image is also kept here, so unbind can detach its
 * listener after clearing the activity's fields.
 */
package com.tortalia.xhxapp.ac.image;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortalia.xhxapp.R;

public class PicturesShowActivity_ViewBinding implements Unbinder {
  private PicturesShowActivity target;

  /**
   * Kept only so unbind can remove the back image's click listener.
   */
  private View view2131230937;

  @UiThread
  public PicturesShowActivity_ViewBinding(PicturesShowActivity target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PicturesShowActivity_ViewBinding(final PicturesShowActivity target, View source) {
    this.target = target;

    View view;
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tv_image_number = Utils.findRequiredViewAsType(source, R.id.tv_image_number, "field 'tv_image_number'", TextView.class);
    // The back image is both a field and a click target, so it is found once as a plain View and
    // then cast to ImageView. A missing id and a wrong type therefore produce separate errors that
    // name the field.
    view = Utils.findRequiredView(source, R.id.iv_back_button, "field 'iv_back_button' and method 'onClick'");
    target.iv_back_button = Utils.castView(view, R.id.iv_back_button, "field 'iv_back_button'", ImageView.class);
    view2131230937 = view;
    // Debounced listener, so rapid repeat taps on the back image reach onClick once.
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
    PicturesShowActivity target = this.target;
    // unbind works only once; the first call nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.tv_image_number = null;
    target.iv_back_button = null;

    // The listener is removed before the reference is dropped, so the view no longer calls into
    // the activity.
    view2131230937.setOnClickListener(null);
    view2131230937 = null;
  }
}
