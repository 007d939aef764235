// Stand-in for the Baidu map SDK (not served by Maven Central): there is no map service to start,
// so both calls do nothing.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    public static void initialize(Context applicationContext) {
    }

    public static void setCoordType(CoordType type) {
    }
}
