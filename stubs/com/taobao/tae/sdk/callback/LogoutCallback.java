// Stand-in for Taobao TAE SDK's LogoutCallback: the outcome of TaeSDK.logout.
package com.taobao.tae.sdk.callback;

public interface LogoutCallback {
    void onSuccess();

    void onFailure(int code, String message);
}
