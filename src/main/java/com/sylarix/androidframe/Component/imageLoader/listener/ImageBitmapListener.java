/*
 * Callback pair for fetching a remote image as a Bitmap, keyed by the requested url.
 */
package com.sylarix.androidframe.Component.imageLoader.listener;

import android.graphics.Bitmap;

/**
 * 获取网络图片Bitmap的回调。url 为请求时传入的地址，可用来区分同时进行的多个请求。
 */
public interface ImageBitmapListener {

    void getBitmapSuccess(String url, Bitmap bitmap);

    void getBitmapError(String url);
}
