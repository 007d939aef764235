/*
 * Connects ReleaseCommentActivity to its layout. The constructor finds four required views by id
 * and writes them into the activity's fields. It also routes clicks on tv_back and tv_release to
 * the activity's OnClick, each through a debouncing listener. unbind nulls those fields, removes
 * both listeners and drops the activity; calling it a second time throws IllegalStateException.
 */
package com.tortalia.xhxapp.ac.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortalia.xhxapp.R;
import com.seldetix.selectimagelayout.ImageSelView;

public class ReleaseCommentActivity_ViewBinding implements Unbinder {
  private ReleaseCommentActivity target;

  /**
   * The tv_back view, kept so that unbind can detach its listener.
   */
  private View view2131231179;

  /**
   * The tv_release view, kept for the same reason.
   */
  private View view2131231230;

  @UiThread
  public ReleaseCommentActivity_ViewBinding(ReleaseCommentActivity target) {
    // With no root given, lookups start at the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseCommentActivity_ViewBinding(final ReleaseCommentActivity target, View source) {
    this.target = target;

    View view;
    // The field is declared as a plain View, so the untyped lookup is used and no cast is checked.
    target.main_home_title_layout = Utils.findRequiredView(source, R.id.main_home_title_layout, "field 'main_home_title_layout'");
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.image_sel_view = Utils.findRequiredViewAsType(source, R.id.image_sel_view, "field 'image_sel_view'", ImageSelView.class);
    target.tv_shopName = Utils.findRequiredViewAsType(source, R.id.tv_shopName, "field 'tv_shopName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'OnClick'");
    view2131231179 = view;
    // Both buttons use the same debouncing wrapper, and OnClick tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_release, "method 'OnClick'");
    view2131231230 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseCommentActivity target = this.target;
    // Clearing target first makes a repeat call fail loudly instead of running the cleanup twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.main_home_title_layout = null;
    target.et_content = null;
    target.image_sel_view = null;
    target.tv_shopName = null;

    // The listeners are removed before the views are released, so the views no longer hold
    // references to the activity.
    view2131231179.setOnClickListener(null);
    view2131231179 = null;
    view2131231230.setOnClickListener(null);
    view2131231230 = null;
  }
}
