/*
 * Loads the enrollment detail of one offline activity and passes the parsed OffLineActivityBean to
 * the attached view. The request sends the coordinates held by App's customerLng and customerLat.
 * Only a successful result reaches the view; the error callback does nothing, so on failure the
 * view receives no call.
 */
package app.zalletix.view.offlineActivities;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.core.App;
import app.zalletix.model.javabean.offlineActivities.OffLineActivityBean;

import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

public class MyOfflineDetailPresenter extends MvpBasePresenter<MyOfflineDetailContract.View>{


    private Context mContext;

    /**
     * The context is kept because each request's StandardCallback needs it.
     */
    public MyOfflineDetailPresenter(Context context) {
        super(context);
        mContext = context ;
    }

    @Override
    public void destroy() {

    }

    /**
     * On success the result JSON is parsed into an OffLineActivityBean and handed to the view's
     * getCustomerActivityDetail.
     */
    public void getCustomerActivityDetail(String activityDetailId,double longitude,double latitude){

        RequestApi.getInstance().getCustomerActivityDetail(activityDetailId,
                App.getContext().customerLng,
                App.getContext().customerLat,
                new StandardCallback(mContext,true,true) {
                    @Override
                    public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                        OffLineActivityBean bean = JsonAnalysis.getInstance().fromJson(baseAnalysis.getResult(), OffLineActivityBean.class);
                        getView().getCustomerActivityDetail(bean);
                    }

                    @Override
                    public void onError(int i) {

                    }
                });

    }

}
