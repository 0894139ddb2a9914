/*
 * Declares how a presenter hands the view the channel list result, with a refresh flag and the
 * bunner string, or reports a failure.
 */
package app.zalletix.view.liveShow;

import app.zalletix.model.javabean.liveShow.LiveChannelResponse;

import com.sylarix.androidframe.framework.v1.support.MvpView;

/**
 * MVP contract of NewLiveShowChannelListViewActivity.
 */
public interface LiveShowChannelContract {
    interface View extends MvpView {

        void getLiveShowChannelInfo(boolean isRefresh, String bunner, LiveChannelResponse channelResponse);

        void onError();
    }
}
