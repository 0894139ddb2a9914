// Stand-in for Umeng Push's PushAgent. No push service is behind it: enabling and registering
// fail (no device token), aliases are not set, and no message ever arrives. Handlers are kept.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.api.UPushRegisterCallback;

public class PushAgent {

    private static final String NO_SERVICE_CODE = "-1";
    private static final String NO_SERVICE_DESC = "push service not available";

    private static PushAgent sInstance;

    private int displayNotificationNumber;
    private String resourcePackageName;
    private UmengMessageHandler messageHandler;
    private UmengNotificationClickHandler notificationClickHandler;

    private PushAgent() {
    }

    /**
     * Nothing to set up without a push service.
     */
    public static void setup(Context context, String appKey, String messageSecret) {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PushAgent();
        }
        return sInstance;
    }

    public void setDisplayNotificationNumber(int number) {
        displayNotificationNumber = number;
    }

    public void onAppStart() {
    }

    public void enable(IUmengCallback callback) {
        if (callback != null) {
            callback.onFailure(NO_SERVICE_CODE, NO_SERVICE_DESC);
        }
    }

    /**
     * Push is never on, so turning it off succeeds.
     */
    public void disable(IUmengCallback callback) {
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /**
     * No device token can be had.
     */
    public void register(UPushRegisterCallback callback) {
        if (callback != null) {
            callback.onFailure(NO_SERVICE_CODE, NO_SERVICE_DESC);
        }
    }

    public void addAlias(String alias, String aliasType, UTrack.ICallBack callback) {
        if (callback != null) {
            callback.onMessage(false, NO_SERVICE_DESC);
        }
    }

    public void deleteAlias(String alias, String aliasType, UTrack.ICallBack callback) {
        if (callback != null) {
            callback.onMessage(false, NO_SERVICE_DESC);
        }
    }

    public void setResourcePackageName(String packageName) {
        resourcePackageName = packageName;
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        messageHandler = handler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        notificationClickHandler = handler;
    }
}
