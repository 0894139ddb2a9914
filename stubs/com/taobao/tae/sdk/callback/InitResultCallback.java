// Stand-in for Taobao TAE SDK's InitResultCallback: the outcome of TaeSDK.asyncInit.
package com.taobao.tae.sdk.callback;

public interface InitResultCallback {
    void onSuccess();

    void onFailure(int code, String msg);
}
