/*
 * Looks up the views of a gold card detail screen by resource id, stores them in the activity's
 * fields, and routes taps on two record entries to the activity's onClick; unbind later undoes all
 * of it. It must run on the UI thread after the layout is set, because every lookup is required
 * and throws if the id is absent or the view has another type. The two clickable views are held
 * here, not in the activity, so unbind can detach their listeners.
 */
package com.tortalia.xhxapp.ac.vip.goldcard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortalia.xhxapp.R;

public class GoldCardDetailsActvitiy_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first thing in unbind; a null value marks the bindings as
   * already released.
   */
  private GoldCardDetailsActvitiy target;

  /**
   * Kept only so unbind can remove the click listener installed on it; the activity has no field
   * for this view.
   */
  private View viewCardRecordsOfConsumption;

  private View viewVouchersGivingRecords;

  @UiThread
  public GoldCardDetailsActvitiy_ViewBinding(GoldCardDetailsActvitiy target) {
    // Uses the window's decor view as the search root, so views anywhere in the activity's content
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoldCardDetailsActvitiy_ViewBinding(final GoldCardDetailsActvitiy target, View source) {
    this.target = target;

    View view;
    target.iv_card_background = Utils.findRequiredViewAsType(source, R.id.iv_card_background, "field 'iv_card_background'", ImageView.class);
    target.iv_shop_icon = Utils.findRequiredViewAsType(source, R.id.iv_shop_icon, "field 'iv_shop_icon'", ImageView.class);
    target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
    target.tv_card_no = Utils.findRequiredViewAsType(source, R.id.tv_card_no, "field 'tv_card_no'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.iv_overdue = Utils.findRequiredViewAsType(source, R.id.iv_overdue, "field 'iv_overdue'", ImageView.class);
    target.iv_overdue_logo = Utils.findRequiredViewAsType(source, R.id.iv_overdue_logo, "field 'iv_overdue_logo'", ImageView.class);
    target.tv_card_name = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'tv_card_name'", TextView.class);
    target.tv_card_balance_price = Utils.findRequiredViewAsType(source, R.id.tv_card_balance_price, "field 'tv_card_balance_price'", TextView.class);
    target.tv_card_price = Utils.findRequiredViewAsType(source, R.id.tv_card_price, "field 'tv_card_price'", TextView.class);
    target.tv_years = Utils.findRequiredViewAsType(source, R.id.tv_years, "field 'tv_years'", TextView.class);
    target.tv_card_time = Utils.findRequiredViewAsType(source, R.id.tv_card_time, "field 'tv_card_time'", TextView.class);
    target.tv_scope = Utils.findRequiredViewAsType(source, R.id.tv_scope, "field 'tv_scope'", TextView.class);
    target.tv_shiyongfangshi = Utils.findRequiredViewAsType(source, R.id.tv_shiyongfangshi, "field 'tv_shiyongfangshi'", TextView.class);
    target.tv_shop_address = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tv_shop_address'", TextView.class);
    target.tv_card_rule = Utils.findRequiredViewAsType(source, R.id.tv_card_rule, "field 'tv_card_rule'", TextView.class);
    target.ll_hotstyle = Utils.findRequiredViewAsType(source, R.id.ll_hotstyle, "field 'll_hotstyle'", LinearLayout.class);
    target.rc_hot_list = Utils.findRequiredViewAsType(source, R.id.rc_hot_list, "field 'rc_hot_list'", RecyclerView.class);
    target.tv_hot_all_price = Utils.findRequiredViewAsType(source, R.id.tv_hot_all_price, "field 'tv_hot_all_price'", TextView.class);
    target.ll_gift = Utils.findRequiredViewAsType(source, R.id.ll_gift, "field 'll_gift'", LinearLayout.class);
    target.rc_gift_list = Utils.findRequiredViewAsType(source, R.id.rc_gift_list, "field 'rc_gift_list'", RecyclerView.class);
    target.tv_gift_all_price = Utils.findRequiredViewAsType(source, R.id.tv_gift_all_price, "field 'tv_gift_all_price'", TextView.class);
    // The description string goes into the error message if the view is missing, naming the method
    // that needed it.
    view = Utils.findRequiredView(source, R.id.tv_card_records_of_consumption, "method 'onClick'");
    viewCardRecordsOfConsumption = view;
    // A debouncing listener ignores a further tap that arrives while a previous one is still being
    // dispatched, so a double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Both views share one activity handler, which receives the clicked view and so can tell
        // the two apart by id.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vouchers_giving_records, "method 'onClick'");
    viewVouchersGivingRecords = view;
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
    GoldCardDetailsActvitiy target = this.target;
    // Calling unbind a second time fails here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second call still trips the guard even if a later step
    // throws.
    this.target = null;

    // Nulling each view lets the activity outlive its layout without keeping the view tree
    // reachable through these fields.
    target.iv_card_background = null;
    target.iv_shop_icon = null;
    target.tv_shop_name = null;
    target.tv_card_no = null;
    target.tv_price = null;
    target.iv_overdue = null;
    target.iv_overdue_logo = null;
    target.tv_card_name = null;
    target.tv_card_balance_price = null;
    target.tv_card_price = null;
    target.tv_years = null;
    target.tv_card_time = null;
    target.tv_scope = null;
    target.tv_shiyongfangshi = null;
    target.tv_shop_address = null;
    target.tv_card_rule = null;
    target.ll_hotstyle = null;
    target.rc_hot_list = null;
    target.tv_hot_all_price = null;
    target.ll_gift = null;
    target.rc_gift_list = null;
    target.tv_gift_all_price = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // holds the activity and would keep it reachable from the views.
    viewCardRecordsOfConsumption.setOnClickListener(null);
    viewCardRecordsOfConsumption = null;
    viewVouchersGivingRecords.setOnClickListener(null);
    viewVouchersGivingRecords = null;
  }
}
