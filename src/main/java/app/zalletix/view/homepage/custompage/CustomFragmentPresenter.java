/*
 * Presenter that loads tab-template data and store-switch data for the custom page and hands the
 * results to the attached view. The two Observable-based loads run through RxSchedulers.request
 * tied to the hosting activity and the view, and each reports through getDataSuccess or
 * getDataError. The two callback-based calls notify the view only when the response reports
 * success; on failure they call nothing on the view. All requests go through the single
 * CustomPageModelWork instance, which destroy clears.
 */
package app.zalletix.view.homepage.custompage;

import android.content.Context;

import app.zalletix.model.javabean.custompage.CustomerLayoutTypeBean;
import app.zalletix.model.javabean.custompage.TemplateTabListBean;
import app.zalletix.model.javabean.homepage.SwitchStoreListBean;
import app.zalletix.model.modelWork.custompage.CustomPageModelWork;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.rxjava.RxSchedulers;
import com.sylarix.androidframe.rxjava.RxSubscriber;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import rx.Observable;
import rx.functions.Func1;

public class CustomFragmentPresenter extends MvpBasePresenter<CustomFragmentContract.View> {

    CustomPageModelWork mModel = new CustomPageModelWork();

    public CustomFragmentPresenter(Context mContext) {
        super(mContext);
    }

    /**
     * Two chained requests: first the customer's layout type, then, from its home template id, the
     * tab list for that template.
     */
    public void getHomeData(final int customerId, final int pageType) {
        mModel.getCustomerLayoutType(mContext, customerId, pageType)
                .flatMap(new Func1<CustomerLayoutTypeBean, Observable<TemplateTabListBean>>() {
                    @Override
                    public Observable<TemplateTabListBean> call(
                            CustomerLayoutTypeBean layoutTypeBean) {
                        if (layoutTypeBean != null) {
                            // customerId is passed to the model as text, e.g. 1024 becomes "1024".
                            return mModel.getTemplateTabList(mContext, String.valueOf(customerId), layoutTypeBean.getHomeTemplateId(), pageType);
                        }
                        return null;
                    }
                })
                .compose(RxSchedulers.<TemplateTabListBean>request((RxAppCompatActivity) mContext, getView()))
                .subscribe(new RxSubscriber<TemplateTabListBean>(getView()) {
                    @Override
                    public void _onNext(TemplateTabListBean tabListBean) {
                        getView().getDataSuccess(tabListBean);
                    }

                    @Override
                    public void _onError(Throwable e) {
                        getView().getDataError();
                    }
                });
    }

    /**
     * Single request for the tab list of an explicitly given template; CustomPageActivity uses
     * this with the template id from its intent.
     */
    public void getTemplateTabData(int customerId, String templateId, int pageType) {
        mModel.getTemplateTabList(mContext, String.valueOf(customerId), templateId, pageType)
                .compose(RxSchedulers.<TemplateTabListBean>request((RxAppCompatActivity) mContext, getView()))
                .subscribe(new RxSubscriber<TemplateTabListBean>(getView()) {
                    @Override
                    public void _onNext(TemplateTabListBean tabListBean) {
                        getView().getDataSuccess(tabListBean);
                    }

                    @Override
                    public void _onError(Throwable e) {
                        getView().getDataError();
                    }
                });
    }

    /**
     * The sign, nonce and timestamp values are forwarded to the model unchanged.
     */
    public void getEnableSwitchStoreList(String sign, String nonceStr, String timestamp) {
        mModel.getEnableSwitchStoreList(sign, nonceStr, timestamp, new StandardCallback(mContext, true) {
            @Override
            public void onResult(BaseAnalysis taskResult) throws Exception {
                if (taskResult.success()) {
                    // The response's result payload is parsed into the store-list bean before the
                    // view receives it.
                    SwitchStoreListBean listBean = JsonAnalysis.getInstance().fromJson(taskResult.getResult(), SwitchStoreListBean.class);
                    getView().getEnableSwitchStoreListSuccess(listBean);
                }
            }

            @Override
            public void onError(int i) {

            }
        });
    }

    public void submitSwitchStore(String storeId) {
        mModel.submitSwitchStore(storeId, new StandardCallback(mContext, true) {
            @Override
            public void onResult(BaseAnalysis taskResult) throws Exception {
                if (taskResult.success()) {
                    // The raw response is handed to the view without parsing.
                    getView().switchStoreSuccess(taskResult);
                }
            }

            @Override
            public void onError(int i) {

            }
        });
    }

    @Override
    public void destroy() {
        mModel = null;
    }

}
