/*
 * Helpers for handing a destination to external map apps. isAvilible checks whether a package is
 * installed. Each open method starts that app's navigation when it is installed, otherwise its
 * store page, otherwise a web page. Two functions convert coordinates between the Baidu and Gaode
 * systems by a polar adjustment.
 */
package com.garnovan.baidumaptool;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.garnovan.jltools.util.ToastUtils;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

public class MapUtils {
    private static final String GAODE_MAP_PACKAGENAME = "com.autonavi.minimap";
    private static final String BAIDU_MAP_PACKAGENAME = "com.baidu.BaiduMap";

    /**
     * Collects every installed package name and checks membership, so the result is false when the
     * package manager returns null or the name is absent.
     */
    public static boolean isAvilible(Context context, String packageName) {
        // 获取packagemanager
        final PackageManager packageManager = context.getPackageManager();
        // 获取所有已安装程序的包信息
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        // 用于存储所有已安装程序的包名
        List<String> packageNames = new ArrayList<>();
        // 将包名逐一取出，存入packageNames中
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String packName = packageInfos.get(i).packageName;
                packageNames.add(packName);
            }
        }
        // 判断packageNames中是否有目标程序的包名，有TRUE，没有FALSE
        return packageNames.contains(packageName);
    }

    /**
     * 百度坐标转高德坐标，返回 {经度, 纬度}
     */
    public static double[] bdToGaoDe(double lat, double lng) {
        // Removes the fixed offsets, then nudges the polar radius down and the angle back before
        // converting to x and y. For example, lat 30.0 and lng 104.0 first become y 29.994 and x
        // 103.9935. Arguments are (lat, lng) but the result is {lng, lat}.
        double[] gaoDePoint = new double[2];
        double x = lng - 0.0065, y = lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * 52.35987755982988);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * 52.35987755982988);
        gaoDePoint[0] = z * Math.cos(theta);
        gaoDePoint[1] = z * Math.sin(theta);
        return gaoDePoint;
    }

    /**
     * 高德坐标转百度坐标，返回 {经度, 纬度}
     */
    public double[] gaoDeToBaidu(double lon, double lat) {
        // Undoes bdToGaoDe: radius and angle are nudged the opposite way, then the offsets are
        // added back. Unlike bdToGaoDe it takes (lon, lat) and needs an instance.
        double[] bdPoint = new double[2];
        double x = lon, y = lat;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * 52.35987755982988);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * 52.35987755982988);
        bdPoint[0] = z * Math.cos(theta) + 0.0065;
        bdPoint[1] = z * Math.sin(theta) + 0.006;
        return bdPoint;
    }

    public static void openGaoDeMap(Context context, double lng, double lat, String name) {
        // Parameters are (lng, lat); the URI passes them as separate lat and lon values.
        if (isAvilible(context, GAODE_MAP_PACKAGENAME)) {
            Intent intent = null;
            try {
                // name is encoded so that characters such as & or spaces do not change the
                // query.
                intent = Intent.getIntent("androidamap://navi?sourceApplication=BossApp&poiname=" + Uri.encode(name) + "&lat=" + lat + "&lon=" + lng + "&dev=0");
                context.startActivity(intent);
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        } else {
            // Without the app, opens its store page; only ActivityNotFoundException, meaning no
            // store handler, falls back to the web page, and any other failure shows a toast.
            try {
                Uri uri = Uri.parse("market://details?id=" + GAODE_MAP_PACKAGENAME);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                context.startActivity(intent);
            } catch (Exception e) {
                if (e instanceof ActivityNotFoundException) {
                    Uri uri = Uri.parse("http://m.amap.com/");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    context.startActivity(intent);
                } else {
                    ToastUtils.show(context, "打开地图失败");
                }
            }
        }
    }

    public static void openBaiduMap(Context context, double lng, double lat, String name) {
        if (isAvilible(context, BAIDU_MAP_PACKAGENAME)) {
            Intent intent = null;
            try {
                // getIntent parses this intent: URI, taking the scheme and target package from the
                // #Intent fragment. The destination is lat,lng with the encoded name, and mode
                // requests driving directions.
                intent = Intent.getIntent("intent://map/direction?destination=latlng:" + lat + "," +
                        lng + "|name=" + Uri.encode(name) + // 终点
                        "&mode=driving&&src=thirdapp.navi.SampleCo.BossApp#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                context.startActivity(intent);
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        } else {
            // Same fallback chain as openGaoDeMap: store page, then web page on
            // ActivityNotFoundException, otherwise a toast.
            try {
                Uri uri = Uri.parse("market://details?id=" + BAIDU_MAP_PACKAGENAME);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                context.startActivity(intent);
            } catch (Exception e) {
                if (e instanceof ActivityNotFoundException) {
                    Uri uri = Uri.parse("http://map.baidu.com/mobile/webapp/index/index");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    context.startActivity(intent);
                } else {
                    ToastUtils.show(context, "打开地图失败");
                }
            }
        }
    }
}
