/*
 * Butter Knife binding that finds the five required views of ReleaseCommentActivity and assigns
 * them to its fields; unbind sets those fields back to null.
 */
package com.tortalia.xhxapp.ac.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnovan.selectimagelayout.ImageSelView;
import com.tortalia.xhxapp.R;

public class ReleaseCommentActivity_ViewBinding implements Unbinder {
  private ReleaseCommentActivity target;

  @UiThread
  public ReleaseCommentActivity_ViewBinding(ReleaseCommentActivity target) {
    // With no source view given, the views are looked up in the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseCommentActivity_ViewBinding(ReleaseCommentActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type, so the layout must contain all five ids.
    target.tv_shopIcon = Utils.findRequiredViewAsType(source, R.id.tv_shopIcon, "field 'tv_shopIcon'", ImageView.class);
    target.tv_shopName = Utils.findRequiredViewAsType(source, R.id.tv_shopName, "field 'tv_shopName'", TextView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.image_sel_view = Utils.findRequiredViewAsType(source, R.id.image_sel_view, "field 'image_sel_view'", ImageSelView.class);
    target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", RatingBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseCommentActivity target = this.target;
    // unbind may run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_shopIcon = null;
    target.tv_shopName = null;
    target.et_content = null;
    target.image_sel_view = null;
    target.ratingbar = null;
  }
}
