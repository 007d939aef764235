/*
 * Binds PutForwardActivity's card, balance, amount and tip views from a root view. Taps on the
 * bank selector, the submit button and the full-amount link all go to the activity's single
 * OnClick method, which switches on the view id. Each clickable view is kept in a field so unbind
 * can remove its listener. Unbind then clears every field and throws if it is called a second
 * time.
 */
package com.tortalia.xhxapp.ac.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortalia.xhxapp.R;

public class PutForwardActivity_ViewBinding implements Unbinder {
	private PutForwardActivity target;

	private View view7f0800b1;

	private View view7f080082;

	private View view7f0802db;

	@UiThread
	public PutForwardActivity_ViewBinding(PutForwardActivity target) {
		// Looks up views under the window's decor view, so the activity's layout must already be
		// set.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public PutForwardActivity_ViewBinding(final PutForwardActivity target, View source) {
		this.target = target;

		View view;
		// Each lookup throws if the id is missing or the view has a different type, so the layout
		// must contain all seven views.
		target.im_cardIcon = Utils.findRequiredViewAsType(source, R.id.im_cardIcon, "field 'im_cardIcon'", ImageView.class);
		target.tv_cardName = Utils.findRequiredViewAsType(source, R.id.tv_cardName, "field 'tv_cardName'", TextView.class);
		target.tv_cardNo = Utils.findRequiredViewAsType(source, R.id.tv_cardNo, "field 'tv_cardNo'", TextView.class);
		target.tv_max_money = Utils.findRequiredViewAsType(source, R.id.tv_max_money, "field 'tv_max_money'", TextView.class);
		target.et_moeny = Utils.findRequiredViewAsType(source, R.id.et_moeny, "field 'et_moeny'", EditText.class);
		target.tv_one_money = Utils.findRequiredViewAsType(source, R.id.tv_one_money, "field 'tv_one_money'", TextView.class);
		target.tv_prompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'tv_prompt'", TextView.class);
		view = Utils.findRequiredView(source, R.id.linear_selectorBank, "method 'OnClick'");
		view7f0800b1 = view;
		// The debouncing listener drops a tap that comes while an earlier one is still pending,
		// before OnClick runs its own fast-click check.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.OnClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_pt_putForward, "method 'OnClick'");
		view7f080082 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.OnClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_allput, "method 'OnClick'");
		view7f0802db = view;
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
		PutForwardActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Clearing the target first makes any later unbind fail at the check above.
		this.target = null;

		target.im_cardIcon = null;
		target.tv_cardName = null;
		target.tv_cardNo = null;
		target.tv_max_money = null;
		target.et_moeny = null;
		target.tv_one_money = null;
		target.tv_prompt = null;

		// All three listeners are removed so the clickable views no longer reference the activity.
		view7f0800b1.setOnClickListener(null);
		view7f0800b1 = null;
		view7f080082.setOnClickListener(null);
		view7f080082 = null;
		view7f0802db.setOnClickListener(null);
		view7f0802db = null;
	}
}
