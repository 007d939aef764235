/*
 * Binds the four annotated views of MyVoucherFrg from an inflated layout and releases them again.
 * The constructor runs on the UI thread once the layout exists; unbind may run only once.
 */
package com.tortalia.xhxapp.frg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tortalia.xhxapp.R;

public class MyVoucherFrg_ViewBinding implements Unbinder {
  private MyVoucherFrg target;

  @UiThread
  public MyVoucherFrg_ViewBinding(MyVoucherFrg target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.smart_refresh_view = Utils.findRequiredViewAsType(source, R.id.smart_refresh_view, "field 'smart_refresh_view'", SmartRefreshLayout.class);
    target.recycl_list = Utils.findRequiredViewAsType(source, R.id.recycl_list, "field 'recycl_list'", RecyclerView.class);
    target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", LinearLayout.class);
    target.tv_noTitle = Utils.findRequiredViewAsType(source, R.id.tv_noTitle, "field 'tv_noTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyVoucherFrg target = this.target;
    // Clearing target first makes a repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null and must not be used.
    target.smart_refresh_view = null;
    target.recycl_list = null;
    target.tv_noData = null;
    target.tv_noTitle = null;
  }
}
