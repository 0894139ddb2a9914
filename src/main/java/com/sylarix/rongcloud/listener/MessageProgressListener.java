package com.sylarix.rongcloud.listener;

import io.rong.imlib.model.Message;

/**
 * 图片消息上传进度
 */
public interface MessageProgressListener {
    /**
     * @param progress 0 to 100
     */
    void onProgress(Message message, int progress);
}
