/*
 * Presenter for the service detail screen that delegates both network calls to ServiceDetailWork
 * and turns each callback outcome into a view method. getServiceDetailInfo loads the detail for a
 * customer at a given location, and submitCollectState sends a collect-state change. Neither keeps
 * any result, so each call goes straight from the work object's callback to the view.
 */
package app.zalletix.presenter.storeService;

import android.content.Context;

import app.zalletix.contract.storeService.ServiceDetailContract;
import app.zalletix.model.javabean.storeService.ServiceDetailBean;
import app.zalletix.model.modelWork.storeService.ServiceDetailWork;

import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

/**
 * Describe : 美容详情页P层
 */

public class ServiceDetailPresenter extends MvpBasePresenter<ServiceDetailContract.View> implements ServiceDetailContract.Presenter{

    private Context mContext;
    private ServiceDetailWork mWork;

    public ServiceDetailPresenter(Context context){
        super(context);
        // The field is set to the same context given to super and is passed to each
        // StandardCallback.
        this.mContext = context;
        mWork = new ServiceDetailWork();
    }

    @Override
    public void destroy() {

    }

    @Override
    public void getServiceDetailInfo(String customerId, String serviceId,String longitude,String latitude) {
        mWork.getServiceDetailInfo(customerId, serviceId,longitude, latitude, new StandardCallback(mContext, true, false) {

            @Override
            public void onError(int code) {

            }

            @Override
            public void onResult(BaseAnalysis analysis) throws Exception {
                // The result is parsed without checking success(), and the parsed bean goes to the
                // view as the loaded detail.
                ServiceDetailBean serviceDetailBean = JsonAnalysis.getInstance().fromJson(analysis.getResult(), ServiceDetailBean.class);
                getView().showServiceDetailInfoSucess(serviceDetailBean);
            }

            @Override
            public void onError(BaseAnalysis analysis) {
                super.onError(analysis);
                //接口状态码: 业务错误接口状态值为1
                if (analysis.isErrorCodeOne()) {
                    getView().showServiceDetailInfoFail();
                }
                //若为开关门店则弹窗选择门店
                if ("002".equals(analysis.getStatus())) {
                    getView().showSwitchShop(analysis);
                }
            }
        });
    }

    @Override
    public void submitCollectState(String customerId, String serviceId, String collectState) {
        mWork.submitCollectState(customerId, serviceId, collectState, new StandardCallback(mContext) {
            @Override
            public void onResult(BaseAnalysis analysis) throws Exception {
                // A result whose success() is false triggers neither view method.
                if (analysis.success()) {
                    getView().collectStateSuccess();
                }
            }

            @Override
            public void onError(int code) {
                getView().collectStateFail();
            }

        });
    }
}
