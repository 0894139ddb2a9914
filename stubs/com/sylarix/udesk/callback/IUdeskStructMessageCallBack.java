// Stand-in for the Udesk customer-service SDK's UI module IUdeskStructMessageCallBack: a tap in a
// structured message.
package com.sylarix.udesk.callback;

import android.content.Context;

public interface IUdeskStructMessageCallBack {
    void structMsgCallBack(Context context, String content);
}
