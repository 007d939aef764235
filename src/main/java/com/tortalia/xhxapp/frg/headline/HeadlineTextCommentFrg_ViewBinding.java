/*
 * Connects HeadlineTextCommentFrg's three view fields to views in an inflated layout. The
 * constructor does the lookup and unbind releases it.
 */
package com.tortalia.xhxapp.frg.headline;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tortalia.xhxapp.R;

public class HeadlineTextCommentFrg_ViewBinding implements Unbinder {
  private HeadlineTextCommentFrg target;

  @UiThread
  public HeadlineTextCommentFrg_ViewBinding(HeadlineTextCommentFrg target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or the view has another type; the fragment's
    // fields are package-visible so they can be assigned here.
    target.smart_refresh_view = Utils.findRequiredViewAsType(source, R.id.smart_refresh_view, "field 'smart_refresh_view'", SmartRefreshLayout.class);
    target.recycl_list = Utils.findRequiredViewAsType(source, R.id.recycl_list, "field 'recycl_list'", RecyclerView.class);
    target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeadlineTextCommentFrg target = this.target;
    // A second unbind throws, because target is cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smart_refresh_view = null;
    target.recycl_list = null;
    target.tv_noData = null;
  }
}
