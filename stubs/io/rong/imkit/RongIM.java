// Stand-in for RongCloud IMKit's RongIM, the kit's entry point. No IM server is behind it: the
// connection status stays UNCONNECTED, sends fail after being attached (see RongIMClient), and
// nothing is received. Registrations (message types, templates, listeners, providers) are kept;
// opening a private chat starts the rong:// conversation intent as the kit does.
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.MessageTag;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;

public class RongIM {

    private static final RongIM INSTANCE = new RongIM();

    private static final List<Class<? extends MessageContent>> sMessageTypes = new ArrayList<>();
    private static final List<IContainerItemProvider.MessageProvider> sMessageTemplates = new ArrayList<>();
    private static RongIMClient.OnReceiveMessageListener sReceiveMessageListener;
    private static ConversationClickListener sConversationClickListener;
    private static UserInfoProvider sUserInfoProvider;

    private final Map<String, UserInfo> userInfoCache = new HashMap<>();
    private final List<IUnReadMessageObserver> unReadMessageObservers = new ArrayList<>();
    private OnSendMessageListener sendMessageListener;
    private boolean newComingMessageIconEnabled;
    private boolean unreadMessageIconEnabled;

    private RongIM() {
    }

    /**
     * Always the same instance, whether or not init has run.
     */
    public static RongIM getInstance() {
        return INSTANCE;
    }

    /**
     * Creates the RongContext and registers the default extension module, as the kit's init does.
     */
    public static void init(Context context, String appKey, boolean enablePush) {
        RongContext.init(context);
        boolean hasDefault = false;
        for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
            if (module instanceof DefaultExtensionModule) {
                hasDefault = true;
            }
        }
        if (!hasDefault) {
            RongExtensionManager.getInstance().registerExtensionModule(new DefaultExtensionModule());
        }
    }

    /**
     * Kept; no message is ever received to call it with.
     */
    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        sReceiveMessageListener = listener;
    }

    public static void setConversationClickListener(ConversationClickListener listener) {
        sConversationClickListener = listener;
    }

    /**
     * isCacheUserInfo is ignored here; the kit caches the provider's results when it is true.
     */
    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        sUserInfoProvider = provider;
    }

    /**
     * A message type must carry @MessageTag, as the SDK requires.
     */
    public static void registerMessageType(Class<? extends MessageContent> messageContentClass) {
        if (messageContentClass.getAnnotation(MessageTag.class) == null) {
            throw new IllegalArgumentException("MessageTag is missing on " + messageContentClass.getName());
        }
        if (!sMessageTypes.contains(messageContentClass)) {
            sMessageTypes.add(messageContentClass);
        }
    }

    public static void registerMessageTemplate(IContainerItemProvider.MessageProvider provider) {
        sMessageTemplates.add(provider);
    }

    public RongIMClient.ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return RongIMClient.getConnectionStatus();
    }

    public void enableNewComingMessageIcon(boolean enable) {
        newComingMessageIconEnabled = enable;
    }

    public void enableUnreadMessageIcon(boolean enable) {
        unreadMessageIconEnabled = enable;
    }

    /**
     * Never connected, so there is nothing to close.
     */
    public void disconnect() {
    }

    /**
     * Only the user info cache is cleared; the kit's logout also disconnects and stops push.
     */
    public void logout() {
        userInfoCache.clear();
    }

    /**
     * Opens the conversation screen through rong://{package}/conversation/private?targetId=..., the
     * intent the kit starts; the app's conversation activity answers it.
     */
    public void startPrivateChat(Context context, String targetId, String title) {
        Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation")
                .appendPath(Conversation.ConversationType.PRIVATE.getName().toLowerCase(Locale.US))
                .appendQueryParameter("targetId", targetId)
                .appendQueryParameter("title", title == null ? "" : title)
                .build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage(context.getPackageName());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void setSendMessageListener(OnSendMessageListener listener) {
        sendMessageListener = listener;
    }

    /**
     * The send listener may replace the message first (null cancels the send); it is told the
     * result afterwards, like the callback.
     */
    public void sendMessage(Message message, String pushContent, String pushData,
                            final IRongCallback.ISendMessageCallback callback) {
        final OnSendMessageListener listener = sendMessageListener;
        Message toSend = listener != null ? listener.onSend(message) : message;
        if (toSend == null) {
            return;
        }
        RongIMClient.getInstance().sendMessage(toSend, pushContent, pushData, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message msg) {
                if (callback != null) {
                    callback.onAttached(msg);
                }
            }

            @Override
            public void onSuccess(Message msg) {
                if (listener != null) {
                    listener.onSent(msg, null);
                }
                if (callback != null) {
                    callback.onSuccess(msg);
                }
            }

            @Override
            public void onError(Message msg, RongIMClient.ErrorCode errorCode) {
                if (listener != null) {
                    // Every failure reports UNKNOWN here; the kit maps the client's error code
                    // onto the matching SentMessageErrorCode, such as NOT_IN_GROUP.
                    listener.onSent(msg, SentMessageErrorCode.UNKNOWN);
                }
                if (callback != null) {
                    callback.onError(msg, errorCode);
                }
            }
        });
    }

    public void sendLocationMessage(Message message, String pushContent, String pushData,
                                    IRongCallback.ISendMessageCallback callback) {
        sendMessage(message, pushContent, pushData, callback);
    }

    /**
     * Nothing is uploaded: the message is attached and then fails like any send, with no progress.
     */
    public void sendImageMessage(Conversation.ConversationType type, String targetId, ImageMessage content,
                                 String pushContent, String pushData,
                                 final RongIMClient.SendImageMessageCallback callback) {
        sendMessage(Message.obtain(targetId, type, content), pushContent, pushData,
                new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(Message message) {
                        if (callback != null) {
                            callback.onAttached(message);
                        }
                    }

                    @Override
                    public void onSuccess(Message message) {
                        if (callback != null) {
                            callback.onSuccess(message);
                        }
                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                        if (callback != null) {
                            callback.onError(message, errorCode);
                        }
                    }
                });
    }

    public void clearMessages(Conversation.ConversationType type, String targetId,
                              RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().clearMessages(type, targetId, callback);
    }

    public void removeConversation(Conversation.ConversationType type, String targetId,
                                   RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().removeConversation(type, targetId, callback);
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        if (userInfo != null && userInfo.getUserId() != null) {
            userInfoCache.put(userInfo.getUserId(), userInfo);
        }
    }

    /**
     * Kept; the count never changes because nothing is received.
     */
    public void addUnReadMessageCountChangedObserver(IUnReadMessageObserver observer,
                                                     Conversation.ConversationType... types) {
        // The types are ignored; the kit counts unread messages only in the conversation types
        // given.
        if (observer != null && !unReadMessageObservers.contains(observer)) {
            unReadMessageObservers.add(observer);
        }
    }

    public interface ConversationClickListener {
        boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType,
                                    UserInfo userInfo, String targetId);

        boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType,
                                        UserInfo userInfo, String targetId);

        boolean onMessageClick(Context context, View view, Message message);

        boolean onMessageLinkClick(Context context, String link, Message message);

        boolean onMessageLongClick(Context context, View view, Message message);
    }

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    public interface OnSendMessageListener {
        /**
         * @return the message to send, or null to cancel
         */
        Message onSend(Message message);

        /**
         * @param errorCode null when sent
         */
        boolean onSent(Message message, SentMessageErrorCode errorCode);
    }

    public enum SentMessageErrorCode {
        UNKNOWN,
        NOT_IN_DISCUSSION,
        NOT_IN_GROUP,
        NOT_IN_CHATROOM,
        REJECTED_BY_BLACKLIST
    }
}
