// Stand-in for the Baidu map search SDK (not served by Maven Central): a search for places in a
// city.
package com.baidu.mapapi.search.poi;

public class PoiCitySearchOption {
    String keyword;
    String city;
    int pageCapacity = 10;

    public PoiCitySearchOption keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public PoiCitySearchOption city(String city) {
        this.city = city;
        return this;
    }

    public PoiCitySearchOption pageCapacity(int pageCapacity) {
        this.pageCapacity = pageCapacity;
        return this;
    }
}
