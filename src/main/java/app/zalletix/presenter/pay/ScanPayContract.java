package app.zalletix.presenter.pay;

import app.zalletix.model.javabean.pay.ScanPayCodeBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

/**
 * Contract of the pay code screen (付款码): the code, its payment state and the device binding.
 */
public interface ScanPayContract {

    interface View extends MvpView {

        /** 会员未开通 */
        void showCustomerNoOpen();

        /** 显示付款码 */
        void showPayCode(ScanPayCodeBean bean);

        /** 商家未开通 */
        void showSellerNoOpen();

        /** 解绑设备：当前设备需先验证身份 */
        void unBindMachine();

        void setCheckCode(String code);

        /** 换绑成功 */
        void bindMachineSuccess();

        void bindMachineErroe();

        /** 暂停使用 */
        void cannelScanPaySuccess();

        void paySuccess(String payment);
    }
}
