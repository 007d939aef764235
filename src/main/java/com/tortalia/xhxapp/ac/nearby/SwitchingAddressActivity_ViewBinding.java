/*
 * Connects SwitchingAddressActivity to its layout: the constructor finds the required RecyclerView
 * and EditText by id and stores them in the activity's fields. It also sends clicks on
 * relative_my_address to the activity's OnClick through a debouncing listener. unbind clears those
 * fields and the listener, and a second call to unbind throws.
 */
package com.tortalia.xhxapp.ac.nearby;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortalia.xhxapp.R;

public class SwitchingAddressActivity_ViewBinding implements Unbinder {
  private SwitchingAddressActivity target;

  /**
   * Kept so that unbind can remove the click listener it attached.
   */
  private View view2131231063;

  @UiThread
  public SwitchingAddressActivity_ViewBinding(SwitchingAddressActivity target) {
    // Without an explicit root, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SwitchingAddressActivity_ViewBinding(final SwitchingAddressActivity target, View source) {
    this.target = target;

    View view;
    target.recycl_list = Utils.findRequiredViewAsType(source, R.id.recycl_list, "field 'recycl_list'", RecyclerView.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    // findRequiredView fails at bind time if the layout lacks this id, so a missing row shows up
    // at once.
    view = Utils.findRequiredView(source, R.id.relative_my_address, "method 'OnClick'");
    view2131231063 = view;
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
    SwitchingAddressActivity target = this.target;
    // Clearing target first makes a repeat unbind throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycl_list = null;
    target.et_address = null;

    view2131231063.setOnClickListener(null);
    view2131231063 = null;
  }
}
