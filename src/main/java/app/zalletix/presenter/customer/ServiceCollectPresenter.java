/*
 * Presenter for a paged list of collected services and for changing one item's collect state,
 * sending the customer id from Constants with each request. Paging state from the base presenter
 * is reset on refresh and moves forward only after a page loads.
 */
package app.zalletix.presenter.customer;

import android.content.Context;

import app.zalletix.core.Constants;
import app.zalletix.model.javabean.customer.ServiceCollectListBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.rxjava.RxSchedulers;
import com.sylarix.androidframe.rxjava.RxSubscriber;

public class ServiceCollectPresenter extends MvpBasePresenter<ServiceCollectContract.View> implements ServiceCollectContract.Presenter{

    private ServiceCollectModel mModel = new ServiceCollectModel();

    public ServiceCollectPresenter(Context context) {
        super(context);
    }

    @Override
    public void destroy() {
        mModel = null;
    }

    @Override
    public void getServiceFavorList(final boolean isRefush,String type) {
        // Returns without doing anything once destroy has cleared the model.
        if(mModel == null){
            return;
        }
        if(isRefush){//刷新，则重置
            resetPage();
        }
        // Page index and size are turned into strings by concatenation; the third argument to
        // request is false on a refresh and true on a load-more.
        mModel.getServiceFavorList(mContext,"" + Constants.getCustomerId(),""+ getIndexPage(),"" + getPageSize())
                .compose(RxSchedulers.<ServiceCollectListBean>request((RxAppCompatActivity) mContext, getView(), !isRefush))
                .subscribe(new RxSubscriber<ServiceCollectListBean>(getView()) {
                    @Override
                    public void _onNext(ServiceCollectListBean serviceCollectListBean) {
                        // The page moves forward only on success, so a failed load-more asks for
                        // the same page again.
                        addPage();
                        getView().showServiceFavorListData(isRefush,serviceCollectListBean);
                    }

                    @Override
                    public void _onError(Throwable e) {
                        getView().showToast(e.getMessage());
                        // The view is still called on error, with null data and the same refresh
                        // flag.
                        getView().showServiceFavorListData(isRefush,null);
                    }
                });
    }

    @Override
    public void submitCollectState(String itemNo, String collectSign) {
        if(mModel == null){
            return;
        }
        mModel.submitCollectState(mContext,"" + Constants.getCustomerId(),itemNo,collectSign)
                .compose(RxSchedulers.<String>request((RxAppCompatActivity) mContext, getView()))
                .subscribe(new RxSubscriber<String>(getView()){
                    @Override
                    public void _onNext(String s) {
                        // After a state change the view reloads the whole list.
                        getView().refreshList();
                    }

                    @Override
                    public void _onError(Throwable e) {
                        getView().showToast(e.getMessage());
                    }
                });
    }
}
