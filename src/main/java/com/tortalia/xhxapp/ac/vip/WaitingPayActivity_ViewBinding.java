/*
 * Connects WaitingPayActivity's eleven annotated view fields and its pay button handler to the
 * layout. The constructor finds each id under the given root as a required view of the expected
 * type. It stores the pay button so the listener can be removed later, and sends that button's
 * clicks to onClick. unbind reverses this exactly once, clearing every field and the listener.
 */
package com.tortalia.xhxapp.ac.vip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortalia.xhxapp.R;

public class WaitingPayActivity_ViewBinding implements Unbinder {
    private WaitingPayActivity target;

    /**
     * Pay button, kept only so that unbind can remove its listener.
     */
    private View view2131231412;

    @UiThread
    public WaitingPayActivity_ViewBinding(WaitingPayActivity target) {
        // When only the activity is given, its window's decor view is the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WaitingPayActivity_ViewBinding(final WaitingPayActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws at once if the id is missing or the view has the wrong type.
        // A layout change therefore fails at the first bind rather than as a null error later.
        target.iv_logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
        target.tv_card_no = Utils.findRequiredViewAsType(source, R.id.tv_card_no, "field 'tv_card_no'", TextView.class);
        target.tv_card_desc = Utils.findRequiredViewAsType(source, R.id.tv_card_desc, "field 'tv_card_desc'", TextView.class);
        target.iv_shop_icon = Utils.findRequiredViewAsType(source, R.id.iv_shop_icon, "field 'iv_shop_icon'", ImageView.class);
        target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.iv_card_background = Utils.findRequiredViewAsType(source, R.id.iv_card_background, "field 'iv_card_background'", ImageView.class);
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
        target.tv_card_price = Utils.findRequiredViewAsType(source, R.id.tv_card_price, "field 'tv_card_price'", TextView.class);
        target.tv_bottom_price = Utils.findRequiredViewAsType(source, R.id.tv_bottom_price, "field 'tv_bottom_price'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_pay_submit, "method 'onClick'");
        view2131231412 = view;
        // Debouncing drops a click that comes right after another. The activity's own
        // preventFastClick check then applies as well.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WaitingPayActivity target = this.target;
        // A second unbind throws rather than clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After unbind, every view field is null, so the activity must not touch these views
        // again.
        target.iv_logo = null;
        target.tv_card_no = null;
        target.tv_card_desc = null;
        target.iv_shop_icon = null;
        target.tv_shop_name = null;
        target.tv_price = null;
        target.iv_card_background = null;
        target.tv_phone = null;
        target.tv_number = null;
        target.tv_card_price = null;
        target.tv_bottom_price = null;

        // Removing the listener stops any later click on this view from reaching the activity.
        view2131231412.setOnClickListener(null);
        view2131231412 = null;
    }
}
