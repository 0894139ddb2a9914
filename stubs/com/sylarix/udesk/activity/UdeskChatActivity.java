// Stand-in for the Udesk customer-service SDK's UI module UdeskChatActivity: the chat screen. No
// chat service is behind the stand-ins, so it only says that online service is unavailable.
package com.sylarix.udesk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class UdeskChatActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView message = new TextView(this);
        message.setGravity(Gravity.CENTER);
        message.setText("在线客服暂不可用");
        setContentView(message);
    }
}
