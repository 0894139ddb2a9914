// Stand-in for Baidu Map SDK's SDKInitializer: nothing to set up, as no map service is behind
// these stand-ins.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    public static void initialize(Context context) {
    }
}
