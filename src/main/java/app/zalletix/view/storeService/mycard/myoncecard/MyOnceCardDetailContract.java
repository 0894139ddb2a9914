/*
 * Declares the callbacks the once-card detail presenter uses to hand results back to
 * MyOnceCardDetailActivity, which implements View.
 */
package app.zalletix.view.storeService.mycard.myoncecard;

import app.zalletix.model.javabean.pay.ScanPayCodeBean;
import app.zalletix.model.javabean.storeService.MyOnceCardDetailBean;
import app.zalletix.model.javabean.storeService.MyOnceCardPay;

import com.sylarix.androidframe.framework.v1.support.MvpView;

public class MyOnceCardDetailContract {

    public interface View extends MvpView{

        void getCustomerCardDetailSuccess(MyOnceCardDetailBean bean);
        void getCustomerCardDetailFail(String errStr);
        /**
         * isUpdate decides whether the view, after drawing the code, requests payment info for it.
         */
        void showPayCode(ScanPayCodeBean codeBean, boolean isUpdate);
        void getCustomerCardPaymentCodeFail(String errStr);
        void paySuccess(MyOnceCardPay pay);
    }
}
