// Stand-in for Baidu Map SDK's PoiCitySearchOption: a keyword search within a city.
package com.baidu.mapapi.search.poi;

/**
 * PoiSearch here ignores the whole option, so these settings never change its answer.
 */
public class PoiCitySearchOption {

    private String city;
    private String keyword;
    private boolean cityLimit = true;
    private int pageNum;
    private int pageCapacity = 10;

    public PoiCitySearchOption city(String city) {
        this.city = city;
        return this;
    }

    public PoiCitySearchOption keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public PoiCitySearchOption cityLimit(boolean cityLimit) {
        this.cityLimit = cityLimit;
        return this;
    }

    public PoiCitySearchOption pageNum(int pageNum) {
        this.pageNum = pageNum;
        return this;
    }

    public PoiCitySearchOption pageCapacity(int pageCapacity) {
        this.pageCapacity = pageCapacity;
        return this;
    }
}
