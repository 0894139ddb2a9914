/*
 * Single-method callback that receives the UserInfo of the tapped portrait.
 */
package com.sylarix.rongcloud.listener;

import io.rong.imlib.model.UserInfo;

/**
 * 聊天页点击头像回调
 */
public interface IPortraitClickCallback {
    void clickPortrait(UserInfo userInfo);
}
