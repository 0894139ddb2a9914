/*
 * Shared constant array of loading-animation frame drawable IDs, listed in play order.
 */
package com.sylarix.androidframe.customView.loading;

import com.sylarix.androidframe.R;

/**
 * 加载动画的帧图片资源，按播放顺序排列。
 */
public interface PictureInterface {

    int[] srcId = {
            R.drawable.loading_frame_1,
            R.drawable.loading_frame_2,
            R.drawable.loading_frame_3,
            R.drawable.loading_frame_4
    };
}
