/*
 * Connects FreeCouponsActivity to its layout in the same way: required views are looked up under a
 * root view and assigned to the activity's fields. Debounced click listeners on im_call, tv_join,
 * linear_shop and rl_y all call the activity's single onClick. Here tv_join is both a stored field
 * and a click source, so unbind() clears one more field. unbind() is valid only once, after the
 * constructor has finished.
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

public class FreeCouponsActivity_ViewBinding implements Unbinder {
  private FreeCouponsActivity target;

  /**
   * Kept only so unbind() can remove the listener. The activity's own fields could already be null
   * by then.
   */
  private View imCallView;

  private View tvJoinView;

  private View linearShopView;

  /**
   * rl_y and linear_shop have no activity field, so these references are the only way unbind() can
   * reach their listeners.
   */
  private View rlYView;

  @UiThread
  public FreeCouponsActivity_ViewBinding(FreeCouponsActivity target) {
    // Passing the decor view lets lookups cover the entire window content, not just one subtree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FreeCouponsActivity_ViewBinding(final FreeCouponsActivity target, View source) {
    // This reference is later checked and cleared by unbind().
    this.target = target;

    View view;
    // A missing id or a view of another class throws an IllegalStateException whose message
    // includes the quoted field description. The screen's layout must therefore contain every id
    // listed here.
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
    // The view is fetched once untyped and then cast for the field. The listener is attached to
    // that same object, so the field and the click source are one view.
    view = Utils.findRequiredView(source, R.id.im_call, "field 'im_call' and method 'onClick'");
    target.im_call = Utils.castView(view, R.id.im_call, "field 'im_call'", ImageView.class);
    imCallView = view;
    // Clicks pass through a debounce shared by all such listeners: a tap during the same main-loop
    // pass as an earlier accepted tap is ignored before onClick sees it.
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
    // Unlike tv_join on the cut-price screen, here it is also stored on the activity so its text
    // or state can be set from code. That is why unbind() nulls target.tv_join too.
    view = Utils.findRequiredView(source, R.id.tv_join, "field 'tv_join' and method 'onClick'");
    target.tv_join = Utils.castView(view, R.id.tv_join, "field 'tv_join'", TextView.class);
    tvJoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Looked up after tv_join. Any order works, since each lookup depends only on source.
    target.tv_buynum = Utils.findRequiredViewAsType(source, R.id.tv_buynum, "field 'tv_buynum'", TextView.class);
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
   * Call on the main thread. Calling it without a prior successful constructor run, or calling it
   * twice, fails.
   */
  @Override
  @CallSuper
  public void unbind() {
    FreeCouponsActivity target = this.target;
    // A null target means this binding was already released, so the call throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, including tv_join. If a new field is bound
    // above, it must be added here as well, or the activity keeps pointing at the old view.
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
    target.tv_join = null;
    target.tv_buynum = null;

    // The listeners capture the activity. Detaching them keeps an outliving view from holding the
    // activity, and nulling the fields drops the binding's own hold on the views.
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
