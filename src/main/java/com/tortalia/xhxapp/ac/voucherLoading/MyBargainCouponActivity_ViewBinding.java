/*
 * Binds the views of a MyBargainCouponActivity layout to the activity's fields, then clears them
 * again under ButterKnife's Unbinder contract. The one-argument constructor searches under the
 * window's decor view and hands off to the two-argument one. That constructor resolves each id and
 * casts the view to the field's type. unbind releases every field and works once per binding, so
 * the activity does not keep its views after teardown.
 */
package com.tortalia.xhxapp.ac.voucherLoading;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortalia.xhxapp.R;
import com.youth.banner.Banner;

public class MyBargainCouponActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity. The constructor sets it and unbind sets it to null, and that null is how
   * unbind knows the bindings are already cleared.
   */
  private MyBargainCouponActivity target;

  @UiThread
  public MyBargainCouponActivity_ViewBinding(MyBargainCouponActivity target) {
    // Searches the whole window's decor view, so the activity's content view must be set before
    // this runs, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup below is required. Utils.findRequiredViewAsType throws if the id is absent under
   * source or the view is not the requested class, and the error names the field. The layout must
   * therefore contain all eighteen ids.
   */
  @UiThread
  public MyBargainCouponActivity_ViewBinding(MyBargainCouponActivity target, View source) {
    this.target = target;

    target.mBannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'mBannerView'", Banner.class);
    target.tv_banner_index = Utils.findRequiredViewAsType(source, R.id.tv_banner_index, "field 'tv_banner_index'", TextView.class);
    target.tv_shopName = Utils.findRequiredViewAsType(source, R.id.tv_shopName, "field 'tv_shopName'", TextView.class);
    target.tv_goodsName = Utils.findRequiredViewAsType(source, R.id.tv_goodsName, "field 'tv_goodsName'", TextView.class);
    target.tv_trueMoney = Utils.findRequiredViewAsType(source, R.id.tv_trueMoney, "field 'tv_trueMoney'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_bzMoney = Utils.findRequiredViewAsType(source, R.id.tv_bzMoney, "field 'tv_bzMoney'", TextView.class);
    target.tv_currentPrice = Utils.findRequiredViewAsType(source, R.id.tv_currentPrice, "field 'tv_currentPrice'", TextView.class);
    target.tv_person_number = Utils.findRequiredViewAsType(source, R.id.tv_person_number, "field 'tv_person_number'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_branch = Utils.findRequiredViewAsType(source, R.id.tv_branch, "field 'tv_branch'", TextView.class);
    target.tv_second = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tv_second'", TextView.class);
    target.btn_purchase = Utils.findRequiredViewAsType(source, R.id.btn_purchase, "field 'btn_purchase'", Button.class);
    target.btn_share = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'btn_share'", Button.class);
    target.recycl_list = Utils.findRequiredViewAsType(source, R.id.recycl_list, "field 'recycl_list'", RecyclerView.class);
    target.linear_knife = Utils.findRequiredViewAsType(source, R.id.linear_knife, "field 'linear_knife'", LinearLayout.class);
    target.linear_knife_money = Utils.findRequiredViewAsType(source, R.id.linear_knife_money, "field 'linear_knife_money'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBargainCouponActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Resets each field that the constructor assigned, one for one, so the activity holds no
    // reference to the old views.
    target.mBannerView = null;
    target.tv_banner_index = null;
    target.tv_shopName = null;
    target.tv_goodsName = null;
    target.tv_trueMoney = null;
    target.tv_money = null;
    target.tv_bzMoney = null;
    target.tv_currentPrice = null;
    target.tv_person_number = null;
    target.tv_number = null;
    target.tv_time = null;
    target.tv_branch = null;
    target.tv_second = null;
    target.btn_purchase = null;
    target.btn_share = null;
    target.recycl_list = null;
    target.linear_knife = null;
    target.linear_knife_money = null;
  }
}
