// Stand-in for the Udesk customer-service SDK's UI module UdeskSDKManager: keeps the account
// (also in shared preferences, read back through PreferenceHelper), the push id and the last chat
// config, and opens the chat screen. No chat service is behind it: there are never unread
// messages, and logout and delete have nothing to clear on a server.
package com.sylarix.udesk;

import android.content.Context;
import android.content.Intent;

import com.sylarix.udesk.activity.UdeskChatActivity;
import com.sylarix.udesk.config.UdeskConfig;

import java.util.ArrayList;
import java.util.List;

import udesk.core.UdeskConst;
import udesk.core.model.MessageInfo;

public class UdeskSDKManager {

    private static final UdeskSDKManager INSTANCE = new UdeskSDKManager();

    private UdeskConfig udeskConfig = new UdeskConfig.Builder().build();
    private String registerId;

    private UdeskSDKManager() {
    }

    public static UdeskSDKManager getInstance() {
        return INSTANCE;
    }

    public void initApiKey(Context context, String domain, String appKey, String appId) {
        PreferenceHelper.write(context, UdeskConst.SharePreParams.Udesk_Domain, UdeskConst.SharePreParams.Udesk_Domain, domain);
        PreferenceHelper.write(context, UdeskConst.SharePreParams.Udesk_App_Key, UdeskConst.SharePreParams.Udesk_App_Key, appKey);
        PreferenceHelper.write(context, UdeskConst.SharePreParams.Udesk_App_Id, UdeskConst.SharePreParams.Udesk_App_Id, appId);
    }

    public void setRegisterId(Context context, String registerId) {
        this.registerId = registerId;
    }

    /** The config of the last chat opened (a default one before). */
    public UdeskConfig getUdeskConfig() {
        return udeskConfig;
    }

    /** Opens the chat screen for the customer with this token, with config. */
    public void entryChat(Context context, UdeskConfig config, String token) {
        if (config != null) {
            udeskConfig = config;
        }
        Intent intent = new Intent(context, UdeskChatActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public List<MessageInfo> getUnReadMessages(Context context, String token) {
        return new ArrayList<>();
    }

    public int getCurrentConnectUnReadMsgCount(Context context, String token) {
        return 0;
    }

    public void deleteMsg(Context context, String token) {
    }

    public void logoutUdesk(Context context) {
        registerId = null;
    }
}
