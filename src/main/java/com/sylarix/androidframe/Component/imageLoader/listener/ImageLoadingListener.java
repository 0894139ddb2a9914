/*
 * Callback that reports whether loading an image url into a given ImageView succeeded or failed.
 */
package com.sylarix.androidframe.Component.imageLoader.listener;

import android.widget.ImageView;

/**
 * 图片加载结果回调：加载完成或失败时回调，参数为目标控件和图片地址。
 */
public interface ImageLoadingListener {

    void onSuccess(ImageView imageView, String imageUrl);

    void onError(ImageView imageView, String imageUrl);
}
