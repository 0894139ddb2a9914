/*
 * Loads the current customer's points detail list page by page for the view. A refresh resets
 * paging before the request. Each page that loads advances the page index, so the next call
 * without refresh fetches the following page.
 */
package app.zalletix.presenter.integral;

import android.content.Context;

import app.zalletix.core.Constants;
import app.zalletix.model.javabean.integral.IntegralDetailBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.rxjava.RxSchedulers;

import rx.functions.Action1;

public class IntegralDetailPresenter extends MvpBasePresenter<IntegralDetailContract.View> {

  private IntegralDetailContract.Model mModel = new IntegralDetailModel();

  public IntegralDetailPresenter(Context context) {
    super(context);
  }

  public void getPointDetailList(final boolean isRefresh,String pointType) {
    // The reset happens before getIndexPage is read, so a refresh starts from the first page.
    if (isRefresh) {
      resetPage();
    }
     // The customer id comes from Constants rather than from the caller, and the page size is
     // converted to a string for the model.
     mModel.getPointDetailList(mContext,String.valueOf(Constants.getCustomerId()),pointType,getIndexPage(),String.valueOf(getPageSize()))
             .compose(RxSchedulers.<IntegralDetailBean>request((RxAppCompatActivity) mContext))
             .subscribe(new Action1<IntegralDetailBean>() {
               @Override
               public void call(IntegralDetailBean integralDetailBean) {
                 // The page advances only on success, so a failed load is retried with the same
                 // index next time.
                 addPage();
                 getView().getPointDetailListFinish(isRefresh,integralDetailBean);
               }
             }, new Action1<Throwable>() {
               @Override
               public void call(Throwable throwable) {
                 // Shows the server's message, which the model put into the Throwable.
                 getView().showToast(throwable.getMessage());
               }
             });
  }
  @Override
  public void destroy() {
    mModel = null;
  }
}
