/*
 * Loads logistics info for one package and passes it to the view. It subscribes to
 * LogisticsDetailWork's Observable through RxSchedulers.request, bound to the host activity, and
 * forwards the bean on success. On failure it shows a toast and then sends null.
 */
package app.zalletix.view.order.orderExpress;

import android.content.Context;

import app.zalletix.model.javabean.order.LogisticInfoBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.rxjava.RxSchedulers;
import com.sylarix.androidframe.rxjava.RxSubscriber;

public class LogisticsDetailPresenter extends MvpBasePresenter<LogisticsDetailContract.View> implements LogisticsDetailContract.Presenter {
    private LogisticsDetailWork mWork;
    public LogisticsDetailPresenter(Context context) {
        super(context);
        mWork = new LogisticsDetailWork();
    }

    @Override
    public void getExpressInfoList(String orderId,String packageId,String supplierId) {
        // After destroy clears mWork, further requests return silently without touching the view.
        if(mWork == null)
            return;
        // The context is cast to RxAppCompatActivity here, so the presenter must be created with
        // such an activity or this call throws ClassCastException.
        mWork.getExpressInfoList(mContext,orderId,packageId,supplierId)
                .compose(RxSchedulers.request(((RxAppCompatActivity) mContext),getView(),false))
                .subscribe(new RxSubscriber<LogisticInfoBean>(getView()) {
            @Override
            public void _onNext(LogisticInfoBean data) {
                getView().getExpressInfoSuccess(data);
            }
            @Override
            public void _onError(Throwable e) {
                getView().showToast(e.getMessage());
                // The view receives null after the toast, so it can leave its loading state on
                // failure.
                getView().getExpressInfoSuccess(null);
            }
        });
    }

    @Override
    public void destroy() {
        mWork = null;
    }
}
