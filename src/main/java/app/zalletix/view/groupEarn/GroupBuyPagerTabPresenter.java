/*
 * Requests the group-earn tab list through RequestApi's callback directly, without an Observable.
 * It parses the result JSON into GroupEarnTabBean objects with Gson and passes the list to the
 * view. Both error callbacks only log, so the view receives no call when the request fails.
 */
package app.zalletix.view.groupEarn;

import android.content.Context;
import android.util.Log;

import app.zalletix.api.RequestApi;
import app.zalletix.model.javabean.groupEarn.GroupEarnTabBean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import java.util.List;

public class GroupBuyPagerTabPresenter extends MvpBasePresenter<GroupBuyPagerTabContract.View> {

    public GroupBuyPagerTabPresenter(Context context) {
        super(context);
    }

    @Override
    public void destroy() {

    }

    /**
     * Results are delivered on whatever thread StandardCallback calls back on, because no
     * scheduler is applied here.
     */
    public void getTodayGroupEarnTabData() {
        RequestApi.getInstance().getTodayGroupEarnTabData(new StandardCallback(mContext) {
            @Override
            public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                Log.i("464546546", "onResult: "+baseAnalysis.getResult());
                // For a null or empty result string Gson returns null, which is passed on
                // unchanged. The fragment's adapter needs a non-null list.
                List<GroupEarnTabBean> list = new Gson().fromJson(baseAnalysis.getResult(), new TypeToken<List<GroupEarnTabBean>>() {
                }.getType());
                getView().getTodayGroupEarnTabSuccess(list);
            }

            @Override
            public void onError(int i) {
                // Only logs the code, so the view keeps whatever it showed before.
                Log.i("464546546", "onError: "+i);
            }

            @Override
            public void onError(BaseAnalysis baseAnalysis) {
                // Runs StandardCallback's own error handling first, then logs the server message.
                super.onError(baseAnalysis);
                Log.i("464546546", "onError: "+baseAnalysis.msg());
            }
        });
    }

}
