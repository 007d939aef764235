/*
 * Connects EnjoyCardActivity to its layout. The constructor finds each required view by id, casts
 * it to the field's type and stores it in the activity. It also attaches debounced click listeners
 * to the submit and notice views, and these forward to the activity's onClick. Those two views are
 * kept so unbind can detach their listeners. unbind also clears every field and the target, after
 * which a second call throws.
 */
package com.tortalia.xhxapp.ac.vip.enjoycard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortalia.xhxapp.R;

public class EnjoyCardActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null means the bindings are already cleared.
   */
  private EnjoyCardActivity target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View tvCardSubmitView;

  private View tvHtmlView;

  /**
   * Uses the window's decor view as the root for every lookup, so the activity's content view must
   * already be set.
   */
  @UiThread
  public EnjoyCardActivity_ViewBinding(EnjoyCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnjoyCardActivity_ViewBinding(final EnjoyCardActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type; the quoted text
    // names the field in that error.
    target.iv_shop_icon = Utils.findRequiredViewAsType(source, R.id.iv_shop_icon, "field 'iv_shop_icon'", ImageView.class);
    target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
    target.tv_card_no = Utils.findRequiredViewAsType(source, R.id.tv_card_no, "field 'tv_card_no'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.iv_card_background = Utils.findRequiredViewAsType(source, R.id.iv_card_background, "field 'iv_card_background'", ImageView.class);
    target.tv_card_name = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'tv_card_name'", TextView.class);
    target.tv_years = Utils.findRequiredViewAsType(source, R.id.tv_years, "field 'tv_years'", TextView.class);
    target.tv_card_time = Utils.findRequiredViewAsType(source, R.id.tv_card_time, "field 'tv_card_time'", TextView.class);
    target.tv_scope = Utils.findRequiredViewAsType(source, R.id.tv_scope, "field 'tv_scope'", TextView.class);
    target.tv_usemodeexplain = Utils.findRequiredViewAsType(source, R.id.tv_usemodeexplain, "field 'tv_usemodeexplain'", TextView.class);
    target.tv_shop_address = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tv_shop_address'", TextView.class);
    target.tv_card_rule = Utils.findRequiredViewAsType(source, R.id.tv_card_rule, "field 'tv_card_rule'", TextView.class);
    target.ll_gift = Utils.findRequiredViewAsType(source, R.id.ll_gift, "field 'll_gift'", LinearLayout.class);
    target.rc_gift_list = Utils.findRequiredViewAsType(source, R.id.rc_gift_list, "field 'rc_gift_list'", RecyclerView.class);
    target.tv_gift_all_price = Utils.findRequiredViewAsType(source, R.id.tv_gift_all_price, "field 'tv_gift_all_price'", TextView.class);
    target.tv_bottom_price = Utils.findRequiredViewAsType(source, R.id.tv_bottom_price, "field 'tv_bottom_price'", TextView.class);
    target.tv_all_price = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tv_all_price'", TextView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.ll_enjoy = Utils.findRequiredViewAsType(source, R.id.ll_enjoy, "field 'll_enjoy'", LinearLayout.class);
    target.rc_enjoy_list = Utils.findRequiredViewAsType(source, R.id.rc_enjoy_list, "field 'rc_enjoy_list'", RecyclerView.class);
    target.tv_enjoy_all_price = Utils.findRequiredViewAsType(source, R.id.tv_enjoy_all_price, "field 'tv_enjoy_all_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_card_submit, "method 'onClick'");
    tvCardSubmitView = view;
    // The debounced listener passes the clicked view on, so onClick can tell which view was
    // clicked by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The notice view uses the same onClick handler as the submit view.
    view = Utils.findRequiredView(source, R.id.tv_html, "method 'onClick'");
    tvHtmlView = view;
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
    EnjoyCardActivity target = this.target;
    // A second call finds target null and fails straight away.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity keeps no reference to the layout's views.
    target.iv_shop_icon = null;
    target.tv_shop_name = null;
    target.tv_card_no = null;
    target.tv_price = null;
    target.iv_card_background = null;
    target.tv_card_name = null;
    target.tv_years = null;
    target.tv_card_time = null;
    target.tv_scope = null;
    target.tv_usemodeexplain = null;
    target.tv_shop_address = null;
    target.tv_card_rule = null;
    target.ll_gift = null;
    target.rc_gift_list = null;
    target.tv_gift_all_price = null;
    target.tv_bottom_price = null;
    target.tv_all_price = null;
    target.checkbox = null;
    target.ll_enjoy = null;
    target.rc_enjoy_list = null;
    target.tv_enjoy_all_price = null;

    // Listeners are removed before the view references are dropped, because each listener captures
    // the target activity.
    tvCardSubmitView.setOnClickListener(null);
    tvCardSubmitView = null;
    tvHtmlView.setOnClickListener(null);
    tvHtmlView = null;
  }
}
