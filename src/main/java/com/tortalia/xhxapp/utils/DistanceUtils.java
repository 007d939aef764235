/*
 * Computes the great-circle distance between two map points with the spherical law of cosines on a
 * 6371 km radius, and returns it as text from DoubleUtlis.m1 plus "km".
 */
package com.tortalia.xhxapp.utils;

import com.baidu.mapapi.model.LatLng;
import com.garnovan.jltools.util.DoubleUtlis;

public class DistanceUtils {

    /**
     * 根据坐标计算两点间距离
     */
    public static String getDistance(LatLng point1, LatLng point2) {
        double lat1 = (Math.PI / 180) * point1.latitude;
        double lat2 = (Math.PI / 180) * point2.latitude;

        double lon1 = (Math.PI / 180) * point1.longitude;
        double lon2 = (Math.PI / 180) * point2.longitude;

        double R = 6371;
        // Math.min clamps rounding that pushes the cosine just above 1, as for identical points,
        // which would make acos return NaN.
        double d = Math.acos(Math.min(1.0, Math.sin(lat1) * Math.sin(lat2) + Math.cos(lat1)
                * Math.cos(lat2) * Math.cos(lon2 - lon1)))
                * R;

        return DoubleUtlis.m1(d) + "km";
    }
}
