/*
 * Runs the paged home-page request for PageFragment through PageWork and reports each loaded page
 * back to the view. A refresh resets the page index first. Each successful response calls addPage
 * before the view gets the data, so the next load-more asks for the following page.
 */
package app.zalletix.view.homepage.custompage;

import android.content.Context;

import app.zalletix.view.homepage.customadapter.bean.PageDataBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.rxjava.RxSchedulers;
import com.sylarix.androidframe.rxjava.RxSubscriber;

public class PagePresenter extends MvpBasePresenter<PageContract.View> implements PageContract.Presenter {

    private PageWork mWork;

    public PagePresenter(Context context) {
        super(context);
        mWork = new PageWork();
    }


    @Override
    public void destroy() {
        // After destroy mWork is null, so getCustomerHome must not be called again.
        mWork = null;
    }

    @Override
    public void getCustomerHome(final boolean isRefresh, String customerId, double customerLng, double customerLat, String version,int templateId) {
        if (isRefresh) {
            resetPage();
        }
        mWork.getCustomerHome(mContext, customerId, customerLng, customerLat, version, getIndexPage(), getPageSize(),templateId)
                .compose(RxSchedulers.<PageDataBean>request((RxAppCompatActivity) mContext,getView(),!isRefresh))
                .subscribe(new RxSubscriber<PageDataBean>(getView()) {
                    @Override
                    public void _onNext(PageDataBean pageDataBean) {
                        // The page index moves forward only on success, so a failed load-more asks
                        // for the same page next time.
                        addPage();
                        getView().getCustomerHomeResult(isRefresh, pageDataBean);
                    }

                    @Override
                    public void _onError(Throwable e) {
                        getView().showToast(e.getMessage());
                    }
                });
    }

}
