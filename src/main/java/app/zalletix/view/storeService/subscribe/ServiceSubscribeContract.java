/*
 * Declares the MVP contract for the service booking screen: the view callbacks that receive loaded
 * data, the presenter requests the screen issues, and the work calls that return rx Observables
 * for each request. Each presenter method has a work counterpart taking the same strings plus a
 * Context, and each result type matches one view callback. Quantities, dates and ids are all
 * passed as strings, so a quantity of 3 travels as "3".
 */
package app.zalletix.view.storeService.subscribe;

import android.content.Context;

import app.zalletix.model.javabean.storeService.ReservationDateListBean;
import app.zalletix.model.javabean.storeService.ReservationTimeListBean;
import app.zalletix.model.javabean.storeService.ServiceOrderCheckBean;
import app.zalletix.model.javabean.storeService.ServicePersonLisBean;
import app.zalletix.model.javabean.storeService.ServiceSkuInfoBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;
import com.sylarix.module.common.BaseAnalysis;

import rx.Observable;

public class ServiceSubscribeContract {
    /**
     * Results of the presenter requests; subscribeFail carries the parsed error when the order
     * check is rejected.
     */
    public interface View extends MvpView {

        void showSkuInfo(ServiceSkuInfoBean mBean);

        void showDateList(ReservationDateListBean bean);

        void showTimeList(ReservationTimeListBean bean);

        void showServicePersonList(ServicePersonLisBean bean);

        void subscribeResult(ServiceOrderCheckBean bean);

        void subscribeFail(BaseAnalysis analysis);
    }

    public interface Presenter {
        void getServiceSkuInfo(String serviceId);

        void getServiceReservationDateList(String serviceId);

        /**
         * Date and quantity matter because slot availability changes with both.
         */
        void getServiceReservationTimeList(String serviceId, String dateSelect, String skuId, String serviceNum);

        void getServicePersonList(String serviceId, String skuId, String serviceNum, String dateSelect, String timeSelect);

        /**
         * personNoList carries the staff numbers chosen in the booking view.
         */
        void submitServiceOrderCheck(String serviceId, String mSkuId, String num, String date, String time, String personNoList);
    }

    public interface Work {
        /**
         * Each call returns an Observable the presenter subscribes to and forwards to the matching
         * view callback.
         */
        Observable<ServiceSkuInfoBean> getServiceSkuInfo(Context context, String serviceId);

        Observable<ReservationDateListBean> getServiceReservationDateList(Context context, String serviceId);

        Observable<ReservationTimeListBean> getServiceReservationTimeList(Context context, String serviceId, String date, String skuId, String num);

        Observable<ServicePersonLisBean> getServicePersonList(Context context, String serviceId, String skuId,String num, String date, String time);

        Observable<ServiceOrderCheckBean> submitServiceOrderCheck(Context context, String serviceId, String mSkuId, String num, String date, String time, String personNoList);
    }
}
