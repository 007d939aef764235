/*
 * Connects a MainFunction3Frg to its layout. The constructor stores four views in the fragment's
 * fields and sends im_release clicks to OnClick. unbind clears the fields and the listener; a
 * second call throws.
 */
package com.tortalia.xhxapp.frg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tortalia.xhxapp.R;

public class MainFunction3Frg_ViewBinding implements Unbinder {
  private MainFunction3Frg target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View imReleaseView;

  @UiThread
  public MainFunction3Frg_ViewBinding(final MainFunction3Frg target, View source) {
    this.target = target;

    target.main_home_title_layout = Utils.findRequiredView(source, R.id.main_home_title_layout, "field 'main_home_title_layout'");
    target.smart_refresh_view = Utils.findRequiredViewAsType(source, R.id.smart_refresh_view, "field 'smart_refresh_view'", SmartRefreshLayout.class);
    target.recycl_list = Utils.findRequiredViewAsType(source, R.id.recycl_list, "field 'recycl_list'", RecyclerView.class);
    target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
    View view;
    // im_release has no field; it is looked up just for the click handler.
    view = Utils.findRequiredView(source, R.id.im_release, "method 'OnClick'");
    imReleaseView = view;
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
    MainFunction3Frg target = this.target;
    // target is null after the first unbind, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.main_home_title_layout = null;
    target.smart_refresh_view = null;
    target.recycl_list = null;
    target.tv_noData = null;

    // Removing the listener releases the fragment that the anonymous class captured.
    imReleaseView.setOnClickListener(null);
    imReleaseView = null;
  }
}
