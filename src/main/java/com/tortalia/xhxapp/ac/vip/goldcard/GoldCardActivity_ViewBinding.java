/*
 * Looks up the views of the gold card purchase screen by resource id, stores them in the
 * activity's fields, and routes taps on its three clickable views to the activity's onClick.
 */
package com.tortalia.xhxapp.ac.vip.goldcard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortalia.xhxapp.R;

public class GoldCardActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind; null afterwards marks the binding as cleared.
   */
  private GoldCardActivity target;

  /**
   * The three clickable views are kept so that unbind can detach their listeners.
   */
  private View viewTvCardSubmit;
  private View viewLlChooseHotstyle;
  private View viewTvHtml;

  @UiThread
  public GoldCardActivity_ViewBinding(GoldCardActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoldCardActivity_ViewBinding(final GoldCardActivity target, View source) {
    this.target = target;

    // One temporary is reused for each of the three clickable views.
    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, so every id below must exist with the listed class.
    target.iv_card_background = Utils.findRequiredViewAsType(source, R.id.iv_card_background, "field 'iv_card_background'", ImageView.class);
    target.iv_shop_icon = Utils.findRequiredViewAsType(source, R.id.iv_shop_icon, "field 'iv_shop_icon'", ImageView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_card_price = Utils.findRequiredViewAsType(source, R.id.tv_card_price, "field 'tv_card_price'", TextView.class);
    target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
    target.tv_card_no = Utils.findRequiredViewAsType(source, R.id.tv_card_no, "field 'tv_card_no'", TextView.class);
    target.rc_gift_list = Utils.findRequiredViewAsType(source, R.id.rc_gift_list, "field 'rc_gift_list'", RecyclerView.class);
    target.rc_hot_list = Utils.findRequiredViewAsType(source, R.id.rc_hot_list, "field 'rc_hot_list'", RecyclerView.class);
    target.tv_hot_desc = Utils.findRequiredViewAsType(source, R.id.tv_hot_desc, "field 'tv_hot_desc'", TextView.class);
    target.tv_card_name = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'tv_card_name'", TextView.class);
    target.tv_card_balance_price = Utils.findRequiredViewAsType(source, R.id.tv_card_balance_price, "field 'tv_card_balance_price'", TextView.class);
    target.tv_years = Utils.findRequiredViewAsType(source, R.id.tv_years, "field 'tv_years'", TextView.class);
    target.tv_card_time = Utils.findRequiredViewAsType(source, R.id.tv_card_time, "field 'tv_card_time'", TextView.class);
    target.tv_scope = Utils.findRequiredViewAsType(source, R.id.tv_scope, "field 'tv_scope'", TextView.class);
    target.tv_shop_address = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tv_shop_address'", TextView.class);
    target.tv_card_rule = Utils.findRequiredViewAsType(source, R.id.tv_card_rule, "field 'tv_card_rule'", TextView.class);
    target.tv_gift_all_price = Utils.findRequiredViewAsType(source, R.id.tv_gift_all_price, "field 'tv_gift_all_price'", TextView.class);
    target.ll_gift = Utils.findRequiredViewAsType(source, R.id.ll_gift, "field 'll_gift'", LinearLayout.class);
    target.ll_hot = Utils.findRequiredViewAsType(source, R.id.ll_hot, "field 'll_hot'", LinearLayout.class);
    target.tv_bottom_price = Utils.findRequiredViewAsType(source, R.id.tv_bottom_price, "field 'tv_bottom_price'", TextView.class);
    target.tv_all_price = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tv_all_price'", TextView.class);
    target.tv_hot_all_price = Utils.findRequiredViewAsType(source, R.id.tv_hot_all_price, "field 'tv_hot_all_price'", TextView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.tv_usemodeexplain = Utils.findRequiredViewAsType(source, R.id.tv_usemodeexplain, "field 'tv_usemodeexplain'", TextView.class);
    // Looked up without a cast because only a listener is attached to it.
    view = Utils.findRequiredView(source, R.id.tv_card_submit, "method 'onClick'");
    viewTvCardSubmit = view;
    // The debouncing listener drops a tap that arrives before the previous one has been handled,
    // so a double tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All three views call the same onClick(View), so the activity tells them apart by the
        // clicked view's id.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choose_hotstyle, "method 'onClick'");
    viewLlChooseHotstyle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_html, "method 'onClick'");
    viewTvHtml = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoldCardActivity target = this.target;
    // A second unbind throws here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above catches any repeated call.
    this.target = null;

    // Nulling the fields releases the views, so the activity no longer holds the old view tree.
    target.iv_card_background = null;
    target.iv_shop_icon = null;
    target.tv_price = null;
    target.tv_card_price = null;
    target.tv_shop_name = null;
    target.tv_card_no = null;
    target.rc_gift_list = null;
    target.rc_hot_list = null;
    target.tv_hot_desc = null;
    target.tv_card_name = null;
    target.tv_card_balance_price = null;
    target.tv_years = null;
    target.tv_card_time = null;
    target.tv_scope = null;
    target.tv_shop_address = null;
    target.tv_card_rule = null;
    target.tv_gift_all_price = null;
    target.ll_gift = null;
    target.ll_hot = null;
    target.tv_bottom_price = null;
    target.tv_all_price = null;
    target.tv_hot_all_price = null;
    target.checkbox = null;
    target.tv_usemodeexplain = null;

    // Detaching each listener removes the view's reference back to the activity.
    viewTvCardSubmit.setOnClickListener(null);
    viewTvCardSubmit = null;
    viewLlChooseHotstyle.setOnClickListener(null);
    viewLlChooseHotstyle = null;
    viewTvHtml.setOnClickListener(null);
    viewTvHtml = null;
  }
}
