// Stand-in for the Baidu map search SDK (not served by Maven Central): places inside a building.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiIndoorResult extends SearchResult {
}
