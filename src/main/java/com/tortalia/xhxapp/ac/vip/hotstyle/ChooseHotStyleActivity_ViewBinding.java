/*
 * Connects the activity's views to its fields by id and sends taps on tv_save to the activity's
 * onClick. unbind later clears the fields and the listener, and it may run only once.
 */
package com.tortalia.xhxapp.ac.vip.hotstyle;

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

public class ChooseHotStyleActivity_ViewBinding implements Unbinder {
  private ChooseHotStyleActivity target;

  private View viewTvSave;

  @UiThread
  public ChooseHotStyleActivity_ViewBinding(ChooseHotStyleActivity target) {
    // Looks up the views from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseHotStyleActivity_ViewBinding(final ChooseHotStyleActivity target, View source) {
    this.target = target;

    View view;
    target.smart_refresh_view = Utils.findRequiredViewAsType(source, R.id.smart_refresh_view, "field 'smart_refresh_view'", SmartRefreshLayout.class);
    target.recycl_list = Utils.findRequiredViewAsType(source, R.id.recycl_list, "field 'recycl_list'", RecyclerView.class);
    target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
    target.tv_all_price = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tv_all_price'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    // tv_save is kept as both a field and a click source; viewTvSave is stored so unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'onClick'");
    target.tv_save = Utils.castView(view, R.id.tv_save, "field 'tv_save'", TextView.class);
    viewTvSave = view;
    // The debouncing listener ignores repeated taps that come very close together before they
    // reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseHotStyleActivity target = this.target;
    // A second call to unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smart_refresh_view = null;
    target.recycl_list = null;
    target.tv_noData = null;
    target.tv_all_price = null;
    target.tv_desc = null;
    target.tv_save = null;

    // Removing the listener drops its reference to the activity.
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
  }
}
