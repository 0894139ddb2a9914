/*
 * Wraps the RongIM SDK behind a single lazily created instance that the app uses to initialise the
 * SDK, connect a user, send text, image and location messages, manage private conversations and
 * hook click and extension behaviour. init must run first: it stores the application context and
 * sets the flag that getRongIMClient checks. Most public helpers build a message or fill in
 * defaults such as a private conversation type and null push content, then pass it to the
 * lower-level wrappers. Those wrappers all go through getRongIMClient, so they throw before init
 * has completed in the current process. SDK results come back through anonymous callbacks that
 * mostly just log, or that forward to the app's own listener interfaces.
 */
package com.sylarix.rongcloud;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.sylarix.rongcloud.listener.IPortraitClickCallback;
import com.sylarix.rongcloud.listener.IRongConnCallback;
import com.sylarix.rongcloud.listener.MessageProgressListener;
import com.sylarix.rongcloud.listener.RcReceiveMessageListener;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;
import io.rong.imkit.RongIM.ConversationClickListener;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.IRongCallback.ISendMessageCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.RongIMClient.ConnectCallback;
import io.rong.imlib.RongIMClient.ConnectionErrorCode;
import io.rong.imlib.RongIMClient.DatabaseOpenStatus;
import io.rong.imlib.RongIMClient.ErrorCode;
import io.rong.imlib.RongIMClient.OnReceiveMessageListener;
import io.rong.imlib.RongIMClient.ResultCallback;
import io.rong.imlib.RongIMClient.SendImageMessageCallback;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Conversation.ConversationType;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;
import io.rong.message.LocationMessage;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

public class RcManage {

    /**
     * Application context saved by init; it is null until init runs and is used when
     * registerReceiveMessageListener builds the default listener.
     */
    private Context mContext;
    private static final String TAG = "RcManage";
    /**
     * Set to true only after RongIM.init has run in this process; getRongIMClient and connect both
     * check it.
     */
    private boolean mInitSDKFinish = false;

    /**
     * Private so that the only instance is the one held by RcManageHolder.
     */
    private RcManage() {
    }

    /**
     * RcManageHolder is loaded on the first call here, and JVM class initialisation creates the
     * single instance exactly once, without explicit locking.
     */
    public static RcManage getInstance() {
        return RcManageHolder.singleton;
    }


    /**
     * Gate used by every low-level wrapper: it throws a NullPointerException carrying a message
     * when init has not set the flag, for example in a process where init skipped RongIM.init.
     */
    private RongIM getRongIMClient() {
        if (!mInitSDKFinish) {
            throw new NullPointerException("还未初始化融云IM");
        }
        return RongIM.getInstance();
    }

    public void init(Application application, String appKey) {

        mContext = application;

        // The SDK is initialised only in the main process, whose name equals the package name, or
        // in the "io.rong.push" process. In any other process the flag stays false, so later
        // wrapper calls throw.
        if (application.getApplicationInfo().packageName.equals(getCurProcessName(mContext)) ||  "io.rong.push".equals(getCurProcessName(mContext))) {
            RongIM.init(mContext, appKey, true);
            mInitSDKFinish = true;
        }
    }

    /**
     * Finds the current process name by matching this pid against the running process list. It
     * returns null when no entry matches, and then neither comparison in init succeeds.
     */
    private String getCurProcessName(Context context) {

        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);

        for (RunningAppProcessInfo appProcess : manager.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return null;
    }

    /**
     * Connects with the given id string. Results reach connCallback only when it is non-null, so a
     * null callback is allowed.
     */
    public void connect(String currentId, final IRongConnCallback connCallback) {
        Log.d(TAG, "开始执行" + (connCallback == null) + "\n");
        // Without init in this process the method does nothing, and the callback is never called.
        if (mInitSDKFinish)
            RongIMClient.connect(currentId, new ConnectCallback() {
                //用户ID
                @Override
                public void onSuccess(String userId) {
                    Log.d(TAG, "连接融云成功---onSuccess---用户ID:" + userId + "\n");
                    // The new-message and unread-message icons are turned on only after a
                    // successful connect.
                    RongIM.getInstance().enableNewComingMessageIcon(true);
                    RongIM.getInstance().enableUnreadMessageIcon(true);
                    if (connCallback != null)
                        connCallback.onSuccess(userId);

                }

                //错误码
                @Override
                public void onError(ConnectionErrorCode errorCode) {
                    Log.d(TAG, "连接融云失败, 错误码: " + errorCode.getValue() + "\n");
                    // An incorrect token is reported through its own onTokenIncorrect method;
                    // every other error code goes to onError.
                    if (errorCode.equals(ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT)) {
                        if (connCallback != null)
                            connCallback.onTokenIncorrect();
                    } else {
                        if (connCallback != null)
                            connCallback.onError(errorCode);
                    }
                }

                @Override
                public void onDatabaseOpened(DatabaseOpenStatus databaseOpenStatus) {
                }
            });
    }

    public void registerReceiveMessageListener(
            OnReceiveMessageListener receiveMessageListener) {
        // A null argument is replaced with RcReceiveMessageListener, built from mContext, which is
        // still null if init has not run.
        if (receiveMessageListener == null) {
            receiveMessageListener = new RcReceiveMessageListener(mContext);
        }
        RongIM.setOnReceiveMessageListener(receiveMessageListener);
    }

    /**
     * 断开与融云服务器的连接
     */
    public void disconnect() {
        getRongIMClient().disconnect();
    }

    public void logout() {

        // Unlike disconnect, any exception is caught and printed, including the one
        // getRongIMClient throws before init, so calling logout early does not throw.
        try {
            getRongIMClient().logout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送文本消息
     *
     * @param text          聊天文本信息
     * @param targetId      接收消息的用户/聊天 id
     * @param conversationType 会话的类型
     * @param pushContent   push 消息时在通知栏里显示的内容
     * @param pushData      push 附加信息
     */
    public void sendTxtMsg(String text, String targetId, ConversationType conversationType,
                           String pushContent, String pushData) {
        TextMessage textMessage = TextMessage.obtain(text);
        Message message = Message.obtain(targetId, conversationType, textMessage);

        // This goes through RongIM.getInstance() directly rather than getRongIMClient, so the init
        // check is not applied here. The callback only logs the outcome.
        RongIM.getInstance().sendMessage(message, pushContent, pushData, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
                Log.d(TAG, "发送的文本消息已保存至本地数据库中");
            }

            @Override
            public void onSuccess(Message message) {
                if (message.getContent() instanceof TextMessage) {
                    Log.d(TAG, "成功发送文本消息: " + ((TextMessage) message.getContent()).getContent());
                    Log.d(TAG, "文本消息的附加信息: " + ((TextMessage) message.getContent()).getExtra() + "\n");
                }
            }

            @Override
            public void onError(Message message, ErrorCode errorCode) {
                Log.d(TAG, "发送消息失败，错误码: " + errorCode.getValue() + "\n");
            }
        });
    }

    /**
     * 发送文本消息
     *
     * @param message 要发送的消息
     */
    public void sendTextMessage(Message message) {

        // The message goes to the wrapper with no push content or push data. The callback logs the
        // text and extra only when the sent content is a TextMessage.
        sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
                Log.d(TAG, "发送的文本消息已保存至本地数据库中");
            }

            @Override
            public void onSuccess(Message message) {
                if (message.getContent() instanceof TextMessage) {
                    Log.d(TAG, "成功发送文本消息: " + ((TextMessage) message.getContent()).getContent());
                    Log.d(TAG, "文本消息的附加信息: " + ((TextMessage) message.getContent()).getExtra() + "\n");
                }
            }

            @Override
            public void onError(Message message, ErrorCode errorCode) {
                Log.d(TAG, "发送消息失败，错误码: " + errorCode.getValue() + "\n");
            }
        });
    }

    /**
     * Sends an image in a private conversation only, without push content, and reports upload
     * progress to the caller.
     */
    public void sendImageMessage(ImageMessage imageMessage, String targetId,
                                 final MessageProgressListener progressListener) {

        sendImageMessage(ConversationType.PRIVATE, targetId, imageMessage,
                null, null, new SendImageMessageCallback() {

                    @Override
                    public void onAttached(Message msg) {
                        Log.d(TAG, "发送的图片消息已保存至本地数据库中");
                    }

                    @Override
                    public void onError(Message msg, ErrorCode code) {
                        Log.d(TAG, "发送消息失败，错误码: " + code.getValue() + "\n");
                    }

                    @Override
                    public void onSuccess(Message msg) {
                        //发送成功的图片消息
                        if (msg.getContent() instanceof ImageMessage) {
                            Log.d(TAG, "成功发送图片消息, Uri --> "
                                    + ((ImageMessage) msg.getContent()).getThumUri() + "\n");
                        }
                    }

                    @Override
                    public void onProgress(Message msg, int progress) {
                        // Progress is forwarded only when a listener was supplied; attach, success
                        // and error events are only logged.
                        if (progressListener != null)
                            progressListener.onProgress(msg, progress);
                    }
                });
    }

    public void sendLocationMessage(double lat, double lng, String poi, Uri locationURi, String targetId) {

        LocationMessage locationMessage = LocationMessage.obtain(lat, lng, poi, locationURi);
        // The message is always private to targetId. Its callback methods are empty, so the caller
        // gets no result.
        Message message = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, locationMessage);
        sendLocationMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {

            }

            @Override
            public void onSuccess(Message message) {

            }

            @Override
            public void onError(Message message, ErrorCode errorCode) {

            }
        });
    }

    /**
     * 清空指定聊天中的所有消息
     *
     * @param targetId 聊天 id
     */
    public void clearMessages(String targetId) {
        // Always targets the private conversation. The Boolean result only decides which log line
        // is written.
        clearMessages(ConversationType.PRIVATE, targetId, new ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean bool) {
                if (bool) {
                    Log.d(TAG, "执行清空消息成功\n");
                } else {
                    Log.d(TAG, "执行清空消息失败\n");
                }
            }

            @Override
            public void onError(ErrorCode errorCode) {
                Log.d(TAG, "执行清空消息失败，错误码: " + errorCode.getValue() + "\n");
            }
        });
    }
    /**
     * 移除会话
     *
     * @param targetId 聊天 id
     */
    public void deleteConversation(String targetId) {
        // Removes the private conversation with targetId. A false result and an error both log a
        // failure but are not reported to the caller.
        removeConversation(Conversation.ConversationType.PRIVATE, targetId, new ResultCallback<Boolean>() {

            @Override
            public void onSuccess(Boolean bool) {
                if (bool) {
                    Log.d(TAG, "删除会话信息成功\n");
                } else {
                    Log.d(TAG, "删除会话信息失败\n");
                }
            }

            @Override
            public void onError(ErrorCode errorCode) {
                Log.d(TAG, "删除会话信息失败，错误码: " + errorCode.getValue() + "\n");
            }
        });
    }

    /**
     * 发送消息
     *
     * @param message 消息实体类
     * @param pushContent push 消息时在通知栏里显示的内容
     * @param appData push 时的附加信息
     * @param callback 用于通知发送消息的返回结果
     */
    public void sendMessage(Message message, String pushContent , String appData, ISendMessageCallback callback) {
        // Passes the message and push fields straight to the SDK after the init check in
        // getRongIMClient.
        getRongIMClient().sendMessage(message, pushContent, appData, callback);
    }

    /**
     * 发送图片消息
     */
    public void sendImageMessage(ConversationType conversationType,
                                 String targetId,
                                 ImageMessage imgMsg,
                                 String pushContent,
                                 String pushData,
                                 SendImageMessageCallback callback) {

        // A thin pass-through used by the three-argument sendImageMessage. Any conversation type
        // is accepted here.
        getRongIMClient().sendImageMessage(conversationType, targetId, imgMsg, pushContent, pushData, callback);
    }

    /**
     * 发送位置消息
     */
    public void sendLocationMessage(Message message,
                                    String pushContent,
                                    String pushData,
                                    IRongCallback.ISendMessageCallback callback) {

        // Reached from the five-argument sendLocationMessage with null push fields.
        getRongIMClient().sendLocationMessage(message, pushContent, pushData, callback);
    }

    public void clearMessages(ConversationType conversationType,
                              String targetId,
                              final ResultCallback<Boolean> callback) {
        // Passes the caller's callback through unchanged, so the caller receives the SDK's result
        // directly.
        getRongIMClient().clearMessages(conversationType, targetId, callback);
    }

    public void removeConversation(ConversationType conversationType,
                                   String targetId,
                                   final ResultCallback<Boolean> callback) {
        getRongIMClient().removeConversation(conversationType, targetId, callback);
    }

    /**
     * 刷新用户信息缓存
     * @param userInfo 要刷新的用户信息
     */
    public void updateUserInfo(UserInfo userInfo) {
        // Refreshes the SDK's cached user info. It calls RongIM.getInstance() directly, so it
        // skips the init check.
        RongIM.getInstance().refreshUserInfoCache(userInfo);
    }

    /**
     * 点击头像回调事件
     *
     * @param portraitClickListener 头像点击回调
     */
    public void setPortraitClickListener(final IPortraitClickCallback portraitClickListener) {

        // Registers the listener globally on RongIM, so a later call replaces it. Every handler
        // returns false.
        RongIM.setConversationClickListener(new ConversationClickListener() {

            @Override
            public boolean onUserPortraitLongClick(Context context, ConversationType conversationType,
                                                   UserInfo userInfo, String targetId) {
                return false;
            }

            @Override
            public boolean onUserPortraitClick(Context context, ConversationType conversationType,
                                               UserInfo userInfo, String targetId) {

                // portraitClickListener is called without a null check, so it must be non-null by
                // the time a portrait is clicked.
                portraitClickListener.clickPortrait(userInfo);
                return false;
            }
            @Override
            public boolean onMessageLongClick(Context context, View view, Message message) {
                return false;
            }

            @Override
            public boolean onMessageLinkClick(Context context, String s, Message message) {
                return false;
            }

            @Override
            public boolean onMessageClick(Context context, View view, Message message) {
                return false;
            }
        });
    }

    /**
     * 用传入的扩展模块替换默认扩展模块
     * @param extensionModule 新的扩展模块
     */
    public void addNewExtensionModule(IExtensionModule extensionModule) {

        // Every registered DefaultExtensionModule is collected into newExtensionModules first, and
        // non-default modules stay registered.
        List<IExtensionModule> moduleList = RongExtensionManager.getInstance().getExtensionModules();
        ArrayList<IExtensionModule> newExtensionModules = new ArrayList<>();
        if (moduleList != null ){
            IExtensionModule defaultModule = null;
            for (IExtensionModule module : moduleList) {
                if (module instanceof DefaultExtensionModule){
                    defaultModule = module;
                    newExtensionModules.add(module);
                }
            }
            // The new module is registered only when at least one default module was found. If
            // none exists, the method changes nothing and extensionModule is not registered.
            if (defaultModule != null) {
                // Unregistering happens in a separate loop after the scan, so the manager's list
                // is not changed while it is being iterated.
                for (IExtensionModule module: newExtensionModules) {
                    RongExtensionManager.getInstance().unregisterExtensionModule(module);
                }
                RongExtensionManager.getInstance().registerExtensionModule(extensionModule);
            }
        }
    }


    /**
     * Holder for the singleton; because it is a nested class, it is initialised only on its first
     * use in getInstance.
     */
    static class RcManageHolder {
        private static  RcManage singleton = new RcManage();
    }
}
