/*
 * Loads one service detail record by id and hands it to the view. getCustomerServiceDetail wraps
 * the callback-based RequestApi call in an Observable, so the request runs only when the chain is
 * subscribed. The parsed MyServiceDetailBean then passes through RxSchedulers.request and reaches
 * showServiceDetail.
 */
package app.zalletix.presenter.storeService;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.contract.storeService.MineServiceDetailContract;
import app.zalletix.model.javabean.storeService.MyServiceDetailBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.rxjava.RxSchedulers;
import com.sylarix.androidframe.rxjava.RxSubscriber;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import rx.Observable;
import rx.Subscriber;

/**
 * Describe : 美容详情列表代码
 */

public class MineServiceDetailPresenter extends MvpBasePresenter<MineServiceDetailContract.View> {

    public  MineServiceDetailPresenter(Context context){
        super(context);
    }

    /**
     * The presenter holds no fields of its own, so there is nothing to release here.
     */
    @Override
    public void destroy() {

    }

    /**
     * mContext is cast to RxAppCompatActivity for the scheduler transformer, so the presenter must
     * be built with such an activity or this call throws ClassCastException before any request is
     * sent.
     */
    public void getCustomerServiceDetail(final String serviceDetailId){
     Observable.create(new Observable.OnSubscribe<MyServiceDetailBean>() {
         @Override
         public void call(final Subscriber<? super MyServiceDetailBean> subscriber) {
             RequestApi.getInstance().getCustomerServiceDetail(serviceDetailId, new StandardCallback(mContext) {
                 @Override
                 public void onError(int code) {

                 }

                 @Override
                 public void onError(BaseAnalysis analysis) {
                     super.onError(analysis);
                     // A failed response becomes an onError carrying the server message, which
                     // ends the stream without calling showServiceDetail.
                     subscriber.onError(new Throwable(analysis.msg()));
                 }

                 @Override
                 public void onResult(BaseAnalysis analysis) throws Exception {
                     // Only a successful analysis is parsed and emitted; otherwise the subscriber
                     // receives neither a value nor completion.
                     if (analysis.success()) {
                         MyServiceDetailBean bean = JsonAnalysis.getInstance().fromJson(analysis.getResult(), MyServiceDetailBean.class);
                         subscriber.onNext(bean);
                         // Completing right after the single onNext makes the stream a one-shot
                         // request.
                         subscriber.onCompleted();
                     }
                 }
             });

         }
     }).compose(RxSchedulers.<MyServiceDetailBean>request(((RxAppCompatActivity)mContext),getView(),true))
       .subscribe(new RxSubscriber<MyServiceDetailBean>(getView()) {
           @Override
           public void _onNext(MyServiceDetailBean bean) {
               getView().showServiceDetail(bean);
           }

           @Override
           public void _onError(Throwable e) {

           }
       });



    }


}
