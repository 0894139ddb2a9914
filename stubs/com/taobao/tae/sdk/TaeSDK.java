// Stand-in for Taobao TAE SDK's TaeSDK: no Taobao service is behind it, so initialising fails
// (code -1) and, as nobody can be signed in, logging out succeeds at once.
package com.taobao.tae.sdk;

import android.app.Activity;
import android.content.Context;

import com.taobao.tae.sdk.callback.InitResultCallback;
import com.taobao.tae.sdk.callback.LogoutCallback;

public class TaeSDK {

    private static int sEnvIndex;

    public static void setEnvIndex(int envIndex) {
        sEnvIndex = envIndex;
    }

    public static void asyncInit(Context context, InitResultCallback callback) {
        if (callback != null) {
            callback.onFailure(-1, "Taobao service not available");
        }
    }

    public static void logout(Activity activity, LogoutCallback callback) {
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
