// Stand-in for Baidu Map SDK's PoiDetailSearchResult: the details of several places.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailSearchResult extends SearchResult {
}
