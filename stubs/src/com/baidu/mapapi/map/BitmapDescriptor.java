// Stand-in for the Baidu map SDK (not served by Maven Central): a marker or location icon (a
// drawable resource or a view).
package com.baidu.mapapi.map;

import android.view.View;

public class BitmapDescriptor {
    final int resourceId;
    final View view;

    BitmapDescriptor(int resourceId, View view) {
        this.resourceId = resourceId;
        this.view = view;
    }
}
