// Stand-in for Baidu Map SDK's MassTransitRouteResult: the answer of a mass-transit route search.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class MassTransitRouteResult extends SearchResult {
}
