// Stand-in for RongCloud IMLib's IRongCallback: holds the send-result callback interface.
package io.rong.imlib;

import io.rong.imlib.model.Message;

public interface IRongCallback {

    /**
     * onAttached when the message is stored locally, then onSuccess or onError.
     */
    interface ISendMessageCallback {
        void onAttached(Message message);

        void onSuccess(Message message);

        void onError(Message message, RongIMClient.ErrorCode errorCode);
    }
}
