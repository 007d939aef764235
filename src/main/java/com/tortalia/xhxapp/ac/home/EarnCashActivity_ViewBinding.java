/*
 * Butter Knife binding for EarnCashActivity. It finds the reward text, the invitation code text
 * and the top layout by id and assigns them to the activity. It attaches debouncing click
 * listeners to the share button, the rule text and the back icon, each calling target.onClick.
 * Each clicked view is kept in a field so unbind can detach its listener. unbind nulls the
 * activity fields and those views.
 */
package com.tortalia.xhxapp.ac.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortalia.xhxapp.R;

public class EarnCashActivity_ViewBinding implements Unbinder {
  private EarnCashActivity target;

  /**
   * Share button, kept so unbind can remove its listener. The next two fields do the same for the
   * rule text and the back icon.
   */
  private View view2131230788;

  private View view2131231437;

  private View view2131230936;

  @UiThread
  public EarnCashActivity_ViewBinding(EarnCashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EarnCashActivity_ViewBinding(final EarnCashActivity target, View source) {
    this.target = target;

    // Reused for each of the three click targets in turn.
    View view;
    target.tv_reward = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'tv_reward'", TextView.class);
    target.tv_invitationCode = Utils.findRequiredViewAsType(source, R.id.tv_invitationCode, "field 'tv_invitationCode'", TextView.class);
    target.rl_topTitle = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_topTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'onClick'");
    view2131230788 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap on share does not
    // start two requests at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rule, "method 'onClick'");
    view2131231437 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131230936 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EarnCashActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_reward = null;
    target.tv_invitationCode = null;
    target.rl_topTitle = null;

    // The listeners are removed before the references are dropped, so the views no longer call
    // into the released activity.
    view2131230788.setOnClickListener(null);
    view2131230788 = null;
    view2131231437.setOnClickListener(null);
    view2131231437 = null;
    view2131230936.setOnClickListener(null);
    view2131230936 = null;
  }
}
