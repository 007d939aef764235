/*
 * Binds UserInfoActivity's six form views by id and sends clicks on the Relative_head row to
 * selectHead. unbind clears all of them again.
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

public class UserInfoActivity_ViewBinding implements Unbinder {
    private UserInfoActivity target;

    /**
     * Kept so unbind can remove the click listener from the same view it was set on.
     */
    private View relativeHeadView;

    @UiThread
    public UserInfoActivity_ViewBinding(UserInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
        this.target = target;

        target.user_head = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'user_head'", ImageView.class);
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
        target.et_label = Utils.findRequiredViewAsType(source, R.id.et_label, "field 'et_label'", EditText.class);
        target.tv_id = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tv_id'", TextView.class);
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        View view;
        // Relative_head is looked up only to attach the click handler; it is not stored on the
        // activity.
        view = Utils.findRequiredView(source, R.id.Relative_head, "method 'selectHead'");
        relativeHeadView = view;
        // DebouncingOnClickListener drops clicks that come too close together, so a quick double
        // tap starts the image selector only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectHead();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UserInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.user_head = null;
        target.et_name = null;
        target.et_label = null;
        target.tv_id = null;
        target.tv_phone = null;
        target.tv_time = null;

        // Removing the listener means the view no longer points back to the activity, so a late
        // click cannot call selectHead after the bindings are gone.
        relativeHeadView.setOnClickListener(null);
        relativeHeadView = null;
    }
}
