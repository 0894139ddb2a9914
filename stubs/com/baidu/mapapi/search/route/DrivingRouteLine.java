// Stand-in for Baidu Map SDK's DrivingRouteLine: one driving route found.
package com.baidu.mapapi.search.route;

public class DrivingRouteLine {

    private int distance;

    /** Length in metres. */
    public int getDistance() {
        return distance;
    }
}
