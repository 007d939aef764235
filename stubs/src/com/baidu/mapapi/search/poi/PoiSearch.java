// Stand-in for the Baidu map search SDK (not served by Maven Central): there is no search service
// here, so every place search answers "not found" (see PoiResult) through the listener, on the
// main thread after the call returns.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

public class PoiSearch {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchNearby(PoiNearbySearchOption option) {
        answerNotFound();
        return true;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        answerNotFound();
        return true;
    }

    private void answerNotFound() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetPoiResult(new PoiResult());
                }
            }
        });
    }

    public void destroy() {
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }
}
