/*
 * Static video helpers: stopVideo posts a VideoModularPlayCtrlEvent built with null and false on
 * the default EventBus, and the Wi-Fi methods read and set whether play off Wi-Fi is allowed.
 */
package app.zalletix.utils;

import app.zalletix.core.App;
import app.zalletix.model.event.VideoModularPlayCtrlEvent;

import com.sylarix.androidframe.common.network.NetUtil;

import org.greenrobot.eventbus.EventBus;

public final class VideoHelper {
    private VideoHelper() {

    }

    /**
     * 停止正在播放的视频
     */
    public static void stopVideo() {
        VideoModularPlayCtrlEvent videoModularPlayCtrlEvent = new VideoModularPlayCtrlEvent(null, false);
        EventBus.getDefault().post(videoModularPlayCtrlEvent);
    }

    /**
     * True when play off Wi-Fi was allowed earlier or the device is on Wi-Fi now.
     */
    public static boolean isSkipVideoPlayNetCheckTip() {
        return SysHelper.isVideoPlayInNoWifiAllowed() || NetUtil.isWifi(App.getContext());
    }

    /**
     * 允许非wifi状态播放视频
     */
    public static void allowPlayInNoWifi() {
        SysHelper.allowVideoPlayInNoWifi(true);
    }
}
