/*
 * Requests today-share data through RequestApi, parses the result into TodayShareInfo, and passes
 * it to the listener set with setTodayShareContract. Failures produce no callback.
 */
package app.zalletix.view.groupEarn;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.model.javabean.groupEarn.TodayShareInfo;

import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

/**
 * 今日分享信息表现层
 */
public class TodaySharePresenter {

    private Context context;
    public void setTodayShareContract(TodayShareContract todayShareContract) {
        this.todayShareContract = todayShareContract;
    }

    /**
     * May be null. In that case a response is parsed and then dropped.
     */
    private TodayShareContract todayShareContract;

    public TodaySharePresenter(Context context) {
        this.context = context;
    }

    public void getTodayShareInfo() {
        RequestApi.getInstance().getTodayShare(new StandardCallback(context, false, false) {
            @Override
            public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                // Parsing happens before the listener check, and any exception it throws leaves
                // onResult, because onResult declares throws Exception.
                TodayShareInfo data = JsonAnalysis.getInstance().fromJson(baseAnalysis.getResult(), TodayShareInfo.class);
                if (todayShareContract != null) {
                    todayShareContract.getTodayShareInfo(data);
                }
            }

            @Override
            public void onError(int resultCode) {

            }
        });
    }

}
