/*
 * Links the activity's view fields to the views in its layout, and later clears them. The
 * constructor looks up each view by id in the source view and assigns it to the matching field.
 * unbind sets those fields back to null and may be called only once.
 */
package com.tortalia.xhxapp.ac.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.view.FlowGroupView;

public class GoodsPreviewActivity_ViewBinding implements Unbinder {
    private GoodsPreviewActivity target;

    @UiThread
    public GoodsPreviewActivity_ViewBinding(GoodsPreviewActivity target) {
        // Without an explicit source, lookups run against the window's decor view, so the content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoodsPreviewActivity_ViewBinding(GoodsPreviewActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception if the id is absent or the view has a
        // different type; the quoted name is used in that message.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.image_index = Utils.findRequiredViewAsType(source, R.id.image_index, "field 'image_index'", TextView.class);
        target.tv_goodsName = Utils.findRequiredViewAsType(source, R.id.tv_goodsName, "field 'tv_goodsName'", TextView.class);
        target.flowView = Utils.findRequiredViewAsType(source, R.id.flow_view_group, "field 'flowView'", FlowGroupView.class);
        target.tv_truePrice = Utils.findRequiredViewAsType(source, R.id.tv_truePrice, "field 'tv_truePrice'", TextView.class);
        target.tv_introduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'tv_introduction'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsPreviewActivity target = this.target;
        // A second unbind call is rejected, because target has already been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are nulled so the activity no longer keeps references to its views.
        target.viewPager = null;
        target.image_index = null;
        target.tv_goodsName = null;
        target.flowView = null;
        target.tv_truePrice = null;
        target.tv_introduction = null;
    }
}
