// Stand-in for Baidu Map SDK's RoutePlanSearch: with no route service behind it, each driving
// search is answered (on the main thread) with a NETWORK_ERROR result.
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

public class RoutePlanSearch {

    private OnGetRoutePlanResultListener listener;

    private RoutePlanSearch() {
    }

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    public boolean drivingSearch(DrivingRoutePlanOption option) {
        final OnGetRoutePlanResultListener target = listener;
        if (target == null) {
            return false;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == target) {
                    target.onGetDrivingRouteResult(new DrivingRouteResult());
                }
            }
        });
        return true;
    }

    /** Drops the listener; answers still pending are not delivered. */
    public void destroy() {
        listener = null;
    }
}
