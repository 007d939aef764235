/*
 * Looks up the views of a HotStyleDetailsActivity layout, stores them in the activity's fields,
 * and sends clicks on three views to the activity's single onClick handler. The constructor must
 * run after the activity's content view exists, because every lookup is required and fails
 * otherwise. The three clickable views are kept in fields only so that unbind can detach their
 * listeners. unbind then clears every field it set and marks the binding as used, so it may be
 * called only once.
 */
package com.tortalia.xhxapp.ac.vip.hotstyle;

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

public class HotStyleDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is how unbind detects a second
   * call.
   */
  private HotStyleDetailsActivity target;

  /**
   * Kept only so unbind can remove the listener set on the im_call view.
   */
  private View view7f0800b6;

  private View view7f080119;

  private View view7f0801a1;

  /**
   * Uses the window's decor view as the lookup root, so any view in the activity's whole window
   * hierarchy can be found.
   */
  @UiThread
  public HotStyleDetailsActivity_ViewBinding(HotStyleDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotStyleDetailsActivity_ViewBinding(final HotStyleDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view is not of the requested class,
    // and the quoted text names the field in that error. ratingbar is bound as a TextView, so the
    // layout must declare a TextView under that id.
    target.rc_image_list = Utils.findRequiredViewAsType(source, R.id.rc_image_list, "field 'rc_image_list'", RecyclerView.class);
    target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
    target.tv_quan_name = Utils.findRequiredViewAsType(source, R.id.tv_quan_name, "field 'tv_quan_name'", TextView.class);
    target.tv_threshold = Utils.findRequiredViewAsType(source, R.id.tv_threshold, "field 'tv_threshold'", TextView.class);
    target.tv_buynum = Utils.findRequiredViewAsType(source, R.id.tv_buynum, "field 'tv_buynum'", TextView.class);
    target.tv_buynum_shop = Utils.findRequiredViewAsType(source, R.id.tv_buynum_shop, "field 'tv_buynum_shop'", TextView.class);
    target.ll_package = Utils.findRequiredViewAsType(source, R.id.ll_package, "field 'll_package'", LinearLayout.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_fanwei = Utils.findRequiredViewAsType(source, R.id.tv_fanwei, "field 'tv_fanwei'", TextView.class);
    target.tv_shiyongfangshi = Utils.findRequiredViewAsType(source, R.id.tv_shiyongfangshi, "field 'tv_shiyongfangshi'", TextView.class);
    target.ll_rule = Utils.findRequiredViewAsType(source, R.id.ll_rule, "field 'll_rule'", LinearLayout.class);
    target.im_shopIcon = Utils.findRequiredViewAsType(source, R.id.im_shopIcon, "field 'im_shopIcon'", ImageView.class);
    target.tv_shopName1 = Utils.findRequiredViewAsType(source, R.id.tv_shopName1, "field 'tv_shopName1'", TextView.class);
    target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", TextView.class);
    target.tv_perMoney = Utils.findRequiredViewAsType(source, R.id.tv_perMoney, "field 'tv_perMoney'", TextView.class);
    target.tv_jl = Utils.findRequiredViewAsType(source, R.id.tv_jl, "field 'tv_jl'", TextView.class);
    target.tv_distance_address = Utils.findRequiredViewAsType(source, R.id.tv_distance_address, "field 'tv_distance_address'", TextView.class);
    target.tv_all_price = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tv_all_price'", TextView.class);
    target.ll_ying = Utils.findRequiredViewAsType(source, R.id.ll_ying, "field 'll_ying'", LinearLayout.class);
    target.ll_bt_y = Utils.findRequiredViewAsType(source, R.id.ll_bt_y, "field 'll_bt_y'", LinearLayout.class);
    target.ll_desc = Utils.findRequiredViewAsType(source, R.id.ll_desc, "field 'll_desc'", LinearLayout.class);
    // The same local variable is reused for each clickable view, so it is copied into its own
    // field before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.im_call, "method 'onClick'");
    view7f0800b6 = view;
    // The debouncing listener drops a further click that arrives before the previous one has been
    // handled, so a double tap does not run onClick twice. All three views share onClick, which
    // must tell them apart by the view it receives.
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

  /**
   * Subclasses that override this must call through to it.
   */
  @Override
  @CallSuper
  public void unbind() {
    HotStyleDetailsActivity target = this.target;
    // Throws on a second call, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer refers to the activity even if a later
    // step throws.
    this.target = null;

    target.rc_image_list = null;
    target.tv_shop_name = null;
    target.tv_quan_name = null;
    target.tv_threshold = null;
    target.tv_buynum = null;
    target.tv_buynum_shop = null;
    target.ll_package = null;
    target.tv_remark = null;
    target.tv_date = null;
    target.tv_time = null;
    target.tv_fanwei = null;
    target.tv_shiyongfangshi = null;
    target.ll_rule = null;
    target.im_shopIcon = null;
    target.tv_shopName1 = null;
    target.ratingbar = null;
    target.tv_perMoney = null;
    target.tv_jl = null;
    target.tv_distance_address = null;
    target.tv_all_price = null;
    target.ll_ying = null;
    target.ll_bt_y = null;
    target.ll_desc = null;

    // Removing the listeners takes the anonymous listeners, which hold a reference to the
    // activity, off the views.
    view7f0800b6.setOnClickListener(null);
    view7f0800b6 = null;
    view7f080119.setOnClickListener(null);
    view7f080119 = null;
    view7f0801a1.setOnClickListener(null);
    view7f0801a1 = null;
  }
}
