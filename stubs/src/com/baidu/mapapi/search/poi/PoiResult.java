// Stand-in for the Baidu map search SDK (not served by Maven Central): the answer to a place
// search. The stand-in search finds nothing: error RESULT_NOT_FOUND and no places.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class PoiResult extends SearchResult {
    PoiResult() {
        error = ERRORNO.RESULT_NOT_FOUND;
    }

    /** The places found; null as none are. */
    public List<PoiInfo> getAllPoi() {
        return null;
    }
}
