/*
 * Shows a map of nearby shops and red bags (claimable cash rewards) around the current map centre,
 * and lets the user claim a red bag from a dialog. A location client centres the map on the device
 * once, and every time a map move settles on a new centre, clist() clears the map, places shop
 * markers, then requests and places red bag markers. The reloadGen counter ties each request and
 * image callback to the reload that started it, so late replies from older reloads are dropped.
 * City and address pickers report back over RxBus, and the isSelectCity flag gates those events.
 * Claiming signs the bag id and device position and then reloads the map.
 */
package com.tortalia.xhxapp.frg;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.tortalia.common.BaseFragment;
import com.tortalia.common.http.HttpSubscriber;
import com.tortalia.common.http.RespBase;
import com.tortalia.common.http.webapi.WebApiShopService;
import com.tortalia.common.http.webapi.WebApiXhxUserService;
import com.tortalia.common.tools.RsaTools;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.XhxApp;
import com.tortalia.xhxapp.ac.home.SelectCityActivity;
import com.tortalia.xhxapp.ac.cardvoucher.TtmmListActivity;
import com.tortalia.xhxapp.ac.nearby.SwitchingAddressActivity;
import com.tortalia.xhxapp.ac.shop.ShopDetailsActivity;
import com.tortalia.xhxapp.view.MyYAnimation;
import com.tortalia.xhxapp.vo.RedBagVo;
import com.tortalia.xhxapp.vo.RxExtUserInfoVo;
import com.tortalia.xhxapp.vo.SelectCityVo;
import com.tortalia.xhxapp.vo.ShopVo;
import com.garnovan.jltools.dialog.ContentDialog;
import com.garnovan.jltools.http.JlHttpUtils;
import com.garnovan.jltools.statusbar.StatusBarTextCompat;
import com.garnovan.jltools.tools.ViewTools;
import com.seldetix.xgtools.tools.image.ImageDisplay;
import com.seldetix.xgtools.util.FastClickUtils;
import com.seldetix.xgtools.util.Json;
import com.garnovan.jltools.util.RxBus;
import com.garnovan.jltools.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.interfaces.RSAPrivateKey;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

/**
 * 首页=地图找店
 */
public class MainFunction4Frg extends BaseFragment {

    @BindView(R.id.bmapView)
    MapView mMapView;

    @BindView(R.id.tv_city)
    TextView tv_city;

    @BindView(R.id.main_home_title_layout)
    View main_home_title_layout;

    @BindView(R.id.tv_shop_switch)
    TextView tv_shop_switch;

    @BindView(R.id.tv_redbag_switch)
    TextView tv_redbag_switch;

    /**
     * Created in initLocation(); started again by backLocation() and stopped after the first fix
     * or in onDestroy().
     */
    private LocationClient mLocationClient;
    private BaiduMap mBaiduMap;
    private MyLocationListener mLocationListener;

    /**
     * While true, the next location fix centres the map and stops the client; backLocation() sets
     * it again to repeat that.
     */
    private boolean isFirstIn = true;

    /**
     * Device position from the last location fix, kept separate from the map centre;
     * receiveRedBag() signs and sends these values.
     */
    private double mLat;
    private double mLon;
    private LatLng latLng;
    /**
     * Map centre from the last settled map move; every nearby query uses it, and 0 means no move
     * has settled yet.
     */
    private double coreLat;
    private double coreLon;

    /**
     * Set from either a location fix or a picker event, whichever came last, and passed to the
     * address picker.
     */
    private String city;

    private Observable<SelectCityVo> cityObservable;
    private Observable<PoiInfo> poiInfoObservable;
    private Observable<RxExtUserInfoVo> userObservable;

    /**
     * Toggle icons for the two filter switches; their bounds are set once in afteronCreateView().
     */
    Drawable drawableShopOFF;
    Drawable drawableShopON;
    Drawable drawableRedbagOFF;
    Drawable drawableRedbagON;
    /**
     * Holds only the timer of the most recently opened dialog.
     */
    private TimeCount timeCount;

    /**
     * Last red bag list received; it starts empty so it is never null.
     */
    private List<RedBagVo> latLngVos;

    /**
     * Filter flags read by addShopMarker() and addRedBagMarker(); when a flag is false, that kind
     * of marker is skipped on the next reload.
     */
    boolean isShop = true;
    boolean isRedBag = true;

    /**
     * Set just before a picker is launched and cleared by onResume() or by the first matching
     * RxBus event, so city and POI events are applied only inside that window.
     */
    private boolean isSelectCity = false;

    /**
     * Generation counter: clist() increments it, and callbacks from a reload that is no longer the
     * newest compare unequal and return. For example, two quick calls get 1 and 2; when the reply
     * for 1 arrives, reloadGen is 2, so it neither clears nor draws.
     */
    private int reloadGen;

    /**
     * Builds the fragment with the given bundle as its arguments.
     */
    public static MainFunction4Frg newInstance(Bundle bundle) {
        MainFunction4Frg fragment = new MainFunction4Frg();
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick({R.id.im_coupon,R.id.linear_search,R.id.tv_city, R.id.tv_shop_switch, R.id.tv_redbag_switch})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.im_coupon:  //寻惠码
               // The coupon list needs a map centre; before the first map move settles, coreLat is
               // 0 and the click does nothing.
               if (coreLat!=0){
                   TtmmListActivity.startthis(getActivity(),coreLat,coreLon,1);
               }
                break;
            case R.id.linear_search:
                // Sets the flag first, so the picker's reply over RxBus is accepted.
                isSelectCity=true;
                SwitchingAddressActivity.startthis(getContext(), city);
                break;
            case R.id.tv_city:
                isSelectCity = true;
                SelectCityActivity.startthis(getContext());
                break;
            case R.id.tv_shop_switch:
                // Flips the filter and its icon, then reloads; the reload clears every marker, so
                // the hidden kind disappears and the shown kind is redrawn.
                isShop = !isShop;
                if (isShop) {
                    tv_shop_switch.setCompoundDrawables(null, drawableShopON, null, null);
                } else {
                    tv_shop_switch.setCompoundDrawables(null, drawableShopOFF, null, null);
                }
                clist();
                break;
            case R.id.tv_redbag_switch:
                isRedBag = !isRedBag;
                if (isRedBag) {
                    tv_redbag_switch.setCompoundDrawables(null, drawableRedbagON, null, null);
                } else {
                    tv_redbag_switch.setCompoundDrawables(null, drawableRedbagOFF, null, null);
                }
                clist();
                break;
        }
    }

    /**
     * Makes the next location fix recentre the map again; the listener stops the client once more
     * after that fix.
     */
    @OnClick(R.id.ll_backMe)
    public void backLocation() {
        isFirstIn = true;
        mLocationClient.start();
    }

    @Override
    public void afteronCreateView() {
        super.afteronCreateView();

        // On API 23 and up, the title bar is padded by the status bar height so it sits below the
        // status bar.
        if (Build.VERSION.SDK_INT >= 23){
            main_home_title_layout.setPadding(0,ViewTools.getStatusBarHeight(getContext()),0,0);
        }

        latLngVos = new ArrayList<>(0);
        drawableShopOFF = getResources().getDrawable(R.mipmap.icon_shop_normal);
        drawableShopON = getResources().getDrawable(R.mipmap.icon_shop_red);
        drawableRedbagOFF = getResources().getDrawable(R.mipmap.icon_redbag_normal);
        drawableRedbagON = getResources().getDrawable(R.mipmap.icon_readbag_red);

        // setCompoundDrawables draws nothing for a drawable without bounds, so each icon gets its
        // intrinsic minimum size here.
        setDrawableBounds(drawableShopOFF);
        setDrawableBounds(drawableShopON);
        setDrawableBounds(drawableRedbagOFF);
        setDrawableBounds(drawableRedbagON);

        // initView() must run first because initLocation() uses the mBaiduMap it assigns.
        initView();
        initLocation();
    }

    /**
     * Sets the bounds to the drawable's minimum width and height, anchored at the top left.
     */
    public void setDrawableBounds(Drawable drawable) {
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
    }

    /**
     * Animates the map to the given point at zoom 15.1; the move ends in the status change
     * listener, which then reloads markers for the new centre.
     */
    public void goCore(final double mLat, final double mLon) {
        // Posted on the map view with a 600 ms delay, so the animation starts after that delay
        // rather than at once.
        mMapView.postDelayed(new Runnable() {
            @Override
            public void run() {
                LatLng builder = new LatLng(mLat, mLon);
                MapStatusUpdate update = MapStatusUpdateFactory.newLatLngZoom(builder, 15.1f);
                mBaiduMap.animateMapStatus(update);
            }
        }, 600);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the map view and stops location updates so fixes stop arriving after
        // destruction.
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the picker flag whenever the fragment resumes, so a city or POI event arriving
        // later is ignored.
        isSelectCity = false;
        if (mMapView != null) {
            // Forwards the lifecycle call to the map view, as the map SDK requires.
            mMapView.onResume();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void pageSelected() {
        super.pageSelected();
        // Applies the status bar text colour setting only on API 23 and up, each time this page is
        // selected.
        if (Build.VERSION.SDK_INT >= 23) {
            StatusBarTextCompat.setStatuBarTextColor(getBaseActivity().getWindow(), true);
        }
    }

    /**
     * A null bag opens nothing. Otherwise it fills the dialog with shop images and name, starts a
     * 4 second countdown that keeps the claim button disabled, and wires the claim and shop
     * details buttons.
     */
    public void showDialog(final RedBagVo vo) {
        if (vo != null) {
            new ContentDialog(getContext()) {
                @Override
                public void setViewData(Dialog dialog, View view) {
                    final LinearLayout linear_open = (LinearLayout) view.findViewById(R.id.linear_open);
                    final ImageView im_getRedBag = (ImageView) view.findViewById(R.id.im_getRedBag);
                    final TextView tv_money = (TextView) view.findViewById(R.id.tv_money);
                    final TextView shopNameView = (TextView) view.findViewById(R.id.tv_shopName);
                    final TextView shopDetailsView = (TextView) view.findViewById(R.id.tv_shopDetails);
                    final TextView tv_time = (TextView) view.findViewById(R.id.tv_time);
                    ImageView imageItemView = (ImageView) view.findViewById(R.id.imageItem);
                    ImageView shopIconView = (ImageView) view.findViewById(R.id.im_shopIcon);
                    ImageDisplay.displayImage("http://images.example/" + vo.getShopMainImg(), imageItemView);
                    ImageDisplay.displayImage("http://images.example/" + vo.getShopIcon(), shopIconView);
                    // 4000 ms total with a tick every 1000 ms; the timer is also stored in the
                    // field that TimeCount.onTick() uses to cancel itself.
                    timeCount = new TimeCount(4000, 1000, tv_time, im_getRedBag);
                    timeCount.start();

                    shopNameView.setText(vo.getShopName());
                    im_getRedBag.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Repeated taps within FastClickUtils' window are ignored, so one tap
                            // sends one claim request.
                            if (!FastClickUtils.preventFastClick()) return;
                            // Passes the dialog's views so the reply can show the amount in this
                            // same dialog.
                            receiveRedBag(vo.getId(), im_getRedBag, tv_time, tv_money, linear_open);
                        }
                    });
                    shopDetailsView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!FastClickUtils.preventFastClick()) return;
                            ShopDetailsActivity.startthis(getActivity(), vo.getShopId());
                        }
                    });

                }

                @Override
                public int contentLayoutId() {
                    return R.layout.dialog_redbag;
                }
            }.builder().show(null);
        }
    }

    /**
     * Plays MyYAnimation on the claim button; when it ends, the button shows the opened icon and
     * becomes clickable again.
     */
    private void setAnimators(Long duration, final ImageView imageView) {
        //加入动画
        final MyYAnimation myYAnimation = new MyYAnimation();
        // A repeat count of 1 plays the animation twice before onAnimationEnd fires.
        myYAnimation.setRepeatCount(1);
        myYAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            // Re-enables the button that TimeCount.onTick() disabled, so a claim is only possible
            // once the countdown and the animation are both done.
            @Override
            public void onAnimationEnd(Animation animation) {
                if (imageView != null) {
                    imageView.setImageResource(R.mipmap.icon_redbag_open);
                    imageView.setClickable(true);
                }
                if (myYAnimation != null) {
                    myYAnimation.cancel();
                }
            }
        });
        imageView.startAnimation(myYAnimation);
    }

    /**
     * Takes the map from the view, sets zoom 15, and hides the built-in scale and zoom controls.
     */
    private void initView() {
        mBaiduMap = mMapView.getMap();
        MapStatusUpdate update = MapStatusUpdateFactory.zoomTo(15f);
        mBaiduMap.setMapStatus(update);
        // The map view's second child is hidden only when it is an ImageView or ZoomControls, so a
        // different layout leaves it untouched.
        View child = mMapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        mMapView.showScaleControl(false);
        mMapView.showZoomControls(false);
    }

    /**
     * Sets up the location layer with the own-position icon, registers the fix listener and starts
     * locating, then installs the map move and marker tap listeners.
     */
    private void initLocation() {
        mLocationClient = new LocationClient(getBaseActivity());
        mLocationListener = new MyLocationListener();

        MyLocationConfiguration.LocationMode mode = MyLocationConfiguration.LocationMode.NORMAL;
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.icon_me);
        //设置定位图层的属性
        mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(mode, true, bitmapDescriptor));

        //注册监听
        mLocationClient.registerLocationListener(mLocationListener);
        //声明LocationClientOption对象
        LocationClientOption option = new LocationClientOption();
        //设置坐标系为百度经纬度
        option.setCoorType("bd09ll");
        // Asks for address data, which supplies the city name read in the listener, uses GPS, and
        // requests a fix every 2000 ms until the client is stopped.
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        option.setScanSpan(2000);
        mLocationClient.setLocOption(option);
        mLocationClient.start();

        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {
            }

            // Runs when a move, drag or animation settles; it stores the new centre and reloads
            // only when the centre changed.
            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                if (mBaiduMap != null) {
                    if (mapStatus != null) {
                        latLng = mapStatus.target;
                        // Compares doubles exactly, so a move that settles on the very same target
                        // leaves the stored centre unchanged and sends no request.
                        if (coreLat == latLng.latitude && coreLon == latLng.longitude) {
                        } else {
                            coreLat = latLng.latitude;
                            coreLon = latLng.longitude;
                            clist();
                        }
                    }
                }
            }
        });

        // Each marker carries a bundle set when it was added: a "type" string and the matching
        // value object under "data".
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                String type = marker.getExtraInfo().getString("type");
                // Any type other than "redbag" is read as a ShopVo and opens that shop's details.
                if (type.equals("redbag")) {
                    RedBagVo serializable = (RedBagVo) marker.getExtraInfo().getSerializable("data");
                    showDialog(serializable);
                } else {
                    ShopVo serializable = (ShopVo) marker.getExtraInfo().getSerializable("data");
                    ShopDetailsActivity.startthis(getActivity(), serializable.getId());
                }
                // Returning true consumes the tap, so the map does not also run its own marker tap
                // handling.
                return true;
            }
        });

    }

    /**
     * Adds one marker per bag with a shared red package icon; it does nothing when the red bag
     * filter is off, and an empty list adds nothing.
     */
    public void addRedBagMarker(List<RedBagVo> list) {
        if (isRedBag) {
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.icon_red_package);
            for (int i = 0; i < list.size(); i++) {
                MarkerOptions markerOptions = new MarkerOptions();
                // Anchor (0.5, 1) puts the icon's bottom centre on the bag's coordinate.
                markerOptions.position(new LatLng(list.get(i).getLat(), list.get(i).getLon()))
                        .title(list.get(i).getShopName())
                        .icon(bitmapDescriptor).anchor(0.5f, 1f);
                markerOptions.animateType(MarkerOptions.MarkerAnimateType.grow);
                Marker marker = (Marker) mBaiduMap.addOverlay(markerOptions);
                Bundle bundle = new Bundle();
                bundle.putString("type", "redbag");
                // The marker tap listener reads this bundle back to open the dialog.
                bundle.putSerializable("data", list.get(i));
                marker.setExtraInfo(bundle);
            }
        }
    }

    /**
     * Starts one icon load per shop and adds each marker from its load callback, so markers appear
     * in order of load completion, not list order.
     */
    public void addShopMarker(final List<ShopVo> list) {
        if (isShop) {
            // Reads the current generation without incrementing it; clist() already did that, so a
            // newer reload makes these callbacks add nothing.
            final int loadGen = reloadGen;
            for (int i = 0; i < list.size(); i++) {
                final ShopVo vo = list.get(i);

                ImageDisplay.loadImage("http://images.example/" + list.get(i).getShopIcon(), new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String s, View view) {

                    }
                    @Override
                    public void onLoadingFailed(String s, View view, FailReason failReason) {
                        // A failed icon load still places the shop, using the fallback icon in
                        // addMarkey().
                        if (loadGen == reloadGen) addMarkey(vo, null);
                    }
                    @Override
                    public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                        if (loadGen == reloadGen) addMarkey(vo, bitmap);
                    }
                    @Override
                    public void onLoadingCancelled(String s, View view) {
                    }
                });
            }
        }
    }

    /**
     * Renders the map_shopview layout with the shop icon into a bitmap descriptor and places it at
     * the shop's coordinate with its data bundle.
     */
    public void addMarkey(ShopVo vo, Bitmap bitmap) {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.map_shopview, null);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.imageView);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        } else {
            // With no bitmap, the fallback image is set as the background rather than the image.
            imageView.setBackgroundResource(R.mipmap.icon_bear);
        }
        // The view is turned into the marker icon, so changes made to it after this line do not
        // affect the marker.
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(inflate);
        //定义Maker坐标点
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(new LatLng(vo.getShopAddrLat(), vo.getShopAddrLon()))
                .title(vo.getShopName())
                .icon(bitmapDescriptor).anchor(0.5f, 1f);
        markerOptions.animateType(MarkerOptions.MarkerAnimateType.grow);
        Marker marker = (Marker) mBaiduMap.addOverlay(markerOptions);
        Bundle bundle = new Bundle();
        bundle.putString("type", "shop");
        bundle.putSerializable("data", vo);
        marker.setExtraInfo(bundle);
    }


    /**
     * 中心地理坐标 附近红包列表
     *
     * @param lat
     * @param lon
     */
    public void cnearbyRedBag(double lat, double lon) {
        // Captures the generation of the clist() call that triggered this request, so a reload
        // started before the reply arrives discards it.
        final int loadGen = reloadGen;
        JlHttpUtils.getInterface(WebApiShopService.class).cnearbyRedBag(lat, lon)
                .subscribeOn(Schedulers.io())                 //在子线程，被观察者获取数据
                .observeOn(AndroidSchedulers.mainThread())    //在UI线程，获取数据 /更新UI
                .subscribe(new HttpSubscriber(getBaseActivity()) {
                    @Override
                    public void onNetReqStart(Disposable d) {
                    }

                    @Override
                    public void onNetReqResult(RespBase base) {
                        // Drops a reply from a superseded reload, which would otherwise draw bags
                        // for an old centre on a map already cleared for the new one.
                        if (loadGen != reloadGen) return;
                        if (base.isSuccess()) {
                            // The list is kept in latLngVos as well as drawn.
                            latLngVos = Json.str2List(base.getData(), RedBagVo.class);
                            addRedBagMarker(latLngVos);
                        } else {
                            ToastUtils.show(getActivity(), base.getMsg());
                        }
                    }

                    @Override
                    public void onNetReqFinshed(boolean type, Throwable result, RespBase resultMsg) {
                    }
                });
    }


    /**
     * 领取红包
     *
     * @param redBagId
     * @param im_getRedBag  领取
     * @param tv_time       时间
     * @param tv_money      金额
     * @param linear_open   布局
     */
    public void receiveRedBag(Long redBagId, final ImageView im_getRedBag, final TextView tv_time, final TextView tv_money, final LinearLayout linear_open) {
        // Loads the private key from the app and signs the bag id and the device position; the
        // server call gets the id, position and signature.
        RSAPrivateKey privateKey = (RSAPrivateKey) RsaTools.getPrivateKey(XhxApp.getReaPrivateKey());
        // Both coordinates are fixed to 6 decimal places with RoundingMode.UP, which rounds away
        // from zero: 116.4073951 becomes 116.407396.
        BigDecimal lon = BigDecimal.valueOf(mLon).setScale(6, RoundingMode.UP);
        BigDecimal lat = BigDecimal.valueOf(mLat).setScale(6, RoundingMode.UP);
        // Joins the id, longitude and latitude with "+", longitude first; for id 42, that
        // longitude and latitude 39.9041, the text is "42+116.407396+39.904100".
        String sign = redBagId + "+" + lon.toPlainString() + "+" + lat.toPlainString();
        String sig = RsaTools.signature(sign, privateKey);
        JlHttpUtils.getInterface(WebApiXhxUserService.class).receiveRedBag(redBagId, mLat, mLon, sig)
                .subscribeOn(Schedulers.io())                 //在子线程，被观察者获取数据
                .observeOn(AndroidSchedulers.mainThread())    //在UI线程，获取数据 /更新UI
                .subscribe(new HttpSubscriber(getBaseActivity()) {

                    @Override
                    public void onNetReqStart(Disposable d) {
                    }

                    @Override
                    public void onNetReqResult(RespBase base) {
                        // On success, the button and countdown are hidden and the amount from the
                        // reply is shown in the open layout.
                        if (base.isSuccess()) {
                            im_getRedBag.setVisibility(View.GONE);
                            tv_time.setVisibility(View.GONE);
                            linear_open.setVisibility(View.VISIBLE);
                            tv_money.setText(base.getData());
                            // Reloads the map after a successful claim, which clears and redraws
                            // every marker.
                            clist();
                        }
                        // The server message is shown whether or not the claim succeeded.
                        ToastUtils.show(getActivity(), base.getMsg());
                    }

                    @Override
                    public void onNetReqFinshed(boolean type, Throwable result, RespBase base) {
                    }
                });
    }


    /**
     * 根据中心经纬度获取 附近商家列表
     */
    public void clist() {
        // Each call takes a new generation, so all earlier requests, icon loads and red bag calls
        // still in flight become stale.
        final int loadGen = ++reloadGen;
        JlHttpUtils.getInterface(WebApiShopService.class).cnearby(null, null, coreLat, coreLon, null, null, 1, 100)
                .subscribeOn(Schedulers.io())                 //在子线程，被观察者获取数据
                .observeOn(AndroidSchedulers.mainThread())    //在UI线程，获取数据 /更新UI
                .subscribe(new HttpSubscriber(getBaseActivity()) {

                    @Override
                    public void onNetReqStart(Disposable d) {
                    }

                    @Override
                    public void onNetReqResult(RespBase base) {
                        // A reply from an older reload leaves the map as it is.
                        if (loadGen != reloadGen) return;
                        if (base.isSuccess()) {
                            // The map is cleared only on a successful reply, so a failed request
                            // keeps the old markers.
                            mBaiduMap.clear();
                            List<ShopVo> shopVoList = Json.str2List(base.getData(), ShopVo.class);
                            addShopMarker(shopVoList);
                            // Red bags are requested only after a successful shop reply, and both
                            // use the same centre.
                            cnearbyRedBag(coreLat, coreLon);
                        } else {
                            ToastUtils.show(getActivity(), base.getMsg());
                        }
                    }

                    @Override
                    public void onNetReqFinshed(boolean type, Throwable result, RespBase base) {
                    }
                });
    }


    /**
     * 注册订阅
     */
    @Override
    public void registObservable() {
        // Subscribes to three RxBus event types on the main thread; unRegistObservable() must
        // release the same three.
        super.registObservable();
        userObservable = RxBus.get().register(RxExtUserInfoVo.class);
        userObservable.observeOn(AndroidSchedulers.mainThread())    //在UI线程，获取数据 /更新UI
                .subscribe(new Consumer<RxExtUserInfoVo>() {
                    @Override
                    public void accept(RxExtUserInfoVo vo) throws Exception {
                        // Any user info event reloads the map around the current centre.
                        clist();
                    }
                });

        cityObservable = RxBus.get().register(SelectCityVo.class);
        cityObservable.observeOn(AndroidSchedulers.mainThread())    //在UI线程，获取数据 /更新UI
                .subscribe(new Consumer<SelectCityVo>() {
                    @Override
                    public void accept(SelectCityVo vo) throws Exception {
                        // Applies a picked city only when this fragment launched the picker, then
                        // clears the flag, so one pick is applied once.
                        if (vo != null && isSelectCity) {
                            isSelectCity = false;
                            city = vo.getFull_name();
                            tv_city.setText(city);
                            goCore(vo.getLat(), vo.getLon());
                        }
                    }
                });

        poiInfoObservable = RxBus.get().register(PoiInfo.class);
        poiInfoObservable.observeOn(AndroidSchedulers.mainThread())    //在UI线程，获取数据 /更新UI
                .subscribe(new Consumer<PoiInfo>() {
                    @Override
                    public void accept(PoiInfo vo) throws Exception {
                        // Same gate as for cities: the picked place sets the city label and
                        // recentres the map on its location.
                        if (vo != null && isSelectCity) {
                            isSelectCity = false;
                            city = vo.city;
                            tv_city.setText(city);
                            goCore(vo.location.latitude, vo.location.longitude);
                        }
                    }
                });

    }

    /**
     * 解除注册
     */
    @Override
    public void unRegistObservable() {
        // Unregisters each stored observable under the class it was registered with.
        super.unRegistObservable();
        RxBus.get().unregister(SelectCityVo.class, cityObservable);
        RxBus.get().unregister(PoiInfo.class, poiInfoObservable);
        RxBus.get().unregister(RxExtUserInfoVo.class, userObservable);
    }

    @Override
    public int frgLayoutId() {
        return R.layout.frg_main_fun4;
    }

    /**
     * Countdown for the red bag dialog; it updates the timer text each tick and starts the opening
     * animation when it finishes.
     */
    class TimeCount extends CountDownTimer {
        private TextView time_text;
        private ImageView im_getRedBag;
        public TimeCount(long millisInFuture, long countDownInterval, TextView tex, ImageView im_getRedBag) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
            this.time_text = tex;
            this.im_getRedBag = im_getRedBag;
        }

        @Override
        public void onFinish() {
            // The animation starts only if the text view was given; cancel() runs in both cases.
            if (time_text != null) {
                time_text.setText("赶紧拆开看一看");
                setAnimators(2000L, im_getRedBag);
            }
            cancel();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (time_text != null) {
                // Integer division floors the seconds shown, so 2500 ms left shows "2S".
                time_text.setText(String.format(Locale.getDefault(), "%dS 后可拆现金红包", millisUntilFinished / 1000));
                // Keeps the claim button disabled on every tick until the animation ends.
                im_getRedBag.setClickable(false);
            } else {
                // Without a text view, the timer cancels through the fragment's field, which
                // refers to the newest dialog's timer.
                timeCount.cancel();
            }
        }
    }

    /**
     * Handles each location fix: it moves the own-position marker, stores the device position and
     * city, and centres the map on the first fix after isFirstIn was set.
     */
    private class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // Fixes that arrive before the map exists, or null fixes, are ignored.
            if (mBaiduMap != null) {
                if (bdLocation != null) {
                    MyLocationData locationData = new MyLocationData.Builder()
                            .accuracy(bdLocation.getRadius())
                            .latitude(bdLocation.getLatitude())
                            .longitude(bdLocation.getLongitude())
                            .accuracy(1000f)
                            .build();
                    mBaiduMap.setMyLocationData(locationData);
                    // The device position is stored separately from the map centre; panning the
                    // map does not change it.
                    mLat = bdLocation.getLatitude();
                    mLon = bdLocation.getLongitude();

                    city = bdLocation.getCity();
                    // A blank city from the fix shows "定位失败" on the label, and city keeps the
                    // blank value.
                    if (StringUtils.isNotBlank(city)) {
                        tv_city.setText(city);
                    } else {
                        tv_city.setText("定位失败");
                    }

                    // Centres once and then stops the client, so the 2000 ms scan repeats only
                    // until this first fix is handled.
                    if (isFirstIn) {
                        goCore(bdLocation.getLatitude(), bdLocation.getLongitude());
                        isFirstIn = false;
                        mLocationClient.stop();
                    }
                }
            }
        }
    }
}
