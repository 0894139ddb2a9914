// Stand-in for RongCloud IMLib's MessageContent: the base of every message body. A message type
// is a subclass annotated with @MessageTag that encodes its fields to bytes (JSON) and, for the
// SDK, has a byte[] constructor that decodes them.
package io.rong.imlib.model;

import android.os.Parcelable;

public abstract class MessageContent implements Parcelable {

    /**
     * Sender info carried with the content; null unless set.
     */
    private UserInfo userInfo;

    public abstract byte[] encode();

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
