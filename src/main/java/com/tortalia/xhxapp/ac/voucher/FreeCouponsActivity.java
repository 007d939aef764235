/*
 * Shows the details of one free coupon and lets the user claim it, open its shop or dial the shop.
 * onCreate reads the cached location, sets up the picture list and calls detail, which loads a
 * GoodsDetailsVo by the "goodsId" extra; on success fildata writes every view from it. Click
 * handlers ignore taps until those details exist, and claiming or opening the shop also needs a
 * logged-in user from XhxApp, otherwise the login page opens instead. Dialing goes through
 * EasyPermissions keyed by CALL_PHONE, and a goHomeExt event on RxBus closes the page.
 */
package com.tortalia.xhxapp.ac.voucher;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garnovan.jltools.http.JlHttpUtils;
import com.garnovan.jltools.requestvo.GoodsPreviewRequest;
import com.garnovan.jltools.requestvo.QueryGoodsRequest;
import com.garnovan.jltools.tools.DateFormatTools;
import com.garnovan.jltools.tools.RecycleGridViewDecoration;
import com.garnovan.jltools.util.DoubleUtlis;
import com.seldetix.xgtools.util.FastClickUtils;
import com.seldetix.xgtools.util.Json;
import com.garnovan.jltools.util.RxBus;
import com.garnovan.jltools.util.ScreenUtils;
import com.garnovan.jltools.util.ToastUtils;
import com.garnovan.jltools.vo.BLatlngVo;
import com.tortalia.common.BaseActivity;
import com.tortalia.common.http.HttpSubscriber;
import com.tortalia.common.http.RespBase;
import com.tortalia.common.http.webapi.WebApiGoodsService;
import com.tortalia.common.rxvo.RxUserInfoVo;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.XhxApp;
import com.tortalia.xhxapp.ac.login.LoginActivity;
import com.tortalia.xhxapp.ac.shop.ShopDetailsActivity;
import com.tortalia.xhxapp.adapter.CollageVoucherAdapter;
import com.tortalia.xhxapp.utils.DistanceUtils;
import com.tortalia.xhxapp.view.CornerTransformView;
import com.tortalia.xhxapp.vo.GoodsDetailsVo;
import com.tortalia.xhxapp.vo.goHomeExt;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.apache.commons.lang3.StringUtils;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements the EasyPermissions callbacks so that permission results forwarded from
 * onRequestPermissionsResult reach onPermissionsGranted and onPermissionsDenied.
 */
public class FreeCouponsActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    public static final int CALL_PHONE = 100;
    @BindView(R.id.recycl_list)
    RecyclerView recycl_list;
    private CollageVoucherAdapter mCollageVoucherAdapter;
    @BindView(R.id.tv_shopName)
    TextView tv_shopName;
    @BindView(R.id.tv_goodsName)
    TextView tv_goodsName;
    @BindView(R.id.tv_join)
    TextView tv_join;
    @BindView(R.id.tv_mode)
    TextView tv_mode;
    @BindView(R.id.tv_useTime)
    TextView tv_useTime;
    @BindView(R.id.tv_limit)
    TextView tv_limit;
    @BindView(R.id.tv_term_validity)
    TextView tv_term_validity;
    @BindView(R.id.tv_salesVolume)
    TextView tv_salesVolume;
    @BindView(R.id.tv_condition)
    TextView tv_condition;
    @BindView(R.id.tv_rule)
    TextView tv_rule;
    @BindView(R.id.tv_shopName1)
    TextView tv_shopName1;
    @BindView(R.id.tv_perMoney)
    TextView tv_perMoney;
    @BindView(R.id.tv_buynum)
    TextView tv_buynum;
    @BindView(R.id.tv_industry)
    TextView tv_industry;
    @BindView(R.id.tv_distance_address)
    TextView tv_distance_address;
    @BindView(R.id.tv_distance)
    TextView tv_distance;
    @BindView(R.id.tv_trueMoney)
    TextView tv_trueMoney;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_describe)
    TextView tv_describe;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.im_shopIcon)
    ImageView im_shopIcon;
    @BindView(R.id.ratingbar)
    TextView ratingbar;
    @BindView(R.id.ll_desc)
    LinearLayout ll_desc;
    @BindView(R.id.linear_person)
    LinearLayout linear_person;
    @BindView(R.id.tv_person_number)
    TextView tv_person_number;
    @BindView(R.id.ll_bt_y)
    LinearLayout ll_bt_y;
    @BindView(R.id.ll_play)
    LinearLayout ll_play;
    @BindView(R.id.im_call)
    ImageView im_call;
    /**
     * Null until detail gets a successful response. Every click case except rl_y returns early
     * while it is null, and fildata and checkPerm read its goods and shop parts without further
     * checks.
     */
    private GoodsDetailsVo goodsDetailsVo;
    /**
     * Read again from XhxApp on each guarded click rather than once in onCreate, so a login that
     * happens while this page is open counts on the next tap.
     */
    private RxUserInfoVo rxUserInfoVo;
    /**
     * Kept so that unRegistObservable can hand RxBus the same observable that registObservable
     * received.
     */
    private Observable<goHomeExt> goHomeExtObservable;
    /**
     * Location taken once in onCreate; may be null, in which case fildata leaves the distance text
     * as it is.
     */
    private BLatlngVo bLatlngVo;

    /**
     * Stores the id under "goodsId". Both detail and receiveCoupon read it back with getLongExtra,
     * which falls back to 0 when the extra is absent.
     */
    public static void startthis(Context context, Long id) {
        Intent intent = new Intent(context, FreeCouponsActivity.class);
        intent.putExtra("goodsId", id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The location must be read and the adapter created before detail runs, because fildata
        // uses both once the response arrives.
        setContentView(R.layout.ac_cutprice_voucher);
        bLatlngVo = XhxApp.getBDLocation();
        initAcRecyclerView();
        detail();
    }

    @Override
    protected boolean showTitleBar() {
        // The title text is set here, before deferring to the base class for whether the title bar
        // is shown.
        xqtitle_textview.setText("免费券");
        return super.showTitleBar();
    }

    @OnClick({R.id.linear_shop, R.id.tv_join, R.id.rl_y, R.id.im_call})
    public void onClick(View view) {
        // When the fast-click check returns false, the tap is dropped before any case runs.
        if (!FastClickUtils.preventFastClick()) {
            return;
        }
        switch (view.getId()) {
            // Claiming needs loaded details and a logged-in user. Without a user, the login page
            // opens and the claim is not retried afterwards, so the user has to tap again.
            case R.id.tv_join:
                if (goodsDetailsVo == null) {
                    return;
                }
                rxUserInfoVo = XhxApp.getUserInfo();
                if (rxUserInfoVo == null) {
                    LoginActivity.startthis(getActivity());
                    return;
                }
                receiveCoupon();
                break;
            case R.id.im_call:
                if (goodsDetailsVo == null) {
                    return;
                }
                // Dialing needs only the loaded details, because the number comes from the shop
                // part of goodsDetailsVo.
                checkPerm();
                break;
            case R.id.linear_shop:
                if (goodsDetailsVo == null) {
                    return;
                }
                rxUserInfoVo = XhxApp.getUserInfo();
                if (rxUserInfoVo == null) {
                    LoginActivity.startthis(getActivity());
                    return;
                }
                ShopDetailsActivity.startthis(getActivity(), goodsDetailsVo.getShop().getId());
                break;
            // Shows ll_play and hides ll_bt_y. Nothing here reverses this, so the section stays
            // expanded until the page is rebuilt.
            case R.id.rl_y:
                ll_play.setVisibility(View.VISIBLE);
                ll_bt_y.setVisibility(View.GONE);
                break;
            default:
                break;

        }
    }

    /**
     * Sets the button label and builds a horizontal picture list with a transparent spacing
     * decoration. The adapter is created once here so that fildata can clear and refill it on each
     * load.
     */
    public void initAcRecyclerView() {
        tv_join.setText("我要抢");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycl_list.setLayoutManager(linearLayoutManager);
        RecycleGridViewDecoration recycleGridViewDecoration = new RecycleGridViewDecoration(getActivity(), 10, R.color.xq_transparent);
        recycl_list.addItemDecoration(recycleGridViewDecoration);
        mCollageVoucherAdapter = new CollageVoucherAdapter(getActivity());
        recycl_list.setAdapter(mCollageVoucherAdapter);


    }

    /**
     * Builds the row of claimer avatars from a comma-separated image string. For example,
     * "a.png,b.png" with goodsNum 50 and buyNum 12 gives two 32dp round avatars and a count of 2
     * claimed with 38 left. When the string is null or empty, the count shows 0 and the row is
     * hidden.
     */
    private void initPerson() {
        String userHeadImgStr = goodsDetailsVo.getGoods().getUserHeadImgStr();
        if (userHeadImgStr != null && !TextUtils.isEmpty(userHeadImgStr)) {
            String[] strings = userHeadImgStr.split(",");
            tv_person_number.setText("等" + strings.length + "人已领取，只剩" + (goodsDetailsVo.getGoods().getGoodsNum() - goodsDetailsVo.getGoods().getBuyNum()) + "份啦~");
            // Old avatars are removed first; otherwise a second load would append a fresh set
            // after the existing one.
            linear_person.removeAllViews();
            linear_person.setVisibility(View.VISIBLE);
            for (int i = 0; i < strings.length; i++) {
                ImageView imageView = new ImageView(getActivity());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ScreenUtils.dip2px(getActivity(), 32), ScreenUtils.dip2px(getActivity(), 32));
                layoutParams.rightMargin = ScreenUtils.dip2px(getActivity(), 6);
                layoutParams.height = ScreenUtils.dip2px(getActivity(), 32);
                layoutParams.width = ScreenUtils.dip2px(getActivity(), 32);
                imageView.setLayoutParams(layoutParams);
                Glide.with(getActivity()).load("http://images.example/" + strings[i]).apply(RequestOptions.bitmapTransform(new CropCircleTransformation())).into(imageView);
                linear_person.addView(imageView);
            }
        } else {
            tv_person_number.setText("等0人已领取，只剩" + (goodsDetailsVo.getGoods().getGoodsNum() - goodsDetailsVo.getGoods().getBuyNum()) + "份啦~");
            linear_person.setVisibility(View.GONE);
        }
    }

    /**
     * Writes every detail view from goodsDetailsVo. It expects both getGoods() and getShop() to be
     * non-null and is called only after detail parses a successful response. A reload overwrites
     * texts and rebuilds the avatar and activity rows.
     */
    public void fildata() {
        initPerson();
        tv_shopName.setText(goodsDetailsVo.getShop().getShopName());
        tv_goodsName.setText(goodsDetailsVo.getGoods().getGoodsName());
        List<String> goodsPics = Json.str2List(goodsDetailsVo.getGoods().getGoodsPics(), String.class);
        mCollageVoucherAdapter.clearItems();
        if (goodsPics != null) {
            // Pictures replace what the adapter held, so each fill shows them once. A null list
            // from a bad or empty JSON string adds nothing, but the adapter is still refreshed.
            mCollageVoucherAdapter.addItems(goodsPics);
        }
        mCollageVoucherAdapter.notifyDataSetChanged();
        //使用条件
        tv_condition.setText((goodsDetailsVo.getGoods().getUseDoorsill() > 0 ? "满" + goodsDetailsVo.getGoods().getUseDoorsill() + "元可用 | " : "无门槛使用 | ") + goodsDetailsVo.getGoods().getRefundRule());
        //销售量
        tv_salesVolume.setText("销量 " + goodsDetailsVo.getGoods().getBuyNum());
        //用券有效期限
        tv_term_validity.setText("· " + DateFormatTools.getDateStr(goodsDetailsVo.getGoods().getUseStartTime(), "yyyy-MM-dd") + " 至 " + DateFormatTools.getDateStr(goodsDetailsVo.getGoods().getUseEndTime(), "yyyy-MM-dd") + " (" + goodsDetailsVo.getGoods().getUseDateExplain() + "、" + goodsDetailsVo.getGoods().getFestivalExplain() + ")");
        // The allowed time, the range type name and the use mode each take one bullet-prefixed
        // line, as given by the server.
        tv_useTime.setText("· " + goodsDetailsVo.getGoods().getAllowTime());
        tv_limit.setText("· " + goodsDetailsVo.getGoods().getApplyRangeTypeName());
        //适用模式
        tv_mode.setText("· " + goodsDetailsVo.getGoods().getUseModeExplain());
        List<String> goodsTipList = goodsDetailsVo.getGoods().getGoodsTipList();
        String message = "";
        // Each tip gets a bullet. Only the last one has no trailing newline, so there is no blank
        // line under the list. For example, two tips give "· A\n· B". A null or empty list gives an
        // empty text.
        for (int i = 0; goodsTipList != null && i < goodsTipList.size(); i++) {
            if (i == goodsTipList.size() - 1) {
                message += "· " + goodsTipList.get(i);
            } else {
                message += "· " + goodsTipList.get(i) + "\n";
            }

        }
        tv_rule.setText(message);
        tv_shopName1.setText(goodsDetailsVo.getShop().getShopName());
        // A 4dp corner value and four false flags are passed to setExceptCorner before Glide
        // applies the transform to the shop icon.
        CornerTransformView cornerTransform = new CornerTransformView(getActivity(), ScreenUtils.dip2px(getActivity(), 4));
        cornerTransform.setExceptCorner(false, false, false, false);
        Glide.with(getActivity()).load("http://images.example/" + goodsDetailsVo.getShop().getShopIcon()).apply(RequestOptions.bitmapTransform(cornerTransform)).into(im_shopIcon);
        // Appending an empty string turns the number into text. If the value is an int, passing it
        // straight to setText would be read as a string resource id instead of being shown.
        ratingbar.setText(goodsDetailsVo.getShop().getShopScore() + "");
        tv_perMoney.setText("¥" + goodsDetailsVo.getShop().getPerCapitaConsume() + "/人");
        tv_buynum.setText(goodsDetailsVo.getShop().getBuyNum() + "");
        tv_industry.setText(goodsDetailsVo.getShop().getIndustry2Name());
        tv_distance_address.setText(goodsDetailsVo.getShop().getAddrArea());
        // Distance runs from the location read in onCreate to the shop's coordinates. That
        // location is not updated while the page is open; without one no distance is shown.
        if (bLatlngVo != null) {
            tv_distance.setText(DistanceUtils.getDistance(new LatLng(bLatlngVo.getLat(), bLatlngVo.getLon()), new LatLng(goodsDetailsVo.getShop().getShopAddrLat(), goodsDetailsVo.getShop().getShopAddrLon())));
        }

        tv_trueMoney.setText("¥" + DoubleUtlis.m2(goodsDetailsVo.getGoods().getGoodsTruePrice()));
        tv_money.setText("门市价 ¥" + DoubleUtlis.m2(goodsDetailsVo.getGoods().getGoodsPrice()));
        // The description view is always hidden on this page; the product text goes to tv_remark
        // instead.
        tv_describe.setVisibility(View.GONE);
        // A null or empty goods info shows the fixed placeholder text in its place.
        if (!TextUtils.isEmpty(goodsDetailsVo.getGoods().getGoodsInfo())) {
            tv_remark.setText(goodsDetailsVo.getGoods().getGoodsInfo());
        } else {
            tv_remark.setText("暂无产品说明");
        }
        // The activity rows are rebuilt from scratch on each fill. If all five shop info strings
        // are blank, one placeholder row with the cry icon is added. Otherwise each non-blank
        // string gets its own single-line row, ellipsized at the end, with its own icon.
        ll_desc.removeAllViews();
        if (StringUtils.isBlank(goodsDetailsVo.getShop().getYouxiangkainfo()) && StringUtils.isBlank(goodsDetailsVo.getShop().getKanjiaquaninfo()) && StringUtils.isBlank(goodsDetailsVo.getShop().getMianfeiquaninfo()) && StringUtils.isBlank(goodsDetailsVo.getShop().getZhizunjinkainfo())
                && StringUtils.isBlank(goodsDetailsVo.getShop().getXianjinquaninfo())) {
            TextView textView = new TextView(getActivity());
            textView.setTextSize(10);
            textView.setTextColor(getResources().getColor(R.color.ff_333333));
            // setCompoundDrawables draws a drawable at the bounds it already has, and a fresh
            // drawable from resources has empty bounds. The icon's minimum size is therefore set
            // first so it becomes visible.
            Drawable nav_up = getResources().getDrawable(R.mipmap.icon_cry_no);
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight()); // 一定要加这行照片才能显示
            textView.setCompoundDrawables(nav_up, null, null, null);
            textView.setCompoundDrawablePadding(ScreenUtils.dip2px(getActivity(), 5));
            textView.setText("暂无活动");
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.bottomMargin = ScreenUtils.dip2px(getActivity(), 6);
            ll_desc.addView(textView, layoutParams);
        }
        // Rows are added in the order youxiangka, zhizunjinka, kanjiaquan, xianjinquan,
        // mianfeiquan. This differs from the order of the blank check above, so a row can be
        // reordered by moving these blocks.
        if (!StringUtils.isBlank(goodsDetailsVo.getShop().getYouxiangkainfo())) {
            TextView textView = new TextView(getActivity());
            textView.setTextSize(10);
            textView.setMaxLines(1);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setTextColor(getResources().getColor(R.color.ff_333333));
            Drawable nav_up = getResources().getDrawable(R.mipmap.icon_xiang);
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight()); // 一定要加这行照片才能显示
            textView.setCompoundDrawables(nav_up, null, null, null);
            textView.setCompoundDrawablePadding(ScreenUtils.dip2px(getActivity(), 5));
            textView.setText(goodsDetailsVo.getShop().getYouxiangkainfo());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.bottomMargin = ScreenUtils.dip2px(getActivity(), 6);
            ll_desc.addView(textView, layoutParams);
        }
        if (!StringUtils.isBlank(goodsDetailsVo.getShop().getZhizunjinkainfo())) {
            //zhizunjinkainfo
            TextView textView = new TextView(getActivity());
            textView.setTextSize(10);
            textView.setMaxLines(1);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setTextColor(getResources().getColor(R.color.ff_333333));
            Drawable nav_up = getResources().getDrawable(R.mipmap.icon_jin);
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight()); // 一定要加这行照片才能显示
            textView.setCompoundDrawables(nav_up, null, null, null);
            textView.setCompoundDrawablePadding(ScreenUtils.dip2px(getActivity(), 5));
            textView.setText(goodsDetailsVo.getShop().getZhizunjinkainfo());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.bottomMargin = ScreenUtils.dip2px(getActivity(), 6);
            ll_desc.addView(textView, layoutParams);
        }
        if (!StringUtils.isBlank(goodsDetailsVo.getShop().getKanjiaquaninfo())) {
            TextView textView = new TextView(getActivity());
            textView.setTextSize(10);
            textView.setMaxLines(1);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setTextColor(getResources().getColor(R.color.ff_333333));
            Drawable nav_up = getResources().getDrawable(R.mipmap.icon_kan);
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight()); // 一定要加这行照片才能显示
            textView.setCompoundDrawables(nav_up, null, null, null);
            textView.setCompoundDrawablePadding(ScreenUtils.dip2px(getActivity(), 5));
            textView.setText(goodsDetailsVo.getShop().getKanjiaquaninfo());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.bottomMargin = ScreenUtils.dip2px(getActivity(), 6);
            ll_desc.addView(textView, layoutParams);
        }
        if (!StringUtils.isBlank(goodsDetailsVo.getShop().getXianjinquaninfo())) {
            //xianjinquaninfo
            TextView textView = new TextView(getActivity());
            textView.setTextSize(10);
            textView.setMaxLines(1);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setTextColor(getResources().getColor(R.color.ff_333333));
            Drawable nav_up = getResources().getDrawable(R.mipmap.icon_xian);
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight()); // 一定要加这行照片才能显示
            textView.setCompoundDrawables(nav_up, null, null, null);
            textView.setCompoundDrawablePadding(ScreenUtils.dip2px(getActivity(), 5));
            textView.setText(goodsDetailsVo.getShop().getXianjinquaninfo());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.bottomMargin = ScreenUtils.dip2px(getActivity(), 6);
            ll_desc.addView(textView, layoutParams);
        }

        if (!StringUtils.isBlank(goodsDetailsVo.getShop().getMianfeiquaninfo())) {
            TextView textView = new TextView(getActivity());
            textView.setTextSize(10);
            textView.setMaxLines(1);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setTextColor(getResources().getColor(R.color.ff_333333));
            Drawable nav_up = getResources().getDrawable(R.mipmap.icon_mian);
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight()); // 一定要加这行照片才能显示
            textView.setCompoundDrawables(nav_up, null, null, null);
            textView.setCompoundDrawablePadding(ScreenUtils.dip2px(getActivity(), 5));
            textView.setText(goodsDetailsVo.getShop().getMianfeiquaninfo());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.bottomMargin = ScreenUtils.dip2px(getActivity(), 6);
            ll_desc.addView(textView, layoutParams);
        }
    }

    /**
     * Runs again by itself once EasyPermissions sees all permissions of request code CALL_PHONE
     * granted, so the dial step only needs to live here and not in onPermissionsGranted. The code
     * must stay equal to the code passed to requestPermissions below.
     */
    @AfterPermissionGranted(CALL_PHONE)
    private void checkPerm() {
        // The dial intent is opened only when the phone permission is held. If it is missing, the
        // user is asked for it again.
        String[] perms = {Manifest.permission.CALL_PHONE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            // ACTION_DIAL only opens the dialer with the shop's service phone filled in; the user
            // still has to place the call.
            Uri data = Uri.parse("tel:" + goodsDetailsVo.getShop().getShopServicePhone());
            intent.setData(data);
            startActivity(intent);
        } else {
            // Shows the given rationale text and asks again under CALL_PHONE. The result returns
            // through onRequestPermissionsResult.
            EasyPermissions.requestPermissions(this, "权限管理", CALL_PHONE, perms);
        }
    }


    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> list) {

    }

    /**
     * Fetches the coupon details for the "goodsId" extra (0 when absent). The request runs on the
     * io scheduler and is handled on the main thread. A successful response is parsed into
     * goodsDetailsVo and shown through fildata; any other response shows the server message as a
     * toast. Called from onCreate and again from onActivityResult to reload.
     */
    public void detail() {
        JlHttpUtils.getInterface(WebApiGoodsService.class).detail(new QueryGoodsRequest(getIntent().getLongExtra("goodsId", 0))).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new HttpSubscriber(getActivity()) {
            @Override
            public void onNetReqResult(RespBase respBase) {
                if (respBase.isSuccess()) {
                    // Replaces any earlier details, so after a reload the click handlers and
                    // checkPerm use the new shop and goods data.
                    goodsDetailsVo = Json.str2Obj(respBase.getData(), GoodsDetailsVo.class);
                    fildata();
                } else {
                    ToastUtils.show(getActivity(), respBase.getMsg());
                }
            }

            // Start and finish are passed straight to HttpSubscriber, so any loading or error
            // handling is the base class's.
            @Override
            public void onNetReqStart(Disposable disposable) {
                super.onNetReqStart(disposable);
            }

            @Override
            public void onNetReqFinshed(boolean isSuccess, Throwable throwable, RespBase respBase) {
                super.onNetReqFinshed(isSuccess, throwable, respBase);
            }
        });
    }

    /**
     * Claims the coupon for the same "goodsId" extra. On success, it shows a toast and turns the
     * button gray with new text. On failure, it shows the server message and leaves the button as
     * it was.
     */
    private void receiveCoupon() {
        JlHttpUtils.getInterface(WebApiGoodsService.class).receiveFree(new GoodsPreviewRequest(getIntent().getLongExtra("goodsId", 0))).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new HttpSubscriber(getActivity()) {
            @Override
            public void onNetReqResult(RespBase respBase) {
                if (respBase.isSuccess()) {
                    ToastUtils.show(getActivity(), "领取成功");
                    // Only the look and label of the button change here; its click listener stays
                    // active.
                    tv_join.setBackgroundResource(R.drawable.shape_fillet_gray_20dp);
                    tv_join.setText("已领取");
                } else {
                    ToastUtils.show(getActivity(), respBase.getMsg());
                }
            }

            @Override
            public void onNetReqStart(Disposable disposable) {
                super.onNetReqStart(disposable);
            }

            @Override
            public void onNetReqFinshed(boolean isSuccess, Throwable throwable, RespBase respBase) {
                super.onNetReqFinshed(isSuccess, throwable, respBase);
            }
        });
    }

    /**
     * A return from the app settings screen reruns checkPerm, which dials if the permission is now
     * held or asks for it again. A return with request code 200 and result code 100 reloads the
     * details through detail.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            checkPerm();
        }
        if (requestCode == 200 && resultCode == 100) {
            detail();
        }
    }

    /**
     * Each goHomeExt event posted on RxBus finishes this page on the main thread. The Disposable
     * from subscribe is not kept, so teardown depends on unRegistObservable unregistering the same
     * observable.
     */
    @Override
    public void registObservable() {
        super.registObservable();
        goHomeExtObservable = RxBus.get().register(goHomeExt.class);
        goHomeExtObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<goHomeExt>() {
            @Override
            public void accept(goHomeExt goHomeExt) throws Exception {
                finish();
            }
        });
    }

    /**
     * Passes the stored observable back to RxBus. It relies on registObservable having run first,
     * otherwise the field is still null.
     */
    @Override
    public void unRegistObservable() {
        super.unRegistObservable();
        RxBus.get().unregister(goHomeExt.class, goHomeExtObservable);
    }

    /**
     * EasyPermissions needs these results to call onPermissionsGranted or onPermissionsDenied and
     * to rerun checkPerm after a grant.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Only a permission denied for good leads to the settings dialog, whose return is handled in
     * onActivityResult under DEFAULT_SETTINGS_REQ_CODE. A plain denial does nothing, and the next
     * tap on the call icon asks again.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).setRationale("没有该权限，此应用程序可能无法正常工作。打开应用设置界面以修改应用权限").setTitle("必须权限").build().show();
        }
    }

    /**
     * Returns true so the base activity treats this page as closable by swipe-back.
     */
    @Override
    protected boolean enableSwipeBack() {
        return true;
    }
}
