/*
 * Shows one order's full details and lets the user act on it. onCreate calls detail(), which
 * fetches the order for the "id" intent extra off the main thread, parses the reply into
 * orderDetailsVo and hands it to fildata(). fildata() fills every section and hides the goods,
 * coupon, tip, card and user-card blocks the order lacks. The click handlers read the same
 * orderDetailsVo, so most of them return early until the fetch succeeds. The type field is written
 * by the shop-call click and the evaluate button just before checkPerm runs, and it decides
 * whether checkPerm dials the shop or opens the comment screen.
 */
package com.tortalia.xhxapp.ac.order;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garnovan.jltools.http.JlHttpUtils;
import com.garnovan.jltools.requestvo.CancelOrderRequest;
import com.garnovan.jltools.requestvo.OrderDetailRequest;
import com.garnovan.jltools.tools.DateFormatTools;
import com.garnovan.jltools.util.DoubleUtlis;
import com.seldetix.xgtools.util.Json;
import com.garnovan.jltools.util.ToastUtils;
import com.garnovan.jltools.vo.BLatlngVo;
import com.tortalia.common.BaseActivity;
import com.tortalia.common.http.HttpSubscriber;
import com.tortalia.common.http.RespBase;
import com.tortalia.common.http.webapi.WebApiOrderService;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.XhxApp;
import com.tortalia.xhxapp.ac.me.CheckVoucherActivity;
import com.tortalia.xhxapp.ac.me.ReleaseCommentActivity;
import com.tortalia.xhxapp.ac.vip.enjoycard.EnjoyCardActivity;
import com.tortalia.xhxapp.ac.vip.enjoycard.EnjoyCardDetailsActivity;
import com.tortalia.xhxapp.ac.vip.goldcard.GoldCardActivity;
import com.tortalia.xhxapp.ac.vip.goldcard.GoldCardDetailsActvitiy;
import com.tortalia.xhxapp.ac.voucher.CutPriceVoucherActivity;
import com.tortalia.xhxapp.utils.DistanceUtils;
import com.tortalia.xhxapp.vo.OrderDetailsVo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.apache.commons.lang3.StringUtils;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Screen built on BaseActivity. Its view fields are bound through ButterKnife annotations to ids
 * in the layout set in onCreate. It also serves as the EasyPermissions callback for the camera
 * request behind the evaluate button.
 */
public class OrderDetailsActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.im_status)
    ImageView im_status;


    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.linear_evaluate)
    LinearLayout linear_evaluate;
    @BindView(R.id.tv_evaluate)
    TextView tv_evaluate;

    @BindView(R.id.linear_refundRule)
    LinearLayout linear_refundRule;
    @BindView(R.id.tv_refundRule)
    TextView tv_refundRule;

    @BindView(R.id.linear_card)
    LinearLayout linear_card;
    @BindView(R.id.im_cardIcon)
    ImageView im_cardIcon;
    @BindView(R.id.tv_card_name)
    TextView tv_card_name;
    @BindView(R.id.tv_card_years)
    TextView tv_card_years;
    @BindView(R.id.tv_card_price)
    TextView tv_card_price;

    @BindView(R.id.tv_cardDeduction)
    TextView tv_cardDeduction;
    @BindView(R.id.tv_cardDeduction_status)
    TextView tv_cardDeduction_status;
    @BindView(R.id.ll_card_balance)
    LinearLayout ll_card_balance;

    @BindView(R.id.linear_card_desc)
    LinearLayout linear_card_desc;
    @BindView(R.id.tv_card_status_my)
    TextView tv_card_status_my;
    @BindView(R.id.tv_card_status_num)
    TextView tv_card_status_num;
    @BindView(R.id.tv_card_status)
    TextView tv_card_status;
    @BindView(R.id.tv_card_status_no)
    TextView tv_card_status_no;


    @BindView(R.id.linear_goods)
    LinearLayout linear_goods;
    @BindView(R.id.im_goodsIcon)
    ImageView im_goodsIcon;
    @BindView(R.id.tv_goodsName)
    TextView tv_goodsName;
    @BindView(R.id.tv_goodsTime)
    TextView tv_goodsTime;
    @BindView(R.id.tv_notice)
    TextView tv_notice;
    @BindView(R.id.tv_goodsMoney)
    TextView tv_goodsMoney;


    @BindView(R.id.linear_coupon)
    LinearLayout linear_coupon;
    @BindView(R.id.tv_couponTitle)
    TextView tv_couponTitle;
    @BindView(R.id.tv_coupon_num_time)
    TextView tv_coupon_num_time;
    @BindView(R.id.tv_couponCode)
    TextView tv_couponCode;

    @BindView(R.id.tv_shopName)
    TextView tv_shopName;
    @BindView(R.id.tv_shopAddress)
    TextView tv_shopAddress;
    @BindView(R.id.tv_shopTime)
    TextView tv_shopTime;

    @BindView(R.id.linear_warmTips)
    LinearLayout linear_warmTips;
    @BindView(R.id.tv_useTime)
    TextView tv_useTime;
    @BindView(R.id.tv_useMode)
    TextView tv_useMode;
    @BindView(R.id.tv_useRule)
    TextView tv_useRule;


    @BindView(R.id.tv_orderNumber2)
    TextView tv_orderNumber2;

    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_createrTime)
    TextView tv_createrTime;
    @BindView(R.id.tv_payChannel)
    TextView tv_payChannel;

    @BindView(R.id.tv_order_money)
    TextView tv_order_money;
    @BindView(R.id.tv_useDiscount)
    TextView tv_useDiscount;
    @BindView(R.id.tv_discountDeduction)
    TextView tv_discountDeduction;
    @BindView(R.id.tv_balanceDeduction)
    TextView tv_balanceDeduction;
    @BindView(R.id.tv_balanceDeduction_status)
    TextView tv_balanceDeduction_status;
    @BindView(R.id.tv_payMoney)
    TextView tv_payMoney;

    @BindView(R.id.tv_createTime)
    TextView tv_createTime;
    @BindView(R.id.tv_orderNumber)
    TextView tv_orderNumber;
    @BindView(R.id.linear_payMode)
    LinearLayout linear_payMode;
    @BindView(R.id.tv_payMode)
    TextView tv_payMode;
    @BindView(R.id.linear_payTime)
    LinearLayout linear_payTime;
    @BindView(R.id.tv_payTime)
    TextView tv_payTime;
    @BindView(R.id.tv_orderStatus)
    TextView tv_orderStatus;



    /**
     * Parsed order payload. It stays null until detail() gets a successful reply, and fildata and
     * every click handler read it.
     */
    private OrderDetailsVo orderDetailsVo;

    /**
     * Stores the order id under the "id" extra. detail() sends it to the server and checkPerm
     * passes it to the comment screen, and both read it back with a default of 0.
     */
    public static void startthis(Context c, Long id) {
        Intent intent = new Intent(c, OrderDetailsActivity.class);
        intent.putExtra("id", id);
        c.startActivity(intent);
    }


    /**
     * Sets the title-bar text before deferring to BaseActivity on whether the bar is shown.
     */
    @Override
    protected boolean showTitleBar() {
        xqtitle_textview.setText("订单详情");
        return super.showTitleBar();
    }


    /**
     * Opts this screen into the base class's swipe-back behaviour.
     */
    @Override
    protected boolean enableSwipeBack() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_order_details);
        // The fetch starts once the layout is in place; the screen shows no order data until the
        // reply reaches fildata().
        detail();
    }


    /**
     * One handler for six views. The goods, QR-code, copy and call branches return early while
     * orderDetailsVo or the sub-object they need is null, so taps made before the fetch finishes
     * do nothing.
     */
    @OnClick({R.id.linear_goods, R.id.tv_card_status_my, R.id.linear_card, R.id.tv_copy, R.id.im_call, R.id.qr_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linear_goods:
                if (orderDetailsVo == null) {
                    return;
                }
                if (orderDetailsVo.getOrderSubGoods() == null) {
                    return;
                }
                CutPriceVoucherActivity.startthis(getActivity(), orderDetailsVo.getOrderSubGoods().getId());
                break;
            // Opens the voucher check screen with the ticket id and its goods type. fildata uses
            // the same goods type to title the coupon as free (1) or bargain.
            case R.id.qr_code:
                if (orderDetailsVo == null) {
                    return;
                }
                if (orderDetailsVo.getOrderSubTicket() == null) {
                    return;
                }
                CheckVoucherActivity.startthis(getActivity(),
                        orderDetailsVo.getOrderSubTicket().getId(), orderDetailsVo.getOrderSubTicket().getGoodsType());
                break;
            case R.id.tv_copy:
                if (orderDetailsVo == null) {
                    return;
                }
                if (orderDetailsVo.getOrderSubStatus() == null) {
                    return;
                }
                // Copies the order number from the status block, which is the same value shown
                // after 订单号 in the header, then confirms with a toast.
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(orderDetailsVo.getOrderSubStatus().getOrderNo());
                ToastUtils.show(getActivity(), "复制成功");
                break;
            // Card type 1 opens the gold-card details screen and every other type opens the
            // enjoy-card one, both keyed by the user card's id. With no user card the tap is
            // ignored.
            case R.id.tv_card_status_my:
                if (orderDetailsVo.getOrderSubUserCard() != null) {
                    if (orderDetailsVo.getOrderSubUserCard().getCardType() == 1) {
                        GoldCardDetailsActvitiy.startthis(getActivity(), orderDetailsVo.getOrderSubUserCard().getId());
                    } else {
                        EnjoyCardDetailsActivity.startthis(getActivity(), orderDetailsVo.getOrderSubUserCard().getId());
                    }
                }
                break;
            // Same split for the purchased card, except that the gold-card screen also receives
            // the card's shop id.
            case R.id.linear_card:
                if (orderDetailsVo.getOrderSubCard() != null) {
                    if (orderDetailsVo.getOrderSubCard().getCardType() == 1) {
                        GoldCardActivity.startthis(getActivity(), orderDetailsVo.getOrderSubCard().getId(), orderDetailsVo.getOrderSubCard().getShopId());
                    } else {
                        EnjoyCardActivity.startthis(getActivity(), orderDetailsVo.getOrderSubCard().getId());
                    }
                }
                break;
            case R.id.im_call:
                if (orderDetailsVo == null) {
                    return;
                }
                if (orderDetailsVo.getOrderSubShop() == null) {
                    return;
                }
                // Setting type to 1 here makes checkPerm dial the shop's service phone, which
                // needs no permission.
                type = 1;
                checkPerm();
                break;
        }
    }

    /**
     * This selects both the permission set and the action in checkPerm. 1 means dial the shop and
     * needs no permission. Any other value opens the comment screen and uses params2. The shop-call click
     * and the evaluate button each set it just before calling checkPerm.
     */
    private int type = 1;

    /**
     * Phone and contact permissions, picked by checkPerm's request only when type is 1.
     */
    String[] params1 = {Manifest.permission.CALL_PHONE, Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_CONTACTS};
    /**
     * Camera permission that must be held before checkPerm opens the comment screen.
     */
    String[] params2 = {Manifest.permission.CAMERA};

    public static final int CALL_PHONE = 100;

    /**
     * Runs the action chosen by type. For 1 it goes straight through with no permission check. For
     * any other value it proceeds only if CAMERA is held, and otherwise asks for it. Because of
     * the annotation, EasyPermissions calls this method again once the request for code 100 is
     * fully granted. Since type is still set, the retry reaches the same action. Example: evaluate
     * is tapped without camera access, so a request is made; the user grants it, and checkPerm
     * reruns with type 2 and opens the comment screen.
     */
    @AfterPermissionGranted(CALL_PHONE)
    private void checkPerm() {
        // 先判断是否被允许
        if (type == 1 || EasyPermissions.hasPermissions(this, params2)) {
            // 已经允许
            if (type == 1) {
                // 拨打电话
                Intent intent2 = new Intent("android.intent.action.DIAL");
                // ACTION_DIAL only fills the dialer with "tel:" plus the shop's service phone; the
                // user still has to press call.
                intent2.setData(Uri.parse("tel:" + orderDetailsVo.getOrderSubShop().getShopServicePhone()));
                startActivity(intent2);
            } else {
                // Passes the intent's order id (0 if absent) plus the shop icon and name to the
                // comment screen. It reads orderSubShop, which fildata also expects to be present.
                ReleaseCommentActivity.startthis(getActivity(), getIntent().getLongExtra("id", 0), orderDetailsVo.getOrderSubShop().getShopIcon(),
                        orderDetailsVo.getOrderSubShop().getShopName());
            }
        } else {
            // 没有申请过权限，现在去申请
            /**
             *@param host Context对象
             *@param rationale  权限弹窗上的提示语。
             *@param requestCode 请求权限的唯一标识码
             *@param perms 一组权限
             */
            EasyPermissions.requestPermissions(this, "权限管理", CALL_PHONE, type == 1 ? params1 : params2);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A result with request code 200 and result code 100 switches the evaluate button to the
        // disabled "evaluated" look. fildata uses the same look for an order whose evaluationId is
        // set, and the order is not fetched again.
        if (requestCode == 200 && resultCode == 100) {
            tv_evaluate.setText("已评价");
            tv_evaluate.setTextColor(getResources().getColor(R.color.ff_333333));
            tv_evaluate.setBackgroundResource(R.drawable.shape_fillet_gray_b_4dp);
            tv_evaluate.setEnabled(false);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        /*这一步是必须的，这里面会调用我们的Callback来告诉我们结果*/
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    /*下面两个方法是 EasyPermissions.PermissionCallbacks 必须重写的方法*/
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    /**
     * A plain denial does nothing, so the user can tap again to be asked again. The dialog leading
     * to the app's system settings appears only when some permission was permanently denied.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // 框架帮助我们判断是否有某些权限被永远拒绝了
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).setRationale("没有相机或者电话权限，此应用程序可能无法正常工作。打开应用设置界面以修改应用权限").setTitle("必须权限").build().show();
        }
    }

    /**
     * Fills the whole screen from orderDetailsVo. It expects the status, shop and detail
     * sub-objects to be present and reads them without checks. The goods, ticket, tip, card and
     * user-card sub-objects are optional: each shows its block when present and hides it when
     * null. The header status comes from orderSubStatus, while the bottom status line and the
     * cancel/evaluate button use orderSubDetail's own pay status.
     */
    public void fildata() {
        // Pay status 1 is unpaid and 2 is paid; 3 and 4 both show as cancelled and are handled the
        // same way. Any other value leaves the header text and icon untouched. In the unpaid and
        // cancelled cases, the note beside a card or balance deduction appears only when that
        // amount divided by 100 is above zero. The note says the amount will be returned on
        // cancel, or already has been.
        switch (orderDetailsVo.getOrderSubStatus().getOrderPayStatus()) {
            case 1:
                tv_status.setText("待支付");
                im_status.setImageResource(R.mipmap.icon_to_be_paid);

                if (orderDetailsVo.getOrderSubDetail().getCardAmount() / 100 > 0) {
                    tv_cardDeduction_status.setText("(取消订单即退回卡内余额)");
                } else {
                    tv_cardDeduction_status.setText("");
                }
                if (orderDetailsVo.getOrderSubDetail().getBalanceAmount() / 100 > 0) {
                    tv_balanceDeduction_status.setText("(取消订单即退回余额)");
                } else {
                    tv_balanceDeduction_status.setText("");
                }

                break;
            case 2:
                tv_status.setText("已支付");
                im_status.setImageResource(R.mipmap.icon_paid);
                break;
            case 3:
                tv_status.setText("已取消");
                im_status.setImageResource(R.mipmap.icon_cancelled);
                if (orderDetailsVo.getOrderSubDetail().getCardAmount() / 100 > 0) {
                    tv_cardDeduction_status.setText("(已退回卡内余额)");
                } else {
                    tv_cardDeduction_status.setText("");
                }
                if (orderDetailsVo.getOrderSubDetail().getBalanceAmount() / 100 > 0) {
                    tv_balanceDeduction_status.setText("(已退回余额)");
                } else {
                    tv_balanceDeduction_status.setText("");
                }
                break;
            case 4:
                tv_status.setText("已取消");
                im_status.setImageResource(R.mipmap.icon_cancelled);
                if (orderDetailsVo.getOrderSubDetail().getCardAmount() / 100 > 0) {
                    tv_cardDeduction_status.setText("(已退回卡内余额)");
                } else {
                    tv_cardDeduction_status.setText("");
                }
                if (orderDetailsVo.getOrderSubDetail().getBalanceAmount() / 100 > 0) {
                    tv_balanceDeduction_status.setText("(已退回余额)");
                } else {
                    tv_balanceDeduction_status.setText("");
                }
                break;
        }
        // The header's created time and order number come from orderSubStatus; the order number is
        // the value the copy button puts on the clipboard.
        tv_createTime.setText("创建时间：" + DateFormatTools.getDateStr(orderDetailsVo.getOrderSubStatus().getCreateTime(), "yyyy/MM/dd HH:mm"));

        tv_orderNumber.setText("订单号：" + orderDetailsVo.getOrderSubStatus().getOrderNo());

        if (orderDetailsVo.getOrderSubGoods() != null) {
            // goodsPics is a JSON array string, and only its first entry is loaded, appended to
            // the fixed image host and given rounded corners with radius 10 and margin 10. An
            // empty array leaves the icon as it was.
            List<String> picList = Json.str2List(orderDetailsVo.getOrderSubGoods().getGoodsPics(), String.class);
            if (!picList.isEmpty()) {
                Glide.with(getActivity())
                        .load("http://img-public.example/" + picList.get(0))
                        .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(10, 10)))
                        .into(im_goodsIcon);
            }
            tv_goodsName.setText(orderDetailsVo.getOrderSubGoods().getGoodsName());
            // Joins the usable-date note and the holiday note with "、", then adds the allowed time
            // after " | ". For example, values A, B and C give "A、B | C".
            tv_goodsTime.setText(orderDetailsVo.getOrderSubGoods().getUseDateExplain() + "、" +
                    orderDetailsVo.getOrderSubGoods().getFestivalExplain() + " | " + orderDetailsVo.getOrderSubGoods().getAllowTime());
            tv_notice.setText(orderDetailsVo.getOrderSubGoods().getRefundRule());
            // The single price is formatted as it arrives, while the detail-block amounts further
            // down are divided by 100.0 first.
            tv_goodsMoney.setText("¥" + DoubleUtlis.m2(orderDetailsVo.getOrderSubGoods().getSinglePrice()));
            linear_goods.setVisibility(View.VISIBLE);
        } else {
            linear_goods.setVisibility(View.GONE);
        }
        // The coupon line starts as "1张可用" and is then overwritten by useType. Type 1 shows
        // available or expired, depending on whether useEndTime is before
        // System.currentTimeMillis(), so useEndTime is treated as epoch milliseconds. Type 3 shows
        // the coupon as used, with its use time. Any other useType keeps the initial text.
        if (orderDetailsVo.getOrderSubTicket() != null) {

            linear_coupon.setVisibility(View.VISIBLE);
            // goodsType 1 is titled as a free coupon and every other value as a bargain coupon.
            if (orderDetailsVo.getOrderSubTicket().getGoodsType() == 1) {
                tv_couponTitle.setText("免费券");
            } else {
                tv_couponTitle.setText("砍价券");
            }

            tv_coupon_num_time.setText("1张可用");
            tv_couponCode.setText("券码" + orderDetailsVo.getOrderSubTicket().getTicketNo());
            if (orderDetailsVo.getOrderSubTicket().getUseType() == 1) {
                if (orderDetailsVo.getOrderSubTicket().getUseEndTime() < System.currentTimeMillis()) {
                    tv_coupon_num_time.setText("1张不可用|" + DateFormatTools.getDateStr(orderDetailsVo.getOrderSubTicket().getUseEndTime(), "yyyy-MM-dd") + " 过期");
                    tv_coupon_num_time.setTextColor(getResources().getColor(R.color.d_72836));
                } else {
                    tv_coupon_num_time.setText("1张可用|" + DateFormatTools.getDateStr(orderDetailsVo.getOrderSubTicket().getUseEndTime(), "yyyy-MM-dd") + " 到期");
                    tv_coupon_num_time.setTextColor(getResources().getColor(R.color.ff_999999));
                }
            } else if (orderDetailsVo.getOrderSubTicket().getUseType() == 3) {
                tv_coupon_num_time.setText("1张已使用|" + DateFormatTools.getDateStr(orderDetailsVo.getOrderSubTicket().getUseTime(), "yyyy-MM-dd HH:mm:ss") + " 使用");
                tv_coupon_num_time.setTextColor(getResources().getColor(R.color.ff_999999));
            }
        } else {
            linear_coupon.setVisibility(View.GONE);
        }

        // The warn text fills the refund-rule block only when it has non-whitespace content; null,
        // empty or blank text hides the block.
        if (StringUtils.isNotBlank(orderDetailsVo.getWarn())) {
            tv_refundRule.setText(orderDetailsVo.getWarn());
            linear_refundRule.setVisibility(View.VISIBLE);
        } else {
            linear_refundRule.setVisibility(View.GONE);
        }

        tv_shopName.setText(orderDetailsVo.getOrderSubShop().getShopName());
        // The distance prefix is added only when XhxApp.getBDLocation() returns a location.
        // Without one, the address line starts directly with the province. Both points are built
        // as Baidu LatLng values from lat/lon.
        BLatlngVo bLatlngVo = XhxApp.getBDLocation();
        String distance = "";
        if (bLatlngVo != null) {
            LatLng p1 = new LatLng(bLatlngVo.getLat(), bLatlngVo.getLon());
            LatLng p2 = new LatLng(orderDetailsVo.getOrderSubShop().getShopAddrLat(), orderDetailsVo.getOrderSubShop().getShopAddrLon());
            distance = DistanceUtils.getDistance(p1, p2) + " | ";
        }
        // Address parts are joined with no separators, in the order province, city, area, location
        // name, street.
        tv_shopAddress.setText(distance + orderDetailsVo.getOrderSubShop().getShopAddrPro() + orderDetailsVo.getOrderSubShop().getShopAddrCity()
                + orderDetailsVo.getOrderSubShop().getAddrArea() + orderDetailsVo.getOrderSubShop().getShopAddrLocationName() + orderDetailsVo.getOrderSubShop().getShopAddr());

        // Tip block: the usable date range with the usable-day and holiday notes in parentheses,
        // then the allowed time, the use mode and the tip list.
        if (orderDetailsVo.getOrderSubTip() != null) {
            // 使用时间
            tv_shopTime.setText(DateFormatTools.getDateStr(orderDetailsVo.getOrderSubTip().getUseStartTime(), "yyyy-MM-dd") + " 至 "
                    + DateFormatTools.getDateStr(orderDetailsVo.getOrderSubTip().getUseEndTime(), "yyyy-MM-dd")
                    + " (" + orderDetailsVo.getOrderSubTip().getUseDateExplain() + "、" + orderDetailsVo.getOrderSubTip().getFestivalExplain() + ")");
            tv_useTime.setText(orderDetailsVo.getOrderSubTip().getAllowTime());
            tv_useMode.setText(orderDetailsVo.getOrderSubTip().getUseModeExplain());
            List<String> warmTipsList = orderDetailsVo.getOrderSubTip().getGoodsTipList();
            String warmTips = "";
            // Tips are joined with "\n" and no trailing newline, so ["A","B","C"] gives "A\nB\nC".
            // A null or empty list shows "暂无须知" instead.
            if (warmTipsList != null && warmTipsList.size() > 0) {
                for (int i = 0; i < warmTipsList.size(); i++) {
                    if (i == warmTipsList.size() - 1) {
                        warmTips += warmTipsList.get(i);
                    } else {
                        warmTips += warmTipsList.get(i) + "\n";
                    }
                }
            } else {
                warmTips = "暂无须知";
            }
            tv_useRule.setText(warmTips);
            linear_warmTips.setVisibility(View.VISIBLE);
        } else {
            linear_warmTips.setVisibility(View.GONE);
        }

        // The remaining fields come from orderSubDetail. Money values are divided by 100.0 before
        // formatting, so a totalAmount of 1250 is formatted from 12.5. Deductions carry a "-¥"
        // prefix.
        tv_orderNumber2.setText(orderDetailsVo.getOrderSubDetail().getOrderNo());
        tv_phone.setText(orderDetailsVo.getOrderSubDetail().getPhone());
        tv_createrTime.setText(DateFormatTools.getDateStr(orderDetailsVo.getOrderSubDetail().getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
        tv_order_money.setText("¥" + DoubleUtlis.m2(orderDetailsVo.getOrderSubDetail().getTotalAmount() / 100.0));
        tv_useDiscount.setText(StringUtils.isNotBlank(orderDetailsVo.getOrderSubDetail().getGoodsName()) ? orderDetailsVo.getOrderSubDetail().getGoodsName() : "无");
        tv_discountDeduction.setText("-¥" + DoubleUtlis.m2(orderDetailsVo.getOrderSubDetail().getTicketAmount() / 100.0));
        tv_balanceDeduction.setText("-¥" + DoubleUtlis.m2(orderDetailsVo.getOrderSubDetail().getBalanceAmount() / 100.0));
        tv_payMoney.setText("¥" + DoubleUtlis.m2(orderDetailsVo.getOrderSubDetail().getPayAmount() / 100.0));
        tv_cardDeduction.setText("-¥" + DoubleUtlis.m2(orderDetailsVo.getOrderSubDetail().getCardAmount() / 100.0));

        // Only three orderType/orderYunpayType pairs set the channel text: (1,1), (2,1) and (2,2).
        // Any other pair leaves tv_payChannel unchanged.
        if (orderDetailsVo.getOrderSubDetail().getOrderType() == 1 && orderDetailsVo.getOrderSubDetail().getOrderYunpayType() == 1) {
            tv_payChannel.setText("线下第三方支付");
        }
        if (orderDetailsVo.getOrderSubDetail().getOrderType() == 2 && orderDetailsVo.getOrderSubDetail().getOrderYunpayType() == 1) {
            tv_payChannel.setText("线下APP支付");
        }
        if (orderDetailsVo.getOrderSubDetail().getOrderType() == 2 && orderDetailsVo.getOrderSubDetail().getOrderYunpayType() == 2) {
            tv_payChannel.setText("线上支付");
        }

        // Cancelling is offered only for an unpaid order whose ticket or balance amount is above
        // zero. An unpaid order with neither gets the plain unpaid label, and no button is set up
        // here. The payment time row is hidden in both cases.
        if (orderDetailsVo.getOrderSubDetail().getOrderPayStatus() == 1) {
            if (orderDetailsVo.getOrderSubDetail().getTicketAmount() > 0 || orderDetailsVo.getOrderSubDetail().getBalanceAmount() > 0) {
                tv_orderStatus.setText("待支付(可取消)");

                linear_evaluate.setVisibility(View.VISIBLE);
                tv_evaluate.setText("取消订单");
                tv_evaluate.setTextColor(getResources().getColor(R.color.white));
                tv_evaluate.setBackgroundResource(R.drawable.shape_fillet_red_4dp);
                tv_evaluate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelOrder();
                    }
                });
            } else {
                tv_orderStatus.setText("待支付");
            }

            linear_payTime.setVisibility(View.GONE);
        }
        // A paid order shows its pay time and pay method. tv_evaluate becomes the evaluate button
        // unless evaluationId is set; in that case it is shown disabled as already evaluated.
        if (orderDetailsVo.getOrderSubDetail().getOrderPayStatus() == 2) {
            tv_orderStatus.setText("已支付");

            linear_payTime.setVisibility(View.VISIBLE);
            tv_payTime.setText(DateFormatTools.getDateStr(orderDetailsVo.getOrderSubDetail().getPayTime(), "yyyy-MM-dd HH:mm:ss"));

            linear_payMode.setVisibility(View.VISIBLE);
            // chanelPayMethod 1 selects the first label, and every other value selects the second.
            tv_payMode.setText(orderDetailsVo.getOrderSubDetail().getChanelPayMethod() == 1 ? "支付宝" : "微信支付");

            linear_evaluate.setVisibility(View.VISIBLE);
            if (orderDetailsVo.getEvaluationId() == null) {
                tv_evaluate.setText("立即评价");
                tv_evaluate.setTextColor(getResources().getColor(R.color.white));
                tv_evaluate.setBackgroundResource(R.drawable.shape_fillet_red_4dp);
                tv_evaluate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // type 2 sends checkPerm to the comment screen, which first needs CAMERA.
                        type = 2;
                        checkPerm();
                    }
                });
            } else {
                tv_evaluate.setText("已评价");
                tv_evaluate.setTextColor(getResources().getColor(R.color.ff_333333));
                tv_evaluate.setBackgroundResource(R.drawable.shape_fillet_gray_b_4dp);
                tv_evaluate.setEnabled(false);
            }
        }
        // Pay statuses 3 and 4 both show the short cancelled label and hide the payment time row.
        if (orderDetailsVo.getOrderSubDetail().getOrderPayStatus() == 3 || orderDetailsVo.getOrderSubDetail().getOrderPayStatus() == 4) {
            tv_orderStatus.setText("取消");
            linear_payTime.setVisibility(View.GONE);
        }


        // Purchased-card block. Both this block and the user-card block hide ll_card_balance, so
        // the balance row stays hidden whenever either card is present.
        if (orderDetailsVo.getOrderSubCard() != null) {

            linear_card.setVisibility(View.VISIBLE);
            ll_card_balance.setVisibility(View.GONE);
            if (orderDetailsVo.getOrderSubCard().getCardType() == 1) {
                im_cardIcon.setImageResource(R.mipmap.icon_gold_card_logo_b);
            } else {
                im_cardIcon.setImageResource(R.mipmap.icon_good_card_logo_b);
            }

            tv_card_name.setText(orderDetailsVo.getOrderSubCard().getCardName());
            // A validNum of 100 is treated as permanent. Otherwise the number is followed directly
            // by validType, so 1 gives "有效期1" plus the validType text.
            if (orderDetailsVo.getOrderSubCard().getValidNum() == 100) {
                tv_card_years.setText("永久有效");
            } else {
                tv_card_years.setText("有效期" + orderDetailsVo.getOrderSubCard().getValidNum() + orderDetailsVo.getOrderSubCard().getValidType());
            }
            // The card's true price is shown raw after "￥", without the division by 100.0 used for
            // the order amounts.
            tv_card_price.setText("￥" + orderDetailsVo.getOrderSubCard().getCardTruePrice() + "");

        } else {
            linear_card.setVisibility(View.GONE);
        }

        if (orderDetailsVo.getOrderSubUserCard() != null) {

            linear_card_desc.setVisibility(View.VISIBLE);
            ll_card_balance.setVisibility(View.GONE);
            tv_card_status.setText(orderDetailsVo.getOrderSubUserCard().getCardTypeName());
            String startTime = DateFormatTools.getDateStr(orderDetailsVo.getOrderSubUserCard().getUseStartTime(), "yyyy-MM-dd");
            // Dates are formatted as yyyy-MM-dd and split on "-", so element 0 of each array is
            // the year. For example, a start in 2020 and an end in 2120 differ by exactly 100 and
            // show as permanent, while 2020 to 2119 shows the end date and time instead.
            String[] startTime2 = startTime.split("-");
            String endTime = DateFormatTools.getDateStr(orderDetailsVo.getOrderSubUserCard().getUseEndTime(), "yyyy-MM-dd");
            String[] endTime2 = endTime.split("-");

            // 起止年份相差100年视为永久有效
            if (Integer.parseInt(endTime2[0]) - Integer.parseInt(startTime2[0]) == 100) {
                tv_card_status_num.setText("1张可用 | 永久有效");
            } else {
                tv_card_status_num.setText("1张可用 | " + DateFormatTools.getDateStr(orderDetailsVo.getOrderSubUserCard().getUseEndTime(), "yyyy-MM-dd HH:mm:ss") + "到期");
            }
            tv_card_status_my.setText("我的" + orderDetailsVo.getOrderSubUserCard().getCardTypeName());
            tv_card_status_no.setText("卡号：" + orderDetailsVo.getOrderSubUserCard().getCardNo());
        } else {
            linear_card_desc.setVisibility(View.GONE);
        }
    }


    /**
     * Fetches the order for the "id" extra (0 if absent). The request runs on the io scheduler and
     * the callbacks on the main thread, so fildata() can update views directly. A successful reply
     * sets orderDetailsVo and fills the screen. A failed one only shows the server message and
     * leaves orderDetailsVo null, so the click handlers keep ignoring taps. The start and finish
     * callbacks just defer to HttpSubscriber.
     */
    public void detail() {

        JlHttpUtils.getInterface(WebApiOrderService.class)
                .detail(new OrderDetailRequest(getIntent().getLongExtra("id", 0)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getActivity()) {

                    @Override
                    public void onNetReqResult(RespBase baseVO) {
                        if (baseVO.isSuccess()) {
                            orderDetailsVo = Json.str2Obj(baseVO.getData(), OrderDetailsVo.class);
                            fildata();
                        } else {
                            ToastUtils.show(getActivity(), baseVO.getMsg());
                        }
                    }

                    @Override
                    public void onNetReqStart(Disposable d) {
                        super.onNetReqStart(d);
                    }

                    @Override
                    public void onNetReqFinshed(boolean isSuccess, Throwable error, RespBase baseVO) {
                        super.onNetReqFinshed(isSuccess, error, baseVO);
                    }
                });
    }


    /**
     * Asks the server to cancel using the parsed order's own id, not the intent extra. On success
     * it shows the server message and closes the screen. On failure it only shows the message, and
     * the screen stays as it is.
     */
    public void cancelOrder() {

        JlHttpUtils.getInterface(WebApiOrderService.class)
                .cancelOrder(new CancelOrderRequest(orderDetailsVo.getId()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getActivity()) {

                    @Override
                    public void onNetReqResult(RespBase baseVO) {
                        if (baseVO.isSuccess()) {
                            ToastUtils.show(getActivity(), baseVO.getMsg());
                            finish();
                        } else {
                            ToastUtils.show(getActivity(), baseVO.getMsg());
                        }
                    }

                    // Unlike in detail(), these two overrides do not call super, so
                    // HttpSubscriber's own start and finish handling is skipped for this request.
                    @Override
                    public void onNetReqStart(Disposable d) {

                    }

                    @Override
                    public void onNetReqFinshed(boolean isSuccess, Throwable error, RespBase baseVO) {

                    }
                });
    }

}
