/*
 * Binder for ProductManagementActivity. It writes the tab strip found at R.id.tab and the pager
 * found at R.id.view_pager into the activity, and unbind nulls both after checking it has not run
 * before.
 */
package com.tortalia.xhxapp.ac.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortalia.xhxapp.R;

/**
 * Binds the annotated view fields of ProductManagementActivity by resource id.
 */
public class ProductManagementActivity_ViewBinding implements Unbinder {
    private ProductManagementActivity target;

    @UiThread
    public ProductManagementActivity_ViewBinding(ProductManagementActivity target) {
        // The one-argument form searches the whole window, through its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProductManagementActivity_ViewBinding(ProductManagementActivity target, View source) {
        this.target = target;

        // Throws if the id is absent or the view has another type, so the layout must contain
        // both.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductManagementActivity target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
    }
}
