// Stand-in for Umeng Push's UmengNotificationClickHandler: told when the user opens a push
// notification whose action is custom. No push ever arrives through the stand-in.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {

    public void dealWithCustomAction(Context context, UMessage msg) {
    }
}
