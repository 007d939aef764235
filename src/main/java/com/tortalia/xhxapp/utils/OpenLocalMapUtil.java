/*
 * Starts driving navigation in an installed Baidu Map or AMap (Gaode) app, and converts
 * coordinates between the two apps' systems. goBaidu and goGaode first ask isInstallPackage
 * whether the target package exists. If it does, they build an app URI and start it; if not, they
 * show a toast and open that app's store page. bdToGaoDe and gaoDeToBaidu are near inverses, so a
 * caller holding Baidu coordinates converts them before calling goGaode.
 */
package com.tortalia.xhxapp.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.garnovan.baidumaptool.MapUtils;
import com.seldetix.xgtools.util.LogUtils;
import com.garnovan.jltools.util.ToastUtils;

import java.net.URISyntaxException;

public class OpenLocalMapUtil {
    // π * 3000 / 180
    private static final double X_PI = 52.35987755982988;

    /**
     * 判断是否安装高德地图
     * @return 未安装返回false
     */
    public static  boolean isGdMapInstalled(Context context){
        return isInstallPackage(context, "com.autonavi.minimap");
    }

    /**
     * 判断是否安装百度地图
     * @return 未安装返回false
     */
    public static boolean isBaiduMapInstalled(Context context){
        return isInstallPackage(context, "com.baidu.BaiduMap");
    }

    private static boolean isInstallPackage(Context context, String packageName) {
        // Asks the package manager, as other apps' data directories are not visible to this app.
        return MapUtils.isAvilible(context, packageName);
    }

    /**
     * 百度地图经纬度转高德地图经纬度
     * @param lat 百度纬度lat
     * @param lng 百度经度lng
     * @return double[0]高德地图经度lng；double[1]高德地图纬度lat
     */
    public static double[] bdToGaoDe(double lat, double lng){
        // Removes Baidu's fixed 0.0065/0.006 shift, then undoes a small radius and angle wobble in
        // polar form. Example: lat 0.006 and lng 0.0065 give x = y = 0, so z = 0 and the result is
        // [0, 0]. The result is ordered [lng, lat], the reverse of the parameters.
        double[] doubles = new double[2];
        double x = lng - 0.0065;
        double y = lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        double gg_lng = z * Math.cos(theta);
        double gg_lat = z * Math.sin(theta);
        doubles[0] = gg_lng;
        doubles[1] = gg_lat;
        return doubles;
    }

    /**
     * 高德地图经纬度转百度地图经纬度
     * @param lng 高德经度lng
     * @param lat 高德纬度lat
     * @return double[0]百度地图经度lng；double[1]百度地图纬度lat
     */
    public static double[] gaoDeToBaidu(double lng,double lat){
        // Works the other way: it perturbs radius and angle, then adds the fixed shift. So lng 0
        // and lat 0 give z = 0 and the result [0.0065, 0.006], which bdToGaoDe maps back to [0,
        // 0]. The parameters here are (lng, lat), unlike in bdToGaoDe.
        double[] doubles = new double[2];
        double x = lng;
        double y = lat;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * X_PI);
        double bd_lng = z * Math.cos(theta) + 0.0065;
        double bd_lat = z * Math.sin(theta) + 0.006;
        doubles[0] = bd_lng;
        doubles[1] = bd_lat;
        return doubles;
    }

    /**
     * 跳转本地百度地图
     * @param lat 百度地图纬度
     * @param lng 百度地图经度
     */
    public static void goBaidu(Context context,Double lat,Double lng,String address,String city){
        if (isBaiduMapInstalled(context)) {
            try {
                // Builds an intent: URI for Baidu's direction page. The address and city are
                // encoded, and a null lat or lng becomes the text "null".
                Intent intent = Intent.getIntent("intent://map/direction?" +
                        "destination=latlng:"
                        +lat +","
                        +lng+"|name:"
                        +Uri.encode(address)+                       //终点
                        "&mode=driving&" +          //导航路线方式
                        "region="+Uri.encode(city) + "&" +
                        "src=" + "示例应用" + "#Intent;" +
                        "scheme=bdapp;" +
                        "package=com.baidu.BaiduMap;" +
                        "end");
                context.startActivity(intent);
            } catch (URISyntaxException e) {
                // Reached only when Intent.getIntent cannot parse the URI; the error is logged and
                // no activity starts.
                LogUtils.error(e.getMessage());
            }
        } else {
            ToastUtils.show(context,"您尚未安装百度地图");
            Uri uri = Uri.parse("market://details?id=com.baidu.BaiduMap");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(intent);
        }
    }

    /**
     * 跳转高德地图
     * @param lat 高德地图纬度
     * @param lng 高德地图经度
     */
    public static void goGaode(Context context,Double lat,Double lng,String address) {
        if (isGdMapInstalled(context)) {
            try {
                // lat and lng are concatenated as Double text, so they must already be AMap
                // coordinates. From Baidu ones, pass bdToGaoDe's doubles[1] as lat and doubles[0]
                // as lng.
                Intent intent = Intent.getIntent("androidamap://navi?sourceApplication="+"示例应用"+"&poiname="+ Uri.encode(address) +"&lat="+lat+"&lon="+lng+"&dev=0");
                context.startActivity(intent);
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        } else {
            ToastUtils.show(context,"您尚未安装高德地图");
            Uri uri = Uri.parse("market://details?id=com.autonavi.minimap");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(intent);
        }
    }
}
