package com.tortalia.xhxapp.ac;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortalia.xhxapp.R;

/**
 * Binds the header text and reason list of ReportActivity and routes taps on the post button to
 * its OnClick. The post button gets no field; only its view is kept, so unbind can remove the
 * listener. unbind clears the fields and throws if called twice.
 */
public class ReportActivity_ViewBinding implements Unbinder {
  private ReportActivity target;

  private View view2131231221;

  @UiThread
  public ReportActivity_ViewBinding(ReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportActivity_ViewBinding(final ReportActivity target, View source) {
    this.target = target;

    View view;
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.recycl_list = Utils.findRequiredViewAsType(source, R.id.recycl_list, "field 'recycl_list'", RecyclerView.class);
    // The missing-view error names the OnClick method, since no field uses this view.
    view = Utils.findRequiredView(source, R.id.tv_post, "method 'OnClick'");
    view2131231221 = view;
    // The debouncing listener drops rapid repeat taps before they reach OnClick.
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
    ReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.recycl_list = null;

    // Detaching the listener drops the last link from the button back to the activity.
    view2131231221.setOnClickListener(null);
    view2131231221 = null;
  }
}
