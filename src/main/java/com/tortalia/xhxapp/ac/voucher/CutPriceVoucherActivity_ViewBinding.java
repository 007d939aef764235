/*
 * Connects CutPriceVoucherActivity to its layout: one constructor looks up every required view
 * under a root view and stores it in the activity's fields. The same constructor attaches
 * debounced click listeners to four views (im_call, tv_join, linear_shop, rl_y), and each listener
 * forwards to the activity's single onClick. The binding keeps the activity and the four clickable
 * views. unbind() later releases them in one pass and may be called only once.
 */
package com.tortalia.xhxapp.ac.voucher;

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

public class CutPriceVoucherActivity_ViewBinding implements Unbinder {
  private CutPriceVoucherActivity target;

  /**
   * Held only so unbind() can detach the click listener. im_call is also stored on the activity,
   * but tv_join, linear_shop and rl_y exist only here.
   */
  private View imCallView;

  private View tvJoinView;

  private View linearShopView;

  private View rlYView;

  @UiThread
  public CutPriceVoucherActivity_ViewBinding(CutPriceVoucherActivity target) {
    // The window's decor view is used as the search root, so any view in the activity's whole
    // hierarchy can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CutPriceVoucherActivity_ViewBinding(final CutPriceVoucherActivity target, View source) {
    // Kept so unbind() can null the activity's fields later. It also marks the binding as live for
    // the double-unbind check.
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException if the id is absent under source or
    // the view has another class. The quoted string names the field in that error, so a layout
    // without any of these ids fails here, not later with a null.
    target.tv_shopName = Utils.findRequiredViewAsType(source, R.id.tv_shopName, "field 'tv_shopName'", TextView.class);
    target.tv_goodsName = Utils.findRequiredViewAsType(source, R.id.tv_goodsName, "field 'tv_goodsName'", TextView.class);
    target.tv_condition = Utils.findRequiredViewAsType(source, R.id.tv_condition, "field 'tv_condition'", TextView.class);
    target.tv_salesVolume = Utils.findRequiredViewAsType(source, R.id.tv_salesVolume, "field 'tv_salesVolume'", TextView.class);
    target.tv_term_validity = Utils.findRequiredViewAsType(source, R.id.tv_term_validity, "field 'tv_term_validity'", TextView.class);
    target.tv_useTime = Utils.findRequiredViewAsType(source, R.id.tv_useTime, "field 'tv_useTime'", TextView.class);
    target.tv_limit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'tv_limit'", TextView.class);
    target.tv_mode = Utils.findRequiredViewAsType(source, R.id.tv_mode, "field 'tv_mode'", TextView.class);
    target.tv_rule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tv_rule'", TextView.class);
    target.im_shopIcon = Utils.findRequiredViewAsType(source, R.id.im_shopIcon, "field 'im_shopIcon'", ImageView.class);
    target.tv_shopName1 = Utils.findRequiredViewAsType(source, R.id.tv_shopName1, "field 'tv_shopName1'", TextView.class);
    target.tv_person_number = Utils.findRequiredViewAsType(source, R.id.tv_person_number, "field 'tv_person_number'", TextView.class);
    target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", TextView.class);
    target.tv_industry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tv_industry'", TextView.class);
    target.ll_desc = Utils.findRequiredViewAsType(source, R.id.ll_desc, "field 'll_desc'", LinearLayout.class);
    target.tv_perMoney = Utils.findRequiredViewAsType(source, R.id.tv_perMoney, "field 'tv_perMoney'", TextView.class);
    target.tv_distance_address = Utils.findRequiredViewAsType(source, R.id.tv_distance_address, "field 'tv_distance_address'", TextView.class);
    target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
    // This view is needed twice, as a field and as a click source. So it is fetched once untyped,
    // cast for the field, and that same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.im_call, "field 'im_call' and method 'onClick'");
    target.im_call = Utils.castView(view, R.id.im_call, "field 'im_call'", ImageView.class);
    imCallView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click has been
    // cleared on the main thread. Two fast taps, even on two different bound views, therefore
    // reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recycl_list = Utils.findRequiredViewAsType(source, R.id.recycl_list, "field 'recycl_list'", RecyclerView.class);
    target.linear_person = Utils.findRequiredViewAsType(source, R.id.linear_person, "field 'linear_person'", LinearLayout.class);
    target.tv_trueMoney = Utils.findRequiredViewAsType(source, R.id.tv_trueMoney, "field 'tv_trueMoney'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_describe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tv_describe'", TextView.class);
    target.ll_play = Utils.findRequiredViewAsType(source, R.id.ll_play, "field 'll_play'", LinearLayout.class);
    target.ll_bt_y = Utils.findRequiredViewAsType(source, R.id.ll_bt_y, "field 'll_bt_y'", LinearLayout.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.tv_buynum = Utils.findRequiredViewAsType(source, R.id.tv_buynum, "field 'tv_buynum'", TextView.class);
    // tv_join is bound only for clicks; the activity gets no field for it. The listener is the one
    // thing that refers to it, through tvJoinView.
    view = Utils.findRequiredView(source, R.id.tv_join, "method 'onClick'");
    tvJoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_shop, "method 'onClick'");
    linearShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_y, "method 'onClick'");
    rlYView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Must run on the main thread and only once, typically when the activity is destroyed.
   */
  @Override
  @CallSuper
  public void unbind() {
    CutPriceVoucherActivity target = this.target;
    // A second call finds target already null and throws, so a repeated unbind shows up at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before the work below means a second call fails even if this pass throws
    // partway through.
    this.target = null;

    // Each view field is set to null so the activity no longer points at views of a released
    // layout. Code that reads these fields after unbind will get null.
    target.tv_shopName = null;
    target.tv_goodsName = null;
    target.tv_condition = null;
    target.tv_salesVolume = null;
    target.tv_term_validity = null;
    target.tv_useTime = null;
    target.tv_limit = null;
    target.tv_mode = null;
    target.tv_rule = null;
    target.im_shopIcon = null;
    target.tv_shopName1 = null;
    target.tv_person_number = null;
    target.ratingbar = null;
    target.tv_industry = null;
    target.ll_desc = null;
    target.tv_perMoney = null;
    target.tv_distance_address = null;
    target.tv_distance = null;
    target.im_call = null;
    target.recycl_list = null;
    target.linear_person = null;
    target.tv_trueMoney = null;
    target.tv_money = null;
    target.tv_describe = null;
    target.ll_play = null;
    target.ll_bt_y = null;
    target.tv_remark = null;
    target.tv_buynum = null;

    // Each anonymous listener captures target. Removing it breaks the chain from the view back to
    // the activity, and clearing the field drops the binding's own hold on the view.
    imCallView.setOnClickListener(null);
    imCallView = null;
    tvJoinView.setOnClickListener(null);
    tvJoinView = null;
    linearShopView.setOnClickListener(null);
    linearShopView = null;
    rlYView.setOnClickListener(null);
    rlYView = null;
  }
}
