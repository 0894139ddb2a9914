/*
 * Declares the MVP roles for loading logistics info. The View receives the result, the Presenter
 * starts the request, and the Work supplies it as an RxJava Observable keyed by order, package and
 * supplier ids.
 */
package app.zalletix.view.order.orderExpress;

import android.content.Context;

import app.zalletix.model.javabean.order.LogisticInfoBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

import rx.Observable;

public class LogisticsDetailContract {
    public interface View extends MvpView {
        /**
         * Called with null as well as with data, since the presenter reports failures through this
         * method.
         */
        void getExpressInfoSuccess(LogisticInfoBean data);
    }

    public interface Presenter {
        void getExpressInfoList(String orderId,String packageId,String supplierId);
    }

    public interface Work {
        Observable<LogisticInfoBean> getExpressInfoList(Context context, String orderId, String packageId, String supplierId);
    }
}
