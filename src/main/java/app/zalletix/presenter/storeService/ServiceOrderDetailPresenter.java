/*
 * Presenter for the service order detail screen. It gets Observables from ServiceOrderDetailModel,
 * applies RxSchedulers.request bound to the activity and view, and shows each loaded
 * ServiceOrderDetailBean through showData. Cancelling an order is chained to a fresh detail fetch,
 * so after a successful cancel the view receives the order's detail as it then stands, not the
 * cancel's own result.
 */
package app.zalletix.presenter.storeService;

import android.content.Context;

import app.zalletix.model.javabean.storeService.ServiceOrderDetailBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.rxjava.RxSchedulers;
import com.sylarix.androidframe.rxjava.RxSubscriber;

import rx.Observable;
import rx.functions.Func1;

/**
 * Describe : 美容订单详情P层
 */

public class ServiceOrderDetailPresenter extends MvpBasePresenter<ServiceOrderDetailContract.View> {

    /**
     * Created in the constructor and cleared by destroy; any load called after destroy
     * dereferences null.
     */
    ServiceOrderDetailModel mModel ;

    public ServiceOrderDetailPresenter(Context context){
        super(context);
        mModel = new ServiceOrderDetailModel();
    }
    @Override
    public void destroy() {
        mModel = null;
    }


    public void getServiceOrderDetailByOrderId(final String CustomerId,final String OrderId){
        // mContext must be an RxAppCompatActivity because it is cast for the scheduler
        // transformer.
        mModel.getServiceOrderDetailByOrderId(mContext,CustomerId,OrderId).compose(RxSchedulers.<ServiceOrderDetailBean>request(((RxAppCompatActivity) mContext),getView(),true))
                .subscribe(new RxSubscriber<ServiceOrderDetailBean>(getView()) {
                    @Override
                    public void _onNext(ServiceOrderDetailBean bean) {
                        getView().showData(bean);
                    }

                    @Override
                    public void _onError(Throwable e) {

                    }
                });
    }

    public void submitCancleServiceOrder(final String CustomerId,final String OrderId){
        mModel.submitCancleServiceOrder(mContext,CustomerId,OrderId)
              .flatMap(new Func1<String, Observable<ServiceOrderDetailBean>>() {
                  @Override
                  public Observable<ServiceOrderDetailBean> call(String s) {
                      return mModel.getServiceOrderDetailByOrderId(mContext,CustomerId,OrderId);
                  }
              })
              .compose(RxSchedulers.<ServiceOrderDetailBean>request(((RxAppCompatActivity) mContext),getView(),true))
              .subscribe(new RxSubscriber<ServiceOrderDetailBean>(getView()) {
                  @Override
                  public void _onNext(ServiceOrderDetailBean serviceOrderDetailBean) {
                    getView().showData(serviceOrderDetailBean);
                  }

                  @Override
                  public void _onError(Throwable e) {

                  }
              });

    }
}
