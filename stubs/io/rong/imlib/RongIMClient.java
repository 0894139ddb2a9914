// Stand-in for RongCloud IMLib's RongIMClient: the connection and message store client. There is
// no IM server behind it: connect always answers an error, sends fail after being attached,
// joining a chat room fails, and nothing is ever received. Local-only operations (insert, delete,
// unread count) answer as an empty local store would. Results come on the main thread, as the
// SDK's do.
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.typingmessage.TypingStatus;

public class RongIMClient {

    private static final RongIMClient INSTANCE = new RongIMClient();
    private static final ConnectionStatusListener.ConnectionStatus sConnectionStatus =
            ConnectionStatusListener.ConnectionStatus.UNCONNECTED;
    private static TypingStatusListener sTypingStatusListener;
    private static Handler sMainHandler;

    private final AtomicInteger mNextMessageId = new AtomicInteger(1);

    private RongIMClient() {
    }

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    /**
     * No server to reach: an empty token is refused as incorrect, any other token times out. The
     * status stays UNCONNECTED.
     */
    public static void connect(String token, final ConnectCallback callback) {
        final ConnectionErrorCode code = TextUtils.isEmpty(token)
                ? ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT : ConnectionErrorCode.RC_CONNECT_TIMEOUT;
        if (callback != null) {
            postToMain(new Runnable() {
                @Override
                public void run() {
                    callback.onError(code);
                }
            });
        }
    }

    /**
     * Kept for the typing indicator; no typing status ever arrives.
     */
    public static void setTypingStatusListener(TypingStatusListener listener) {
        sTypingStatusListener = listener;
    }

    /**
     * Never connected, so always UNCONNECTED. Read by RongIM.getCurrentConnectionStatus.
     */
    public static ConnectionStatusListener.ConnectionStatus getConnectionStatus() {
        return sConnectionStatus;
    }

    /**
     * Runs the task on the main thread after the current one, the way SDK callbacks arrive.
     */
    public static void postToMain(Runnable task) {
        synchronized (RongIMClient.class) {
            if (sMainHandler == null) {
                sMainHandler = new Handler(Looper.getMainLooper());
            }
        }
        sMainHandler.post(task);
    }

    /**
     * The message is given an id and attached (stored locally as SENDING); with no connection it
     * then fails with RC_NET_UNAVAILABLE and its status becomes FAILED.
     */
    public void sendMessage(final Message message, String pushContent, String pushData,
                            final IRongCallback.ISendMessageCallback callback) {
        message.setMessageId(mNextMessageId.getAndIncrement());
        message.setMessageDirection(Message.MessageDirection.SEND);
        message.setSentTime(System.currentTimeMillis());
        message.setSentStatus(Message.SentStatus.SENDING);
        postToMain(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onAttached(message);
                }
                message.setSentStatus(Message.SentStatus.FAILED);
                if (callback != null) {
                    callback.onError(message, ErrorCode.RC_NET_UNAVAILABLE);
                }
            }
        });
    }

    /**
     * Inserts a local-only outgoing message; this needs no server, so it succeeds with a fresh id.
     */
    public void insertOutgoingMessage(Conversation.ConversationType type, String targetId,
                                      Message.SentStatus sentStatus, MessageContent content,
                                      final ResultCallback<Message> callback) {
        final Message message = Message.obtain(targetId, type, content);
        message.setMessageId(mNextMessageId.getAndIncrement());
        message.setMessageDirection(Message.MessageDirection.SEND);
        message.setSentStatus(sentStatus);
        message.setSentTime(System.currentTimeMillis());
        if (callback != null) {
            postToMain(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(message);
                }
            });
        }
    }

    /**
     * Local delete: answers true.
     */
    public void deleteMessages(int[] messageIds, final ResultCallback<Boolean> callback) {
        answer(callback, Boolean.TRUE);
    }

    /**
     * Nothing is ever received, so every conversation has 0 unread messages.
     */
    public void getUnreadCount(Conversation.ConversationType type, String targetId,
                               final ResultCallback<Integer> callback) {
        answer(callback, 0);
    }

    /**
     * Nothing is ever received, so the local store holds no conversation: answers an empty list.
     */
    public void getConversationList(ResultCallback<List<Conversation>> callback,
                                    Conversation.ConversationType... types) {
        answer(callback, new ArrayList<Conversation>());
    }

    /**
     * Local clear: answers true.
     */
    public void clearMessages(Conversation.ConversationType type, String targetId,
                              ResultCallback<Boolean> callback) {
        answer(callback, Boolean.TRUE);
    }

    /**
     * Local removal: answers true.
     */
    public void removeConversation(Conversation.ConversationType type, String targetId,
                                   ResultCallback<Boolean> callback) {
        answer(callback, Boolean.TRUE);
    }

    /**
     * Joining needs the server, so it fails with RC_NET_UNAVAILABLE.
     */
    public void joinChatRoom(String chatRoomId, int defMessageCount, final OperationCallback callback) {
        if (callback != null) {
            postToMain(new Runnable() {
                @Override
                public void run() {
                    callback.onError(ErrorCode.RC_NET_UNAVAILABLE);
                }
            });
        }
    }

    /**
     * Leaving a room that was never joined succeeds.
     */
    public void quitChatRoom(String chatRoomId, final OperationCallback callback) {
        if (callback != null) {
            postToMain(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess();
                }
            });
        }
    }

    private static <T> void answer(final ResultCallback<T> callback, final T value) {
        if (callback != null) {
            postToMain(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(value);
                }
            });
        }
    }

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);

        public abstract void onDatabaseOpened(DatabaseOpenStatus databaseOpenStatus);
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class SendImageMessageCallback {
        public abstract void onAttached(Message message);

        public abstract void onError(Message message, ErrorCode code);

        public abstract void onSuccess(Message message);

        public abstract void onProgress(Message message, int progress);
    }

    public interface OnReceiveMessageListener {
        /**
         * @param left messages still waiting to be delivered after this one
         */
        boolean onReceived(Message message, int left);
    }

    public interface TypingStatusListener {
        void onTypingStatusChanged(Conversation.ConversationType type, String targetId,
                                   Collection<TypingStatus> typingStatusSet);
    }

    public interface ConnectionStatusListener {

        void onChanged(ConnectionStatus status);

        enum ConnectionStatus {
            NETWORK_UNAVAILABLE(-1),
            CONNECTED(0),
            CONNECTING(1),
            UNCONNECTED(2),
            KICKED_OFFLINE_BY_OTHER_CLIENT(3),
            TOKEN_INCORRECT(4);

            private final int value;

            ConnectionStatus(int value) {
                this.value = value;
            }

            public int getValue() {
                return value;
            }
        }
    }

    public enum ConnectionErrorCode {
        RC_CONN_TOKEN_INCORRECT(31004),
        RC_CONNECT_TIMEOUT(34006);

        private final int code;

        ConnectionErrorCode(int code) {
            this.code = code;
        }

        public int getValue() {
            return code;
        }
    }

    public enum ErrorCode {
        UNKNOWN(-1),
        RC_NET_UNAVAILABLE(30002);

        private final int code;

        ErrorCode(int code) {
            this.code = code;
        }

        public int getValue() {
            return code;
        }
    }

    public enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS,
        DATABASE_OPEN_ERROR
    }
}
