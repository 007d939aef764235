/*
 * Binds VoucherDetailsActivity's views to its fields and routes three clickable views to its
 * onClick, then reverses all of it in unbind. The constructor looks up each view in the source
 * hierarchy by resource ID and casts it to the field's declared type. It keeps the three clickable
 * views so their listeners can be detached later. The binding must be built after the activity's
 * layout is set, and unbind may run only once.
 */
package com.tortalia.xhxapp.ac.voucher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortalia.xhxapp.R;

public class VoucherDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is also how a second unbind is detected.
   */
  private VoucherDetailsActivity target;

  /**
   * Held only so unbind can remove the click listener from the im_call view; the two fields below
   * do the same for linear_shop and rl_y.
   */
  private View view7f0800b6;

  private View view7f080119;

  private View view7f0801a1;

  @UiThread
  public VoucherDetailsActivity_ViewBinding(VoucherDetailsActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoucherDetailsActivity_ViewBinding(final VoucherDetailsActivity target, View source) {
    this.target = target;

    View view;
    // A missing ID or a view of another type makes each required lookup throw an exception naming
    // the field in the quoted string, so a layout mismatch fails at bind time instead of leaving a
    // null field for later.
    target.tv_shopName = Utils.findRequiredViewAsType(source, R.id.tv_shopName, "field 'tv_shopName'", TextView.class);
    target.tv_goodsName = Utils.findRequiredViewAsType(source, R.id.tv_goodsName, "field 'tv_goodsName'", TextView.class);
    target.tv_condition = Utils.findRequiredViewAsType(source, R.id.tv_condition, "field 'tv_condition'", TextView.class);
    target.tv_salesVolume = Utils.findRequiredViewAsType(source, R.id.tv_salesVolume, "field 'tv_salesVolume'", TextView.class);
    target.tv_term_validity = Utils.findRequiredViewAsType(source, R.id.tv_term_validity, "field 'tv_term_validity'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_useTime = Utils.findRequiredViewAsType(source, R.id.tv_useTime, "field 'tv_useTime'", TextView.class);
    target.tv_limit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'tv_limit'", TextView.class);
    target.tv_mode = Utils.findRequiredViewAsType(source, R.id.tv_mode, "field 'tv_mode'", TextView.class);
    target.tv_rule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tv_rule'", TextView.class);
    target.tv_rule_tv = Utils.findRequiredViewAsType(source, R.id.tv_rule_tv, "field 'tv_rule_tv'", TextView.class);
    target.im_shopIcon = Utils.findRequiredViewAsType(source, R.id.im_shopIcon, "field 'im_shopIcon'", ImageView.class);
    target.tv_shopName1 = Utils.findRequiredViewAsType(source, R.id.tv_shopName1, "field 'tv_shopName1'", TextView.class);
    target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", TextView.class);
    target.tv_perMoney = Utils.findRequiredViewAsType(source, R.id.tv_perMoney, "field 'tv_perMoney'", TextView.class);
    target.tv_distance_address = Utils.findRequiredViewAsType(source, R.id.tv_distance_address, "field 'tv_distance_address'", TextView.class);
    target.tv_jl = Utils.findRequiredViewAsType(source, R.id.tv_jl, "field 'tv_jl'", TextView.class);
    target.tv_buynum = Utils.findRequiredViewAsType(source, R.id.tv_buynum, "field 'tv_buynum'", TextView.class);
    target.ll_desc = Utils.findRequiredViewAsType(source, R.id.ll_desc, "field 'll_desc'", LinearLayout.class);
    target.ll_ying = Utils.findRequiredViewAsType(source, R.id.ll_ying, "field 'll_ying'", LinearLayout.class);
    target.ll_bt_y = Utils.findRequiredViewAsType(source, R.id.ll_bt_y, "field 'll_bt_y'", LinearLayout.class);
    // All three click targets call the same onClick, so the activity tells them apart by the ID of
    // the view passed in.
    view = Utils.findRequiredView(source, R.id.im_call, "method 'onClick'");
    view7f0800b6 = view;
    // DebouncingOnClickListener drops a repeated click that arrives before the previous one has
    // been dispatched, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_shop, "method 'onClick'");
    view7f080119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_y, "method 'onClick'");
    view7f0801a1 = view;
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
    VoucherDetailsActivity target = this.target;
    // Clearing the target before anything else makes a second call fail here instead of touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_shopName = null;
    target.tv_goodsName = null;
    target.tv_condition = null;
    target.tv_salesVolume = null;
    target.tv_term_validity = null;
    target.tv_time = null;
    target.tv_useTime = null;
    target.tv_limit = null;
    target.tv_mode = null;
    target.tv_rule = null;
    target.tv_rule_tv = null;
    target.im_shopIcon = null;
    target.tv_shopName1 = null;
    target.ratingbar = null;
    target.tv_perMoney = null;
    target.tv_distance_address = null;
    target.tv_jl = null;
    target.tv_buynum = null;
    target.ll_desc = null;
    target.ll_ying = null;
    target.ll_bt_y = null;

    // Removing the listeners drops their captured reference to the activity along with the views.
    view7f0800b6.setOnClickListener(null);
    view7f0800b6 = null;
    view7f080119.setOnClickListener(null);
    view7f080119 = null;
    view7f0801a1.setOnClickListener(null);
    view7f0801a1 = null;
  }
}
