package com.sylarix.rongcloud.message;

import android.view.View;

/**
 * 自定义消息的 ViewHolder
 */
public interface IViewHolder {
    /**
     * The view that gets the chat bubble background; null keeps the item without a bubble.
     */
    View getRootContainer();
}
