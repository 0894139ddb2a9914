package app.zalletix.presenter.storeService;

import android.content.Context;

import app.zalletix.contract.storeService.ServiceSubmitOrderContract;
import app.zalletix.model.javabean.storeService.ServiceOrderBean;
import app.zalletix.model.javabean.storeService.ServiceOrderCheckBean;
import app.zalletix.model.javabean.storeService.ServicePersonLisBean;
import app.zalletix.model.modelWork.storeService.ServiceSubmitOrderWork;

import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

/**
 * Describe : 服务预约提交订单P层
 * <p>
 * Loads the service persons, checks the chosen persons and submits the service order. Business
 * errors are handed to the view by status: error code one (store closed / switched) asks for a
 * store switch, "002" the person is already booked, "003" not enough persons for the time slot,
 * "005" an order is still waiting for payment.
 */
public class ServiceSubmitOrderPresenter extends MvpBasePresenter<ServiceSubmitOrderContract.View> implements ServiceSubmitOrderContract.Presenter {

    private static final String STATUS_ALREADY_RESERVE = "002";
    private static final String STATUS_PEOPLE_NOT_ENOUGH = "003";
    private static final String STATUS_WAIT_PAY = "005";

    private ServiceSubmitOrderWork mWork;

    public ServiceSubmitOrderPresenter(Context context) {
        super(context);
        mWork = new ServiceSubmitOrderWork();
    }

    @Override
    public void destroy() {
        mWork = null;
    }

    /**
     * 获取服务人员列表; the five values are passed on in order (service, sku, count, date, time).
     */
    @Override
    public void getServicePersonList(String serviceId, String skuId, String itemNum, String date, String time) {
        if (mWork == null) {
            return;
        }
        mWork.getServicePersonList(serviceId, skuId, itemNum, date, time, new StandardCallback(mContext, true, false) {
            @Override
            public void onResult(BaseAnalysis analysis) throws Exception {
                ServicePersonLisBean bean = JsonAnalysis.getInstance().fromJson(analysis.getResult(), ServicePersonLisBean.class);
                getView().showServicePersonList(bean);
            }

            @Override
            public void onError(BaseAnalysis analysis) {
                super.onError(analysis);
                getView().showServicePersonList(null);
            }

            @Override
            public void onError(int code) {
            }
        });
    }

    /**
     * 提交订单; the values are passed on in order to RequestApi.submitServiceOrder.
     */
    @Override
    public void submitOrder(String customerId, String serviceId, String skuId, String itemNum, String date, String time, String mobile,
                            String memo, String phoneAreaCode, String jsonServicePersionNo, String customerName) {
        if (mWork == null) {
            return;
        }
        getView().startLoading();
        mWork.submitOrder(customerId, serviceId, skuId, itemNum, date, time, mobile, memo, phoneAreaCode, jsonServicePersionNo, customerName,
                new StandardCallback(mContext, true, false) {
                    @Override
                    public void onResult(BaseAnalysis analysis) throws Exception {
                        getView().stopLoading();
                        ServiceOrderBean bean = JsonAnalysis.getInstance().fromJson(analysis.getResult(), ServiceOrderBean.class);
                        if (bean == null) {
                            getView().submitOrderFail();
                            return;
                        }
                        getView().submitOrderSuccess(bean);
                    }

                    @Override
                    public void onError(BaseAnalysis analysis) {
                        getView().stopLoading();
                        if (!dispatchError(analysis)) {
                            getView().showToast(analysis.msg());
                        }
                        getView().submitOrderFail();
                    }

                    @Override
                    public void onError(int code) {
                        getView().stopLoading();
                        getView().submitOrderFail();
                    }
                });
    }

    /**
     * Checks the chosen persons for the time slot; the result goes to View.subscribeResult.
     */
    @Override
    public void submitServiceOrderCheck(String serviceId, String skuId, String itemNum, String date, String time, String jsonServicePersionNo) {
        if (mWork == null) {
            return;
        }
        mWork.submitServiceOrderCheck(serviceId, skuId, itemNum, date, time, jsonServicePersionNo, new StandardCallback(mContext, true, false) {
            @Override
            public void onResult(BaseAnalysis analysis) throws Exception {
                ServiceOrderCheckBean bean = JsonAnalysis.getInstance().fromJson(analysis.getResult(), ServiceOrderCheckBean.class);
                getView().subscribeResult(bean);
            }

            @Override
            public void onError(BaseAnalysis analysis) {
                if (!dispatchError(analysis)) {
                    getView().showToast(analysis.msg());
                }
            }

            @Override
            public void onError(int code) {
            }
        });
    }

    /**
     * Hands a business error with a known status to its dialog.
     *
     * @return false when the status has no dialog of its own
     */
    private boolean dispatchError(BaseAnalysis analysis) {
        if (analysis.isErrorCodeOne()) {
            getView().showSwitchShop(analysis);
        } else if (STATUS_ALREADY_RESERVE.equals(analysis.getStatus())) {
            getView().showPeopleAlreadyReserve(analysis);
        } else if (STATUS_PEOPLE_NOT_ENOUGH.equals(analysis.getStatus())) {
            getView().showPeopleNumNotEnough(analysis);
        } else if (STATUS_WAIT_PAY.equals(analysis.getStatus())) {
            getView().showWaitPayDialog(analysis);
        } else {
            return false;
        }
        return true;
    }
}
