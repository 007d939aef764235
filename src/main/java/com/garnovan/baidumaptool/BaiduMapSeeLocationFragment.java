/*
 * Shows a fixed point, passed in through the fragment arguments, on a Baidu map with a labelled
 * marker, and also tracks and draws the device's own position. Arguments are read in onCreate and
 * views are bound in onCreateView. onActivityCreated then sets up the map, the location client and
 * the buttons in that order, since the later two rely on baiduMap being set. The location listener
 * shares two flags with the rest of the fragment: one limits the failure check to the first fix,
 * and one lets the locate button recenter the map on the next fix. A navigation sheet hands the
 * point off to external map apps.
 */
package com.garnovan.baidumaptool;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.garnovan.jltools.dialog.ActionDialog;
import com.garnovan.jltools.dialog.ActionSheet;
import com.garnovan.jltools.util.SettingPageUtils;

/**
 * 查看位置
 */
public class BaiduMapSeeLocationFragment extends Fragment {
    /**
     * Argument keys read by onCreate. Latitude and longitude are expected as doubles in the bd09ll
     * system, and the address as a string shown on the marker and in the text view.
     */
    public static final String EXTRA_LATITUDE="EXTRA_LATITUDE";
    public static final String EXTRA_LONGITUDE="EXTRA_LONGITUDE";
    public static final String EXTRA_ADDRESS="EXTRA_ADDRESS";

    /**
     * Sets the given bundle as the fragment arguments. onCreate calls getArguments() without a
     * null check, so a non-null bundle should be passed.
     */
    public static BaiduMapSeeLocationFragment newInstance(Bundle bundle)
    {
        BaiduMapSeeLocationFragment baiduMapLocationFragment= new BaiduMapSeeLocationFragment();
        baiduMapLocationFragment.setArguments(bundle);
        return baiduMapLocationFragment;
    }

    private double seeLat,seeLng;
    private String address;

    private MapView baidu_map_view;
    private BaiduMap baiduMap;
    private ViewGroup layout_map_content;
    private TextView to_loaction_text;
    private LocationClient locationClient;
    private View loaction_button,nav_button;
    /**
     * Set by the locate button and cleared by the listener once it has recentered the map.
     */
    private boolean needMoveMapToLoaction=false;

    private MyLocationConfiguration myLocationConfiguration;
    /**
     * True until the first location callback; only that first result is checked for failure.
     */
    private boolean showLoationFailDialog=true;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //以应用的ApplicationContext来初始化
        SDKInitializer.initialize(getContext().getApplicationContext());
        SDKInitializer.setCoordType(CoordType.BD09LL);//设置百度地图为bd09ll 坐标
        // Missing coordinate keys fall back to fixed default coordinates. A missing address leaves
        // address null, and that null is then passed as the marker and label text.
        seeLat=getArguments().getDouble(EXTRA_LATITUDE,30.630772);
        seeLng=getArguments().getDouble(EXTRA_LONGITUDE,104.075986);
        address=getArguments().getString(EXTRA_ADDRESS);
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.baidu_map_fr_see_location,container,false);

        baidu_map_view=view.findViewById(R.id.baidu_map_view);
        layout_map_content=view.findViewById(R.id.layout_map_content);
        to_loaction_text=view.findViewById(R.id.to_loaction_text);
        loaction_button=view.findViewById(R.id.loaction_button);
        nav_button=view.findViewById(R.id.nav_button);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters: initLoactionClient uses baiduMap, which initBaiduMap assigns.
        initBaiduMap();
        initLoactionClient();
        initButtonListner();

    }

    private void initBaiduMap() {
        baiduMap = baidu_map_view.getMap();
        // Centers the camera on the given point at zoom 18 with a 45 degree tilt, then drops the
        // labelled marker there.
        LatLng latLng = new LatLng(seeLat, seeLng);
        //定义地图状态
        MapStatus mMapStatus = new MapStatus.Builder()
                .overlook(45)//设置为45度
                .zoom(18)
                .target(latLng).build();
        //定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        //改变地图状态到指定的范围和中心
        baiduMap.setMapStatus(mMapStatusUpdate);

        //设置百度地图Marker
        setBaiduMark(latLng,address);

        to_loaction_text.setText(address);
    }
    private void initLoactionClient() {
        locationClient = new LocationClient(getContext());

        LocationClientOption locationClientOption = new LocationClientOption();
        locationClientOption.setOpenGps(true);//开启GPS
        locationClientOption.setCoorType("bd09ll");//设置坐标类型为bd09ll
        // With a 1000 ms span the client reports continuously, so onReceiveLocation runs about
        // once a second until stop() is called in onDestroyView.
        locationClientOption.setScanSpan(1000);//定位时间间隔，连续定位时才需要设置，默认为0即为单次定位
        //可选，设置是否需要地址信息，默认不需要
        locationClientOption.setIsNeedAddress(true);

        locationClient.setLocOption(locationClientOption);

        //开启定位图层
        baiduMap.setMyLocationEnabled(true);

        BitmapDescriptor mCurrentMarker = BitmapDescriptorFactory.fromResource(R.drawable.my_location);
        MyLocationConfiguration.LocationMode mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;//NORMAL 普通态 、FOLLOWING 跟随态、COMPASS罗盘态
        // NORMAL mode leaves the camera where it is on each fix; the true flag enables direction
        // display, and the custom icon is drawn for the device's own position.
        myLocationConfiguration = new MyLocationConfiguration(mCurrentMode, true, mCurrentMarker);
        baiduMap.setMyLocationConfiguration(myLocationConfiguration);

        locationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // Only the first callback is screened. The flag is cleared before the check, so
                // later results are not tested and always feed their coordinates to the location
                // layer.
                if (showLoationFailDialog) {
                    showLoationFailDialog = false;
                    double lng = bdLocation.getLongitude();
                    double lat = bdLocation.getLatitude();
                    String locationDescription = bdLocation.getLocTypeDescription();//获取结果描述
                    // The code treats Double.MIN_VALUE in either coordinate, or a description
                    // containing "failed", as no fix. It then shows a dialog whose OK opens the
                    // permission settings page and finishes the host activity, and returns without
                    // updating the layer.
                    if (lng==Double.MIN_VALUE||lat==Double.MIN_VALUE||locationDescription.contains("failed")){
                        ActionDialog dialog = new ActionDialog(getActivity()).builder();
                        dialog.setTitle("定位失败").setMessage("请检查是否开启定位权限或网络是否正常");
                        dialog.setDialogLitner(new ActionDialog.SimpleActionDialogListner() {
                            @Override
                            public void onOkClick(Dialog dialog, Object item) {
                                SettingPageUtils.toPermissionSettingPage(getActivity());
                                getActivity().finish();
                            }
                        });
                        dialog.show(null);
                        return;
                    }
                }
                // Every accepted fix updates the my-location layer, using getRadius() as the
                // accuracy circle.
                MyLocationData myLocationData = new MyLocationData.Builder().accuracy(bdLocation.getRadius()).latitude(bdLocation.getLatitude()).longitude(bdLocation.getLongitude()).build();
                //改变定位图层显示状态
                baiduMap.setMyLocationData(myLocationData);

                // A pending request from the locate button is consumed here, so each press
                // recenters the map once, on the fix that follows it.
                if (needMoveMapToLoaction){//如果需要移动到定位点
                    needMoveMapToLoaction=false;
                    LatLng latLng=new LatLng(bdLocation.getLatitude(),bdLocation.getLongitude());
                    MapStatus mMapStatus = new MapStatus.Builder()
                            .target(latLng).build();
                    //定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
                    MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
                    //改变地图状态到指定的范围和中心
                    baiduMap.setMapStatus(mMapStatusUpdate);
                }
            }
        });
        locationClient.start();
    }
    //设置百度地图Marker
    private void setBaiduMark(LatLng latLng,String content) {
        // The marker layout is inflated against layout_map_content only for its layout params and
        // is not attached. It is then turned into a bitmap through fromView, so its text is fixed
        // when the marker is created.
        View markerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_map_custom_marker, layout_map_content, false);
        TextView text_view=markerView.findViewById(R.id.text_view);
        text_view.setText(content);
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(markerView);//自定义图标
        MarkerOptions markerOptions = new MarkerOptions().position(latLng).icon(bitmapDescriptor).zIndex(9).draggable(false);
        baiduMap.addOverlay(markerOptions);
    }

    private void initButtonListner() {
        loaction_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The press only raises the flag. The map moves when the next fix arrives, about a
                // second later with the 1000 ms scan span.
                if (locationClient!=null){
                    needMoveMapToLoaction=true;
                }
            }
        });
        nav_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActionSheet actionSheet = new ActionSheet(getActivity()).builder();
                actionSheet.setCanceledOnTouchOutside(true);
                actionSheet.addSheetItem("高德地图", ActionSheet.SheetItemColor.BLUE, new ActionSheet.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        // The Gaode option passes coordinates converted by MapUtils.bdToGaoDe,
                        // elements 0 and 1 in that order. The Baidu option passes the stored
                        // bd09ll values unconverted, with longitude before latitude.
                        double[] bLatLng=MapUtils.bdToGaoDe(seeLat,seeLng);
                        MapUtils.openGaoDeMap(getContext(),bLatLng[0],bLatLng[1],address);
                    }
                });
                actionSheet.addSheetItem("百度地图", ActionSheet.SheetItemColor.BLUE, new ActionSheet.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        MapUtils.openBaiduMap(getContext(),seeLng,seeLat,address);
                    }
                });

                actionSheet.show();
            }
        });

    }
    @Override
    public void onDestroyView() {
        // The client is stopped before the map view is destroyed. Both steps run only when the
        // client was created, and the view reference is then cleared. onActivityCreated makes a
        // new client and map for each new view.
        if (locationClient!=null) {
            locationClient.stop();
            baidu_map_view.onDestroy();
            baidu_map_view=null;
        }
        super.onDestroyView();
    }
}
