/*
 * Activity-side presenter that loads the package offers for an item and submits a package
 * purchase, passing the results to the activity view. It casts the attached view itself to
 * RxAppCompatActivity for scheduling, so the view must be such an activity whenever a request
 * starts. After destroy the model reference is null, so no request may be started then.
 */
package app.zalletix.view.discountpackage;

import android.content.Context;

import app.zalletix.model.javabean.discountpackage.DiscountPackageTitleBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.rxjava.RxSchedulers;
import com.sylarix.androidframe.rxjava.RxSubscriber;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;

public class DiscountPackagePresenter extends MvpBasePresenter<DiscountPackageContract.ActivityView> {
    private DiscountPackageModel mModel;

    public DiscountPackagePresenter(Context context) {
        super(context);
        mModel = new DiscountPackageModel(context);
    }

    /**
     * 获取列表标题的信息
     *
     * @param itemId 商品ID
     */
    public void getItemPackageList(String itemId) {
        // The view, not the context, supplies the activity for the scheduling transformer.
        mModel.getItemPackageList(itemId)
                .compose(RxSchedulers.request((RxAppCompatActivity) getView(), getView()))
                .subscribe(new RxSubscriber<BaseAnalysis>(getView()) {
                    @Override
                    public void _onNext(BaseAnalysis analysis) {
                        // A success reply is parsed into the header bean; a failure shows the
                        // empty view with the server's status and message.
                        if (analysis.success()) {
                            DiscountPackageTitleBean discountPackageTitleBean = JsonAnalysis
                                    .getInstance().fromJson(analysis.getResult(), DiscountPackageTitleBean.class);
                            getView().showTitleData(discountPackageTitleBean);
                        } else {
                            getView().showEmptyView(analysis.getStatus(), analysis.msg());
                        }
                    }

                    @Override
                    public void _onError(Throwable e) {
                        // Errors from the stream reach the user only as a toast of the exception
                        // message.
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
                .compose(RxSchedulers.request((RxAppCompatActivity) getView(), getView()))
                .subscribe(new RxSubscriber<BaseAnalysis>(getView()) {
                    @Override
                    public void _onNext(BaseAnalysis analysis) {
                        // The reply goes to the view whether or not it succeeded.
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
