/*
 * Connects a MainFunction4Frg to its layout, including a Baidu MapView. The constructor stores the
 * title layout, three TextViews and the map in the fragment's fields. It wires six clickable
 * views: five call OnClick with the clicked view, and bmap_back_me calls backLocation. Each
 * clickable view is kept in a field so unbind can remove its listener. unbind clears everything
 * and throws if it is called again.
 */
package com.tortalia.xhxapp.frg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.tortalia.xhxapp.R;

public class MainFunction4Frg_ViewBinding implements Unbinder {
  private MainFunction4Frg target;

  /**
   * These six view fields exist only so unbind can detach each click listener; the fragment does
   * not keep them.
   */
  private View tvCityView;

  private View tvShopSwitchView;

  private View tvRedbagSwitchView;

  private View linearSearchView;

  private View imCouponView;

  private View bmapBackMeView;

  @UiThread
  public MainFunction4Frg_ViewBinding(final MainFunction4Frg target, View source) {
    this.target = target;

    target.main_home_title_layout = Utils.findRequiredView(source, R.id.main_home_title_layout, "field 'main_home_title_layout'");
    View view;
    // tv_city, tv_shop_switch and tv_redbag_switch each serve as both a fragment field and a click
    // source, so each is looked up once and cast to TextView.
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tv_city' and method 'OnClick'");
    target.tv_city = Utils.castView(view, R.id.tv_city, "field 'tv_city'", TextView.class);
    tvCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_switch, "field 'tv_shop_switch' and method 'OnClick'");
    target.tv_shop_switch = Utils.castView(view, R.id.tv_shop_switch, "field 'tv_shop_switch'", TextView.class);
    tvShopSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_redbag_switch, "field 'tv_redbag_switch' and method 'OnClick'");
    target.tv_redbag_switch = Utils.castView(view, R.id.tv_redbag_switch, "field 'tv_redbag_switch'", TextView.class);
    tvRedbagSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Found by id and checked to be a MapView; a view of another type at that id fails here.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", MapView.class);
    // linear_search and im_coupon have no fragment field; their clicks go to OnClick like the
    // others.
    view = Utils.findRequiredView(source, R.id.linear_search, "method 'OnClick'");
    linearSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_coupon, "method 'OnClick'");
    imCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // backLocation takes no argument, so the clicked view is not passed on.
    view = Utils.findRequiredView(source, R.id.bmap_back_me, "method 'backLocation'");
    bmapBackMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backLocation();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFunction4Frg target = this.target;
    // A second call finds target null and throws, so bindings cannot be cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.main_home_title_layout = null;
    target.tv_city = null;
    target.tv_shop_switch = null;
    target.tv_redbag_switch = null;
    target.mMapView = null;

    // Each listener captured the fragment, so each one is removed before the view reference is
    // dropped.
    tvCityView.setOnClickListener(null);
    tvCityView = null;
    tvShopSwitchView.setOnClickListener(null);
    tvShopSwitchView = null;
    tvRedbagSwitchView.setOnClickListener(null);
    tvRedbagSwitchView = null;
    linearSearchView.setOnClickListener(null);
    linearSearchView = null;
    imCouponView.setOnClickListener(null);
    imCouponView = null;
    bmapBackMeView.setOnClickListener(null);
    bmapBackMeView = null;
  }
}
