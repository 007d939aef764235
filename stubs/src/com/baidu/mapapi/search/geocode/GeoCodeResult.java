// Stand-in for the Baidu map search SDK (not served by Maven Central): the answer to an address
// lookup.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
}
