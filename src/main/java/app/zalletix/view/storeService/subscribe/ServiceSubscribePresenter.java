/*
 * Fetches the data behind a store-service booking screen (SKU info, bookable dates, time slots and
 * available service persons) and submits the booking check, handing each result to the view. Every
 * request calls ServiceSubscribeWork. Each call is composed with RxSchedulers.request, which gets
 * the context cast to RxAppCompatActivity and the view, and is delivered to an RxSubscriber whose
 * _onNext passes the bean to one view method. Every method returns at once after destroy() clears
 * mWork. All methods except the order check return a bean's createTest() data instead of
 * requesting when mSimulateData is true. Failures usually become a toast of the exception message,
 * and the time and person lists also push null to the view.
 */
package app.zalletix.view.storeService.subscribe;

import android.content.Context;

import app.zalletix.model.javabean.storeService.ReservationDateListBean;
import app.zalletix.model.javabean.storeService.ReservationTimeListBean;
import app.zalletix.model.javabean.storeService.ServiceOrderCheckBean;
import app.zalletix.model.javabean.storeService.ServicePersonLisBean;
import app.zalletix.model.javabean.storeService.ServiceSkuInfoBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.rxjava.RxSchedulers;
import com.sylarix.androidframe.rxjava.RxSubscriber;
import com.sylarix.module.common.BaseAnalysis;

import org.json.JSONException;
import org.json.JSONObject;

public class ServiceSubscribePresenter extends MvpBasePresenter<ServiceSubscribeContract.View> implements ServiceSubscribeContract.Presenter {

    // 数据模拟
    private boolean mSimulateData = false;

    /**
     * Performs the requests; set once in the constructor, nulled by destroy(), and checked first
     * by every public method.
     */
    private ServiceSubscribeWork mWork;

    public ServiceSubscribePresenter(Context context) {
        super(context);
        mWork = new ServiceSubscribeWork();
    }

    @Override
    public void destroy() {
        // With mWork gone, each later request method returns at its first check without touching
        // the view.
        mWork = null;
    }

    @Override
    public void getServiceSkuInfo(String itemId) {
        if (mWork == null) return;

        if (mSimulateData) {
            getView().showSkuInfo(new ServiceSkuInfoBean().createTest());
            return;
        }

        // Only the SKU request checks its argument: an empty itemId shows a toast and nothing is
        // requested.
        if (StringUtils.isEmpty(itemId)) {
            ToastUtil.showToast(mContext, "数据错误");
            return;
        }

        // The context must be an RxAppCompatActivity or this cast throws ClassCastException; the
        // same cast is repeated in every request below.
        mWork.getServiceSkuInfo(mContext, itemId).compose(RxSchedulers.request((RxAppCompatActivity) mContext, getView()))
                .subscribe(new RxSubscriber<ServiceSkuInfoBean>(getView()) {
                    @Override
                    public void _onNext(ServiceSkuInfoBean serviceSkuInfoBean) {
                        getView().showSkuInfo(serviceSkuInfoBean);
                    }

                    @Override
                    public void _onError(Throwable e) {
                        getView().showToast(e.getMessage());
                    }
                });
    }

    @Override
    public void getServiceReservationDateList(String serviceNo) {
        if (mWork == null) return;

        if (mSimulateData) {
            getView().showDateList(new ReservationDateListBean().createTest());
            return;
        }

        // serviceNo is passed on as given, with no emptiness check as in getServiceSkuInfo.
        mWork.getServiceReservationDateList(mContext, serviceNo).compose(RxSchedulers.request((RxAppCompatActivity) mContext, getView()))
                .subscribe(new RxSubscriber<ReservationDateListBean>(getView()) {
                    @Override
                    public void _onNext(ReservationDateListBean o) {
                        getView().showDateList(o);
                    }

                    @Override
                    public void _onError(Throwable e) {
                        getView().showToast(e.getMessage());
                    }
                });
    }

    @Override
    public void getServiceReservationTimeList(String serviceNo, String date, String personNo, String storeId) {
        if (mWork == null) return;

        if (mSimulateData) {
            getView().showTimeList(new ReservationTimeListBean().createTest());
            return;
        }

        mWork.getServiceReservationTimeList(mContext, serviceNo, date, personNo, storeId).compose(RxSchedulers.request((RxAppCompatActivity) mContext, getView()))
                .subscribe(new RxSubscriber<ReservationTimeListBean>(getView()) {
                    @Override
                    public void _onNext(ReservationTimeListBean o) {
                        getView().showTimeList(o);
                    }

                    @Override
                    public void _onError(Throwable e) {
                        getView().showToast(e.getMessage());
                        // After the toast, null is handed to showTimeList so the view gets a
                        // result on failure as well as on success.
                        getView().showTimeList(null);
                    }
                });
    }

    @Override
    public void submitServiceOrderCheck(String shopId, String serviceNo, String serDate, String serTime, String persionNo, String remark) {
        if (mWork == null) return;
        // No simulation branch here: the order check always goes to mWork when it is set.
        mWork.submitServiceOrderCheck(mContext, shopId, serviceNo, serDate, serTime, persionNo, remark).compose(RxSchedulers.request((RxAppCompatActivity) mContext, getView()))
                .subscribe(new RxSubscriber<ServiceOrderCheckBean>(getView()) {
                    @Override
                    public void _onNext(ServiceOrderCheckBean checkBean) {
                        getView().subscribeResult(checkBean);
                    }

                    @Override
                    public void _onError(Throwable e) {
                        try {
                            // The error message is parsed as a JSON object and wrapped in a
                            // BaseAnalysis for subscribeFail; if it is not valid JSON the
                            // JSONException is only printed and the view gets no callback.
                            JSONObject jsonObject = new JSONObject(e.getMessage());
                            getView().subscribeFail(new BaseAnalysis(jsonObject));
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void getServicePersonList(String shopId, String serviceNo, String serDate, String serTime, String endTime) {
        if (mWork == null) return;

        if (mSimulateData) {
            getView().showServicePersonList(new ServicePersonLisBean().createTest());
            return;
        }

        mWork.getServicePersonList(mContext, shopId, serviceNo, serDate, serTime, endTime).compose(RxSchedulers.request((RxAppCompatActivity) mContext, getView()))
                .subscribe(new RxSubscriber<ServicePersonLisBean>(getView()) {
                    @Override
                    public void _onNext(ServicePersonLisBean o) {
                        getView().showServicePersonList(o);
                    }

                    @Override
                    public void _onError(Throwable e) {
                        getView().showToast(e.getMessage());
                        // Null here reaches ServiceSubscribeServerView.setData, which then shows a
                        // toast and hides the person list.
                        getView().showServicePersonList(null);
                    }
                });
    }
}
