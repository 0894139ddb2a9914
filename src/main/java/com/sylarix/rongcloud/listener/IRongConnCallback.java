/*
 * Three callbacks for connection outcomes: an incorrect token, success with a string, or an error
 * code.
 */
package com.sylarix.rongcloud.listener;

import io.rong.imlib.RongIMClient;

public interface IRongConnCallback {
    public void onTokenIncorrect();
    public void onSuccess(String s);
    public void onError(RongIMClient.ConnectionErrorCode errorCode);
}
