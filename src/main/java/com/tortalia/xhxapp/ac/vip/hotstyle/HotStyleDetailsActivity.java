/*
 * Shows one coupon goods item and the shop that sells it, loaded by id from the goods detail web
 * API. startthis passes the id and the isHot flag through the Intent. onCreate reads them, sets
 * the title, takes the current location and prepares the horizontal image list, then initData
 * requests the details on an IO thread and fillData writes them into the bound views on the main
 * thread. The parsed response is kept in hotStyleDetailsVo; the call and shop click handlers do
 * nothing until it is set. Calling the shop goes through an EasyPermissions flow keyed by
 * CALL_PHONE, which runs again after the user returns from the app settings screen.
 */
package com.tortalia.xhxapp.ac.vip.hotstyle;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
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
import com.garnovan.jltools.util.RxBus;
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
import com.tortalia.xhxapp.adapter.BrowseHotStyleImageAdapter;
import com.tortalia.xhxapp.utils.DistanceUtils;
import com.tortalia.xhxapp.view.CornerTransformView;
import com.tortalia.xhxapp.vo.GoodsMealListVo;
import com.tortalia.xhxapp.vo.HotStyleDetailsVo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class HotStyleDetailsActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    //必要参数
    private Long id;
    //是否爆款券
    private boolean isHot;

    /**
     * Stays null until a successful response is parsed in initData, so onClick uses null to mean
     * the details are not loaded yet.
     */
    private HotStyleDetailsVo hotStyleDetailsVo;

    private BrowseHotStyleImageAdapter browseHotStyleImageAdapter;
    /**
     * Location snapshot taken once in onCreate; when null, fillData skips the distance text.
     */
    private BLatlngVo bLatlngVo;

    /**
     * The extra keys "id" and "isHot" must match the keys read back in onCreate.
     */
    public static void startthis(Context context, Long id, boolean isHot) {
        Intent intent = new Intent(context, HotStyleDetailsActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("isHot", isHot);
        context.startActivity(intent);
    }

    @Override
    protected boolean showTitleBar() {
        return super.showTitleBar();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_hot_style_details);
        // Both extras are read before initData, which needs the id, and before fillData, which
        // branches on isHot.
        id = getIntent().getLongExtra("id",0L);
        isHot = getIntent().getBooleanExtra("isHot",false);
        if (isHot){
            xqtitle_textview.setText("爆款券");
        }else {
            xqtitle_textview.setText("优享券");
        }
        // The location must be read before the request starts, because fillData uses it to compute
        // the shop distance.
        bLatlngVo = XhxApp.getBDLocation();
        // The adapter must exist before initData, since fillData puts the picture list into it
        // when the response arrives.
        initSmartRefreshViewAndRecycleView();
        initData();
    }

    /**
     * 初始化布局
     */
    private void initSmartRefreshViewAndRecycleView() {
        //商品图片
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
            /**
             * 解决IndexOutOfBoundsException越界异常方法
             */
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                // Any IndexOutOfBoundsException from the default layout pass is printed and
                // dropped, so that layout pass is skipped instead of crashing the screen.
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
        };
        // Horizontal orientation makes the goods pictures scroll side by side in a single row.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rc_image_list.setLayoutManager(layoutManager);
        browseHotStyleImageAdapter = new BrowseHotStyleImageAdapter(getActivity());
        rc_image_list.setAdapter(browseHotStyleImageAdapter);
    }

    private void initData() {
        // The request runs on an IO thread and its result is delivered on the main thread, which
        // lets fillData update views directly.
        JlHttpUtils.getInterface(WebApiGoodsService.class).detail(new QueryGoodsRequest(id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getActivity()) {
                    @Override
                    public void onNetReqResult(RespBase t) {
                        // On success the data is parsed into the field first and then drawn. On
                        // failure only the server message is shown, and hotStyleDetailsVo keeps
                        // its previous value.
                        if (t.isSuccess()) {
                            hotStyleDetailsVo = Json.str2Obj(t.getData(), HotStyleDetailsVo.class);
                            fillData(hotStyleDetailsVo);
                        } else {
                            ToastUtils.show(getActivity(), t.getMsg());
                        }
                    }

                    @Override
                    public void onNetReqStart(Disposable d) {
                        // Only delegates to HttpSubscriber; no extra work at the start of the
                        // request.
                        super.onNetReqStart(d);
                    }

                    @Override
                    public void onNetReqFinshed(boolean isSuccess, Throwable e, RespBase t) {
                        // Only delegates to HttpSubscriber; completion handling is left to the
                        // base subscriber.
                        super.onNetReqFinshed(isSuccess, e, t);
                    }
                });
    }

    /**
     * 填充内容
     */
    @BindView(R.id.tv_quan_name)
    TextView tv_quan_name;
    @BindView(R.id.tv_threshold)
    TextView tv_threshold;
    @BindView(R.id.tv_buynum)
    TextView tv_buynum;
    @BindView(R.id.rc_image_list)
    RecyclerView rc_image_list;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_fanwei)
    TextView tv_fanwei;
    @BindView(R.id.tv_shiyongfangshi)
    TextView tv_shiyongfangshi;
    @BindView(R.id.ll_rule)
    LinearLayout ll_rule;

    @BindView(R.id.ll_package)
    LinearLayout ll_package;

    @BindView(R.id.im_shopIcon)
    ImageView im_shopIcon;
    @BindView(R.id.tv_shopName1)
    TextView tv_shopName1;
    /**
     * A TextView despite its name; fillData writes the shop score into it as text.
     */
    @BindView(R.id.ratingbar)
    TextView ratingbar;
    @BindView(R.id.tv_perMoney)
    TextView tv_perMoney;
    @BindView(R.id.tv_distance_address)
    TextView tv_distance_address;
    @BindView(R.id.tv_jl)
    TextView tv_jl;
    @BindView(R.id.tv_all_price)
    TextView tv_all_price;
    @BindView(R.id.tv_buynum_shop)
    TextView tv_buynum_shop;
    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;

    @BindView(R.id.ll_desc)
    LinearLayout ll_desc;

    /**
     * Hidden section that becomes visible when rl_y is clicked, while ll_bt_y is hidden at the
     * same time.
     */
    @BindView(R.id.ll_ying)
    LinearLayout ll_ying;
    @BindView(R.id.ll_bt_y)
    LinearLayout ll_bt_y;

    /**
     * Reads getGoods() and getShop() without null checks, so a response without either object
     * fails here. Scalar fields go into TextViews, then list fields build rows in ll_rule,
     * ll_package and ll_desc.
     */
    private void fillData(HotStyleDetailsVo hotStyleDetailsVo) {
        tv_shop_name.setText(hotStyleDetailsVo.getShop().getShopName());
        tv_quan_name.setText(hotStyleDetailsVo.getGoods().getGoodsName());
        // Joins the price note and the refund rule with " | ". For example, notes "A" and "B"
        // display as "A | B".
        tv_threshold.setText(hotStyleDetailsVo.getGoods().getPriceExplain() + " | " + hotStyleDetailsVo.getGoods().getRefundRule());
        tv_buynum.setText("销量" + hotStyleDetailsVo.getGoods().getBuyNum());
        tv_remark.setText(hotStyleDetailsVo.getGoods().getGoodsInfo());
        // The adapter contents are replaced only when the response has at least one picture. A
        // null or empty list leaves any earlier items in place.
        if (hotStyleDetailsVo.getGoods().getGoodsPicsList() != null && hotStyleDetailsVo.getGoods().getGoodsPicsList().size() > 0) {
            browseHotStyleImageAdapter.getmItems().clear();
            browseHotStyleImageAdapter.getmItems().addAll(hotStyleDetailsVo.getGoods().getGoodsPicsList());
            browseHotStyleImageAdapter.notifyDataSetChanged();
        }
        if (isHot) {
            // Shows the start and end dates as yyyy-MM-dd joined by a fixed separator, followed by
            // the date and holiday notes in parentheses. When isHot is false, a fixed text is
            // shown instead.
            tv_date.setText(DateFormatTools.getDateStr(hotStyleDetailsVo.getGoods().getUseStartTime(), "yyyy-MM-dd") + "至" + DateFormatTools.getDateStr(hotStyleDetailsVo.getGoods().getUseEndTime(), "yyyy-MM-dd") + "(" + hotStyleDetailsVo.getGoods().getUseDateExplain() + "、" + hotStyleDetailsVo.getGoods().getFestivalExplain() + ")");
        } else {
            tv_date.setText("与优享卡有效期一致");
        }
        // Same isHot switch as the date: the allowed time comes from the response, otherwise a
        // fixed text is shown.
        if(isHot){
            tv_time.setText(hotStyleDetailsVo.getGoods().getAllowTime());
        }else{
            tv_time.setText("与优享卡使用时间一致");
        }
        tv_fanwei.setText(hotStyleDetailsVo.getGoods().getApplyRangeTypeName());
        tv_shiyongfangshi.setText(hotStyleDetailsVo.getGoods().getUseModeExplain());
        initRule(hotStyleDetailsVo.getGoods().getGoodsTipList());
        initPackage(hotStyleDetailsVo.getGoods().getGoodsMealList());

        // Rounded corners with a 4dp radius, converted to pixels for the current screen density.
        CornerTransformView transformation = new CornerTransformView(getActivity(), ScreenUtils.dip2px(getActivity(),4));
        transformation.setExceptCorner(false, false, false, false);
        // The icon field holds only a path, which is appended to a fixed base address before
        // loading.
        Glide.with(getActivity())
                .load("http://images.example/" + hotStyleDetailsVo.getShop().getShopIcon())
                .apply(RequestOptions.bitmapTransform(transformation)).into(im_shopIcon);
        tv_shopName1.setText(hotStyleDetailsVo.getShop().getShopName());
        // Concatenating with "" turns the value into a String, so the CharSequence overload of
        // setText is used and never the int resource-id overload.
        ratingbar.setText("" + hotStyleDetailsVo.getShop().getShopScore());
        tv_perMoney.setText("¥" + hotStyleDetailsVo.getShop().getPerCapitaConsume() + "/人");
        tv_distance_address.setText(hotStyleDetailsVo.getShop().getAddrArea() + "  " + hotStyleDetailsVo.getShop().getIndustry2Name());
        // Distance from the location read once in onCreate to the shop's coordinates. It is not
        // updated if the device moves while this screen is open, and not shown without a location.
        if (bLatlngVo != null) {
            tv_jl.setText(DistanceUtils.getDistance(new LatLng(bLatlngVo.getLat(), bLatlngVo.getLon()), new LatLng(hotStyleDetailsVo.getShop().getShopAddrLat(), hotStyleDetailsVo.getShop().getShopAddrLon())));
        }
        tv_all_price.setText("￥" + hotStyleDetailsVo.getGoods().getGoodsPrice());
        // Same "" concatenation, so the buy count is shown as text and not looked up as a resource
        // id.
        tv_buynum_shop.setText(hotStyleDetailsVo.getShop().getBuyNum() + "");

        // Clears rows from any earlier call before rebuilding, so the activity rows are never
        // duplicated.
        ll_desc.removeAllViews();
        // StringUtils.isBlank treats null, empty and whitespace-only strings alike. The
        // placeholder row appears only when all five activity texts are blank.
        if (StringUtils.isBlank(hotStyleDetailsVo.getShop().getYouxiangkainfo()) &&
                StringUtils.isBlank(hotStyleDetailsVo.getShop().getKanjiaquaninfo()) &&
                StringUtils.isBlank(hotStyleDetailsVo.getShop().getMianfeiquaninfo()) &&
                StringUtils.isBlank(hotStyleDetailsVo.getShop().getZhizunjinkainfo()) &&
                StringUtils.isBlank(hotStyleDetailsVo.getShop().getXianjinquaninfo())) {
            // The placeholder row has no line limit, unlike the activity rows below, which are cut
            // to one line with an ellipsis.
            TextView textView = new TextView(getActivity());
            textView.setTextSize(10);
            textView.setTextColor(getResources().getColor(R.color.ff_333333));
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_cry_no);
            // Bounds must be set explicitly because setCompoundDrawables, unlike the
            // intrinsic-bounds variant, draws nothing when a drawable has zero bounds.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(drawable, null, null, null);
            textView.setCompoundDrawablePadding(ScreenUtils.dip2px(getActivity(), 5));
            textView.setText("暂无活动");
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.bottomMargin = ScreenUtils.dip2px(getActivity(), 6);
            ll_desc.addView(textView, params);
        }

        // Each non-blank activity text adds one row with its own icon. The rows always appear in
        // this order: youxiangka, zhizunjinka, kanjiaquan, xianjinquan, mianfeiquan.
        if (!StringUtils.isBlank(hotStyleDetailsVo.getShop().getYouxiangkainfo())) {
            TextView textView = new TextView(getActivity());
            textView.setTextSize(10);
            textView.setMaxLines(1);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setTextColor(getResources().getColor(R.color.ff_333333));
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_xiang);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(drawable, null, null, null);
            textView.setCompoundDrawablePadding(ScreenUtils.dip2px(getActivity(), 5));
            textView.setText(hotStyleDetailsVo.getShop().getYouxiangkainfo());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.bottomMargin = ScreenUtils.dip2px(getActivity(), 6);
            ll_desc.addView(textView, params);
        }

        // Same row layout as above (10sp text, one line, 5dp icon padding, 6dp bottom margin);
        // only the icon and the text source change.
        if (!StringUtils.isBlank(hotStyleDetailsVo.getShop().getZhizunjinkainfo())) {
            TextView textView = new TextView(getActivity());
            textView.setTextSize(10);
            textView.setMaxLines(1);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setTextColor(getResources().getColor(R.color.ff_333333));
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_jin);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(drawable, null, null, null);
            textView.setCompoundDrawablePadding(ScreenUtils.dip2px(getActivity(), 5));
            textView.setText(hotStyleDetailsVo.getShop().getZhizunjinkainfo());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.bottomMargin = ScreenUtils.dip2px(getActivity(), 6);
            ll_desc.addView(textView, params);
        }

        // Bargain-coupon row, built the same way with its own icon.
        if (!StringUtils.isBlank(hotStyleDetailsVo.getShop().getKanjiaquaninfo())) {
            TextView textView = new TextView(getActivity());
            textView.setTextSize(10);
            textView.setMaxLines(1);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setTextColor(getResources().getColor(R.color.ff_333333));
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_kan);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(drawable, null, null, null);
            textView.setCompoundDrawablePadding(ScreenUtils.dip2px(getActivity(), 5));
            textView.setText(hotStyleDetailsVo.getShop().getKanjiaquaninfo());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.bottomMargin = ScreenUtils.dip2px(getActivity(), 6);
            ll_desc.addView(textView, params);
        }

        // Cash-coupon row, built the same way with its own icon.
        if (!StringUtils.isBlank(hotStyleDetailsVo.getShop().getXianjinquaninfo())) {
            TextView textView = new TextView(getActivity());
            textView.setTextSize(10);
            textView.setMaxLines(1);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setTextColor(getResources().getColor(R.color.ff_333333));
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_xian);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(drawable, null, null, null);
            textView.setCompoundDrawablePadding(ScreenUtils.dip2px(getActivity(), 5));
            textView.setText(hotStyleDetailsVo.getShop().getXianjinquaninfo());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.bottomMargin = ScreenUtils.dip2px(getActivity(), 6);
            ll_desc.addView(textView, params);
        }

        // Free-coupon row, built last of the five and the same way as the others.
        if (!StringUtils.isBlank(hotStyleDetailsVo.getShop().getMianfeiquaninfo())) {
            TextView textView = new TextView(getActivity());
            textView.setTextSize(10);
            textView.setMaxLines(1);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setTextColor(getResources().getColor(R.color.ff_333333));
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_mian);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(drawable, null, null, null);
            textView.setCompoundDrawablePadding(ScreenUtils.dip2px(getActivity(), 5));
            textView.setText(hotStyleDetailsVo.getShop().getMianfeiquaninfo());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.bottomMargin = ScreenUtils.dip2px(getActivity(), 6);
            ll_desc.addView(textView, params);
        }


    }

    /**
     * 填充使用规则
     */
    private void initRule(List<String> goodsTipList) {
        // A null list adds nothing, and an empty list simply skips the loop.
        if (goodsTipList == null)
            return;
        for (String s : goodsTipList) {
            // The row is inflated without a parent, so it has no layout params until it is added
            // to the container.
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.include_browse, null, false);
            TextView tv_package_name = view.findViewById(R.id.tv_package_name);
            TextView tv_package_price = view.findViewById(R.id.tv_package_price);
            tv_package_name.setText(s);
            // Rule rows reuse the package row layout but show only the text, so the price view is
            // removed from layout.
            tv_package_price.setVisibility(View.GONE);
            ll_rule.addView(view);
            // The layout params are read only after addView, because LinearLayout then assigns its
            // own default LinearLayout.LayoutParams; reading them before would return null.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
            params.topMargin = ScreenUtils.dip2px(getActivity(), 10);
            view.setLayoutParams(params);
        }
    }

    /**
     * 填充套餐信息
     */
    private void initPackage(List<GoodsMealListVo> goodsMealList) {
        // Null or empty lists add no rows.
        if (goodsMealList == null || goodsMealList.size() == 0)
            return;
        for (GoodsMealListVo packageVo : goodsMealList) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.include_browse, null, false);
            TextView tv_package_name = view.findViewById(R.id.tv_package_name);
            TextView tv_package_price = view.findViewById(R.id.tv_package_price);
            // Shows the name followed by the portion count in brackets, with a unit after the
            // count. For example, name "Set A" and count 2 display as "Set A[2" plus the unit
            // character and "]".
            tv_package_name.setText(packageVo.getGoodsMealName() + "[" + packageVo.getGoodsMealNum() + "份]");
            tv_package_price.setText("￥" + packageVo.getGoodsMealPrice());
            ll_package.addView(view);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
            // Each package row gets a 10dp top margin, added after attaching for the same reason
            // as in initRule.
            params.topMargin = ScreenUtils.dip2px(getActivity(), 10);
            view.setLayoutParams(params);
        }
    }




    @OnClick({R.id.im_call, R.id.rl_y, R.id.linear_shop})
    public void onClick(View view) {
        // When FastClickUtils reports a click too soon after the previous one, the click is
        // ignored entirely.
        if (!FastClickUtils.preventFastClick()){
            return;
        }
        switch (view.getId()) {
            case R.id.im_call:
                // Calling needs the shop phone number, so the click does nothing until the details
                // have loaded.
                if (hotStyleDetailsVo == null) return;
                checkPerm();
                break;
            case R.id.linear_shop:
                if (hotStyleDetailsVo == null) return;
                ShopDetailsActivity.startthis(getActivity(), hotStyleDetailsVo.getShop().getId());
                // Posts the shop id on the shared RxBus right after starting the shop details
                // screen.
                RxBus.get().post(hotStyleDetailsVo.getShop().getId());
                break;
            // Needs no loaded data: it only swaps which of the two sections is visible.
            case R.id.rl_y:
                ll_ying.setVisibility(View.VISIBLE);
                ll_bt_y.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * 拨打电话
     */
    public static final int CALL_PHONE = 100;

    @AfterPermissionGranted(CALL_PHONE)
    private void checkPerm() {
        String[] perms = {"android.permission.CALL_PHONE"};
        if (EasyPermissions.hasPermissions(this, perms)) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + hotStyleDetailsVo.getShop().getShopServicePhone());
            intent.setData(data);
            startActivity(intent);
        } else {
            EasyPermissions.requestPermissions(this, "权限管理", CALL_PHONE, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets EasyPermissions route it to onPermissionsGranted or
        // onPermissionsDenied and to the @AfterPermissionGranted method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Only a permanent denial opens the settings dialog. A plain denial does nothing, and the
        // next call click asks again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setRationale("没有该权限，此应用程序可能无法正常工作。打开应用设置界面以修改应用权限")
                    .setTitle("必须权限")
                    .build().show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the settings screen opened by AppSettingsDialog runs checkPerm again,
        // which dials if the permission is now granted or asks once more.
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            checkPerm();
        }
    }

    @Override
    protected int getTitlBarColor() {
        // White title bar, given as RGB 255, 255, 255.
        return Color.rgb(255, 255, 255);
    }

    @Override
    protected boolean needFixAnroid54971() {
        // Turns off the base-class behaviour of that name for this screen.
        return false;
    }

    @Override
    protected boolean enableSwipeBack() {
        // Lets the user close this screen with a swipe gesture.
        return true;
    }
}
