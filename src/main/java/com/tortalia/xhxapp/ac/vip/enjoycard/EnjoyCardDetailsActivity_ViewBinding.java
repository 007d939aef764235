/*
 * Fills each annotated view field of EnjoyCardDetailsActivity with the view found by id under a
 * root view, and clears those fields again on unbind. The one-argument constructor uses the
 * window's decor view as the root, so the activity's layout must already be set. Each lookup is
 * required and typed, so a missing id or a view of another class fails at construction with the
 * field named in the message. unbind may run only once.
 */
package com.tortalia.xhxapp.ac.vip.enjoycard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortalia.xhxapp.R;

public class EnjoyCardDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Null afterwards marks the binding as already cleared.
   */
  private EnjoyCardDetailsActivity target;

  @UiThread
  public EnjoyCardDetailsActivity_ViewBinding(EnjoyCardDetailsActivity target) {
    // The decor view spans the whole window, so every view added by setContentView is found
    // beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnjoyCardDetailsActivity_ViewBinding(EnjoyCardDetailsActivity target, View source) {
    this.target = target;

    // The quoted description appears only in the error raised when the id is absent or the view
    // has a different class.
    target.iv_card_background = Utils.findRequiredViewAsType(source, R.id.iv_card_background, "field 'iv_card_background'", ImageView.class);
    target.iv_shop_icon = Utils.findRequiredViewAsType(source, R.id.iv_shop_icon, "field 'iv_shop_icon'", ImageView.class);
    target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_card_no = Utils.findRequiredViewAsType(source, R.id.tv_card_no, "field 'tv_card_no'", TextView.class);
    target.iv_overdue = Utils.findRequiredViewAsType(source, R.id.iv_overdue, "field 'iv_overdue'", ImageView.class);
    target.iv_overdue_logo = Utils.findRequiredViewAsType(source, R.id.iv_overdue_logo, "field 'iv_overdue_logo'", ImageView.class);
    target.tv_card_name = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'tv_card_name'", TextView.class);
    target.tv_years = Utils.findRequiredViewAsType(source, R.id.tv_years, "field 'tv_years'", TextView.class);
    target.tv_card_time = Utils.findRequiredViewAsType(source, R.id.tv_card_time, "field 'tv_card_time'", TextView.class);
    target.tv_scope = Utils.findRequiredViewAsType(source, R.id.tv_scope, "field 'tv_scope'", TextView.class);
    target.tv_shiyongfangshi = Utils.findRequiredViewAsType(source, R.id.tv_shiyongfangshi, "field 'tv_shiyongfangshi'", TextView.class);
    target.tv_shop_address = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tv_shop_address'", TextView.class);
    target.tv_card_rule = Utils.findRequiredViewAsType(source, R.id.tv_card_rule, "field 'tv_card_rule'", TextView.class);
    target.ll_enjoy = Utils.findRequiredViewAsType(source, R.id.ll_enjoy, "field 'll_enjoy'", LinearLayout.class);
    target.ll_gift = Utils.findRequiredViewAsType(source, R.id.ll_gift, "field 'll_gift'", LinearLayout.class);
    target.rc_gift_list = Utils.findRequiredViewAsType(source, R.id.rc_gift_list, "field 'rc_gift_list'", RecyclerView.class);
    target.tv_gift_all_price = Utils.findRequiredViewAsType(source, R.id.tv_gift_all_price, "field 'tv_gift_all_price'", TextView.class);
    target.rc_enjoy_list = Utils.findRequiredViewAsType(source, R.id.rc_enjoy_list, "field 'rc_enjoy_list'", RecyclerView.class);
    target.tv_enjoy_all_price = Utils.findRequiredViewAsType(source, R.id.tv_enjoy_all_price, "field 'tv_enjoy_all_price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnjoyCardDetailsActivity target = this.target;
    // A second unbind call throws here, because the first call nulled the stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference from the activity, so code touching these fields after unbind
    // sees null.
    target.iv_card_background = null;
    target.iv_shop_icon = null;
    target.tv_shop_name = null;
    target.tv_price = null;
    target.tv_card_no = null;
    target.iv_overdue = null;
    target.iv_overdue_logo = null;
    target.tv_card_name = null;
    target.tv_years = null;
    target.tv_card_time = null;
    target.tv_scope = null;
    target.tv_shiyongfangshi = null;
    target.tv_shop_address = null;
    target.tv_card_rule = null;
    target.ll_enjoy = null;
    target.ll_gift = null;
    target.rc_gift_list = null;
    target.tv_gift_all_price = null;
    target.rc_enjoy_list = null;
    target.tv_enjoy_all_price = null;
  }
}
