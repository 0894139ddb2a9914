// Stand-in for Baidu Map SDK's GeoCoder: with no geocoding service behind it, each lookup is
// answered (on the main thread) with a NETWORK_ERROR result, unless a test has set the point to answer.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

public class GeoCoder {

    /** The point a test lets every lookup find; null (no service) answers NETWORK_ERROR. */
    public static LatLng testAnswer;

    private OnGetGeoCoderResultListener listener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean geocode(GeoCodeOption option) {
        final OnGetGeoCoderResultListener target = listener;
        if (target == null) {
            return false;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == target) {
                    target.onGetGeoCodeResult(testAnswer == null ? new GeoCodeResult() : new GeoCodeResult(testAnswer));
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
