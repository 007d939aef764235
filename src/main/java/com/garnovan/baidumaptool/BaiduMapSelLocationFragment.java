/*
 * Lets the user pick a location on a map. The map opens on coordinates from the arguments, and the
 * location client's fixes draw the user marker. The first usable fix recentres the map and starts
 * a reverse geocode. Each time the map stops moving, its centre is reverse geocoded, and the
 * result fills resultLoation, the address label and the nearby POI list. A search box action runs
 * a nearby POI search around resultLoation that replaces the list. The host reads the choice
 * through getResultLoation, which prefers a tapped list item over the geocoded map centre.
 */
package com.garnovan.baidumaptool;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.garnovan.jltools.dialog.ActionDialog;
import com.seldetix.xgtools.util.KeyBoardUtils;
import com.garnovan.jltools.util.SettingPageUtils;
import com.garnovan.jltools.util.ToastUtils;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class BaiduMapSelLocationFragment extends Fragment {
    private MapView baidu_map_view;
    private EditText edit_search_content;
    private ListView view_public_list;
    private TextView text_view;
    private View loaction_button;
    private MapPoiInfoAdapter adapter;
    /**
     * Argument keys read in onCreate for the opening camera target; a missing key falls back to a
     * fixed default coordinate.
     */
    public static final String EXTRA_CURRENT_LATITUDE = "EXTRA_CURRENT_LATITUDE";
    public static final String EXTRA_CURRENT_LONGITUDE = "EXTRA_CURRENT_LONGITUDE";
    /**
     * Set once in onCreate and used only by initBaiduMap for the opening camera.
     */
    private double seeLat;
    private double seeLng;
    private BaiduMap baiduMap;
    private LocationClient locationClient;
    private MyLocationConfiguration myLocationConfiguration;
    /**
     * Null until the first reverse geocode result arrives; the search box and getResultLoation
     * both treat null as still locating.
     */
    private MapResultLocation resultLoation = null;
    // 搜索相关
    private PoiSearch mPoiSearch = null;
    /**
     * Set by the location button; the next location callback recentres the map once and clears it.
     */
    private boolean needMoveMapToLoaction = false;
    /**
     * True until the first fix that passes the failure check, which zooms to it and starts the
     * reverse geocode that first sets resultLoation.
     */
    private boolean firstLoactionNeedSearch = true;
    // 百度地图获取地址
    private GeoCoder geoCoder = null;
    /**
     * True only until the first location callback, which clears it; only that callback is checked
     * for failure.
     */
    private boolean showLoationFailDialog = true;

    /**
     * onCreate reads the arguments with no null check, so always pass a bundle here, even an empty
     * one, which gives the default coordinates.
     */
    public static BaiduMapSelLocationFragment newInstance(Bundle bundle) {
        BaiduMapSelLocationFragment baiduMapSelLocationFragment = new BaiduMapSelLocationFragment();
        baiduMapSelLocationFragment.setArguments(bundle);
        return baiduMapSelLocationFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 在使用SDK各组件之前初始化
        SDKInitializer.initialize(getContext().getApplicationContext());
        // BD09LL matches the bd09ll type requested from the location client, so fixes and map
        // positions use one coordinate system.
        SDKInitializer.setCoordType(CoordType.BD09LL);
        // 中纬度
        seeLat = getArguments().getDouble(EXTRA_CURRENT_LATITUDE, 30.630772);

        // 中经度
        seeLng = getArguments().getDouble(EXTRA_CURRENT_LONGITUDE, 104.075986);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only binds views here; listeners and SDK objects are created in onActivityCreated.
        View rootView = inflater.inflate(R.layout.baidu_map_fr_sel_location, container, false);
        baidu_map_view = (MapView) rootView.findViewById(R.id.baidu_map_view);
        loaction_button = rootView.findViewById(R.id.loaction_button);
        view_public_list = (ListView) rootView.findViewById(R.id.view_public_list);
        edit_search_content = (EditText) rootView.findViewById(R.id.edit_search_content);
        text_view = (TextView) rootView.findViewById(R.id.text_view);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters: the adapter must exist before initBaiduMap's callbacks fill it, and
        // baiduMap and geoCoder must exist before initLoactionClient sets the marker and its
        // listener reverse geocodes the first fix.
        initEditTextListner();
        initListView();
        initBaiduMap();
        initLoactionClient();
        initButtonListner();
    }

    public void initEditTextListner() {
        edit_search_content.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // resultLoation is set only by a reverse geocode result, so until one arrives the
                // action is consumed with a toast and no search runs.
                if (resultLoation == null) {
                    ToastUtils.show(getContext(), "定位中,请稍后...");
                    return true;
                }
                PoiNearbySearchOption poiNearbySearchOption = new PoiNearbySearchOption();
                String keyWord = edit_search_content.getText().toString();
                // A blank keyword is not set, so the search runs with only location, radius and
                // page size.
                if (StringUtils.isNotBlank(keyWord)) {
                    poiNearbySearchOption.keyword(keyWord);
                }
                // Centres on resultLoation: the map centre last reverse geocoded, or a selected
                // POI's position if getResultLoation has since copied it in. It is not the
                // device's live fix.
                poiNearbySearchOption.location(new LatLng(resultLoation.getLatitude(), resultLoation.getLongitude()));
                // Radius 2000 and up to 50 results per page; results arrive later in
                // onGetPoiResult.
                poiNearbySearchOption.radius(2000);
                poiNearbySearchOption.pageCapacity(50);
                mPoiSearch.searchNearby(poiNearbySearchOption);

                KeyBoardUtils.HideSoftKeyboard(getActivity());
                // Returning true consumes every editor action, whatever actionId is.
                return true;
            }
        });
    }

    private void initListView() {
        adapter = new MapPoiInfoAdapter(getActivity());
        view_public_list.setAdapter(adapter);
        view_public_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Keeps selection single: all items are cleared before the tapped one is marked,
                // so getSelectItem finds at most one.
                adapter.clearSelect();
                CPoiInfo cPoiInfo = adapter.getItem(position);
                cPoiInfo.setSelected(true);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 初始化百度地图
     */
    private void initBaiduMap() {
        baiduMap = baidu_map_view.getMap();
        text_view.setText("定位中...");


        // 百度地图查询地址
        geoCoder = GeoCoder.newInstance();
        // Reverse geocode results drive resultLoation, the address label and the POI list; forward
        // geocode results are ignored.
        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                // A result missing any of these parts is dropped, and the previous address and
                // list stay shown.
                if (reverseGeoCodeResult == null
                        || reverseGeoCodeResult.getAddressDetail() == null
                        || reverseGeoCodeResult.getLocation() == null) {
                    return;
                }
                String province = reverseGeoCodeResult.getAddressDetail().province;
                String city = reverseGeoCodeResult.getAddressDetail().city;
                double latitude = reverseGeoCodeResult.getLocation().latitude;
                double longitude = reverseGeoCodeResult.getLocation().longitude;
                String address = reverseGeoCodeResult.getAddress();
                // After the first result the object is updated in place, so an object earlier
                // returned by getResultLoation changes as the map moves.
                if (resultLoation == null) {
                    resultLoation = new MapResultLocation(latitude, longitude, address, province, city);
                } else {
                    resultLoation.setCity(city);
                    resultLoation.setLatitude(latitude);
                    resultLoation.setLongitude(longitude);
                    resultLoation.setAddress(address);
                    resultLoation.setProvince(province);
                }
                text_view.setText(address);
                List<PoiInfo> poiInfoList = reverseGeoCodeResult.getPoiList();
                // A null or empty POI list keeps the old rows. A non-empty one replaces them with
                // new unselected items, which also drops any selection.
                if (poiInfoList != null && !poiInfoList.isEmpty()) {
                    adapter.getItems().clear();
                    for (PoiInfo poiInfo : poiInfoList) {
                        CPoiInfo cPoiInfo = new CPoiInfo();
                        cPoiInfo.setPoiInfo(poiInfo);
                        adapter.getItems().add(cPoiInfo);
                    }
                    adapter.notifyDataSetChanged();
                    // Scrolls the list back to its first row.
                    view_public_list.setSelection(0);
                }
            }
        });

        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult poiResult) {
                // A null or not-found result only shows a toast; the list keeps its current rows.
                if (poiResult == null || poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                    ToastUtils.show(getContext(), "没有搜索到你要的结果");
                    return;
                }
                // Any other result with POIs replaces the rows, losing the selection because new
                // items start unselected; a result with no POIs shows the same toast.
                if (poiResult.getAllPoi() != null && !poiResult.getAllPoi().isEmpty()) {
                    List<PoiInfo> poiInfoList = poiResult.getAllPoi();
                    adapter.getItems().clear();
                    for (PoiInfo poiInfo : poiInfoList) {
                        CPoiInfo cPoiInfo = new CPoiInfo();
                        cPoiInfo.setPoiInfo(poiInfo);
                        adapter.getItems().add(cPoiInfo);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.show(getContext(), "没有搜索到你要的结果");
                }
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

            }
        });

        // 地图移动监听
        baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {
                // The label stays on this text until the reverse geocode started in
                // onMapStatusChangeFinish returns a usable result.
                text_view.setText("更新中...");
            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                // Each time the map stops moving, its centre target is reverse geocoded, so the
                // chosen location follows the map centre, not the device position.
                ReverseGeoCodeOption option = new ReverseGeoCodeOption();
                option.location(mapStatus.target);
                geoCoder.reverseGeoCode(option);
            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }
        });

        // 定位到默认的
        LatLng latLng = new LatLng(seeLat, seeLng);
        // Opening camera: zoom 18, overlook 45, centred on the argument coordinates before any fix
        // arrives.
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(
                new MapStatus.Builder()
                        .overlook(45)
                        .zoom(18)
                        .target(latLng)
                        .build());
        baiduMap.setMapStatus(mapStatusUpdate);
    }

    /**
     * 初始化定位地图服务
     */
    private void initLoactionClient() {
        locationClient = new LocationClient(getContext());
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        // Requests a fix every 1000 ms until onDestroyView stops the client.
        option.setScanSpan(1000);
        option.setIsNeedAddress(true);
        locationClient.setLocOption(option);

        // Enables the marker layer; the listener feeds it through setMyLocationData on each fix
        // that is not rejected.
        baiduMap.setMyLocationEnabled(true);
        BitmapDescriptor bitmapDescriptor =
                BitmapDescriptorFactory.fromResource(R.drawable.my_location);
        // NORMAL mode leaves the camera alone as the marker moves; true enables the direction
        // indicator and the drawable replaces the default marker.
        myLocationConfiguration =
                new MyLocationConfiguration(
                        MyLocationConfiguration.LocationMode.NORMAL,
                        true,
                        bitmapDescriptor
                );

        baiduMap.setMyLocationConfiguration(myLocationConfiguration);
        locationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // The flag is cleared at once, so only the first callback is checked; later fixes
                // reach the map as they are.
                if (showLoationFailDialog) {
                    showLoationFailDialog = false;
                    double longitude = bdLocation.getLongitude();
                    double latitude = bdLocation.getLatitude();
                    // Failure means Double.MIN_VALUE in either coordinate or "failed" in the type
                    // description. The dialog's OK opens the permission settings page and finishes
                    // the host activity.
                    if (longitude == Double.MIN_VALUE
                            || latitude == Double.MIN_VALUE
                            || bdLocation.getLocTypeDescription().contains("failed")) {
                        // 定位失败
                        ActionDialog actionDialog = new ActionDialog(getActivity()).builder();
                        actionDialog.setTitle("定位失败").setMessage("请检查是否开启定位权限或网络是否正常");
                        actionDialog.setDialogLitner(new ActionDialog.SimpleActionDialogListner() {
                            @Override
                            public void onOkClick(Dialog dialog, Object data) {
                                SettingPageUtils.toPermissionSettingPage(getActivity());
                                getActivity().finish();
                            }
                        });
                        actionDialog.show(null);
                        // Returns before the marker data and first search, so a failed first fix
                        // is neither drawn nor searched; the next fix skips this check and does
                        // the first search instead.
                        return;
                    }
                }
                // The fix's radius becomes the marker's accuracy circle.
                MyLocationData myLocationData =
                        new MyLocationData.Builder()
                                .accuracy(bdLocation.getRadius())
                                .latitude(bdLocation.getLatitude())
                                .longitude(bdLocation.getLongitude())
                                .build();
                baiduMap.setMyLocationData(myLocationData);

                // One-shot: only the first fix after a button press recentres the map.
                if (needMoveMapToLoaction) {
                    needMoveMapToLoaction = false;
                    LatLng latLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                    MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(
                            new MapStatus.Builder()
                                    .target(latLng)
                                    .build());
                    baiduMap.setMapStatus(mapStatusUpdate);
                }


                // Runs once, zooming like the opening camera and reverse geocoding the fix
                // directly, which is how resultLoation is first set.
                if (firstLoactionNeedSearch) {
                    firstLoactionNeedSearch = false;
                    LatLng latLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                    MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(
                            new MapStatus.Builder()
                                    .overlook(45)
                                    .zoom(18)
                                    .target(latLng)
                                    .build());
                    baiduMap.setMapStatus(mapStatusUpdate);

                    ReverseGeoCodeOption option = new ReverseGeoCodeOption();
                    option.location(latLng);
                    geoCoder.reverseGeoCode(option);
                }
            }
        });
        // Fixes repeat at the scan span until onDestroyView stops the client.
        locationClient.start();
    }

    private void initButtonListner() {
        loaction_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The press only sets a flag; the map moves when the next fix arrives.
                if (locationClient != null) {
                    needMoveMapToLoaction = true;
                }
            }
        });
    }

    /**
     * Returns the shared object itself, not a copy, and changes it. A selected POI overwrites
     * longitude, latitude, address (with the POI name) and city, while province keeps the last
     * reverse geocoded value. For example, with the centre geocoded and the second row tapped, the
     * returned coordinates are that row's POI location. Returns null before the first geocode.
     */
    public MapResultLocation getResultLoation() {
        if (resultLoation == null) {
            return null;
        }
        CPoiInfo selectCPoiInfo = adapter.getSelectItem();
        if (selectCPoiInfo != null) {
            resultLoation.setLongitude(selectCPoiInfo.getPoiInfo().location.longitude);
            resultLoation.setLatitude(selectCPoiInfo.getPoiInfo().location.latitude);
            resultLoation.setAddress(selectCPoiInfo.getPoiInfo().name);
            resultLoation.setCity(selectCPoiInfo.getPoiInfo().city);
        }
        return resultLoation;
    }

    @Override
    public void onDestroyView() {
        // onActivityCreated makes a new client, map, GeoCoder and PoiSearch for each new view.
        if (locationClient != null) {
            // Stops fixes before the map view is destroyed so the listener no longer pushes marker
            // data to it.
            locationClient.stop();
            baiduMap.setMyLocationEnabled(false);
            baidu_map_view.onDestroy();
            baidu_map_view = null;
        }
        if (geoCoder != null) {
            geoCoder.destroy();
        }
        if (mPoiSearch != null) {
            mPoiSearch.destroy();
        }
        super.onDestroyView();
    }
}
