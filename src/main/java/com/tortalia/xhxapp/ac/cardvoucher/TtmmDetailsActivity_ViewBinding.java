/*
 * Connects a TtmmDetailsActivity to the views of its layout and sends the clicks of four of those
 * views to the activity's onClick. The constructor finds each required view by id under the given
 * source view, casts it where the field needs a specific type, and stores it on the activity.
 * Views with click handlers are also kept in this binding's own view fields, so that unbind can
 * detach their listeners later. unbind may run only once: it clears every activity field and
 * listener and drops the target, and a second call throws.
 */
package com.tortalia.xhxapp.ac.cardvoucher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.view.FlowGroupView;

public class TtmmDetailsActivity_ViewBinding implements Unbinder {
  private TtmmDetailsActivity target;

  /**
   * Holds the im_back view so that unbind can remove its click listener; view7f0800b7,
   * view7f080043 and view7f08015a do the same for im_mode, btn_get and relative_shop.
   */
  private View view7f0800ae;

  private View view7f0800b7;

  private View view7f080043;

  private View view7f08015a;

  @UiThread
  public TtmmDetailsActivity_ViewBinding(TtmmDetailsActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the
    // activity's whole content; the content view must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TtmmDetailsActivity_ViewBinding(final TtmmDetailsActivity target, View source) {
    // Kept so that unbind can null the activity's fields, and so that a null value can mark a
    // binding that is already cleared.
    this.target = target;

    View view;
    target.main_home_title_layout = Utils.findRequiredView(source, R.id.main_home_title_layout, "field 'main_home_title_layout'");
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The description names both the field and onClick because this one view serves both; castView
    // then checks that it is an ImageView before it is assigned.
    view = Utils.findRequiredView(source, R.id.im_back, "field 'im_back' and method 'onClick'");
    target.im_back = Utils.castView(view, R.id.im_back, "field 'im_back'", ImageView.class);
    view7f0800ae = view;
    // All four listeners forward to the same target.onClick, which has to tell the views apart by
    // their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_mode, "field 'im_mode' and method 'onClick'");
    target.im_mode = Utils.castView(view, R.id.im_mode, "field 'im_mode'", ImageView.class);
    view7f0800b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.observable_scoll_view = Utils.findRequiredViewAsType(source, R.id.observable_scoll_view, "field 'observable_scoll_view'", NestedScrollView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.image_index = Utils.findRequiredViewAsType(source, R.id.image_index, "field 'image_index'", TextView.class);
    target.tv_goodsName = Utils.findRequiredViewAsType(source, R.id.tv_goodsName, "field 'tv_goodsName'", TextView.class);
    target.tv_acPrice_1 = Utils.findRequiredViewAsType(source, R.id.tv_acPrice_1, "field 'tv_acPrice_1'", TextView.class);
    target.tv_acPrice_2 = Utils.findRequiredViewAsType(source, R.id.tv_acPrice_2, "field 'tv_acPrice_2'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_introduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'tv_introduction'", TextView.class);
    target.image_shopIcon = Utils.findRequiredViewAsType(source, R.id.image_shopIcon, "field 'image_shopIcon'", ImageView.class);
    target.tv_shopName = Utils.findRequiredViewAsType(source, R.id.tv_shopName, "field 'tv_shopName'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.flowView = Utils.findRequiredViewAsType(source, R.id.flow_view_group, "field 'flowView'", FlowGroupView.class);
    target.tv_acTime = Utils.findRequiredViewAsType(source, R.id.tv_acTime, "field 'tv_acTime'", TextView.class);
    target.tv_useTime = Utils.findRequiredViewAsType(source, R.id.tv_useTime, "field 'tv_useTime'", TextView.class);
    target.tv_useDate = Utils.findRequiredViewAsType(source, R.id.tv_useDate, "field 'tv_useDate'", TextView.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    target.relative_bg = Utils.findRequiredViewAsType(source, R.id.relative_bg, "field 'relative_bg'", RelativeLayout.class);
    target.linear_right_bg = Utils.findRequiredViewAsType(source, R.id.linear_right_bg, "field 'linear_right_bg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_get, "field 'btn_get' and method 'onClick'");
    target.btn_get = Utils.castView(view, R.id.btn_get, "field 'btn_get'", Button.class);
    view7f080043 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // relative_shop only has a click handler and no field on the activity, so view7f08015a is the
    // only reference to it.
    view = Utils.findRequiredView(source, R.id.relative_shop, "method 'onClick'");
    view7f08015a = view;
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
    TtmmDetailsActivity target = this.target;
    // target is set to null right after this check, so a repeated unbind always reaches this
    // exception instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field is set to null so that the activity keeps no views after unbinding.
    target.main_home_title_layout = null;
    target.title = null;
    target.im_back = null;
    target.im_mode = null;
    target.observable_scoll_view = null;
    target.viewPager = null;
    target.image_index = null;
    target.tv_goodsName = null;
    target.tv_acPrice_1 = null;
    target.tv_acPrice_2 = null;
    target.tv_price = null;
    target.tv_number = null;
    target.tv_introduction = null;
    target.image_shopIcon = null;
    target.tv_shopName = null;
    target.tv_time = null;
    target.flowView = null;
    target.tv_acTime = null;
    target.tv_useTime = null;
    target.tv_useDate = null;
    target.tv_tip = null;
    target.relative_bg = null;
    target.linear_right_bg = null;
    target.btn_get = null;

    // The listeners are removed before the references are dropped, because each anonymous listener
    // captures target and would otherwise keep the activity reachable from its view.
    view7f0800ae.setOnClickListener(null);
    view7f0800ae = null;
    view7f0800b7.setOnClickListener(null);
    view7f0800b7 = null;
    view7f080043.setOnClickListener(null);
    view7f080043 = null;
    view7f08015a.setOnClickListener(null);
    view7f08015a = null;
  }
}
