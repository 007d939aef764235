/*
 * Butter Knife binding for LoadUrlActivity. The constructor finds the WebView and the progress bar
 * by id in the given root, which is the decor view by default, and assigns them to the activity's
 * fields. unbind nulls those fields again.
 */
package com.tortalia.xhxapp.ac;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortalia.xhxapp.R;

public class LoadUrlActivity_ViewBinding implements Unbinder {
  private LoadUrlActivity target;

  @UiThread
  public LoadUrlActivity_ViewBinding(LoadUrlActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoadUrlActivity_ViewBinding(LoadUrlActivity target, View source) {
    this.target = target;

    target.mWebview = Utils.findRequiredViewAsType(source, R.id.load_url_wb, "field 'mWebview'", WebView.class);
    target.bar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'bar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoadUrlActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebview = null;
    target.bar = null;
  }
}
