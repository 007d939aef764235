/*
 * Connects OrderDetailsActivity's view fields and click handling to the views in its window. The
 * constructor looks up each view by id, casts it to the field's type and stores it on the target.
 * It also puts a debouncing listener on six views, and every listener forwards to the same
 * target.onClick. unbind reverses this. It nulls every field and removes those listeners so the
 * views stop referring to the activity. After unbind, the target can no longer be used through
 * this object. Both constructors and unbind are marked as main-thread calls.
 */
package com.tortalia.xhxapp.ac.order;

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

public class OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity being bound. This field stays non-null until unbind, which uses it to
   * detect a second call.
   */
  private OrderDetailsActivity target;

  /**
   * Each viewNNN field keeps a view that got a click listener, so unbind can later detach it.
   * Views with no listener need no such field.
   */
  private View view2131230988;

  private View view2131230981;

  private View view2131231283;

  private View view2131231298;

  private View view2131230902;

  private View view2131231098;

  /**
   * Searches the activity's whole window, from its decor view. Any id inside the content layout is
   * therefore found.
   */
  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target is final so the anonymous listeners below can capture it. Each listener therefore
   * holds a reference to the activity until unbind clears it.
   */
  @UiThread
  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, or a listener only.
    View view;
    // Butter Knife's findRequiredViewAsType throws if the id is absent or the view is not the
    // requested type. The quoted text names the field in that error, so a layout missing a view
    // fails at once rather than later with a null field.
    target.im_status = Utils.findRequiredViewAsType(source, R.id.im_status, "field 'im_status'", ImageView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_createTime = Utils.findRequiredViewAsType(source, R.id.tv_createTime, "field 'tv_createTime'", TextView.class);
    target.tv_orderNumber = Utils.findRequiredViewAsType(source, R.id.tv_orderNumber, "field 'tv_orderNumber'", TextView.class);
    // For a view that has both a field and a click method, the view is found once. It is then cast
    // for the field and also kept raw for the listener.
    view = Utils.findRequiredView(source, R.id.linear_goods, "field 'linear_goods' and method 'onClick'");
    target.linear_goods = Utils.castView(view, R.id.linear_goods, "field 'linear_goods'", LinearLayout.class);
    view2131230988 = view;
    // DebouncingOnClickListener drops a click that comes before the previous click's re-enable has
    // run. A quick double tap therefore reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same method, so onClick must tell the views apart by the view
        // passed in, for example by its id.
        target.onClick(p0);
      }
    });
    target.im_goodsIcon = Utils.findRequiredViewAsType(source, R.id.im_goodsIcon, "field 'im_goodsIcon'", ImageView.class);
    target.tv_goodsName = Utils.findRequiredViewAsType(source, R.id.tv_goodsName, "field 'tv_goodsName'", TextView.class);
    target.tv_goodsTime = Utils.findRequiredViewAsType(source, R.id.tv_goodsTime, "field 'tv_goodsTime'", TextView.class);
    target.tv_notice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tv_notice'", TextView.class);
    target.tv_goodsMoney = Utils.findRequiredViewAsType(source, R.id.tv_goodsMoney, "field 'tv_goodsMoney'", TextView.class);
    target.linear_coupon = Utils.findRequiredViewAsType(source, R.id.linear_coupon, "field 'linear_coupon'", LinearLayout.class);
    target.tv_couponTitle = Utils.findRequiredViewAsType(source, R.id.tv_couponTitle, "field 'tv_couponTitle'", TextView.class);
    target.tv_coupon_num_time = Utils.findRequiredViewAsType(source, R.id.tv_coupon_num_time, "field 'tv_coupon_num_time'", TextView.class);
    target.tv_couponCode = Utils.findRequiredViewAsType(source, R.id.tv_couponCode, "field 'tv_couponCode'", TextView.class);
    target.linear_refundRule = Utils.findRequiredViewAsType(source, R.id.linear_refundRule, "field 'linear_refundRule'", LinearLayout.class);
    target.tv_refundRule = Utils.findRequiredViewAsType(source, R.id.tv_refundRule, "field 'tv_refundRule'", TextView.class);
    target.tv_shopName = Utils.findRequiredViewAsType(source, R.id.tv_shopName, "field 'tv_shopName'", TextView.class);
    target.tv_shopAddress = Utils.findRequiredViewAsType(source, R.id.tv_shopAddress, "field 'tv_shopAddress'", TextView.class);
    target.linear_warmTips = Utils.findRequiredViewAsType(source, R.id.linear_warmTips, "field 'linear_warmTips'", LinearLayout.class);
    target.tv_shopTime = Utils.findRequiredViewAsType(source, R.id.tv_shopTime, "field 'tv_shopTime'", TextView.class);
    target.tv_useTime = Utils.findRequiredViewAsType(source, R.id.tv_useTime, "field 'tv_useTime'", TextView.class);
    target.tv_useMode = Utils.findRequiredViewAsType(source, R.id.tv_useMode, "field 'tv_useMode'", TextView.class);
    target.tv_useRule = Utils.findRequiredViewAsType(source, R.id.tv_useRule, "field 'tv_useRule'", TextView.class);
    target.tv_orderNumber2 = Utils.findRequiredViewAsType(source, R.id.tv_orderNumber2, "field 'tv_orderNumber2'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_createrTime = Utils.findRequiredViewAsType(source, R.id.tv_createrTime, "field 'tv_createrTime'", TextView.class);
    target.tv_order_money = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tv_order_money'", TextView.class);
    target.tv_useDiscount = Utils.findRequiredViewAsType(source, R.id.tv_useDiscount, "field 'tv_useDiscount'", TextView.class);
    target.tv_discountDeduction = Utils.findRequiredViewAsType(source, R.id.tv_discountDeduction, "field 'tv_discountDeduction'", TextView.class);
    target.tv_balanceDeduction = Utils.findRequiredViewAsType(source, R.id.tv_balanceDeduction, "field 'tv_balanceDeduction'", TextView.class);
    target.tv_payMoney = Utils.findRequiredViewAsType(source, R.id.tv_payMoney, "field 'tv_payMoney'", TextView.class);
    target.linear_payMode = Utils.findRequiredViewAsType(source, R.id.linear_payMode, "field 'linear_payMode'", LinearLayout.class);
    target.tv_payMode = Utils.findRequiredViewAsType(source, R.id.tv_payMode, "field 'tv_payMode'", TextView.class);
    target.tv_payChannel = Utils.findRequiredViewAsType(source, R.id.tv_payChannel, "field 'tv_payChannel'", TextView.class);
    target.tv_orderStatus = Utils.findRequiredViewAsType(source, R.id.tv_orderStatus, "field 'tv_orderStatus'", TextView.class);
    target.linear_payTime = Utils.findRequiredViewAsType(source, R.id.linear_payTime, "field 'linear_payTime'", LinearLayout.class);
    target.tv_payTime = Utils.findRequiredViewAsType(source, R.id.tv_payTime, "field 'tv_payTime'", TextView.class);
    target.linear_evaluate = Utils.findRequiredViewAsType(source, R.id.linear_evaluate, "field 'linear_evaluate'", LinearLayout.class);
    target.tv_evaluate = Utils.findRequiredViewAsType(source, R.id.tv_evaluate, "field 'tv_evaluate'", TextView.class);
    // The card row, like the goods row above it, is both a field and a click target.
    view = Utils.findRequiredView(source, R.id.linear_card, "field 'linear_card' and method 'onClick'");
    target.linear_card = Utils.castView(view, R.id.linear_card, "field 'linear_card'", LinearLayout.class);
    view2131230981 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.im_cardIcon = Utils.findRequiredViewAsType(source, R.id.im_cardIcon, "field 'im_cardIcon'", ImageView.class);
    target.tv_card_name = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'tv_card_name'", TextView.class);
    target.tv_card_years = Utils.findRequiredViewAsType(source, R.id.tv_card_years, "field 'tv_card_years'", TextView.class);
    target.tv_card_price = Utils.findRequiredViewAsType(source, R.id.tv_card_price, "field 'tv_card_price'", TextView.class);
    target.linear_card_desc = Utils.findRequiredViewAsType(source, R.id.linear_card_desc, "field 'linear_card_desc'", LinearLayout.class);
    target.tv_card_status = Utils.findRequiredViewAsType(source, R.id.tv_card_status, "field 'tv_card_status'", TextView.class);
    target.tv_card_status_num = Utils.findRequiredViewAsType(source, R.id.tv_card_status_num, "field 'tv_card_status_num'", TextView.class);
    // This view is cast to TextView for its field but is also clickable, routed through the same
    // onClick.
    view = Utils.findRequiredView(source, R.id.tv_card_status_my, "field 'tv_card_status_my' and method 'onClick'");
    target.tv_card_status_my = Utils.castView(view, R.id.tv_card_status_my, "field 'tv_card_status_my'", TextView.class);
    view2131231283 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_card_status_no = Utils.findRequiredViewAsType(source, R.id.tv_card_status_no, "field 'tv_card_status_no'", TextView.class);
    target.ll_card_balance = Utils.findRequiredViewAsType(source, R.id.ll_card_balance, "field 'll_card_balance'", LinearLayout.class);
    target.tv_cardDeduction_status = Utils.findRequiredViewAsType(source, R.id.tv_cardDeduction_status, "field 'tv_cardDeduction_status'", TextView.class);
    target.tv_balanceDeduction_status = Utils.findRequiredViewAsType(source, R.id.tv_balanceDeduction_status, "field 'tv_balanceDeduction_status'", TextView.class);
    target.tv_cardDeduction = Utils.findRequiredViewAsType(source, R.id.tv_cardDeduction, "field 'tv_cardDeduction'", TextView.class);
    // tv_copy, im_call and qr_code have no field on the target. Only their listener is attached,
    // and the view is kept here just so unbind can remove it.
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onClick'");
    view2131231298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_call, "method 'onClick'");
    view2131230902 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qr_code, "method 'onClick'");
    view2131231098 = view;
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
    OrderDetailsActivity target = this.target;
    // A second unbind fails fast instead of silently running on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so even if a later step throws, a repeat call still hits the
    // check above.
    this.target = null;

    // Nulling each field stops the activity from holding its view tree after unbind, and the list
    // mirrors the assignments in the constructor. If a field is added there, it must also be added
    // here.
    target.im_status = null;
    target.tv_status = null;
    target.tv_createTime = null;
    target.tv_orderNumber = null;
    target.linear_goods = null;
    target.im_goodsIcon = null;
    target.tv_goodsName = null;
    target.tv_goodsTime = null;
    target.tv_notice = null;
    target.tv_goodsMoney = null;
    target.linear_coupon = null;
    target.tv_couponTitle = null;
    target.tv_coupon_num_time = null;
    target.tv_couponCode = null;
    target.linear_refundRule = null;
    target.tv_refundRule = null;
    target.tv_shopName = null;
    target.tv_shopAddress = null;
    target.linear_warmTips = null;
    target.tv_shopTime = null;
    target.tv_useTime = null;
    target.tv_useMode = null;
    target.tv_useRule = null;
    target.tv_orderNumber2 = null;
    target.tv_phone = null;
    target.tv_createrTime = null;
    target.tv_order_money = null;
    target.tv_useDiscount = null;
    target.tv_discountDeduction = null;
    target.tv_balanceDeduction = null;
    target.tv_payMoney = null;
    target.linear_payMode = null;
    target.tv_payMode = null;
    target.tv_payChannel = null;
    target.tv_orderStatus = null;
    target.linear_payTime = null;
    target.tv_payTime = null;
    target.linear_evaluate = null;
    target.tv_evaluate = null;
    target.linear_card = null;
    target.im_cardIcon = null;
    target.tv_card_name = null;
    target.tv_card_years = null;
    target.tv_card_price = null;
    target.linear_card_desc = null;
    target.tv_card_status = null;
    target.tv_card_status_num = null;
    target.tv_card_status_my = null;
    target.tv_card_status_no = null;
    target.ll_card_balance = null;
    target.tv_cardDeduction_status = null;
    target.tv_balanceDeduction_status = null;
    target.tv_cardDeduction = null;

    // Removing each listener breaks the link from the view back to the activity that the listeners
    // captured. Each field is then nulled so this object drops the views as well.
    view2131230988.setOnClickListener(null);
    view2131230988 = null;
    view2131230981.setOnClickListener(null);
    view2131230981 = null;
    view2131231283.setOnClickListener(null);
    view2131231283 = null;
    view2131231298.setOnClickListener(null);
    view2131231298 = null;
    view2131230902.setOnClickListener(null);
    view2131230902 = null;
    view2131231098.setOnClickListener(null);
    view2131231098 = null;
  }
}
