// Stand-in for RongCloud IMKit's RongExtension, the chat input bar that hosts the plugins. The
// stand-in ConversationFragment shows no input bar, so no plugin is ever clicked from one.
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

public class RongExtension extends LinearLayout {

    private String targetId;
    private Conversation.ConversationType conversationType;

    public RongExtension(Context context) {
        super(context);
    }

    public RongExtension(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Id of the conversation the bar belongs to; null here, as no conversation is bound.
     */
    public String getTargetId() {
        return targetId;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    /**
     * Starts a plugin's activity from the hosting activity. The kit would route the result back
     * to the plugin; with no input bar behind this stand-in, no result is routed.
     */
    public void startActivityForPluginResult(Intent intent, int requestCode, IPluginModule pluginModule) {
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).startActivityForResult(intent, requestCode);
        }
    }
}
