/*
 * Connects CardPaySuccessActivity's annotated field and click handler to its layout. The
 * constructor looks up the amount text view and both buttons under the given root, and sends
 * clicks from either button to the activity's single onClick. unbind undoes all of it exactly
 * once.
 */
package com.tortalia.xhxapp.ac.vip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortalia.xhxapp.R;

public class CardPaySuccessActivity_ViewBinding implements Unbinder {
    private CardPaySuccessActivity target;

    /**
     * Home button, kept so that unbind can remove its listener.
     */
    private View view2131231256;

    /**
     * Shop button, kept for the same reason.
     */
    private View view2131231334;

    @UiThread
    public CardPaySuccessActivity_ViewBinding(CardPaySuccessActivity target) {
        // When only the activity is given, its window's decor view is the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CardPaySuccessActivity_ViewBinding(final CardPaySuccessActivity target, View source) {
        this.target = target;

        View view;
        target.tv_moneyContent = Utils.findRequiredViewAsType(source, R.id.tv_moneyContent, "field 'tv_moneyContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_backHome, "method 'onClick'");
        view2131231256 = view;
        // DebouncingOnClickListener drops a click that comes right after another, so a double tap
        // cannot launch two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_goShop, "method 'onClick'");
        view2131231334 = view;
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
        CardPaySuccessActivity target = this.target;
        // A second call throws instead of quietly working on fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_moneyContent = null;

        view2131231256.setOnClickListener(null);
        view2131231256 = null;
        view2131231334.setOnClickListener(null);
        view2131231334 = null;
    }
}
