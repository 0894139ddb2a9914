package com.sylarix.module.common;

import android.content.Context;

/**
 * Token 过期时的回调。HttpCallBack 收到 token 过期的应答（{@link BaseAnalysis#isTokenOverdue()}）时，
 * 不再回调 onSuccess，而是交给此接口去换取新 token，换到之后再用 {@link #requestAgain()} 重发原请求。
 */
public interface HttpTokenCallBack {

    /**
     * 请求新的用户 token
     *
     * @param context 发起原请求的上下文，可能为 null
     */
    void getNewUserToken(Context context);

    /**
     * 第一次换取失败后，再请求一次新的用户 token
     *
     * @param context      发起原请求的上下文
     * @param oldUserToken 换取前的旧 token，用来判断其间是否已被别处换新
     */
    void getNewUserTokenAgain(Context context, String oldUserToken);

    /**
     * 拿到新 token 后重发原请求
     */
    void requestAgain();
}
