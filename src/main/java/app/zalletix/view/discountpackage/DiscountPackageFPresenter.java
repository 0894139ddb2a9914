/*
 * Fragment-side presenter that asks the model for a package's item list or submits a package
 * purchase, and routes each server reply to the fragment view. Both requests go through the same
 * scheduling transformer, which receives the context cast to RxAppCompatActivity. The presenter
 * must therefore be built with such an activity as its context. After destroy the model reference
 * is null, so no request may be started then.
 */
package app.zalletix.view.discountpackage;

import android.content.Context;

import app.zalletix.model.javabean.discountpackage.DiscountPackageBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.rxjava.RxSchedulers;
import com.sylarix.androidframe.rxjava.RxSubscriber;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;

public class DiscountPackageFPresenter extends MvpBasePresenter<DiscountPackageContract.FragmentView> {
    private DiscountPackageModel mModel;

    public DiscountPackageFPresenter(Context context) {
        super(context);
        mModel = new DiscountPackageModel(context);
    }

    /**
     * 获取套餐明细
     *
     * @param packageId           优惠套餐ID
     * @param packageNum          套餐数量
     * @param jsonPackageItemInfo 套餐商品信息(json)
     */
    public void getPackageItemList(String packageId, String packageNum, String jsonPackageItemInfo) {
        // The model emits the reply for both success and server-side failure, so the success()
        // branch below chooses between showing the list and showing the empty view.
        mModel.getPackageItemList(packageId, packageNum, jsonPackageItemInfo)
                .compose(RxSchedulers.request((RxAppCompatActivity) mContext, getView()))
                .subscribe(new RxSubscriber<BaseAnalysis>(getView()) {
                    @Override
                    public void _onNext(BaseAnalysis analysis) {
                        if (analysis.success()) {
                            // The result payload is parsed from JSON into a DiscountPackageBean
                            // before it is handed to the view.
                            DiscountPackageBean listBean = JsonAnalysis.getInstance().fromJson(analysis
                                    .getResult(), DiscountPackageBean.class);
                            getView().showListData(listBean);
                        } else {
                            // A failed reply shows the empty view with the server's status and
                            // message rather than a toast.
                            getView().showEmptyView(analysis.getStatus(), analysis.msg());
                        }
                    }

                    @Override
                    public void _onError(Throwable e) {
                        getView().showToast(e.getMessage());
                    }
                });
    }

    /**
     * 发起套餐
     *
     * @param packageId           优惠套餐ID
     * @param packageNum          套餐数量
     * @param jsonPackageItemInfo 套餐商品信息(json)
     */
    public void submitBuyPackageItem(String packageId, String packageNum, String jsonPackageItemInfo) {
        mModel.submitBuyPackageItem(packageId, packageNum, jsonPackageItemInfo)
                .compose(RxSchedulers.request((RxAppCompatActivity) mContext, getView()))
                .subscribe(new RxSubscriber<BaseAnalysis>(getView()) {
                    @Override
                    public void _onNext(BaseAnalysis analysis) {
                        // The reply is passed on without checking success(), so the view must
                        // handle a failed order reply itself.
                        getView().goOrderCheck(analysis);
                    }

                    @Override
                    public void _onError(Throwable e) {
                        getView().showToast(e.getMessage());
                    }
                });
    }


    @Override
    public void destroy() {
        mModel = null;
    }
}
