/*
 * Callbacks by which a presenter reports to the trailer screen; each of its two requests, loading
 * the notice list and pushing one notice, has a matching error and finish method.
 */
package app.zalletix.view.liveShow;

import app.zalletix.model.javabean.liveShow.LiveShowTrailerResponse;
import app.zalletix.model.javabean.liveShow.LiveTrailerBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

/**
 * MVP contract of NewLiveShowTrailerActivity.
 */
public interface NewLiveShowTrailerContract {
    interface View extends MvpView {

        /**
         * The flag matches the one given to the finish callback of the same load.
         */
        void getLiveAdvanceNoticeListError(boolean refresh);

        void getLiveAdvanceNoticeListFinish(boolean refresh, LiveShowTrailerResponse showTrailerResponse);

        void liveAdvanceNoticePushError();

        void liveAdvanceNoticePushFinish(LiveTrailerBean tralierBean);
    }
}
