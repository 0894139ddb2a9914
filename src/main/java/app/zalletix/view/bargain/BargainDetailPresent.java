/*
 * Presenter that loads a customer's bargain detail and pages through more bargain items for the
 * same screen. Each method wraps a RequestApi callback in an Observable that parses the JSON
 * result and emits it once. It then applies the framework's request transformer, tied to the
 * activity, and hands the results to the view. API failures reach the view through the callback's
 * onError(BaseAnalysis). Errors raised in the stream go to the Throwable action, which shows the
 * message as a toast and calls getError. Paging state lives in the base presenter.
 */
package app.zalletix.view.bargain;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.model.javabean.bargain.BargainDetailBean;
import app.zalletix.model.javabean.bargain.BargainListBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.rxjava.RxSchedulers;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;

public class BargainDetailPresent extends MvpBasePresenter<BargainDetailContract.View> {
  public BargainDetailPresent(Context context) {
    super(context);
  }

  /**
   * Nothing of its own to release.
   */
  @Override public void destroy() {
  }

  /**
   * 获取用户砍价详情
   *
   * @param bargainDetailId 砍价详情 id
   */
  public void getCustomerBargainDetail(String bargainDetailId) {
    Observable observable =
        Observable.create(new Observable.OnSubscribe<BargainDetailBean>() {
          @Override
          public void call(Subscriber<? super BargainDetailBean> subscriber) {
            RequestApi.getInstance()
                .getCustomerBargainDetail(bargainDetailId, new StandardCallback(mContext) {
                  @Override
                  public void onResult(BaseAnalysis analysis) throws Exception {
                    // The parsed bean is emitted and the stream is completed at once, so each
                    // request delivers exactly one item to the subscriber.
                    BargainDetailBean data =
                        JsonAnalysis.getInstance().fromJson(analysis.getResult(), BargainDetailBean.class);
                    subscriber.onNext(data);
                    subscriber.onCompleted();
                  }

                  @Override
                  public void onError(BaseAnalysis analysis) {
                    super.onError(analysis);
                    // Server-side failures bypass the Rx stream: the view learns of them here, and
                    // the success action never runs.
                    getView().getCustomerBargainDetailFail(analysis);
                  }

                  @Override
                  public void onError(int i) {
                  }
                });
          }
        });
    // mContext must be an RxAppCompatActivity, or this cast throws ClassCastException.
    observable.compose(RxSchedulers.<BargainDetailBean>request((RxAppCompatActivity) mContext))
        .subscribe(new Action1<BargainDetailBean>() {
          @Override
          public void call(BargainDetailBean data) {
            getView().getCustomerBargainDetail(data);
          }
        }, new Action1<Throwable>() {
          @Override
          public void call(Throwable throwable) {
            getView().showToast(throwable.getMessage());
            getView().getError();
          }
        });
  }

  /**
   * 获取更多砍价
   * @param excludeBargainId 需排除的砍价 id
   */
  public void getBargainList(boolean isRefresh,String advertisementType, String excludeBargainId) {
    // A refresh resets the page index before the request reads it, so refreshing always starts
    // from the first page.
    if (isRefresh){
      resetPage();
    }
    Observable observable =
            Observable.create(new Observable.OnSubscribe<BargainListBean>() {
              @Override
              public void call(Subscriber<? super BargainListBean> subscriber) {
                RequestApi.getInstance()
                .getBusinessBargainList(advertisementType,excludeBargainId, String.valueOf(1), String.valueOf(getIndexPage()), String.valueOf(getPageSize()), new StandardCallback(mContext) {
                        @Override
                        public void onResult(BaseAnalysis analysis) throws Exception {
                          BargainListBean data =
                                  JsonAnalysis.getInstance().fromJson(analysis.getResult(), BargainListBean.class);
                          subscriber.onNext(data);
                          subscriber.onCompleted();
                        }

                        @Override
                        public void onError(BaseAnalysis analysis) {
                          super.onError(analysis);
                          getView().getBargainListFail(analysis);
                        }

                        @Override
                        public void onError(int i) {
                        }
                      });
              }
            });
    observable.compose(RxSchedulers.<BargainListBean>request((RxAppCompatActivity) mContext))
            .subscribe(new Action1<BargainListBean>() {
              @Override
              public void call(BargainListBean data) {
                getView().getBargainList(isRefresh,data);
                // The page advances only after a successful load has reached the view, so a failed
                // load requests the same page next time.
                addPage();
              }
            }, new Action1<Throwable>() {
              @Override
              public void call(Throwable throwable) {
                getView().showToast(throwable.getMessage());
                getView().getError();
              }
            });
  }
}
