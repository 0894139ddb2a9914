/*
 * Fetches pages of live channel data for the current customer, tracking the page index across
 * calls. It hands the banner string and the parsed response to the attached view.
 */
package app.zalletix.view.liveShow;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.liveShow.LiveChannelResponse;

import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

/**
 * 直播频道presenter
 */
public class LiveShowChannelPresenter extends MvpBasePresenter<LiveShowChannelContract.View> {
    private Context mContext;

    public LiveShowChannelPresenter(Context context) {
        super(context);
        mContext = context;
    }

    public void getLiveShowChannelList(final boolean isRefresh) {
        if (isRefresh) {
            // A refresh resets the page counter before the request reads it through getIndexPage.
            resetPage();
        }
        RequestApi.getInstance().getLiveChannelList(Constants.getCustomerId(), getIndexPage(), new StandardCallback(mContext) {
            @Override
            public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                // The page advances before parsing, so it moves on even if the parsing below
                // throws. On error it stays put, so a retry asks for the same page.
                addPage();

                String banner = baseAnalysis.getStringFromResult("liveBannerList");
                LiveChannelResponse channelResponse = JsonAnalysis.getInstance().fromJson(baseAnalysis.getResult(), LiveChannelResponse.class);
                getView().getLiveShowChannelInfo(isRefresh, banner, channelResponse);
            }

            @Override
            public void onError(int errorType) {
                getView().onError();
            }
        });
    }

    @Override
    public void destroy() {

    }
}
