/*
 * Binds the six annotated views of MyNewVoucherFrg from an inflated layout and releases them
 * again. The constructor looks up each view by id and casts it to the field's type; unbind drops
 * the fragment reference and nulls every bound field.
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

public class MyNewVoucherFrg_ViewBinding implements Unbinder {
  private MyNewVoucherFrg target;

  @UiThread
  public MyNewVoucherFrg_ViewBinding(MyNewVoucherFrg target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source lacks this id or the view is not of the given class,
    // and the quoted field name goes into that error.
    target.smart_refresh_view = Utils.findRequiredViewAsType(source, R.id.smart_refresh_view, "field 'smart_refresh_view'", SmartRefreshLayout.class);
    target.recycl_list = Utils.findRequiredViewAsType(source, R.id.recycl_list, "field 'recycl_list'", RecyclerView.class);
    target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", LinearLayout.class);
    target.tv_noTitle = Utils.findRequiredViewAsType(source, R.id.tv_noTitle, "field 'tv_noTitle'", TextView.class);
    target.ll_noTitle = Utils.findRequiredViewAsType(source, R.id.ll_noTitle, "field 'll_noTitle'", LinearLayout.class);
    target.tv_no = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tv_no'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyNewVoucherFrg target = this.target;
    // A second unbind call fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is what the fragment's request callback detects through its
    // smart_refresh_view null check.
    target.smart_refresh_view = null;
    target.recycl_list = null;
    target.tv_noData = null;
    target.tv_noTitle = null;
    target.ll_noTitle = null;
    target.tv_no = null;
  }
}
