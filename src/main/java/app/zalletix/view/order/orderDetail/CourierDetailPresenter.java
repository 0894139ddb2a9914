/*
 * Fetches a courier's delivery details for an order and passes them to the view, either from
 * canned test data or through CourierDetailWork's request observable. Success and failure both end
 * in getDeliveryDetailSuccess, with failure passing null after a toast, so the view's follow-up
 * step always runs. After destroy drops the worker, fetches do nothing.
 */
package app.zalletix.view.order.orderDetail;

import android.content.Context;

import app.zalletix.model.javabean.order.DeliveryInfoBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.rxjava.RxSchedulers;
import com.sylarix.androidframe.rxjava.RxSubscriber;

public class CourierDetailPresenter extends MvpBasePresenter<CourierDetailContract.View> implements CourierDetailContract.Presenter {

    private boolean simulateData = false;  //测试时使用假数据
    private CourierDetailWork mWork = new CourierDetailWork();

    public CourierDetailPresenter(Context context) {
        super(context);
    }

    @Override
    public void getDeliveryDetailByOrderId(String mOrderId) {
        // mWork is null only after destroy, so a late call from the view's poll timer is ignored.
        if (mWork == null) {
            return;
        }
        if (simulateData) {
            getView().getDeliveryDetailSuccess(new DeliveryInfoBean().createTest());
            return;
        }
        // The cast requires mContext to be an RxAppCompatActivity, and request() ties the stream
        // to that activity's lifecycle.
        mWork.getDeliveryDetailByOrderId(mContext, mOrderId)
                .compose(RxSchedulers.request((RxAppCompatActivity) mContext, getView(), false))
                .subscribe(new RxSubscriber<DeliveryInfoBean>(getView()) {
                    @Override
                    public void _onNext(DeliveryInfoBean result) {
                        getView().getDeliveryDetailSuccess(result);
                    }

                    @Override
                    public void _onError(Throwable e) {
                        getView().showToast(e.getMessage());
                        // Null tells the view that no data arrived while still letting it schedule
                        // its next poll.
                        getView().getDeliveryDetailSuccess(null);
                    }
                });
    }

    @Override
    public void destroy() {
        mWork = null;
    }
}
