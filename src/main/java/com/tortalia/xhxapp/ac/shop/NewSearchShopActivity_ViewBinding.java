/*
 * Connects the activity's view fields to their views by id, and sends clicks on tv_classification
 * and tv_sort to target.onClick through a debouncing listener. unbind clears those fields and
 * removes both click listeners; a second call throws.
 */
package com.tortalia.xhxapp.ac.shop;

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

public class NewSearchShopActivity_ViewBinding implements Unbinder {
  private NewSearchShopActivity target;

  /**
   * The two clickable views are kept so that unbind can remove their listeners.
   */
  private View view2131231292;

  private View view2131231460;

  @UiThread
  public NewSearchShopActivity_ViewBinding(NewSearchShopActivity target) {
    // Uses the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewSearchShopActivity_ViewBinding(final NewSearchShopActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or a view of the wrong type fails here instead of leaving the field null.
    target.smart_refresh_view = Utils.findRequiredViewAsType(source, R.id.smart_refresh_view, "field 'smart_refresh_view'", SmartRefreshLayout.class);
    target.recycl_list = Utils.findRequiredViewAsType(source, R.id.recycl_list, "field 'recycl_list'", RecyclerView.class);
    target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_classification, "field 'tv_classification' and method 'onClick'");
    target.tv_classification = Utils.castView(view, R.id.tv_classification, "field 'tv_classification'", TextView.class);
    view2131231292 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort, "field 'tv_sort' and method 'onClick'");
    target.tv_sort = Utils.castView(view, R.id.tv_sort, "field 'tv_sort'", TextView.class);
    view2131231460 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewSearchShopActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, smart_refresh_view is null, which the finish callback in clist checks before it
    // touches the view.
    target.smart_refresh_view = null;
    target.recycl_list = null;
    target.tv_noData = null;
    target.tv_classification = null;
    target.tv_sort = null;

    view2131231292.setOnClickListener(null);
    view2131231292 = null;
    view2131231460.setOnClickListener(null);
    view2131231460 = null;
  }
}
