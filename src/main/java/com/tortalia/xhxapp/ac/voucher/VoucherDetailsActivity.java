/*
 * Shows the details of one voucher and its shop. startthis launches the screen with a goods id and
 * a type in the Intent extras. onCreate reads the cached location and the type, then detail
 * fetches the goods on an IO thread, parses the reply into goodsDetailsVo and calls fildata on the
 * main thread to fill the bound views and build the activity rows. Taps can expand a hidden
 * section, open the shop's own screen, or dial the shop's phone after a runtime permission check
 * routed through EasyPermissions. goodsDetailsVo stays null until a request succeeds, so the click
 * paths test it before use.
 */
package com.tortalia.xhxapp.ac.voucher;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.garnovan.jltools.requestvo.QueryGoodsRequest;
import com.garnovan.jltools.tools.DateFormatTools;
import com.seldetix.xgtools.util.FastClickUtils;
import com.seldetix.xgtools.util.Json;
import com.garnovan.jltools.util.ScreenUtils;
import com.garnovan.jltools.util.ToastUtils;
import com.garnovan.jltools.vo.BLatlngVo;
import com.tortalia.common.BaseActivity;
import com.tortalia.common.http.HttpSubscriber;
import com.tortalia.common.http.RespBase;
import com.tortalia.common.http.webapi.WebApiGoodsService;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.XhxApp;
import com.tortalia.xhxapp.ac.shop.ShopDetailsActivity;
import com.tortalia.xhxapp.utils.DistanceUtils;
import com.tortalia.xhxapp.view.CornerTransformView;
import com.tortalia.xhxapp.vo.GoodsDetailsVo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements EasyPermissions.PermissionCallbacks so that forwarded permission results reach
 * onPermissionsGranted and onPermissionsDenied.
 */
public class VoucherDetailsActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    /**
     * The extra keys "goodsId" and "acType" must match the keys read back in showTitleBar,
     * onCreate and detail. A missing goodsId is read as 0 and a missing acType as 0.
     */
    public static void startthis(Context context, Long goodsId, int acType) {
        Intent intent = new Intent(context, VoucherDetailsActivity.class);
        intent.putExtra("goodsId", goodsId);
        intent.putExtra("acType", acType);
        context.startActivity(intent);
    }

    @BindView(R.id.im_shopIcon)
    ImageView im_shopIcon;

    @BindView(R.id.tv_shopName)
    TextView tv_shopName;
    @BindView(R.id.tv_goodsName)
    TextView tv_goodsName;
    @BindView(R.id.tv_condition)
    TextView tv_condition;
    @BindView(R.id.tv_salesVolume)
    TextView tv_salesVolume;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_term_validity)
    TextView tv_term_validity;
    @BindView(R.id.tv_useTime)
    TextView tv_useTime;
    @BindView(R.id.tv_limit)
    TextView tv_limit;
    @BindView(R.id.tv_mode)
    TextView tv_mode;
    @BindView(R.id.tv_rule_tv)
    TextView tv_rule_tv;
    @BindView(R.id.tv_rule)
    TextView tv_rule;
    @BindView(R.id.tv_shopName1)
    TextView tv_shopName1;
    @BindView(R.id.ratingbar)
    TextView ratingbar;
    @BindView(R.id.tv_perMoney)
    TextView tv_perMoney;
    @BindView(R.id.tv_jl)
    TextView tv_jl;
    @BindView(R.id.tv_distance_address)
    TextView tv_distance_address;
    @BindView(R.id.tv_buynum)
    TextView tv_buynum;

    /**
     * Container for the dynamically built activity rows. fildata clears it before each refill.
     */
    @BindView(R.id.ll_desc)
    LinearLayout ll_desc;

    /**
     * Hidden section that the rl_y tap reveals while hiding ll_bt_y. Nothing in this class hides
     * it again.
     */
    @BindView(R.id.ll_ying)
    LinearLayout ll_ying;
    @BindView(R.id.ll_bt_y)
    LinearLayout ll_bt_y;

    /**
     * Null until detail receives a successful reply. fildata dereferences it and its shop and
     * goods without further checks.
     */
    private GoodsDetailsVo goodsDetailsVo;
    /**
     * 0 and 1 select the two title texts in showTitleBar. Any other value leaves the title as the
     * base class set it.
     */
    private int acType;
    /**
     * Location taken once in onCreate. When it is null the distance line is left unset.
     */
    private BLatlngVo bLatlngVo;

    /**
     * Reads acType itself rather than relying on the field, so the title is correct even if this
     * runs before onCreate assigns acType.
     */
    @Override
    protected boolean showTitleBar() {
        acType = getIntent().getIntExtra("acType", 0);
        if (acType == 0)
            xqtitle_textview.setText("代金券");
        if (1 == acType) {
            xqtitle_textview.setText("现金券");
        }
        // The chosen title text is only applied here; whether the bar is shown is still decided by
        // the base class.
        return super.showTitleBar();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_voucher_details);
        // A location update after this point is not seen by this screen, because the value is read
        // once.
        bLatlngVo = XhxApp.getBDLocation();
        acType = getIntent().getIntExtra("acType", 0);
        // Starts the network load. The views are filled later, from the response callback.
        detail();
    }

    public static final int CALL_PHONE = 100;

    /**
     * Runs on every call tap and is re-invoked by EasyPermissions after the user grants access. It
     * dials when the permission is held and asks for it otherwise.
     */
    @AfterPermissionGranted(CALL_PHONE)
    private void checkPerm() {
        String[] perms = {Manifest.permission.CALL_PHONE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            // The shop's service phone is put after the "tel:" scheme, so the dialler opens with
            // that number filled in.
            Uri data = Uri.parse("tel:" + goodsDetailsVo.getShop().getShopServicePhone());
            intent.setData(data);
            startActivity(intent);
        } else {
            // The dialog rationale is shown before the system prompt. The result comes back
            // through onRequestPermissionsResult.
            EasyPermissions.requestPermissions(this, "权限管理", CALL_PHONE, perms);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    /**
     * Only a permanent denial leads to the settings dialog. A plain denial does nothing, and the
     * next tap asks again.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setRationale("没有该权限，此应用程序可能无法正常工作。打开应用设置界面以修改应用权限")
                    .setTitle("必须权限")
                    .build().show();
        }
    }

    /**
     * Calling super first keeps the base class's own handling of the result.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so that EasyPermissions can call the callbacks and the annotated
        // checkPerm method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Catches the return from the app settings screen opened by AppSettingsDialog.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After the settings screen closes, checkPerm runs again, so the call goes ahead if the
        // user enabled the permission there.
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            checkPerm();
        }
    }

    /**
     * ButterKnife binds all three views to this one handler, and the branches are chosen by view
     * id.
     */
    @OnClick({R.id.rl_y, R.id.im_call, R.id.linear_shop})
    public void onClick(View v) {
        // When preventFastClick returns false, the tap is dropped before any branch runs.
        if (!FastClickUtils.preventFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.rl_y:
                // Makes a one-way swap: the extra section appears and the row holding the tap
                // target disappears.
                ll_ying.setVisibility(View.VISIBLE);
                ll_bt_y.setVisibility(View.GONE);
                break;
            case R.id.im_call:
                // A tap made before the details arrive is ignored, since checkPerm needs the shop
                // phone number.
                if (goodsDetailsVo != null) {
                    checkPerm();
                }
                break;
            case R.id.linear_shop:
                if (goodsDetailsVo != null) {
                    // Opens the shop screen using the shop id from the loaded details.
                    ShopDetailsActivity.startthis(getActivity(), goodsDetailsVo.getShop().getId());
                }
                break;
        }
    }

    /**
     * Copies goodsDetailsVo into the bound views and rebuilds the activity rows. It must be called
     * only after goodsDetailsVo is set and on the main thread.
     */
    public void fildata() {
        tv_shopName.setText(goodsDetailsVo.getShop().getShopName());
        // Every occurrence of that word is removed from the name when present. For example,
        // "50元优惠券" is shown as "50元".
        if (goodsDetailsVo.getGoods().getGoodsName().indexOf("优惠券") != -1) {
            tv_goodsName.setText(goodsDetailsVo.getGoods().getGoodsName().replace("优惠券", ""));
        } else {
            tv_goodsName.setText(goodsDetailsVo.getGoods().getGoodsName());
        }
        tv_condition.setText(goodsDetailsVo.getGoods().getRefundRule());
        // The sales volume is always cleared here rather than filled from the data.
        tv_salesVolume.setText("");
        // A threshold above zero gives the "spend this much" form. For example, a useDoorsill of
        // 100 gives "满100元可用一张", while 0 or less gives the no-threshold text.
        tv_time.setText(goodsDetailsVo.getGoods().getUseDateExplain() + "、" + goodsDetailsVo.getGoods().getFestivalExplain() +
                " | " + (goodsDetailsVo.getGoods().getUseDoorsill() > 0 ? "满" + goodsDetailsVo.getGoods().getUseDoorsill() + "元可用一张" : "无门槛使用"));

        // Both ends of the validity period are formatted as yyyy.MM.dd. The same date and festival
        // explanation used in tv_time follows in brackets.
        tv_term_validity.setText("· " + DateFormatTools.getDateStr(goodsDetailsVo.getGoods().getUseStartTime(), "yyyy.MM.dd") + " 至 " +
                DateFormatTools.getDateStr(goodsDetailsVo.getGoods().getUseEndTime(), "yyyy.MM.dd") + " (" + goodsDetailsVo.getGoods().getUseDateExplain() + "、" +
                goodsDetailsVo.getGoods().getFestivalExplain() + ")");
        tv_useTime.setText("· " + goodsDetailsVo.getGoods().getAllowTime());
        tv_limit.setText("· " + goodsDetailsVo.getGoods().getApplyRangeTypeName());
        tv_mode.setText("· " + goodsDetailsVo.getGoods().getUseModeExplain());
        tv_rule_tv.setText("." + goodsDetailsVo.getGoods().getUseRule());
        // The goods tip list may be null. The loop below guards against that, so tv_rule ends up
        // empty.
        List<String> list = goodsDetailsVo.getGoods().getGoodsTipList();


        String f = "";
        // The tips are joined with a bullet before each and a newline between them but not after
        // the last. For example, [a, b] gives "· a\n· b", and a null or empty list gives an empty
        // string.
        for (int i = 0; list != null && i < list.size(); i++) {
            if (i == list.size() - 1) {
                f += "· " + list.get(i);
            } else {
                f += "· " + list.get(i) + "\n";
            }
        }

        tv_rule.setText(f);
        tv_shopName1.setText(goodsDetailsVo.getShop().getShopName());

        // The rounded-corner transformation uses a 4dp radius, converted to pixels for the current
        // screen.
        CornerTransformView transformation = new CornerTransformView(getActivity(), ScreenUtils.dip2px(getActivity(), 4));
        transformation.setExceptCorner(false, false, false, false);
        // The shop icon value is appended to a fixed media host prefix, so it is expected to be a
        // relative path.
        Glide.with(getActivity()).load("http://media.shop.example/" + goodsDetailsVo.getShop().getShopIcon()).apply(RequestOptions.bitmapTransform(transformation)).into(im_shopIcon);
        // String concatenation turns the score into text, so a null score shows as "null".
        ratingbar.setText("" + goodsDetailsVo.getShop().getShopScore());
        tv_perMoney.setText("¥" + goodsDetailsVo.getShop().getPerCapitaConsume() + "/人");
        tv_distance_address.setText(goodsDetailsVo.getShop().getAddrArea() + "  " + goodsDetailsVo.getShop().getIndustry2Name());

        // The distance runs from the location read in onCreate to the shop's stored coordinates;
        // without a location no distance is shown.
        if (bLatlngVo != null) {
            tv_jl.setText(DistanceUtils.getDistance(new LatLng(bLatlngVo.getLat(), bLatlngVo.getLon()),
                    new LatLng(goodsDetailsVo.getShop().getShopAddrLat(), goodsDetailsVo.getShop().getShopAddrLon())));
        }

        // The buy count is also turned into text by concatenation with an empty string.
        tv_buynum.setText("" + goodsDetailsVo.getShop().getBuyNum());


        //活动栏
        ll_desc.removeAllViews();
        // The placeholder row appears only when all five info strings are blank, meaning null,
        // empty or whitespace under StringUtils.isBlank. So it never shares the container with a
        // real row.
        if (StringUtils.isBlank(goodsDetailsVo.getShop().getYouxiangkainfo()) &&
                StringUtils.isBlank(goodsDetailsVo.getShop().getKanjiaquaninfo()) &&
                StringUtils.isBlank(goodsDetailsVo.getShop().getMianfeiquaninfo()) &&
                StringUtils.isBlank(goodsDetailsVo.getShop().getZhizunjinkainfo()) &&
                StringUtils.isBlank(goodsDetailsVo.getShop().getXianjinquaninfo())) {
            TextView textView = new TextView(getActivity());
            textView.setTextSize(10);
            textView.setTextColor(getResources().getColor(R.color.ff_333333));
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_cry_no);
            // setCompoundDrawables draws a drawable only with the bounds already set on it.
            // Without this call the icon would not show.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(drawable, null, null, null);
            textView.setCompoundDrawablePadding(ScreenUtils.dip2px(getActivity(), 5));
            textView.setText("暂无活动");
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.bottomMargin = ScreenUtils.dip2px(getActivity(), 6);
            ll_desc.addView(textView, layoutParams);
        }
        // Each non-blank info string gets one row: 10sp text on one line, cut with an ellipsis at
        // the end, an icon on the left with 5dp padding, and a 6dp bottom margin. The rows are
        // added in this order: youxiangka, zhizunjinka, kanjiaquan, xianjinquan, mianfeiquan.
        if (!StringUtils.isBlank(goodsDetailsVo.getShop().getYouxiangkainfo())) {
            TextView textView = new TextView(getActivity());
            textView.setTextSize(10);
            textView.setMaxLines(1);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setTextColor(getResources().getColor(R.color.ff_333333));
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_xiang);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(drawable, null, null, null);
            textView.setCompoundDrawablePadding(ScreenUtils.dip2px(getActivity(), 5));
            textView.setText(goodsDetailsVo.getShop().getYouxiangkainfo());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.bottomMargin = ScreenUtils.dip2px(getActivity(), 6);
            ll_desc.addView(textView, layoutParams);
        }
        if (!StringUtils.isBlank(goodsDetailsVo.getShop().getZhizunjinkainfo())) {
            TextView textView = new TextView(getActivity());
            textView.setTextSize(10);
            textView.setMaxLines(1);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setTextColor(getResources().getColor(R.color.ff_333333));
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_jin);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(drawable, null, null, null);
            textView.setCompoundDrawablePadding(ScreenUtils.dip2px(getActivity(), 5));
            textView.setText(goodsDetailsVo.getShop().getZhizunjinkainfo());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.bottomMargin = ScreenUtils.dip2px(getActivity(), 6);
            ll_desc.addView(textView, layoutParams);
        }
        if (!StringUtils.isBlank(goodsDetailsVo.getShop().getKanjiaquaninfo())) {
            TextView textView = new TextView(getActivity());
            textView.setTextSize(10);
            textView.setMaxLines(1);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setTextColor(getResources().getColor(R.color.ff_333333));
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_kan);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(drawable, null, null, null);
            textView.setCompoundDrawablePadding(ScreenUtils.dip2px(getActivity(), 5));
            textView.setText(goodsDetailsVo.getShop().getKanjiaquaninfo());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.bottomMargin = ScreenUtils.dip2px(getActivity(), 6);
            ll_desc.addView(textView, layoutParams);
        }
        if (!StringUtils.isBlank(goodsDetailsVo.getShop().getXianjinquaninfo())) {
            TextView textView = new TextView(getActivity());
            textView.setTextSize(10);
            textView.setMaxLines(1);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setTextColor(getResources().getColor(R.color.ff_333333));
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_xian);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(drawable, null, null, null);
            textView.setCompoundDrawablePadding(ScreenUtils.dip2px(getActivity(), 5));
            textView.setText(goodsDetailsVo.getShop().getXianjinquaninfo());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.bottomMargin = ScreenUtils.dip2px(getActivity(), 6);
            ll_desc.addView(textView, layoutParams);
        }
        if (!StringUtils.isBlank(goodsDetailsVo.getShop().getMianfeiquaninfo())) {
            TextView textView = new TextView(getActivity());
            textView.setTextSize(10);
            textView.setMaxLines(1);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setTextColor(getResources().getColor(R.color.ff_333333));
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_mian);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(drawable, null, null, null);
            textView.setCompoundDrawablePadding(ScreenUtils.dip2px(getActivity(), 5));
            textView.setText(goodsDetailsVo.getShop().getMianfeiquaninfo());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.bottomMargin = ScreenUtils.dip2px(getActivity(), 6);
            ll_desc.addView(textView, layoutParams);
        }

    }

    /**
     * Loads the goods details for the id in the Intent. The request runs on an IO scheduler and
     * the result is delivered on the Android main thread, so fildata can touch views.
     */
    public void detail() {
        // When the extra is missing, the id falls back to 0 and that value is sent as is.
        QueryGoodsRequest request = new QueryGoodsRequest(getIntent().getLongExtra("goodsId", 0));
        JlHttpUtils.getInterface(WebApiGoodsService.class).detail(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getActivity()) {
                    @Override
                    public void onNetReqResult(RespBase base) {
                        if (base.isSuccess()) {
                            // The data payload is parsed into GoodsDetailsVo and stored before
                            // fildata runs, because fildata and the click handlers read the field.
                            goodsDetailsVo = Json.str2Obj(base.getData(), GoodsDetailsVo.class);
                            fildata();
                        } else {
                            // On a failed reply the server message is shown as a toast, and the
                            // field and views keep their earlier state.
                            ToastUtils.show(VoucherDetailsActivity.this.getActivity(), base.getMsg());
                        }
                    }

                    // Both lifecycle overrides only defer to HttpSubscriber, so its start and
                    // finish handling stays unchanged.
                    @Override
                    public void onNetReqStart(Disposable d) {
                        super.onNetReqStart(d);
                    }

                    @Override
                    public void onNetReqFinshed(boolean isSuccess, Throwable ex, RespBase base) {
                        super.onNetReqFinshed(isSuccess, ex, base);
                    }
                });
    }

    /**
     * Turns on the base activity's swipe-to-go-back for this screen.
     */
    @Override
    protected boolean enableSwipeBack() {
        return true;
    }
}
