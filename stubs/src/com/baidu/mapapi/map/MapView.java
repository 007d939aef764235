// Stand-in for the Baidu map SDK (not served by Maven Central): a plain FrameLayout (no map tiles
// here) that holds a BaiduMap with the map's state.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap();

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduMap getMap() {
        return map;
    }

    /** No scale bar is drawn on the plain view, so there is nothing to show or hide. */
    public void showScaleControl(boolean show) {
    }

    /** No zoom buttons on the plain view, so there is nothing to show or hide. */
    public void showZoomControls(boolean show) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.clear();
    }
}
