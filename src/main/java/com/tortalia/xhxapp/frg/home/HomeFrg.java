/*
 * Drives the home screen: a pull-to-refresh shop list under a header view that holds an image
 * banner, paged industry icons, a scrolling shop-activity line, a goods carousel and four ad
 * tiles. A city name and coordinates come from RxBus location or city-pick events, or from the
 * default-city lookup, and go into every request. A refresh sends five requests that do not wait
 * on each other. The banner request and the first shop page each count down reqNumber, and the
 * header is attached and the list redrawn once both have answered. A handler loop turns the goods
 * carousel every five seconds, and the scan button leads through a camera permission check to a QR
 * scanner whose result opens checkout.
 */
package com.tortalia.xhxapp.frg.home;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.garnovan.jltools.http.JlHttpUtils;
import com.garnovan.jltools.requestvo.AgentLoginRequest;
import com.garnovan.jltools.requestvo.DefaultCityRequest;
import com.garnovan.jltools.requestvo.GoodsListRequest;
import com.garnovan.jltools.requestvo.ListShopRequest;
import com.garnovan.jltools.requestvo.NullDataRequest;
import com.garnovan.jltools.requestvo.OnlineConfigRequest;
import com.garnovan.jltools.statusbar.StatusBarTextCompat;
import com.garnovan.jltools.tools.RecycleViewDivider;
import com.garnovan.jltools.tools.ViewTools;
import com.seldetix.xgtools.util.FastClickUtils;
import com.seldetix.xgtools.util.Json;
import com.garnovan.jltools.util.RxBus;
import com.garnovan.jltools.util.ToastUtils;
import com.garnovan.jltools.vo.BLatlngVo;
import com.garnovan.jltools.vo.ShopVo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.tortalia.common.BaseFragment;
import com.tortalia.common.http.HttpSubscriber;
import com.tortalia.common.http.RespBase;
import com.tortalia.common.http.webapi.WebApiGoodsService;
import com.tortalia.common.http.webapi.WebApiPublicService;
import com.tortalia.common.http.webapi.WebApiShopService;
import com.tortalia.common.rxvo.RxUserInfoVo;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.XhxApp;
import com.tortalia.xhxapp.ac.LoadUrlActivity;
import com.tortalia.xhxapp.ac.home.EarnCashActivity;
import com.tortalia.xhxapp.ac.home.SearchShopActivity;
import com.tortalia.xhxapp.ac.home.SelectCityActivity;
import com.tortalia.xhxapp.ac.login.LoginActivity;
import com.tortalia.xhxapp.ac.order.SettleAccountsActivity;
import com.tortalia.xhxapp.ac.shop.NewSearchShopActivity;
import com.tortalia.xhxapp.ac.shop.ShopDetailsActivity;
import com.tortalia.xhxapp.adapter.HomeAdapter;
import com.tortalia.xhxapp.adapter.HomeHeaderAdapter;
import com.tortalia.xhxapp.adapter.RecyclerBannerAdapter;
import com.tortalia.xhxapp.utils.GlideImageLoader;
import com.tortalia.xhxapp.view.AutoScrollTextView;
import com.tortalia.xhxapp.view.FixedSpeedScroller;
import com.tortalia.xhxapp.vo.CityVo;
import com.tortalia.xhxapp.vo.ClassificationVo;
import com.tortalia.xhxapp.vo.GoodsVo;
import com.tortalia.xhxapp.vo.HomeVo;
import com.tortalia.xhxapp.vo.ReqPageVo;
import com.tortalia.xhxapp.vo.RxExtBDLocationVo;
import com.tortalia.xhxapp.vo.ShopActionVo;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 首页
 */
public class HomeFrg extends BaseFragment implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.smart_refresh_view)
    SmartRefreshLayout smart_refresh_view;

    @BindView(R.id.recycl_list)
    RecyclerView recycl_list;

    @BindView(R.id.tv_city)
    TextView tv_city;

    /**
     * Owns the shop rows (getmItems) and the header slot; listShop fills the rows and refreshUi
     * sets the header once.
     */
    private HomeAdapter homeAdapter;
    /**
     * Inflated once in intiBanner and reused by every refresh; the child views below are looked up
     * in it, not in the fragment layout.
     */
    private View header;
    /**
     * Request code for the scanner activity; onActivityResult reads scan results only for this
     * code.
     */
    Integer REQUEST_CODE = 222;
    @BindView(R.id.main_home_title_layout)
    View main_home_title_layout;
    private RecyclerBannerAdapter recyclerBannerAdapter;
    private ViewPager rc_list;
    public static final int CAMERA = 100;
    /**
     * Set only by tapping the city label, so a BLatlngVo event changes the city only after the
     * user opened the city picker; the event handler clears it again.
     */
    private boolean isSelectCity = false;
    /**
     * Page number and size for listShop; the size is fixed at 10 and the number is moved by the
     * refresh and load-more handlers.
     */
    private ReqPageVo reqPageVo;
    /**
     * Page number saved at the start of a refresh, put back if that refresh's shop request fails.
     */
    private int pageNoBeforeRefresh;
    private Observable<BLatlngVo> bLatlngVoObservable;
    private Observable<RxExtBDLocationVo> locationObservable;
    /**
     * Banner image URLs, built in the same order as homeList, so a banner click position indexes
     * homeList directly.
     */
    private List<String> mUrls = new ArrayList<>();
    private Banner banner;
    /**
     * Banner entries from the home request; each entry's type decides what a banner click opens.
     */
    private List<HomeVo> homeList;
    /**
     * City name sent with every request and handed to the search screens; replaced by location
     * events, city-pick events and defaultCity.
     */
    private String fullName;
    /**
     * Latitude and longitude sent with the shop and goods requests and appended to the ad URLs in
     * httpUrl.
     */
    private double lat;
    private double lon;
    private HomeHeaderAdapter homeHeaderAdapter;
    private ViewPager mViewPager;
    private LinearLayout ll_pageindicator;
    /**
     * Countdown of the two replies a refresh waits for (banner content and first shop page);
     * refreshUi sets it back to 2 after reaching 0.
     */
    private int reqNumber = 2;
    /**
     * Industry entries split into pages of at most 10, one inner list per ViewPager page; rebuilt
     * by each initIndustryVos call.
     */
    private List<List<ClassificationVo>> mDatas = new ArrayList<>();
    private List<ClassificationVo> industryVos;
    private RxUserInfoVo rxUserInfoVo;
    private AutoScrollTextView tv_movement;
    private List<ShopActionVo> shopActionVos;
    private LinearLayout ll_shop_action;
    private RelativeLayout rl_bargaining;
    private FixedSpeedScroller mScroller;//滑速控制
    /**
     * Number of auto-advance steps taken; the carousel page is count modulo the goods count, and
     * initBargaining resets it to 0.
     */
    private int count = 0;
    private TextView tv_viewpager_number;
    private List<GoodsVo> goodsVos;
    /**
     * Kept so the listener from an earlier refresh can be removed before a new one is added, so
     * listeners do not pile up.
     */
    private ViewPager.OnPageChangeListener bargainingPageListener;
    private ViewPager.OnPageChangeListener industryPageListener;

    private ImageView iv_a, iv_b, iv_c, iv_d;

    @Override
    public int frgLayoutId() {
        return R.layout.frg_main_fun1;
    }

    public static HomeFrg newInstance(Bundle bundle) {
        HomeFrg homeFrg = new HomeFrg();
        homeFrg.setArguments(bundle);
        return homeFrg;
    }

    @Override
    public void pageSelected() {
        super.pageSelected();
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            StatusBarTextCompat.setStatuBarTextColor(getBaseActivity().getWindow(), true);
        }
    }

    @Override
    public void afteronCreateView() {
        super.afteronCreateView();
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            main_home_title_layout.setPadding(0, ViewTools.getStatusBarHeight(getContext()), 0, 0);
            StatusBarTextCompat.setStatuBarTextColor(getBaseActivity().getWindow(), true);
        }
        intiBanner();
        initSmartRefreshViewAndRecycleView();
    }

    @OnClick({R.id.tv_city, R.id.im_qr, R.id.linear_search})
    public void onClick(View v) {
        if (!FastClickUtils.preventFastClick()) return;
        switch (v.getId()) {
            case R.id.tv_city:
                isSelectCity = true;
                SelectCityActivity.startthis(getContext());
                break;
            case R.id.im_qr:
                checkPerm();
                break;
            case R.id.linear_search:
                SearchShopActivity.startthis(getContext());
                break;
        }
    }

    /**
     * The annotation value is CAMERA, so EasyPermissions calls this method again once the
     * camera permission is granted.
     */
    @AfterPermissionGranted(CAMERA)
    private void checkPerm() {
        // When the permission is missing, this only asks for it; the annotation then reruns the
        // method, which takes the else branch and opens the scanner.
        String[] perms = {Manifest.permission.CAMERA};
        if (!EasyPermissions.hasPermissions(getBaseActivity(), perms)) {
            EasyPermissions.requestPermissions(this, "相机权限管理", CAMERA, perms);
        } else {
            startActivityForResult(new Intent(getContext(), CaptureActivity.class), REQUEST_CODE);
        }
    }

    /**
     * Builds the header: finds its child views, loads the four ad tiles and wires their clicks.
     * Tiles a and b fetch a configured URL through httpUrl by key, while c and d open the shop
     * search screen with the current city name.
     */
    private void intiBanner() {
        // The header takes its layout params (full width) from the list's refresh layout, as the list
        // has no layout manager yet; it is attached to the list later, by refreshUi.
        header = LayoutInflater.from(getContext()).inflate(R.layout.rc_item_home_banner_class, smart_refresh_view, false);
        banner = (Banner) header.findViewById(R.id.bannerView);
        mViewPager = header.findViewById(R.id.vp_list);
        ll_pageindicator = header.findViewById(R.id.ll_pageindicator);
        tv_movement = (AutoScrollTextView) header.findViewById(R.id.tv_movement);
        rc_list = header.findViewById(R.id.viewpager);
        tv_viewpager_number = header.findViewById(R.id.tv_viewpager_number);
        rl_bargaining = header.findViewById(R.id.rl_bargaining);
        iv_a = header.findViewById(R.id.iv_a);
        iv_b = header.findViewById(R.id.iv_b);
        iv_c = header.findViewById(R.id.iv_c);
        iv_d = header.findViewById(R.id.iv_d);
        ll_shop_action = header.findViewById(R.id.ll_shop_action);

        // Each tile is loaded as a bitmap into a SimpleTarget and set on the ImageView when ready,
        // instead of letting Glide bind the view.
        Glide.with(getBaseActivity()).asBitmap().load("http://img.citymall.example/c_app/icon_ad_a.png").into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                iv_a.setImageBitmap(resource);
            }
        });
        Glide.with(getBaseActivity()).asBitmap().load("http://img.citymall.example/c_app/icon_ad_b.png").into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                iv_b.setImageBitmap(resource);
            }
        });
        Glide.with(getBaseActivity()).asBitmap().load("http://img.citymall.example/c_app/icon_ad_c.png").into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                iv_c.setImageBitmap(resource);
            }
        });
        Glide.with(getBaseActivity()).asBitmap().load("http://img.citymall.example/c_app/icon_ad_d.png").into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                iv_d.setImageBitmap(resource);
            }
        });

        iv_a.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                httpUrl("home_ac_ad_a_url");

            }
        });

        iv_b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                httpUrl("home_ac_ad_b_url");
            }
        });

        iv_c.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads fullName at tap time, so the tile uses whatever city is current then, not
                // the city when the header was built.
                NewSearchShopActivity.startthis(getActivity(), 10, -1, fullName);
            }
        });

        iv_d.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewSearchShopActivity.startthis(getActivity(), -1, 10, fullName);
            }
        });
    }

    /**
     * Reconfigures the banner after each successful home reply with the current mUrls; returns
     * early if the header has not been built yet.
     */
    private void initBanner() {
        if (banner == null) return;
        //设置banner样式
        banner.setBannerStyle(1);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        banner.update(mUrls);
        // Autoplay only with two or more images; a single image stays still.
        if (mUrls.size() > 1) {
            banner.isAutoPlay(true);
        } else {
            banner.isAutoPlay(false);
        }

        //设置轮播间隔时间
        banner.setDelayTime(3000);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(6);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
        // Position indexes homeList, which matches mUrls by construction in home(). Type 1 opens
        // the entry's URL, type 2 opens the earn-cash screen only for a logged-in user and sends
        // others to login, type 3 opens the shop with that typeId; other types do nothing.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                if (homeList.get(position).getType() == 1) {
                    LoadUrlActivity.startthis(getActivity(), homeList.get(position).getUrl());
                } else if (homeList.get(position).getType() == 2) {
                    rxUserInfoVo = XhxApp.getUserInfo();
                    if (rxUserInfoVo == null) {
                        LoginActivity.startthis(getActivity());
                        return;
                    }
                    EarnCashActivity.startthis(getActivity());
                } else if (homeList.get(position).getType() == 3) {
                    ShopDetailsActivity.startthis(getActivity(),homeList.get(position).getTypeId());
                }
            }
        });
    }

    /**
     * Sets up paging (10 rows per page), the list and the refresh/load-more callbacks; the list's
     * header is attached later by refreshUi.
     */
    private void initSmartRefreshViewAndRecycleView() {
        reqPageVo = new ReqPageVo();
        reqPageVo.setPageSize(10);
        // Catches IndexOutOfBoundsException thrown while laying out children and only prints it,
        // so such a layout pass does not end the app.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
        };
        recycl_list.setLayoutManager(linearLayoutManager);
        RecycleViewDivider recycleViewDivider = new RecycleViewDivider(getContext(), LinearLayoutManager.HORIZONTAL, 1, Color.parseColor("#E5E5E5"));
        recycl_list.addItemDecoration(recycleViewDivider);
        homeAdapter = new HomeAdapter(getBaseActivity());
        recycl_list.setAdapter(homeAdapter);

        smart_refresh_view.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number is raised before the request; a failed load-more lowers it again
                // in listShop's finish callback. Example: page 3 becomes 4, and on failure goes
                // back to 3.
                reqPageVo.setPageNo(reqPageVo.getPageNo() + 1);
                listShop(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Saves the current page before resetting to 1, so a failed refresh can put the
                // old page back. Only home and listShop(true) count down reqNumber; the other
                // three update their own header sections directly.
                pageNoBeforeRefresh = reqPageVo.getPageNo();
                reqPageVo.setPageNo(1);
                home();
                listIndustry();
                listBargaining();
                shopAction();
                listShop(true);
            }
        });
    }

    /**
     * With isReq false (load-more) this only redraws. With isReq true, each call counts down one
     * of the refresh's two replies. Example: reqNumber 2, banner reply makes it 1 with no redraw,
     * shop reply makes it 0, so the header is set if absent, the list redraws and the counter goes
     * back to 2.
     */
    public void refreshUi(boolean isReq) {
        if (isReq) {
            reqNumber--;
            if (reqNumber == 0) {
                if (homeAdapter.getmHeaderView() == null) {
                    homeAdapter.setmHeaderView(header);
                }
                homeAdapter.notifyDataSetChanged();
                reqNumber = 2;
            }
        } else {
            homeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Looks up the city record by name and makes it current. Coordinates come from the arguments
     * when both are non-null, otherwise from the record. The location is saved and autoRefresh
     * starts a full refresh with the new values.
     */
    public void defaultCity(String fullName, Double vlat, Double vlong) {
        JlHttpUtils.getInterface(WebApiPublicService.class)
                .defaultCity(new DefaultCityRequest(fullName))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getBaseActivity()) {
                    @Override
                    public void onNetReqStart(Disposable d) {

                    }

                    @Override
                    public void onNetReqResult(RespBase respBase) {
                        if (respBase.isSuccess()) {
                            CityVo cityVo = Json.str2Obj(respBase.getData(), CityVo.class);
                            tv_city.setText(cityVo.getFullName());
                            HomeFrg.this.fullName = cityVo.getFullName();
                            if (vlat != null && vlong != null) {
                                HomeFrg.this.lat = vlat;
                                HomeFrg.this.lon = vlong;
                            } else {
                                HomeFrg.this.lat = cityVo.getLat();
                                HomeFrg.this.lon = cityVo.getLon();
                            }
                            XhxApp.saveBDLocation(new BLatlngVo(lat, lon, cityVo.getFullName()));
                            smart_refresh_view.autoRefresh();
                        } else {
                            ToastUtils.show(getActivity(), respBase.getMsg());
                        }
                    }

                    @Override
                    public void onNetReqFinshed(boolean hasError, Throwable e, RespBase respBase) {
                    }
                });
    }

    /**
     * Loads the banner entries for the current city. The request counts down reqNumber once
     * whether it succeeds (in the result callback) or fails (in the finish callback).
     */
    public void home() {
        JlHttpUtils.getInterface(WebApiPublicService.class)
                .pubContent(new NullDataRequest(fullName))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getBaseActivity()) {
                    @Override
                    public void onNetReqStart(Disposable d) {

                    }

                    @Override
                    public void onNetReqResult(RespBase respBase) {
                        if (respBase.isSuccess()) {
                            homeList = Json.str2List(respBase.getData(), HomeVo.class);
                            List<String> list = new ArrayList<>(0);
                            for (HomeVo homeVo : homeList) {
                                // Each showImg is turned into a full image URL by putting the
                                // image host in front of it.
                                list.add("http://img.citymall.example/" + homeVo.getShowImg());
                            }
                            // Cleared and refilled rather than replaced, so the banner keeps
                            // working on the same list object.
                            mUrls.clear();
                            mUrls.addAll(list);
                            initBanner();
                            refreshUi(true);
                        } else {
                            ToastUtils.show(getActivity(), respBase.getMsg());
                        }
                    }

                    @Override
                    public void onNetReqFinshed(boolean hasError, Throwable e, RespBase respBase) {
                        // A failed reply still counts down that round's counter.
                        if (hasError || respBase == null || !respBase.isSuccess()) {
                            refreshUi(true);
                        }
                    }
                });
    }

    /**
     * Loads one shop page at reqPageVo's number. With isRefresh true the rows are replaced and the
     * reply counts toward reqNumber; with false the rows are appended and the list just redraws.
     */
    public void listShop(boolean isRefresh) {
        JlHttpUtils.getInterface(WebApiShopService.class)
                .listShop(new ListShopRequest(fullName, 0, lat, lon, reqPageVo.getPageSize(), reqPageVo.getPageNo()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getBaseActivity()) {
                    @Override
                    public void onNetReqStart(Disposable d) {
                        super.onNetReqStart(d);
                    }

                    @Override
                    public void onNetReqResult(RespBase respBase) {
                        if (respBase.isSuccess()) {
                            // A successful reply with no data still counts down that round's
                            // counter on a refresh.
                            if (respBase.getData() == null) {
                                refreshUi(isRefresh);
                                return;
                            }
                            List<ShopVo> shopVos = Json.str2List(respBase.getData(), ShopVo.class);
                            if (isRefresh) {
                                // Rows are cleared only once new data has arrived, so a failed
                                // refresh leaves the old rows in place.
                                homeAdapter.getmItems().clear();
                            }
                            homeAdapter.getmItems().addAll(shopVos);
                            refreshUi(isRefresh);
                        } else {
                            ToastUtils.show(getActivity(), respBase.getMsg());
                        }
                    }

                    @Override
                    public void onNetReqFinshed(boolean hasError, Throwable e, RespBase respBase) {
                        super.onNetReqFinshed(hasError, e, respBase);
                        // The finish callback can run after the view binding is gone; with no
                        // refresh layout there is nothing to stop or roll back.
                        if (smart_refresh_view == null) {
                            return;
                        }
                        // Stops whichever spinner started this request, a pull-down refresh or a
                        // load-more.
                        if (isRefresh) {
                            smart_refresh_view.finishRefresh();
                        } else {
                            smart_refresh_view.finishLoadMore();
                        }
                        // A failed load-more undoes the page increment made in onLoadMore, so the
                        // next pull asks for the same page again. A failed refresh restores the
                        // page it replaced and still counts down its round.
                        if (hasError || !respBase.isSuccess()) {
                            if (!isRefresh) {
                                reqPageVo.setPageNo(reqPageVo.getPageNo() - 1);
                            } else {
                                reqPageVo.setPageNo(pageNoBeforeRefresh);
                                refreshUi(true);
                            }
                        }
                    }
                });
    }

    /**
     * Loads the shop-activity lines for the current city and hands them to initAction; failures
     * only show the server message.
     */
    private void shopAction() {
        JlHttpUtils.getInterface(WebApiPublicService.class)
                .shopActive(new AgentLoginRequest(fullName))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getBaseActivity()) {
                    @Override
                    public void onNetReqStart(Disposable d) {

                    }

                    @Override
                    public void onNetReqResult(RespBase respBase) {
                        if (respBase.isSuccess()) {
                            shopActionVos = Json.str2List(respBase.getData(), ShopActionVo.class);
                            initAction(shopActionVos);
                        } else {
                            ToastUtils.show(getActivity(), respBase.getMsg());
                        }
                    }

                    @Override
                    public void onNetReqFinshed(boolean hasError, Throwable e, RespBase respBase) {
                    }
                });
    }

    /**
     * Shows the first entry as shop name in red followed by its info in gray, then passes the
     * whole list to the scrolling text view. A tap opens the shop at the tapped index. A null or
     * empty list hides the section.
     */
    private void initAction(final List<ShopActionVo> shopActionVos) {
        // The header may not be built yet; without it there is nothing to fill.
        if (tv_movement == null) return;
        if (shopActionVos != null && shopActionVos.size() > 0) {
            ll_shop_action.setVisibility(View.VISIBLE);
            tv_movement.setText(Html.fromHtml("<font color='#DD0918'>" + shopActionVos.get(0).getShopName() + "</font>" + "<font color='#666666'>" + shopActionVos.get(0).getInfo() + "</font>"));
            tv_movement.setList(shopActionVos);
            tv_movement.startScroll();
            tv_movement.setClickLisener(new AutoScrollTextView.ItemClickLisener() {
                @Override
                public void onClick(int item) {
                    ShopDetailsActivity.startthis(getBaseActivity(),shopActionVos.get(item).getId());
                }
            });
        } else {
            ll_shop_action.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the goods for the carousel for the current city and coordinates, then rebuilds the
     * carousel with initBargaining.
     */
    public void listBargaining() {
        JlHttpUtils.getInterface(WebApiGoodsService.class)
                .list(new GoodsListRequest(fullName, lat, lon, 53, 1, 8))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getBaseActivity()) {
                    @Override
                    public void onNetReqStart(Disposable d) {

                    }

                    @Override
                    public void onNetReqResult(RespBase respBase) {
                        if (respBase.isSuccess()) {
                            goodsVos = Json.str2List(respBase.getData(), GoodsVo.class);
                            initBargaining(goodsVos);
                        } else {
                            ToastUtils.show(getActivity(), respBase.getMsg());
                        }
                    }

                    @Override
                    public void onNetReqFinshed(boolean hasError, Throwable e, RespBase respBase) {
                    }
                });
    }

    /**
     * Rebuilds the goods carousel. Pending auto-advance messages are cleared and count reset
     * first, so a schedule from the last refresh cannot move the new pages. A null or empty list
     * hides the section, and null returns early.
     */
    private void initBargaining(final List<GoodsVo> goodsVos) {
        if (handler != null) {
            count = 0;
            handler.removeCallbacksAndMessages(null);
        }
        if (goodsVos != null && goodsVos.size() > 0) {
            rl_bargaining.setVisibility(View.VISIBLE);
        } else {
            rl_bargaining.setVisibility(View.GONE);
        }
        if (goodsVos == null) {
            return;
        }
        rc_list.setPageTransformer(true, new ViewPager.PageTransformer() {
            public float MIN_SCALE = 0.8f;
            public float MIN_ALPHA = 0.5f;

            @RequiresApi(api = android.os.Build.VERSION_CODES.M)
            @Override
            public void transformPage(View page, float position) {
                // Pages scale from their top edge. Off-screen pages (beyond -1 or 1) sit at 0.8;
                // between, the scale is 1 - 0.2 × |position|, so position -0.5 or 0.5 gives 0.9
                // and the centered page 1.0.
                page.setPivotY(0);
                if (position < -1 || position > 1) {
                    page.setScaleX(MIN_SCALE);
                    page.setScaleY(MIN_SCALE);
                } else if (position <= 1) {
                    float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
                    if (position < 0) {
                        float scaleX = 1 + 0.2f * position;
                        page.setScaleX(scaleX);
                        page.setScaleY(scaleX);
                    } else {
                        float scaleY = 1 - 0.2f * position;
                        page.setScaleX(scaleY);
                        page.setScaleY(scaleY);
                    }
                }

                // Below API 19 the parent is asked to lay out again after each transform.
                if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT) {
                    if (page.getParent() != null) {
                        page.getParent().requestLayout();
                    }
                }
            }
        });
        recyclerBannerAdapter = new RecyclerBannerAdapter(goodsVos, getBaseActivity());
        rc_list.setAdapter(recyclerBannerAdapter);

        // Swaps ViewPager's private scroller for a FixedSpeedScroller with an accelerate
        // interpolator by reflection. If reflection throws, the exception is printed and the pager
        // keeps its own scroller.
        try {
            Field mField = ViewPager.class.getDeclaredField("mScroller");
            mField.setAccessible(true);
            mScroller = new FixedSpeedScroller(rc_list.getContext(), new AccelerateInterpolator());
            mField.set(rc_list, mScroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The counter starts at "1/N"; the page listener rewrites it as "(i+1)/N" for each
        // selected page i.
        tv_viewpager_number.setText(Html.fromHtml("<font color='#333333'>" + 1 + "</font>" + "<font color='#999999'>/" + goodsVos.size() + "</font>"));
        if (bargainingPageListener != null) {
            rc_list.removeOnPageChangeListener(bargainingPageListener);
        }
        bargainingPageListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                tv_viewpager_number.setText(Html.fromHtml("<font color='#333333'>" + (1 + i) + "</font>" + "<font color='#999999'>/" + goodsVos.size() + "</font>"));
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        };
        rc_list.addOnPageChangeListener(bargainingPageListener);
        // Auto-advance starts only with two or more goods; the first step comes after 5000 ms.
        if (goodsVos.size() > 1) {
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
                handler.sendEmptyMessageDelayed(1, 5000);
            }
        }
    }

    /**
     * Drives the carousel: each message of type 1 schedules the next in 5000 ms, then advances one
     * page. Example with 3 goods: count 1, 2, 3 gives pages 1, 2, 0, so the carousel wraps around.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // The next step is queued before the page moves, so the loop runs until something
                // removes the handler's messages (initBargaining or onDestroy).
                handler.sendEmptyMessageDelayed(1, 5000);
                count++;
                rc_list.setCurrentItem(count % goodsVos.size());
                mScroller.setmDuration(500);
            }
        }
    };

    /**
     * Loads the industry list and lays it out as icon pages; the request carries no city name.
     */
    public void listIndustry() {
        JlHttpUtils.getInterface(WebApiPublicService.class)
                .listIndustry(new NullDataRequest())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getBaseActivity()) {
                    @Override
                    public void onNetReqStart(Disposable d) {

                    }

                    @Override
                    public void onNetReqResult(RespBase respBase) {
                        if (respBase.isSuccess()) {
                            industryVos = Json.str2List(respBase.getData(), ClassificationVo.class);
                            initIndustryVos();
                        } else {
                            ToastUtils.show(getActivity(), respBase.getMsg());
                        }
                    }

                    @Override
                    public void onNetReqFinshed(boolean hasError, Throwable e, RespBase respBase) {
                    }
                });
    }

    /**
     * Splits industryVos into pages of 10 and builds one indicator dot per page. Example: 23 items
     * give pages of 10, 10 and 3 with three dots; 20 give two full pages; 7 give one page that is
     * the list itself. A null or empty list leaves no pages and no dots.
     */
    private void initIndustryVos() {
        if (ll_pageindicator == null) return;
        final List<ImageView> mImgList = new ArrayList<>();
        // Old dots are removed first so a refresh does not add a second set.
        if (ll_pageindicator.getChildCount() > 0) {
            ll_pageindicator.removeAllViews();
        }

        mDatas.clear();
        if (industryVos != null && industryVos.size() > 0) {
            int pageSize = industryVos.size() / 10;
            int pageVlaue = industryVos.size() % 10;
            if (pageSize > 0) {
                for (int i = 0; i < pageSize; i++) {
                    List<ClassificationVo> mItem = new ArrayList<>();
                    for (int j = i * 10; j < (i + 1) * 10; j++) {
                        mItem.add(industryVos.get(j));
                    }
                    mDatas.add(mItem);
                }
                if (pageVlaue > 0) {
                    List<ClassificationVo> mItemVlaue = new ArrayList<>();
                    for (int i = pageSize * 10; i < industryVos.size(); i++) {
                        mItemVlaue.add(industryVos.get(i));
                    }
                    mDatas.add(mItemVlaue);
                }
            } else {
                if (pageVlaue > 0) {
                    mDatas.add(industryVos);
                }
            }
        }

        for (int i = 0; i < mDatas.size(); i++) {
            ImageView img_item = new ImageView(getActivity());
            // Each dot is a 30 by 10 pixel view with 10-pixel side margins; the first starts red
            // and the rest gray.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            params.leftMargin = 10;
            params.rightMargin = 10;
            params.height = 10;
            params.width = 30;
            if (i == 0) {
                img_item.setBackgroundResource(R.drawable.shape_button_red);
            } else {
                img_item.setBackgroundResource(R.drawable.shape_button_gray);
            }
            ll_pageindicator.addView(img_item, params);
            mImgList.add(img_item);
        }
        homeHeaderAdapter = new HomeHeaderAdapter(mDatas, getActivity());
        mViewPager.setAdapter(homeHeaderAdapter);
        homeHeaderAdapter.setOnClickHomeItemListener(new HomeHeaderAdapter.OnClickHomeItemListener() {
            @Override
            public void onClickHome(int section, int position) {
                // section is the page and position the icon within it, so the id and name are read
                // from mDatas, which matches what the adapter shows.
                NewSearchShopActivity.startthis(getBaseActivity(), mDatas.get(section).get(position).getId().intValue(),
                        mDatas.get(section).get(position).getIndustryName(), fullName);
            }
        });
        if (industryPageListener != null) {
            mViewPager.removeOnPageChangeListener(industryPageListener);
        }
        industryPageListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Highlights the dot for page i modulo the page count and grays the rest; mImgList
                // is the dot list captured from this build.
                for (int j = 0; j < mDatas.size(); j++) {
                    if (i % mDatas.size() == j) {
                        mImgList.get(j).setBackgroundResource(R.drawable.shape_button_red);
                    } else {
                        mImgList.get(j).setBackgroundResource(R.drawable.shape_button_gray);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        };
        mViewPager.addOnPageChangeListener(industryPageListener);
    }

    @Override
    public void registObservable() {
        super.registObservable();
        bLatlngVoObservable = RxBus.get().register(BLatlngVo.class);
        bLatlngVoObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BLatlngVo>() {
            @Override
            public void accept(BLatlngVo bLatlngVo) {
                // A city pick only applies after the user tapped the city label; the flag is
                // cleared so later BLatlngVo events are ignored until the next tap.
                if (bLatlngVo != null && isSelectCity) {
                    isSelectCity = false;
                    tv_city.setText(bLatlngVo.getCity());
                    fullName = bLatlngVo.getFullCity();
                    smart_refresh_view.autoRefresh();
                }
            }
        });
        locationObservable = RxBus.get().register(RxExtBDLocationVo.class);
        locationObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<RxExtBDLocationVo>() {
            @Override
            public void accept(RxExtBDLocationVo bDLocationVo) {
                // A null location keeps the current city and asks the user to turn on location
                // services.
                if (bDLocationVo.getmBDLocation() != null) {
                    fullName = bDLocationVo.getmBDLocation().getCity();
                    // Names of 4 characters or more are cut to their first 4 and get "..." added;
                    // a 4-character name also gets "...". Shorter names are shown whole.
                    if (4 <= fullName.length()) {
                        tv_city.setText(fullName.substring(0, 4) + "...");
                    } else {
                        tv_city.setText(fullName);
                    }
                    lat = bDLocationVo.getmBDLocation().getLatitude();
                    lon = bDLocationVo.getmBDLocation().getLongitude();
                    // The location is saved on the app before refreshing, so other code reading
                    // the saved location sees the same city and coordinates.
                    XhxApp.saveBDLocation(new BLatlngVo(lat, lon, fullName));
                    smart_refresh_view.autoRefresh();
                } else {
                    tv_city.setText(fullName);
                    ToastUtils.show(getContext(), "请开启定位服务");
                }
            }
        });
    }

    /**
     * Fetches the configured URL for the given key and opens it in the web screen with the current
     * longitude and latitude added as "?lon=<lon>&lat=<lat>"; a failure shows the server message.
     */
    public void httpUrl(String key) {
        JlHttpUtils.getInterface(WebApiPublicService.class)
                .onlineConfig(new OnlineConfigRequest(key))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getBaseActivity()) {
                    @Override
                    public void onNetReqResult(RespBase respBase) {
                        if (respBase.isSuccess()) {
                            LoadUrlActivity.startthis(getActivity(), respBase.getData() + "?lon="
                                    + lon + "&lat=" + lat);
                        } else {
                            ToastUtils.show(getActivity(), respBase.getMsg());
                        }
                    }
                });
    }

    @Override
    public void unRegistObservable() {
        super.unRegistObservable();
        RxBus.get().unregister(BLatlngVo.class, bLatlngVoObservable);
        RxBus.get().unregister(RxExtBDLocationVo.class, locationObservable);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Coming back from the app settings screen opened by onPermissionsDenied, the permission
        // is checked again and the scanner opens if it is now granted.
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            checkPerm();
        }
        if (requestCode == REQUEST_CODE && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            if (bundle.getInt(CodeUtils.RESULT_TYPE) == CodeUtils.RESULT_SUCCESS) {
                String result = bundle.getString(CodeUtils.RESULT_STRING);
                // only codes carrying a query part can be settled
                if (result != null) {
                    // The part after the first '?' (up to any second '?') goes to checkout.
                    // Example: "a?b=1" gives "b=1"; a result with no '?' opens nothing.
                    String[] parts = result.split("\\?");
                    if (parts.length > 1) {
                        SettleAccountsActivity.startthis(getContext(), parts[1]);
                    }
                }
            } else if (bundle.getInt(CodeUtils.RESULT_TYPE) == CodeUtils.RESULT_FAILED) {
                ToastUtils.show(getContext(), "解析二维码失败");
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to EasyPermissions, which calls the grant or deny callbacks and reruns
        // checkPerm through its annotation on grant.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Only a permanent denial leads to the settings dialog; an ordinary denial does nothing,
        // so the next scan tap asks again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog
                    .Builder(this)
                    .setRationale("没有该权限，此应用程序可能无法正常工作。打开应用设置界面以修改应用权限")
                    .setTitle("必须权限")
                    .build()
                    .show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (tv_movement != null) {
            tv_movement.stopScroll();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }
}
