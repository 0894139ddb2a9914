/*
 * Fetches one page of a customer's points detail list, filtered by point type, as an Observable
 * that emits the parsed IntegralDetailBean once and then completes. The request goes out on
 * subscribe. A server error becomes onError with the server's message, which the presenter shows
 * as a toast.
 */
package app.zalletix.presenter.integral;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.model.javabean.integral.IntegralDetailBean;

import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import rx.Observable;
import rx.Subscriber;

public class IntegralDetailModel implements IntegralDetailContract.Model {

  @Override
  public Observable<IntegralDetailBean> getPointDetailList(final Context context, final String customerId,
                                                           final String pointType, final int pageIndex, final String pageSize) {
    return Observable.create(new Observable.OnSubscribe<IntegralDetailBean>() {
      @Override
      public void call(final Subscriber<? super IntegralDetailBean> subscriber) {

        // pageIndex is passed as an int and pageSize as a string, which is how the presenter
        // supplies them.
        RequestApi.getInstance().getPointDetailList(customerId, pointType, pageIndex,pageSize,
                new StandardCallback(context, true, false) {
                  @Override
                  public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                    // The whole result payload is parsed into one IntegralDetailBean, so a page's
                    // items stay inside that bean.
                    IntegralDetailBean integralDetailBean = JsonAnalysis.getInstance().fromJson(baseAnalysis.getResult(), IntegralDetailBean.class);
                    subscriber.onNext(integralDetailBean);
                    subscriber.onCompleted();
                  }

                  @Override
                  public void onError(BaseAnalysis baseAnalysis) {
                    // Base error handling runs before the message is forwarded to the subscriber.
                    super.onError(baseAnalysis);
                    subscriber.onError(new Throwable(baseAnalysis.msg()));
                  }

          @Override
          public void onError(int errorCode) {
          }
        });
      }
    });

  }
}
