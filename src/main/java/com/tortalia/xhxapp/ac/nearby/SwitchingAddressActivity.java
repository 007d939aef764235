/*
 * Lets the user pick an address, either from a keyword search or from their current location.
 * initLocation starts Baidu location updates, and onReceiveLocation writes each fix into mLat,
 * mLon, address and backCity. The first fix that carries an address is saved app-wide, stops the
 * updates and clears isFirstIn, which unlocks the nearby search. Each text change runs a POI
 * search: inside the intent's city when one was given, otherwise within 1000 m of the last fix.
 * The results replace the list, and tapping the "my address" row posts the current fix as a
 * PoiInfo over RxBus and closes the screen.
 */
package com.tortalia.xhxapp.ac.nearby;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.tortalia.common.BaseActivity;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.XhxApp;
import com.tortalia.xhxapp.adapter.SwitchingAddressAdapter;
import com.garnovan.jltools.vo.BLatlngVo;
import com.garnovan.jltools.tools.RecycleViewDivider;
import com.garnovan.jltools.tools.ViewTools;
import com.garnovan.jltools.util.RxBus;
import com.garnovan.jltools.util.ToastUtils;

import org.apache.commons.lang3.StringUtils;

/**
 * Receives location fixes itself; initLocation registers this activity as the listener.
 */
public class SwitchingAddressActivity extends BaseActivity implements BDLocationListener {

    @BindView(R.id.recycl_list)
    RecyclerView recycl_list;
    @BindView(R.id.et_address)
    EditText et_address;

    private SwitchingAddressAdapter mSwitchingAddressAdapter;
    private LocationClient mLocationClient;
    private double mLat; // 纬度
    private double mLon; // 经度
    /**
     * Stays true until a fix with a non-null address arrives. While it is true, searchNeayBy does
     * nothing and the fix is not saved.
     */
    private boolean isFirstIn = true;
    /**
     * Null until a fix supplies an address string; OnClick treats null as "no location yet".
     */
    private String address;
    /**
     * City reported by the location fix. It goes out with the posted PoiInfo and is kept apart
     * from city, which only selects the search mode.
     */
    private String backCity;
    /**
     * City passed in by the caller; when it is blank, searches fall back to the area around the
     * current fix.
     */
    private String city;
    /**
     * Last non-empty text typed into et_address, used as the search keyword by both searches.
     */
    private String key;

    /**
     * A null or blank city makes every search a nearby search around the device's position.
     */
    public static void startthis(Context context, String city) {
        Intent intent = new Intent(context, SwitchingAddressActivity.class);
        intent.putExtra("city", city);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_switching_address);
        city = getIntent().getStringExtra("city");
        initSmartRefreshViewAndRecycleView();
        initLocation();
    }

    @Override
    protected boolean showTitleBar() {
        xqtitle_textview.setText("切换地址");
        return super.showTitleBar();
    }

    @Override
    protected boolean enableSwipeBack() {
        super.enableSwipeBack();
        return true;
    }

    @OnClick({R.id.relative_my_address})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.relative_my_address:
                // Without a fix carrying an address there is nothing to return, so the user is
                // asked to turn location on and the screen stays open.
                if (address != null) {
                    PoiInfo poiInfo = new PoiInfo();
                    poiInfo.location = new LatLng(mLat, mLon);
                    poiInfo.name = address;
                    poiInfo.city = backCity;
                    // Listeners get the latest coordinates, with the address string as the name
                    // and the fix's city; the screen then closes.
                    RxBus.get().post(poiInfo);
                    finish();
                } else {
                    ToastUtils.show(getActivity(), "请开启定位再使用");
                }
                break;


        }
    }


    //recyclerView配置
    private void initSmartRefreshViewAndRecycleView() {
        // Layout that prints and drops an IndexOutOfBoundsException from onLayoutChildren, so that
        // one failed layout pass does not crash the activity.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(xqBaseActivity) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (IndexOutOfBoundsException ex) {
                    ex.printStackTrace();
                }
            }
        };
        recycl_list.setLayoutManager(linearLayoutManager);
        // A 1-unit #E5E5E5 divider between rows, with 15 dp given as the first of the four setOff
        // values.
        RecycleViewDivider recycleViewDivider = new RecycleViewDivider(currentActivity, LinearLayoutManager.HORIZONTAL, 1, Color.parseColor("#E5E5E5"));
        recycleViewDivider.setOff(ViewTools.dip2px(currentActivity, 15), 0, 0, 0);
        recycl_list.addItemDecoration(recycleViewDivider);
        mSwitchingAddressAdapter = new SwitchingAddressAdapter(getActivity());
        recycl_list.setAdapter(mSwitchingAddressAdapter);
        et_address.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the box starts no search, so the last results stay listed.
                if (editable.length() == 0 || "".equals(editable.toString())) {
                    return;
                }
                key = editable.toString();
                // The mode is chosen on every edit: a non-blank intent city means a city search,
                // otherwise a nearby search, which is skipped until the first addressed fix.
                if (StringUtils.isNotBlank(city)) {
                    searchCityBy();
                } else {
                    searchNeayBy();
                }
            }
        });
    }

    /**
     * 初始化定位客户端并开始定位
     */
    private void initLocation() {
        mLocationClient = new LocationClient(this);
        mLocationClient.registerLocationListener(this);

        LocationClientOption option = new LocationClientOption();
        option.setCoorType("bd09ll"); // 返回的定位结果是百度经纬度
        // Address lookup must be on, because the first-fix handling in onReceiveLocation waits for
        // a non-null address.
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        // Asks for a new fix every 1000 ms until stop() is called.
        option.setScanSpan(1000);
        mLocationClient.setLocOption(option);
        mLocationClient.start();
    }


    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        // Every fix overwrites the position and address, including fixes that arrive after the
        // client is restarted in onStart.
        mLat = bdLocation.getLatitude();
        mLon = bdLocation.getLongitude();
        address = bdLocation.getAddrStr();
        backCity = bdLocation.getCity();
        // Runs once: the first fix with an address is saved, and the periodic updates are stopped.
        if (isFirstIn && address != null) {
            XhxApp.saveBDLocation(new BLatlngVo(bdLocation.getLatitude(), bdLocation.getLongitude(), bdLocation.getAddrStr()));
            mLocationClient.stop();
            isFirstIn = false;
            // In nearby mode, text typed before this fix found no position to search around, so
            // the search for it runs now.
            if (StringUtils.isBlank(city) && et_address.length() > 0) {
                searchNeayBy();
            }
        }
    }

    private void searchCityBy() {
        // Each keystroke makes a new PoiSearch. Whichever result arrives last fills the list.
        PoiSearch poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(final PoiResult result) {
                // A null result or "not found" leaves the current list untouched. Other error
                // codes fail the check below and are ignored in the same way.
                if (result == null || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                    //未找到相关结果
                    return;
                }
                if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                    if (result != null && result.getAllPoi() != null && result.getAllPoi().size() > 0) {
                        // The list is replaced only when at least one POI came back, so an empty
                        // result keeps the old items.
                        mSwitchingAddressAdapter.clearItems();
                        mSwitchingAddressAdapter.addItems(result.getAllPoi());
                        mSwitchingAddressAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onGetPoiDetailResult(final PoiDetailResult result) {
            }

            @Override
            public void onGetPoiIndoorResult(final PoiIndoorResult result) {
            }
        });
        PoiCitySearchOption poiCitySearchOption = new PoiCitySearchOption();
        poiCitySearchOption.keyword(key);//必填
        poiCitySearchOption.city(city);//必填
        // One page of up to 20 POIs is asked for; no further pages are requested.
        poiCitySearchOption.pageCapacity(20);
        poiSearch.searchInCity(poiCitySearchOption);
    }

    /**
     * Before the first fix with an address no search runs; it runs once that fix arrives.
     */
    private void searchNeayBy() {
        if (isFirstIn) {
            return;
        }
        PoiSearch poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult result) {
                if (result == null || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                    //未找到相关结果
                    return;
                }
                if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                    if (result != null && result.getAllPoi() != null && result.getAllPoi().size() > 0) {
                        mSwitchingAddressAdapter.clearItems();
                        mSwitchingAddressAdapter.addItems(result.getAllPoi());
                        mSwitchingAddressAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

            }
        });
        PoiNearbySearchOption poiNearbySearchOption = new PoiNearbySearchOption();
        poiNearbySearchOption.keyword(key);//必填
        // Centred on the last stored fix, which isFirstIn guarantees has been received.
        LatLng latLng = new LatLng(mLat, mLon);
        poiNearbySearchOption.location(latLng);//必填
        // Only POIs within 1000 m of that point are returned.
        poiNearbySearchOption.radius(1000);//必填
        poiNearbySearchOption.pageCapacity(20);  //每页数量
        poiSearch.searchNearby(poiNearbySearchOption);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != mLocationClient) {
            mLocationClient.stop();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // On the first onStart the client is already running from onCreate. Later, after onStop
        // has stopped it, updates start again; isFirstIn is already false, so those fixes only
        // refresh the fields.
        if (!mLocationClient.isStarted()) {
            mLocationClient.start();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Updates stop whenever the activity leaves the screen.
        mLocationClient.stop();
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
    }
}
