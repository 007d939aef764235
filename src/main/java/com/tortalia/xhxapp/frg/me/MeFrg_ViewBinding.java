/*
 * Connects MeFrg to its inflated layout. The constructor finds each required view under the given
 * root by id and stores the seven displayed ones into the fragment's fields. It also attaches a
 * click listener to thirteen views that all forward to the single MeFrg.onClick, which therefore
 * has to tell them apart by view id. The clickable views are kept in this object's own fields so
 * unbind can detach their listeners; unbind reverses the work once, and a second call fails.
 */
package com.tortalia.xhxapp.frg.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortalia.xhxapp.R;

public class MeFrg_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields get filled; unbind sets this to null, which also marks the binding as
   * already cleared.
   */
  private MeFrg target;

  /**
   * Each of these holds a view that received a click listener, so unbind can remove it; most have
   * no matching fragment field and are reachable only here.
   */
  private View userHeadView;
  private View userLoginView;
  private View editInfoView;
  private View tvMyVoucherView;
  private View tvCutPriceView;
  private View tvMyMoneyView;
  private View relaInvitationView;
  private View relaWechatView;
  private View relaAlipayView;
  private View tvVipView;
  private View tvSetUpManagementView;
  private View tvMerchantsAllianceView;
  private View rlTvDoubtView;

  /**
   * Must run on the UI thread, with source being the root that contains every id below; a missing
   * id or a wrong view type throws, so the layout and these ids must change together.
   */
  @UiThread
  public MeFrg_ViewBinding(final MeFrg target, View source) {
    this.target = target;

    View view;
    // Looked up once as a plain View because it serves two roles: it is cast into the user_head
    // field and it also gets a click listener.
    view = Utils.findRequiredView(source, R.id.user_head, "field 'user_head' and method 'onClick'");
    target.user_head = Utils.castView(view, R.id.user_head, "field 'user_head'", ImageView.class);
    userHeadView = view;
    // The debouncing listener drops taps that follow a previous one too quickly, then forwards the
    // rest to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views are found and type-checked in one call and get no listener.
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_login, "field 'user_login' and method 'onClick'");
    target.user_login = Utils.castView(view, R.id.user_login, "field 'user_login'", TextView.class);
    userLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.user_autograph = Utils.findRequiredViewAsType(source, R.id.user_autograph, "field 'user_autograph'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edit_info, "field 'edit_info' and method 'onClick'");
    target.edit_info = Utils.castView(view, R.id.edit_info, "field 'edit_info'", ImageView.class);
    editInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_wechat_isbind = Utils.findRequiredViewAsType(source, R.id.tv_wechat_isbind, "field 'tv_wechat_isbind'", TextView.class);
    target.tv_alipay_isbind = Utils.findRequiredViewAsType(source, R.id.tv_alipay_isbind, "field 'tv_alipay_isbind'", TextView.class);
    // From here on, views are bound only for clicks: the description names just the method, and
    // the fragment keeps no field for them.
    view = Utils.findRequiredView(source, R.id.tv_my_voucher, "method 'onClick'");
    tvMyVoucherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cutPrice, "method 'onClick'");
    tvCutPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_money, "method 'onClick'");
    tvMyMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rela_Invitation, "method 'onClick'");
    relaInvitationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rela_wechat, "method 'onClick'");
    relaWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rela_alipay, "method 'onClick'");
    relaAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vip, "method 'onClick'");
    tvVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set_up_management, "method 'onClick'");
    tvSetUpManagementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_merchants_alliance, "method 'onClick'");
    tvMerchantsAllianceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tv_doubt, "method 'onClick'");
    rlTvDoubtView = view;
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
    // Copies target to a local before clearing the field, so the rest of the method can still null
    // the fragment's views.
    MeFrg target = this.target;
    // A null target means unbind already ran, so a second call fails here before it reaches the
    // nulled listener fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.user_head = null;
    target.user_name = null;
    target.user_login = null;
    target.user_autograph = null;
    target.edit_info = null;
    target.tv_wechat_isbind = null;
    target.tv_alipay_isbind = null;

    // Each listener is removed before its reference is dropped, so the view no longer holds the
    // anonymous listener that captures the fragment.
    userHeadView.setOnClickListener(null);
    userHeadView = null;
    userLoginView.setOnClickListener(null);
    userLoginView = null;
    editInfoView.setOnClickListener(null);
    editInfoView = null;
    tvMyVoucherView.setOnClickListener(null);
    tvMyVoucherView = null;
    tvCutPriceView.setOnClickListener(null);
    tvCutPriceView = null;
    tvMyMoneyView.setOnClickListener(null);
    tvMyMoneyView = null;
    relaInvitationView.setOnClickListener(null);
    relaInvitationView = null;
    relaWechatView.setOnClickListener(null);
    relaWechatView = null;
    relaAlipayView.setOnClickListener(null);
    relaAlipayView = null;
    tvVipView.setOnClickListener(null);
    tvVipView = null;
    tvSetUpManagementView.setOnClickListener(null);
    tvSetUpManagementView = null;
    tvMerchantsAllianceView.setOnClickListener(null);
    tvMerchantsAllianceView = null;
    rlTvDoubtView.setOnClickListener(null);
    rlTvDoubtView = null;
  }
}
