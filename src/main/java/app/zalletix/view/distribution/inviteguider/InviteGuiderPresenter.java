/*
 * Loads the guide-invite page data and hands it to the attached view. getCustomerInviteGuiderData
 * wraps the callback-based RequestApi call in an Observable and runs it through
 * RxSchedulers.request, bound to the context activity. It then parses the result JSON into an
 * InviteGuiderBean for getPageDataSuccess, or passes an error message to getPageDateFail.
 */
package app.zalletix.view.distribution.inviteguider;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.api.RxRequest;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.rxjava.RxSchedulers;
import com.sylarix.androidframe.rxjava.RxSubscriber;
import com.sylarix.androidframe.utils.json.fastjson.FastJsonFactory;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import rx.Observable;
import rx.Subscriber;

public class InviteGuiderPresenter extends MvpBasePresenter<InviteGuiderContract.View> {

     public InviteGuiderPresenter(Context context) {
          super(context);
     }

     public void getCustomerInviteGuiderData() {

          RxRequest.rxRequest(mContext, new Observable.OnSubscribe<BaseAnalysis>() {
               @Override
               public void call(Subscriber<? super BaseAnalysis> subscriber) {

                    RequestApi.getInstance().getCustomerInviteGuider(new StandardCallback(mContext) {
                         @Override
                         public void onResult(BaseAnalysis result) {
                              // A successful response is emitted once, and then the stream
                              // completes.
                              subscriber.onNext(result);
                              subscriber.onCompleted();
                         }

                         @Override
                         public void onError(int resultCode) {

                         }

                         @Override
                         public void onError(BaseAnalysis result) {
                              // An error response becomes a Throwable that carries the server
                              // message, which _onError passes to getPageDateFail.
                              subscriber.onError(new Throwable(result.msg()));
                         }
                    });
               }
          }).compose(RxSchedulers.request((RxAppCompatActivity) mContext))
                  .subscribe(new RxSubscriber<BaseAnalysis>(getView()) {
                       @Override
                       public void _onNext(BaseAnalysis baseAnalysis) {
                            // The raw result string is parsed with fastjson into InviteGuiderBean.
                            // The views skip a null bean.
                            InviteGuiderBean bean = new FastJsonFactory().getJson().fromJson(baseAnalysis.getResult(), InviteGuiderBean.class);
                            getView().getPageDataSuccess(bean);
                       }

                       @Override
                       public void _onError(Throwable e) {
                          getView().getPageDateFail(e.getMessage());
                       }
                  });
     }

     @Override
     public void destroy() {
     }
}
