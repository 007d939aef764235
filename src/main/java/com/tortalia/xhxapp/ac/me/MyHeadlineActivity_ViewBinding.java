/*
 * Binds MyHeadlineActivity's refresh layout, list and empty-state views from a root view and
 * routes taps on the release button to the activity's OnClick. The constructor fills the
 * activity's fields and keeps the clickable view, so unbind can later remove its listener and
 * clear every field. Unbind may run only once per binding.
 */
package com.tortalia.xhxapp.ac.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tortalia.xhxapp.R;

public class MyHeadlineActivity_ViewBinding implements Unbinder {
	private MyHeadlineActivity target;

	private View view7f0802c1;

	@UiThread
	public MyHeadlineActivity_ViewBinding(MyHeadlineActivity target) {
		// With only the activity given, views are looked up under the window's decor view, so
		// setContentView must already have run.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public MyHeadlineActivity_ViewBinding(final MyHeadlineActivity target, View source) {
		this.target = target;

		View view;
		target.smart_refresh_view = Utils.findRequiredViewAsType(source, R.id.smart_refresh_view, "field 'smart_refresh_view'", SmartRefreshLayout.class);
		target.recycl_list = Utils.findRequiredViewAsType(source, R.id.recycl_list, "field 'recycl_list'", RecyclerView.class);
		target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", LinearLayout.class);
		view = Utils.findRequiredView(source, R.id.tv_release, "method 'OnClick'");
		view7f0802c1 = view;
		// ButterKnife's DebouncingOnClickListener ignores a tap that arrives while an earlier one
		// is still being handled.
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
		MyHeadlineActivity target = this.target;
		// A second unbind fails here rather than clearing fields that are already null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.smart_refresh_view = null;
		target.recycl_list = null;
		target.noData = null;

		// Removing the listener stops the release button from holding a reference to the activity
		// after unbinding.
		view7f0802c1.setOnClickListener(null);
		view7f0802c1 = null;
	}
}
