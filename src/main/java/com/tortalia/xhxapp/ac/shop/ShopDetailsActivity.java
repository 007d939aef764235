/*
 * Shows one shop's detail page: a pull-to-refresh list of customer reviews under a header with the
 * shop's photos, details, services, free and bargain coupons, goods and cards, plus map and call
 * actions. A refresh runs a chain of requests: otherList clears the old reviews and fetches review
 * page 1, home then loads the shop into shopVo, and goodsList adds the goods, fills and attaches
 * the header if the current adapter has none, and redraws through refreshUi. Load-more calls
 * otherList alone for the next page and redraws at once, and a failed page request puts the page
 * number back. A Long shop id posted on RxBus replaces shopId and rebuilds the adapter and paging,
 * so the header is filled again for the new shop. Calling the shop goes through the CALL_PHONE
 * permission via EasyPermissions, with a settings dialog when that permission is permanently
 * denied.
 */
package com.tortalia.xhxapp.ac.shop;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garnovan.jltools.http.JlHttpUtils;
import com.garnovan.jltools.requestvo.EvaluateShopRequest;
import com.garnovan.jltools.requestvo.ProductManagementRequest;
import com.garnovan.jltools.requestvo.QueryShop2Request;
import com.garnovan.jltools.requestvo.WaresVo;
import com.garnovan.jltools.tools.RecycleViewDivider;
import com.garnovan.jltools.tools.ViewTools;
import com.garnovan.jltools.util.DoubleUtlis;
import com.seldetix.xgtools.util.FastClickUtils;
import com.seldetix.xgtools.util.Json;
import com.garnovan.jltools.util.RxBus;
import com.garnovan.jltools.util.ScreenUtils;
import com.garnovan.jltools.util.ToastUtils;
import com.garnovan.jltools.vo.BLatlngVo;
import com.garnovan.jltools.vo.ShopKanjiaVo;
import com.garnovan.jltools.vo.ShopVo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tortalia.common.BaseActivity;
import com.tortalia.common.http.HttpSubscriber;
import com.tortalia.common.http.RespBase;
import com.tortalia.common.http.webapi.WebApiShopService;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.XhxApp;
import com.tortalia.xhxapp.ac.voucher.CutPriceVoucherActivity;
import com.tortalia.xhxapp.ac.voucher.FreeCouponsActivity;
import com.tortalia.xhxapp.adapter.CardsAdapter;
import com.tortalia.xhxapp.adapter.GoodsListAdapter;
import com.tortalia.xhxapp.adapter.ShopDetailsAdapter;
import com.tortalia.xhxapp.utils.DistanceUtils;
import com.tortalia.xhxapp.utils.GlideImageLoader;
import com.tortalia.xhxapp.utils.NavigationBarCheckUtils;
import com.tortalia.xhxapp.utils.OpenLocalMapUtil;
import com.tortalia.xhxapp.view.CornerTransformView;
import com.tortalia.xhxapp.view.SQLFlowLayout;
import com.tortalia.xhxapp.vo.OtherListVo;
import com.tortalia.xhxapp.vo.ReqPageVo;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.apache.commons.lang3.StringUtils;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements EasyPermissions.PermissionCallbacks so that results for the CALL_PHONE request,
 * forwarded from onRequestPermissionsResult, come back to onPermissionsGranted and
 * onPermissionsDenied.
 */
public class ShopDetailsActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    /**
     * Pulling down runs onRefresh and pulling up runs onLoadMore. otherList closes whichever one
     * is running when its request finishes.
     */
    @BindView(R.id.smart_refresh_view)
    SmartRefreshLayout smart_refresh_view;
    /**
     * Review list. Its adapter is replaced on every initSmartRefreshViewAndRecycleView call, and
     * the header view is attached to whichever adapter is current.
     */
    @BindView(R.id.recycl_list)
    RecyclerView recycl_list;

    /**
     * Paging state for the review requests. Page size is 10, load-more raises pageNo, refresh sets
     * it to 1, and a failure restores it. A new object is made on every init, so a new shop starts
     * its paging from scratch.
     */
    private ReqPageVo reqPageVo;
    /**
     * Holds pageNo from just before a refresh reset it to 1. For example, at page 3 a failed
     * refresh sets pageNo back to 3, so the next load-more asks for page 4.
     */
    private int pageNoBeforeRefresh;
    /**
     * Holds the reviews (getmItems) and, once intiHeadData has run, the header view. It is
     * replaced on each init, which leaves the new adapter with no header.
     */
    private ShopDetailsAdapter detailsAdapter;
    /**
     * Created and added only once. Re-initialising for a new shop keeps the existing decoration,
     * so dividers do not stack.
     */
    private RecycleViewDivider divider;
    /**
     * Inflated once in intiHead and reused by every adapter. The child-view fields below are found
     * in it there and filled by intiHeadData.
     */
    private View header;
    private TextView tv_comment_number;
    private TextView tv_shopName;
    private ImageView im_shopIcon;
    private TextView tv_shopScore;
    private TextView tv_industryname;
    private TextView tv_address;
    private TextView tv_distance;
    private SQLFlowLayout flowView;
    private ImageView im_call;
    private TextView tv_time;
    private TextView tv_money_class_personNum;
    private LinearLayout linear_bargain_list;
    private RecyclerView rc_goods;
    private LinearLayout ll_not_goods;
    private LinearLayout ll_cards;
    private RecyclerView rc_cards;
    private TextView tv_all_goods;
    private TextView tv_no_evaluate;
    private ImageView xqtitle_back_iv;
    private TextView tv_buynum;
    private ImageView iv_status;
    private LinearLayout ll_mianfei;
    private LinearLayout linear_free_coupons_list;

    private TextView tv_banner_index;//banner 图片张数



    /**
     * Raw picture paths from shopVo, without the image host prefix. onStart reads its size to
     * decide whether to restart autoplay, using the same more-than-one rule as intiHeadData.
     */
    private List<String> mUrls;
    private Banner banner;
    /**
     * 拨打电话权限的请求码
     */
    public static final int CALL_PHONE = 100;

    /**
     * The last map-choice popup. openPopupWindow returns early while it is showing, so only one is
     * open at a time.
     */
    PopupWindow popupWindow;

    /**
     * Counts full-refresh calls into refreshUi. The adapter is redrawn only when this reaches 0,
     * after which it is set back to 1.
     */
    private int reqNumber = 1;
    /**
     * Null until the first detailShop response arrives, and replaced by home on every refresh. The
     * call, banner and map handlers read it.
     */
    private ShopVo shopVo;
    /**
     * Shop whose data every request asks for. It is set from the intent in onCreate and replaced
     * by ids posted on RxBus.
     */
    private Long shopId;

    /**
     * Opens this screen for one shop. onCreate reads the id back, with 0 as the fallback when the
     * extra is missing.
     */
    public static void startthis(Context mContext, Long shopId) {
        Intent intent = new Intent(mContext, ShopDetailsActivity.class);
        intent.putExtra("shopId", shopId);
        mContext.startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_shop_details);
        shopId = getIntent().getLongExtra("shopId",0L);
        // List setup comes first and starts the refresh chain. intiHead runs right after it. The
        // header views are needed only when goodsList gets a response on the main thread, which
        // happens after onCreate has returned.
        initSmartRefreshViewAndRecycleView();
        intiHead();
    }
    /**
     * Dials the shop's service phone when CALL_PHONE is held, and otherwise asks for it. The
     * annotation makes EasyPermissions call this method again once the request with code
     * CALL_PHONE is fully granted, so dialing follows a grant with no further tap. It expects
     * shopVo to be loaded already.
     */
    @AfterPermissionGranted(CALL_PHONE)
    private void checkPerm() {
        //需要进行检测的权限数组
        String[] needPermissions = {
                Manifest.permission.CALL_PHONE
        };
        if (EasyPermissions.hasPermissions(ShopDetailsActivity.this, needPermissions)) {
            diallPhone(shopVo.getShopServicePhone());
        } else {
            EasyPermissions.requestPermissions(ShopDetailsActivity.this, "权限管理", CALL_PHONE, needPermissions);
        }
    }
    /**
     * Finds every header child view once, so that intiHeadData only has to fill them with data.
     */
    private void intiHead() {
        // Inflated against the list (not attached) so it keeps its full width. It is handed to the
        // adapter as its header only at the end of intiHeadData.
        header = LayoutInflater.from(getActivity()).inflate(R.layout.rc_item_shop_details_head, recycl_list, false);
        tv_banner_index= header.findViewById(R.id.tv_banner_index);
        banner = header.findViewById(R.id.bannerView);
        tv_comment_number = header.findViewById(R.id.tv_comment_number);
        im_shopIcon = header.findViewById(R.id.im_shopIcon);
        tv_shopName = header.findViewById(R.id.tv_shopName);
        tv_shopScore = header.findViewById(R.id.tv_shopScore);
        tv_money_class_personNum = header.findViewById(R.id.tv_money_class_personNum);
        tv_industryname = header.findViewById(R.id.tv_industryname);
        tv_address = header.findViewById(R.id.tv_address);
        tv_distance = header.findViewById(R.id.tv_distance);
        flowView = header.findViewById(R.id.flow_view_group);
        im_call = header.findViewById(R.id.im_call);
        tv_time = header.findViewById(R.id.tv_time);
        linear_bargain_list = header.findViewById(R.id.linear_bargain_list);
        tv_no_evaluate = header.findViewById(R.id.tv_no_evaluate);
        rc_goods = header.findViewById(R.id.rc_goods);
        ll_not_goods = header.findViewById(R.id.ll_not_goods);
        tv_all_goods = header.findViewById(R.id.tv_all_goods);
        ll_cards = header.findViewById(R.id.ll_cards);
        rc_cards = header.findViewById(R.id.rc_cards);
        xqtitle_back_iv = header.findViewById(R.id.xqtitle_back_iv);
        tv_buynum = header.findViewById(R.id.tv_buynum);
        iv_status = header.findViewById(R.id.iv_status);
        ll_mianfei = header.findViewById(R.id.ll_mianfei);
        linear_free_coupons_list = header.findViewById(R.id.linear_free_coupons_list);
    }
    /**
     * Fills the header from shopVo and, as its last step, attaches it to the current adapter.
     * goodsList calls it only while that adapter has no header, so it runs once per adapter. It
     * returns without doing anything if the header was never inflated.
     */
    private void intiHeadData() {

        if (header == null) {
            return;
        }
        // Child views are appended to these three containers below. They are emptied first so that
        // a second fill, for a new shop, does not double the rows.
        flowView.removeAllViews();
        linear_free_coupons_list.removeAllViews();
        linear_bargain_list.removeAllViews();
        // Picture paths are relative, so each one is prefixed with the image host. An empty list
        // gives a banner with no pages and a counter of 0张.
        mUrls = shopVo.getShopIntroPics();
        List<String> images = new ArrayList<>();
        for (int i = 0; i < mUrls.size(); i++) {
            images.add("http://img-store.example/"+mUrls.get(i));
        }
        //设置banner样式
        banner.setBannerStyle(BannerConfig.NOT_INDICATOR);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        banner.setImages(images);
        //多于一张时自动轮播
        if (mUrls.size()>1) {
            banner.isAutoPlay(true);
        }else {
            banner.isAutoPlay(false);
        }
        // Each page shows for 3000 ms when autoplay is on.
        banner.setDelayTime(3000);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
        // A click on any page opens the shop introduction with the loaded shopVo. The page
        // position is not used.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                if (shopVo!=null) {
                    ShopIntroducedActivity.startthis(getActivity(),shopVo);
                }
            }
        });

        // The counter shows the total number of pictures, not the current page.
        tv_banner_index.setText(images.size()+"张");
        tv_all_goods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProductManagementActivity.startthis(getActivity(), shopId);
            }
        });
        xqtitle_back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //商品列表
        if (shopVo.getWaresVos() != null && shopVo.getWaresVos().size() > 0) {
            // The goods come from goodsList (page 1, at most 100 items), which stored them in
            // shopVo just before calling this method.
            rc_goods.setVisibility(View.VISIBLE);
            ll_not_goods.setVisibility(View.GONE);
            // The override logs and swallows IndexOutOfBoundsException during layout. On a
            // refresh, otherList changes the review items before goodsList notifies, so a layout
            // pass can see a count that no longer matches the data. The same guard is used for the
            // cards list and the main list.
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity()) {
                @Override
                public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                    try {
                        super.onLayoutChildren(recycler, state);
                    } catch (IndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }
                }
            };
            // Goods scroll sideways inside the vertically scrolling header.
            mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rc_goods.setLayoutManager(mLayoutManager);
            GoodsListAdapter adapter = new GoodsListAdapter(getActivity());
            rc_goods.setAdapter(adapter);
            adapter.getmItems().clear();
            adapter.getmItems().addAll(shopVo.getWaresVos());
            adapter.notifyDataSetChanged();
        } else {
            rc_goods.setVisibility(View.GONE);
            ll_not_goods.setVisibility(View.VISIBLE);
        }

        // The shop icon path is also relative and gets the same host prefix as the banner
        // pictures.
        Glide.with(getActivity())
                .load("http://img-store.example/"+shopVo.getShopIcon())
                .into(im_shopIcon);
        tv_shopName.setText(shopVo.getShopName());
        tv_shopScore.setText("满意度 " + shopVo.getShopScore());
        tv_money_class_personNum.setText("¥" + shopVo.getPerCapitaConsume() + "/人");
        tv_industryname.setText(shopVo.getIndustry2Name());
        // Province, city and street are joined with no separator between them.
        tv_address.setText(shopVo.getShopAddrPro() + shopVo.getShopAddrCity() + shopVo.getShopAddr());

        // Tapping the address opens a bottom sheet to choose a map app for navigation.
        tv_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPopupWindow(v);
            }
        });

        //判断bdlocation  是否为空
        BLatlngVo bdLocation = XhxApp.getBDLocation();
        // The distance is shown only when the app has a location. Otherwise the text view keeps
        // its layout text.
        if (bdLocation != null) {
            tv_distance.setText("距离 " + DistanceUtils.getDistance(new LatLng(bdLocation.getLat(), bdLocation.getLon()), new LatLng(shopVo.getShopAddrLat(), shopVo.getShopAddrLon())));
        }


        // Adds one chip per extra service. The list is iterated directly, so it must be non-null.
        for (String sTring : shopVo.getShopExtServices()) {
            addTextView(flowView, sTring);
        }

        im_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPerm();
            }
        });
        tv_time.setText(shopVo.getShopBusTime());

        //免费卷
        if (shopVo.getMianfei() != null && shopVo.getMianfei().size() > 0) {
            // Free coupons use the same row layout as bargain coupons. Unlike the bargain section,
            // an empty or null list hides the whole section instead of showing a placeholder.
            ll_mianfei.setVisibility(View.VISIBLE);
            List<ShopKanjiaVo> mianfei = shopVo.getMianfei();
            for (int i = 0;  i < mianfei.size(); i++) {
                // Inflated with no parent, so the root layout params from the XML are not applied.
                // The container supplies defaults when the row is added.
                View freeCoupons = LayoutInflater.from(getActivity()).inflate(R.layout.rc_item_shop_details_bargain_coupon, null);
                final ShopKanjiaVo shopMianFei = mianfei.get(i);
                ImageView im_goodsIcon = freeCoupons.findViewById(R.id.im_goodsIcon);
                TextView tv_goodsName = freeCoupons.findViewById(R.id.tv_goodsName);
                TextView tv_time = freeCoupons.findViewById(R.id.tv_time);
                TextView tv_trueMoney = freeCoupons.findViewById(R.id.tv_trueMoney);
                TextView tv_money = freeCoupons.findViewById(R.id.tv_money);
                LinearLayout ll_peoples = freeCoupons.findViewById(R.id.ll_people_img);
                TextView tv_people_number = freeCoupons.findViewById(R.id.tv_people_number);

                // The image is loaded only when the pictures string is non-blank and parses to a
                // non-empty JSON list. The first entry of getGoodsPicsList is shown with 6dp
                // rounded corners.
                if(StringUtils.isNotBlank(shopMianFei.getGoodsPics())&& Json.str2List(shopMianFei.getGoodsPics(), String.class).size() != 0){
                    CornerTransformView transformation = new CornerTransformView(getActivity(), ScreenUtils.dip2px(getActivity(), 6));
                    transformation.setExceptCorner( false, false, false, false);
                    Glide.with(getActivity())
                            .load("http://img-store.example/" +shopMianFei.getGoodsPicsList().get(0))
                            .apply(RequestOptions.bitmapTransform(transformation))
                            .into(im_goodsIcon);
                }
                tv_goodsName.setText(shopMianFei.getGoodsName());
                // Use-date and holiday explanations are joined with 、.
                tv_time.setText(shopMianFei.getUseDateExplain()+"、"+shopMianFei.getFestivalExplain());

                freeCoupons.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FreeCouponsActivity.startthis(getActivity(),shopMianFei.getId());
                    }
                });
                linear_free_coupons_list.addView(freeCoupons);
                // The true price and the original price are both shown with ¥. setFlags replaces
                // all paint flags, so anti-aliasing is set again together with the strike-through.
                tv_trueMoney.setText("¥" + DoubleUtlis.m2(shopMianFei.getGoodsTruePrice()));
                tv_money.setText("¥" + DoubleUtlis.m2(shopMianFei.getGoodsPrice()));
                tv_money.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

                // Avatars are shown only when someone has claimed the coupon. At most three are
                // shown: for "a,b,c,d,e" only a, b and c appear, while the label shows the full
                // count.
                if (shopMianFei.getMianfeiTotalPeople() > 0) {
                    ll_peoples.removeAllViews();
                    tv_people_number.setVisibility(View.VISIBLE);
                    ll_peoples.setVisibility(View.VISIBLE);
                    // The head-image string is split on commas. It is expected to be non-null
                    // whenever the count is positive.
                    String[] people_img_arr = shopMianFei.getMianfeiHeadImg().split(",");
                    for (int people_i = 0; people_i < (people_img_arr.length > 3 ? 3 : people_img_arr.length); people_i++) {
                        //动态创建 ImageView
                        ImageView imageView = new ImageView(getActivity());
                        // Each avatar is a 20dp square with a 5dp gap on its right. The next two
                        // lines repeat the size already given to the constructor.
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ScreenUtils.dip2px(getActivity(),20),ScreenUtils.dip2px(getActivity(),20));
                        layoutParams.rightMargin = ScreenUtils.dip2px(getActivity(),5);
                        layoutParams.height = ScreenUtils.dip2px(getActivity(),20);
                        layoutParams.width = ScreenUtils.dip2px(getActivity(),20);
                        imageView.setLayoutParams(layoutParams);
                        Glide.with(getActivity())
                                .load("http://img-store.example/"+people_img_arr[people_i])
                                .apply(RequestOptions.bitmapTransform(new CropCircleTransformation()))
                                .into(imageView);
                        ll_peoples.addView(imageView);

                    }
                    tv_people_number.setText("等" + shopMianFei.getMianfeiTotalPeople() + "人已领");
                } else {
                    tv_people_number.setVisibility(View.GONE);
                    ll_peoples.setVisibility(View.GONE);
                }
            }
        }else {
            ll_mianfei.setVisibility(View.GONE);
        }

        //砍价券
        if (shopVo.getKanjia() != null) {
            List<ShopKanjiaVo> kanjia = shopVo.getKanjia();
            for (int i = 0; i < kanjia.size(); i++) {
                View bargain_coupon = LayoutInflater.from(getActivity()).inflate(R.layout.rc_item_shop_details_bargain_coupon, null);
                final ShopKanjiaVo shopKanjiaVo = kanjia.get(i);
                ImageView im_goodsIcon = bargain_coupon.findViewById(R.id.im_goodsIcon);
                TextView tv_goodsName = bargain_coupon.findViewById(R.id.tv_goodsName);
                TextView tv_time = bargain_coupon.findViewById(R.id.tv_time);
                TextView tv_trueMoney = bargain_coupon.findViewById(R.id.tv_trueMoney);
                TextView tv_money = bargain_coupon.findViewById(R.id.tv_money);
                LinearLayout ll_people_img = bargain_coupon.findViewById(R.id.ll_people_img);
                TextView tv_people_number = bargain_coupon.findViewById(R.id.tv_people_number);

                if(StringUtils.isNotBlank(shopKanjiaVo.getGoodsPics())&& Json.str2List(shopKanjiaVo.getGoodsPics(), String.class).size() != 0){
                    CornerTransformView transformation = new CornerTransformView(getActivity(), ScreenUtils.dip2px(getActivity(), 6));
                    transformation.setExceptCorner( false, false, false, false);
                    Glide.with(getActivity())
                            .load("http://img-store.example/" +shopKanjiaVo.getGoodsPicsList().get(0))
                            .apply(RequestOptions.bitmapTransform(transformation))
                            .into(im_goodsIcon);
                }
                tv_goodsName.setText(shopKanjiaVo.getGoodsName());
                tv_time.setText(shopKanjiaVo.getUseDateExplain()+"、"+shopKanjiaVo.getFestivalExplain());

                bargain_coupon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CutPriceVoucherActivity.startthis(getActivity(), shopKanjiaVo.getId());
                    }
                });
                linear_bargain_list.addView(bargain_coupon);

                tv_trueMoney.setText("¥" + DoubleUtlis.m2(shopKanjiaVo.getGoodsTruePrice()));
                tv_money.setText("¥" + DoubleUtlis.m2(shopKanjiaVo.getGoodsPrice()));
                tv_money.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

                // Same avatar rules as for free coupons: up to three heads, then a label with the
                // total number of people who joined the bargain.
                if (shopKanjiaVo.getKanjiaTotalPeople() > 0) {
                    ll_people_img.removeAllViews();
                    tv_people_number.setVisibility(View.VISIBLE);
                    ll_people_img.setVisibility(View.VISIBLE);
                    String[] people_img_arr = shopKanjiaVo.getKanjiaHeadImg().split(",");
                    for (int people_i = 0; people_i < (people_img_arr.length > 3 ? 3 : people_img_arr.length); people_i++) {
                        //动态创建 ImageView
                        ImageView imageView = new ImageView(getActivity());
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ScreenUtils.dip2px(getActivity(),20),ScreenUtils.dip2px(getActivity(),20));
                        layoutParams.rightMargin = ScreenUtils.dip2px(getActivity(),5);
                        layoutParams.height = ScreenUtils.dip2px(getActivity(),20);
                        layoutParams.width = ScreenUtils.dip2px(getActivity(),20);
                        imageView.setLayoutParams(layoutParams);
                        Glide.with(getActivity())
                                .load("http://img-store.example/"+people_img_arr[people_i])
                                .apply(RequestOptions.bitmapTransform(new CropCircleTransformation()))
                                .into(imageView);
                        ll_people_img.addView(imageView);

                    }
                    tv_people_number.setText("等" + shopKanjiaVo.getKanjiaTotalPeople() + "人参与砍价");
                } else {
                    tv_people_number.setVisibility(View.GONE);
                    ll_people_img.setVisibility(View.GONE);
                }

            }
            // The loop added nothing, so the placeholder row is the only child.
            if (kanjia.size() == 0) {
                linear_bargain_list.addView(LayoutInflater.from(getActivity()).inflate(R.layout.rc_item_shop_details_not_bargain_coupon, null));
            }
        } else {
            linear_bargain_list.addView(LayoutInflater.from(getActivity()).inflate(R.layout.rc_item_shop_details_not_bargain_coupon, null));
        }



        // Checked before setmHeaderView attaches the header. By this point otherList has already
        // appended the review page that started this chain.
        if (detailsAdapter.getItemCount() <= 0) {
            tv_no_evaluate.setVisibility(View.VISIBLE);
        } else {
            tv_no_evaluate.setVisibility(View.GONE);
        }


        //次卡
        if (shopVo.getCards() != null && shopVo.getCards().size() > 0) {
            ll_cards.setVisibility(View.VISIBLE);
            // The cards list is set non-focusable in touch mode and then given a focus request.
            rc_cards.setFocusableInTouchMode(false);
            rc_cards.requestFocus();
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity()) {
                @Override
                public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                    try {
                        super.onLayoutChildren(recycler, state);
                    } catch (IndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }
                }
            };
            rc_cards.setLayoutManager(mLayoutManager);
            // The cards adapter also gets shopId, alongside the card items copied from shopVo.
            CardsAdapter adapter = new CardsAdapter(getActivity(),shopId);
            rc_cards.setAdapter(adapter);

            adapter.getmItems().clear();
            adapter.getmItems().addAll(shopVo.getCards());
            adapter.notifyDataSetChanged();
        } else {
            ll_cards.setVisibility(View.GONE);
        }

        tv_comment_number.setText("买单后评论(" + shopVo.getShopEvaluationNum() + "条)");
        tv_buynum.setText("客流量 " + shopVo.getBuyNum());

        // The status icon is shown only when the shop reports at least one goods item.
        if(shopVo.getGoodsCount()>0){
            iv_status.setVisibility(View.VISIBLE);
        }else {
            iv_status.setVisibility(View.GONE);
        }
        // Attaching the header marks this adapter as filled. goodsList checks getmHeaderView, so
        // later refreshes of the same adapter reload shopVo but leave the header as it was first
        // drawn.
        detailsAdapter.setmHeaderView(header);
    }

    /**
     * ACTION_DIAL opens the dialer with the tel: number filled in. The call is not placed until
     * the user confirms it.
     */
    public void diallPhone(String phoneNum) {
        Intent intent = new Intent(Intent.ACTION_DIAL);//跳转到拨号界面
        intent.setData(Uri.parse("tel:" + phoneNum));
        startActivity(intent);
    }
    /**
     * Builds one outlined, single-line service chip and appends it to the flow layout.
     */
    private void addTextView(SQLFlowLayout flowLayout, String str) {
        flowLayout.setDefaultDisplayMode(-1);

        TextView textView = new TextView(getActivity());
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins are 0 left, 3dp top, 5dp right and 2dp bottom, so chips sit spaced apart when
        // the flow layout wraps them.
        layoutParams.setMargins(0, ViewTools.dip2px(getActivity(), 3), ViewTools.dip2px(getActivity(), 5), ViewTools.dip2px(getActivity(), 2));
        textView.setLayoutParams(layoutParams);
        textView.setPadding(ViewTools.dip2px(getActivity(), 6), ViewTools.dip2px(getActivity(), 5), ViewTools.dip2px(getActivity(), 6), ViewTools.dip2px(getActivity(), 5));
        textView.setBackgroundResource(R.drawable.shape_stroke_333333_2dp);

        textView.setText(str);
        // Long names are cut at about 7 ems on one line and end with an ellipsis.
        textView.setMaxEms(7);
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);

        textView.setTextSize(11);
        textView.setTextColor(getResources().getColor(R.color.ff_333333));

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        flowLayout.addView(textView);
    }

    /**
     * Called from onCreate and again when a new shopId arrives on RxBus. Each call builds a new
     * adapter with no header; the divider decoration is added only once. It then starts autoRefresh,
     * which runs onRefresh.
     */
    private void initSmartRefreshViewAndRecycleView() {
        // A fresh paging object, so after a shop switch the refresh and rollbacks start from its
        // defaults.
        reqPageVo = new ReqPageVo();
        reqPageVo.setPageSize(10);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
        };
        recycl_list.setLayoutManager(mLayoutManager);
        if (divider == null) {
            divider = new RecycleViewDivider(getActivity(), 0, 1, Color.parseColor("#E5E5E5"));
            recycl_list.addItemDecoration(divider);
        }
        // The new adapter has no header, which makes the next successful goodsList fill and attach
        // the header again.
        detailsAdapter = new ShopDetailsAdapter(getActivity());
        recycl_list.setAdapter(detailsAdapter);
        smart_refresh_view.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page number is raised before the request. otherList lowers it again if the
                // request fails, e.g. 2 becomes 3 and goes back to 2.
                reqPageVo.setPageNo(reqPageVo.getPageNo() + 1);//页码叠加
                otherList(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Saves the current page so that a failed refresh can restore it.
                pageNoBeforeRefresh = reqPageVo.getPageNo();
                reqPageVo.setPageNo(1);
                otherList(true);
            }
        });
        // Shows the refreshing state and triggers onRefresh, which starts the otherList → home →
        // goodsList chain.
        smart_refresh_view.autoRefresh();
    }

    /**
     * Opens the map-choice sheet at the bottom of the window and dims the activity behind it.
     */
    private void openPopupWindow(View view_) {

        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.address_popupwindow, null);

        popupWindow = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置弹出来的window能获取到焦点
        popupWindow.setFocusable(true);
        // 让popupwindow可以点击消失
        popupWindow.setOutsideTouchable(true);
        // 设置动画样式
        popupWindow.setAnimationStyle(R.style.PopupWindow);
        // When a navigation bar is detected, the sheet is lifted off the bottom edge by the value
        // getActionBarHeight returns. Otherwise it sits flush at the bottom.
        if (NavigationBarCheckUtils.checkDeviceHasNavigationBar(getActivity())) {
            popupWindow.showAtLocation(view_, Gravity.BOTTOM, 0, NavigationBarCheckUtils.getActionBarHeight(getActivity()));
        } else {
            popupWindow.showAtLocation(view_, Gravity.BOTTOM, 0, 0);
        }
        // 关闭时恢复背景
        popupWindow.setOnDismissListener(() -> setBackgroundAlpha(1f));
        setOnPopupViewClick(v);
        // 设置背景变暗
        setBackgroundAlpha(0.5f);
    }

    /**
     * Wires the three buttons of the sheet. Both map buttons dismiss the sheet after they try to
     * launch a map.
     */
    private void setOnPopupViewClick(View v) {
        TextView tv_cancel = (TextView) v.findViewById(R.id.tv_cancel);
        TextView tv_baidu = (TextView) v.findViewById(R.id.tv_baidu);
        TextView tv_gaode = (TextView) v.findViewById(R.id.tv_gaode);

        tv_baidu.setOnClickListener(v1 -> {
            // preventFastClick returns false for a tap that follows another too quickly, and that
            // tap is ignored.
            if (!FastClickUtils.preventFastClick()) return;
            OpenLocalMapUtil.goBaidu(getActivity(),shopVo.getShopAddrLat(),shopVo.getShopAddrLon(),shopVo.getShopAddr(),shopVo.getShopAddrCity());
            popupWindow.dismiss();
        });
        tv_gaode.setOnClickListener(v1 -> {
            if (!FastClickUtils.preventFastClick()) return;
            try {
                // bdToGaoDe converts the stored coordinates from Baidu's system. Element 1 and
                // then element 0 of the result go to goGaode in that order. Any exception, from
                // the conversion or the launch, shows a toast instead.
                double[] doubles = OpenLocalMapUtil.bdToGaoDe(shopVo.getShopAddrLat(), shopVo.getShopAddrLon());
                OpenLocalMapUtil.goGaode(getActivity(),doubles[1],doubles[0],shopVo.getShopAddr());
            }catch (Exception e){
                ToastUtils.show(getActivity(), "无法打开高德地图");
            }
            // Dismissed whether or not Gaode opened.
            popupWindow.dismiss();
        });
        tv_cancel.setOnClickListener(v1 -> popupWindow.dismiss());
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window: 0.5 dims it behind the popup and 1
        // restores it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * isAll counts down the gate before a full redraw. Otherwise only
     * positionStart..positionStart+itemCount-1 is redrawn.
     */
    public void refreshUi(boolean isAll, int positionStart, int itemCount) {

        if (isAll) {//在套接口拿到所有的数据,才触发ui刷新
            // reqNumber starts at 1, so every full call takes it to 0, redraws at once, and sets
            // it back to 1 for the next refresh.
            reqNumber--;
            if (reqNumber == 0) {
                detailsAdapter.notifyDataSetChanged();
                reqNumber = 1;
            }

        } else {//只刷新指定范围
            detailsAdapter.notifyItemRangeChanged(positionStart, itemCount);
        }
    }

    /**
     * 获取商家详情
     */
    public void home() {
        // Loads the shop into shopVo and continues the refresh chain with goodsList. On failure
        // the server message is shown and the chain stops, so the list is not redrawn for that
        // refresh.
        JlHttpUtils.getInterface(WebApiShopService.class)
                .detailShop(new QueryShop2Request(shopId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getActivity()) {
                    @Override
                    public void onNetReqResult(RespBase base) {
                        if (base.isSuccess()) {
                            // Replaces the previous shopVo, so click handlers read the newest data
                            // from here on.
                            shopVo = Json.str2Obj(base.getData(), ShopVo.class);
                            goodsList();
                        } else {
                            ToastUtils.show(getActivity(), base.getMsg());
                        }
                    }

                    @Override
                    public void onNetReqStart(Disposable d) {

                    }

                    @Override
                    public void onNetReqFinshed(boolean isError, Throwable e, RespBase base) {

                    }
                });
    }

    /**获取用户评论列表
     *
     */
    public void otherList(boolean isAll) {
        // Requests one page of reviews with the page size and number currently held in reqPageVo.
        JlHttpUtils.getInterface(WebApiShopService.class)
                .otherList(new EvaluateShopRequest(shopId,Integer.valueOf(reqPageVo.getPageSize()),Integer.valueOf(reqPageVo.getPageNo())))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getActivity()) {
                    @Override
                    public void onNetReqResult(RespBase base) {
                        if (base.isSuccess()) {
                            List<OtherListVo> otherListVos = Json.str2List(base.getData(), OtherListVo.class);
                            // A refresh clears the old reviews before appending page 1, and starts
                            // home as the next step of the chain. home's response arrives later,
                            // after the append below.
                            if (isAll) {
                                detailsAdapter.getmItems().clear();
                                home();
                            }
                            int size = detailsAdapter.getmItems().size();
                            // New reviews are appended here. On a refresh they appear when
                            // goodsList redraws the adapter; a load-more redraws at once.
                            detailsAdapter.getmItems().addAll(otherListVos);
                            if (!isAll) {
                                detailsAdapter.notifyDataSetChanged();
                            }
                        } else {
                            ToastUtils.show(getActivity(), base.getMsg());
                        }
                    }

                    @Override
                    public void onNetReqStart(Disposable d) {
                        super.onNetReqStart(d);
                    }

                    @Override
                    public void onNetReqFinshed(boolean isError, Throwable e, RespBase base) {
                        super.onNetReqFinshed(isError, e, base);
                        // Skips closing the refresh view and rolling back the page when the bound
                        // refresh view is no longer set.
                        if (smart_refresh_view==null)return;
                        if (isAll) {
                            smart_refresh_view.finishRefresh();
                        } else {
                            smart_refresh_view.finishLoadMore();
                        }
                        // A failed load-more rolls the page back, so the next load-more asks for
                        // the same page again; a failed refresh puts back the page held before it.
                        // When isError is false, base is treated as non-null.
                        if (isError || !base.isSuccess()) {
                            // Example: a load-more that moved the page from 2 to 3 and then failed
                            // sets it back to 2.
                            if (!isAll) {
                                reqPageVo.setPageNo(reqPageVo.getPageNo() - 1);
                            } else {
                                reqPageVo.setPageNo(pageNoBeforeRefresh);
                            }
                        }
                    }
                });
    }
    private void goodsList() {
        // Asks for page 1 with up to 100 wares, so only the first 100 goods are ever shown.
        JlHttpUtils.getInterface(WebApiShopService.class)
                .waresList(new ProductManagementRequest(shopId,100,1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getActivity()) {
                    @Override
                    public void onNetReqResult(RespBase base) {
                        if (base.isSuccess()) {
                            List<WaresVo> waresVoList = Json.str2List(base.getData(), WaresVo.class);
                            shopVo.setWaresVos(waresVoList);
                            // Only an adapter without a header gets intiHeadData. This happens on
                            // the first load and after a shop switch.
                            if (detailsAdapter.getmHeaderView() == null) {
                                intiHeadData();
                            }
                            int size = detailsAdapter.getmItems().size();
                            // isAll is true, so refreshUi ignores the two range arguments and
                            // redraws the whole list.
                            refreshUi(true, size, detailsAdapter.getmItems().size());
                        } else {
                            ToastUtils.show(getActivity(), base.getMsg());
                        }
                    }

                    @Override
                    public void onNetReqStart(Disposable d) {

                    }

                    @Override
                    public void onNetReqFinshed(boolean isError, Throwable e, RespBase base) {

                    }
                });

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, ShopDetailsActivity.this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Only a permanent denial opens the settings dialog. A plain denial does nothing here, and
        // the next tap on the call button asks again.
        if (EasyPermissions.somePermissionPermanentlyDenied(ShopDetailsActivity.this, perms)) {
            new AppSettingsDialog.Builder(ShopDetailsActivity.this)
                    .setRationale("没有该权限，此应用程序可能无法正常工作。打开应用设置界面以修改应用权限")
                    .setTitle("必须权限")
                    .build()
                    .show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // AppSettingsDialog opens the system settings with this request code. On return, checkPerm
        // checks again and dials if the permission is now held.
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            //点击设置按钮返回后
            checkPerm();
        }
    }


    @Override
    protected void registObservable() {
        super.registObservable();
        stringObservable = RxBus.get().register(Long.class);
        stringObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) {
                // The id is changed first so that the requests started by the re-init ask for the
                // new shop.
                shopId = aLong;
                initSmartRefreshViewAndRecycleView();
            }
        });
    }

    @Override
    public void unRegistObservable() {
        super.unRegistObservable();
        // Unregisters the same observable instance that registObservable stored.
        RxBus.get().unregister(Long.class,stringObservable);
    }
    /**
     * Holds the RxBus registration between registObservable and unRegistObservable.
     */
    private Observable<Long> stringObservable;
    @Override
    protected boolean showTitleBar() {
        // The standard title bar is turned off. The header's own back button finishes the activity
        // instead.
        return false;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // mUrls is null before the first load. Autoplay restarts only for more than one picture,
        // the same rule intiHeadData uses.
        if (banner != null && mUrls != null && mUrls.size() > 1) {
            banner.startAutoPlay();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        //结束轮播
        if (banner != null) {
            // Stops the banner from flipping pages while the activity is not visible. onStart
            // restarts it.
            banner.stopAutoPlay();
        }
    }

    @Override
    protected boolean enableSwipeBack() {
        // Tells BaseActivity to enable its swipe-back behavior for this screen.
        return true;
    }
}
