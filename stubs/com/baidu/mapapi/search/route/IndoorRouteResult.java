// Stand-in for Baidu Map SDK's IndoorRouteResult: the answer of a indoor route search.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class IndoorRouteResult extends SearchResult {
}
