// Stand-in for Baidu Map SDK's BikingRouteResult: the answer of a biking route search.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class BikingRouteResult extends SearchResult {
}
