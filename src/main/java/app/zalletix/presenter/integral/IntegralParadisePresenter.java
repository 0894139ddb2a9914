/*
 * Feeds the points exchange listing view from either of two list sources, using paging from the
 * base presenter. Each call returns early once destroy has cleared the model, resets paging on
 * refresh, requests the current page, and on success shows the data and then advances the page.
 * Errors show the model's message as a toast.
 */
package app.zalletix.presenter.integral;

import android.content.Context;

import app.zalletix.model.javabean.integral.IntegralExchangePageBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.rxjava.RxSchedulers;
import com.sylarix.androidframe.rxjava.RxSubscriber;

public class IntegralParadisePresenter extends MvpBasePresenter<IntegralParadiseContract.View>
        implements IntegralParadiseContract.Presenter{
    private IntegralParadiseModel mModel = new IntegralParadiseModel();

    public IntegralParadisePresenter(Context context) {
        super(context);
    }

   @Override
    public void getNewPointExchaneList(final boolean isReFresh, final String customerId) {
        // Guards against calls after destroy, which sets mModel to null.
        if (mModel == null) {
            return;
        }
        if (isReFresh) {
            // The reset comes before getIndexPage is read, so a refresh fetches from the first
            // page.
            resetPage();
        }
        mModel.getNewPointExchaneList(mContext, customerId, getIndexPage(), getPageSize())
                .compose(RxSchedulers.<IntegralExchangePageBean>request((RxAppCompatActivity) mContext))
                .subscribe(new RxSubscriber<IntegralExchangePageBean>(getView()) {
                    @Override
                    public void _onNext(IntegralExchangePageBean dataBeanList) {
                        getView().showData(isReFresh, dataBeanList);
                        // The page advances after showData, and only on success, so a failed
                        // request keeps the page index for the next try.
                        addPage();
                    }
                    @Override
                    public void _onError(Throwable e) {
                        // The message is the server's msg or the generic network text set by the
                        // model.
                        getView().showToast(e.getMessage());
                    }
                });
    }

   @Override
    public void getPointsAndAmountExchangeList(final boolean isReFresh) {
        if (mModel == null) {
            return;
        }
        if (isReFresh) {
            resetPage();
        }
        // Both sources share one paging counter, so switching sources without a refresh continues
        // from the other list's page index.
        mModel.getPointsAndAmountExchangeList(mContext, getIndexPage(), getPageSize())
                .compose(RxSchedulers.<IntegralExchangePageBean>request((RxAppCompatActivity) mContext))
                .subscribe(new RxSubscriber<IntegralExchangePageBean>(getView()) {
                    @Override
                    public void _onNext(IntegralExchangePageBean dataBeanList) {
                        getView().showData(isReFresh, dataBeanList);
                        addPage();
                    }
                    @Override
                    public void _onError(Throwable e) {
                        getView().showToast(e.getMessage());
                    }
                });
    }

    @Override
    public void destroy() {
        // Later list calls then return early through the null checks above.
        mModel = null;
    }
}
