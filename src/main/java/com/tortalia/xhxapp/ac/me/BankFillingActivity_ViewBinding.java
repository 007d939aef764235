/*
 * Connects a BankFillingActivity to its layout. The constructor looks up each required view by id
 * and stores it in the activity's fields. It then attaches debounced click listeners that call
 * back() and home_title_ticket_imageview(). unbind reverses this by nulling those fields and
 * detaching the listeners, and it can run only once per binding.
 */
package com.tortalia.xhxapp.ac.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tortalia.xhxapp.R;

/**
 * build auto
 */


public class BankFillingActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; null afterwards marks the binding as released.
     */
    private BankFillingActivity target;

    /**
     * Kept so unbind can remove the click listener set on it.
     */
    private View viewBack;
    private View viewHomeTitleTicket;

    @UiThread
    public BankFillingActivity_ViewBinding(BankFillingActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BankFillingActivity_ViewBinding(final BankFillingActivity target, View source) {
        this.target = target;

        // findRequiredView throws, naming the quoted field, when the id is not found under the
        // root.
        target.main_home_title_layout = Utils.findRequiredView(source, R.id.main_home_title_layout, "field 'main_home_title_layout'");
        target.smart_refresh_view = Utils.findRequiredViewAsType(source, R.id.smart_refresh_view, "field 'smart_refresh_view'", SmartRefreshLayout.class);
        target.main_home_title_search_text_view = Utils.findRequiredViewAsType(source, R.id.main_home_title_search_text_view, "field 'main_home_title_search_text_view'", EditText.class);
        target.recycl_list = Utils.findRequiredViewAsType(source, R.id.recycl_list, "field 'recycl_list'", RecyclerView.class);
        target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
        viewBack = Utils.findRequiredView(source, R.id.back, "method 'back'");
        // Debounced so a burst of taps does not call back() several times.
        viewBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        viewHomeTitleTicket = Utils.findRequiredView(source, R.id.home_title_ticket_imageview, "method 'home_title_ticket_imageview'");
        viewHomeTitleTicket.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.home_title_ticket_imageview();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BankFillingActivity target = this.target;
        // A second unbind throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so the check above catches any later call.
        this.target = null;

        target.main_home_title_layout = null;
        target.smart_refresh_view = null;
        target.main_home_title_search_text_view = null;
        target.recycl_list = null;
        target.tv_noData = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // back into the activity.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewHomeTitleTicket.setOnClickListener(null);
        viewHomeTitleTicket = null;
    }
}
