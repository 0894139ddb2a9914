/*
 * Runs an address submission for the edit screen. It asks the model for the request stream and
 * applies request scheduling tied to the activity. It then reports the outcome to the view, as
 * success with the parsed reply or as failure with the error's message.
 */
package app.zalletix.view.customer.addressmanage.addressedit;

import android.content.Context;

import app.zalletix.model.javabean.customer.AddressBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.rxjava.RxSchedulers;
import com.sylarix.androidframe.rxjava.RxSubscriber;
import com.sylarix.module.common.BaseAnalysis;

class AddressEditPresenter extends MvpBasePresenter<AddressEditContract.View> {
    private AddressEditModel mAddressEditModel;

    AddressEditPresenter(Context context) {
        super(context);
        mAddressEditModel = new AddressEditModel(context);
    }

    /**
     * 提交收货地址
     */
    public void submitDeliveryDetail(AddressBean pAddressBean, String pAddressType, int isFromHomeAddress, int isSelected) {
        // mContext is cast to RxAppCompatActivity, so the presenter must be built with such an
        // activity or this throws ClassCastException. After destroy the model is null, so this
        // must not be called then.
        mAddressEditModel.submitDeliveryDetail(pAddressBean, pAddressType, isFromHomeAddress, isSelected)
                .compose(RxSchedulers.<BaseAnalysis>request((RxAppCompatActivity) mContext))
                .subscribe(new RxSubscriber<BaseAnalysis>(getView()) {
                    @Override
                    public void _onNext(BaseAnalysis baseAnalysis) {
                        getView().submitAddressSuccess(baseAnalysis);
                    }

                    @Override
                    public void _onError(Throwable e) {
                        getView().submitAddressFail(e.getMessage());
                    }
                });
    }

    @Override
    public void destroy() {
        mAddressEditModel = null;
    }
}
