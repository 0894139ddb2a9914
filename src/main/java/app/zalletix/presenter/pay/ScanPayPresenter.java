/*
 * Drives the scan-to-pay screen. It fetches the customer's payment code, polls the payment state
 * for a code, closes scan pay, requests a verification code and binds a new device. Each method
 * calls RequestApi directly with a StandardCallback and reports to the view; Rx is used only for
 * the polling delay. Polling is governed by the isContinue flag: getCustomerPaymentInfo sets it to
 * true, and a one-second timer re-sends the query only while the flag is still true, so calling
 * setContinue(false) ends the loop.
 */
package app.zalletix.presenter.pay;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.core.App;
import app.zalletix.model.javabean.pay.ScanPayCodeBean;
import app.zalletix.utils.SysHelper;

import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class ScanPayPresenter extends MvpBasePresenter<ScanPayContract.View> {

    /**
     * The polling timer's filter reads this flag when the timer fires, not when it is scheduled.
     * Clearing it during the one-second wait therefore cancels the next poll.
     */
    private boolean isContinue = true;

    public ScanPayPresenter(Context context) {
        super(context);
    }

    public boolean isContinue() {
        return isContinue;
    }

    public void setContinue(boolean anIsContinue) {
        isContinue = anIsContinue;
    }

    /**
     * 获取用户付款码
     *
     * @param anDeviceId
     */
    @SuppressWarnings("ConstantConditions")
    public void getCustomerPaymentCode(String anDeviceId) {
        RequestApi.getInstance().getCustomerPaymentCode(anDeviceId, new StandardCallback(this.mContext, false, false) {
            @Override
            public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                // Only a success reply is parsed. Otherwise nothing reaches the view from this
                // callback.
                if (baseAnalysis.success()) {
                    ScanPayCodeBean scanPayCodeBean = JsonAnalysis.getInstance().fromJson(
                            baseAnalysis.getResult(), ScanPayCodeBean.class);
                    getView().showPayCode(scanPayCodeBean);
                    // The same bean is shown on the view and also posted on the default EventBus
                    // for any other subscribers.
                    EventBus.getDefault().post(scanPayCodeBean);
                }
            }

            @Override
            public void onError(BaseAnalysis baseAnalysis) {
                // A null status is skipped, because switching on a null String throws
                // NullPointerException. Statuses other than the two cases are ignored.
                if (baseAnalysis.getStatus() != null) {
                    switch (baseAnalysis.getStatus()) {
                        case "001":
                            getView().showSellerNoOpen();
                            break;
                        case "002":
                            getView().showCustomerNoOpen();
                            break;
                    }
                }
            }

            @Override
            public void onError(int errorCode) {

            }
        });
    }

    public void getCustomerPaymentInfo(final String anPaymentCode) {
        // The flag is set to true again on every call, including each poll issued by the timer
        // below. A stop requested before a fresh outside call is therefore overridden.
        setContinue(true);
        RequestApi.getInstance().getCustomerPaymentInfo(anPaymentCode, new StandardCallback(this.mContext, false, false) {
            @Override
            public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                String isSuccessPay = baseAnalysis.getStringFromResult("payment");
                // The "payment" field is passed to paySuccess as it comes, without being checked
                // here.
                getView().paySuccess(isSuccessPay);
            }

            @Override
            @SuppressWarnings("StatementWithEmptyBody")
            public void onError(BaseAnalysis baseAnalysis) {
                if (baseAnalysis.getStatus() == null) {
                    return;
                }
                switch (baseAnalysis.getStatus()) {
                    case "001":
                        // Status "001" asks for a new payment code for this device. The result
                        // arrives through showPayCode and the EventBus post.
                        getCustomerPaymentCode(App.getContext().deviceUniqueIndentify);
                        break;
                    case "002":
                        // Status "002" schedules the same query again after one second, and the
                        // filter drops the tick once isContinue is false. The loop goes on until a
                        // reply is not "002" or the flag is cleared, and each round sends a new
                        // request.
                        Observable.timer(1, TimeUnit.SECONDS).filter(new Func1<Long, Boolean>() {
                            @Override
                            public Boolean call(Long aLong) {
                                return isContinue();
                            }
                        }).subscribe(new Action1<Long>() {
                            @Override
                            public void call(Long aLong) {
                                getCustomerPaymentInfo(anPaymentCode);
                            }
                        });
                        break;
                }
            }

            @Override
            public void onError(int errorCode) {

            }
        });
    }

    public void cannelScanPay() {
        RequestApi.getInstance().submitCloseScanCodePay(new StandardCallback(this.mContext) {
            @Override
            public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                // Success only triggers cannelScanPaySuccess; the reply content is not read.
                getView().cannelScanPaySuccess();
            }

            @Override
            public void onError(int errorCode) {

            }
        });
    }

    public void getScanCodePayVerifyCode() {
        RequestApi.getInstance().getScanCodePayVerifyCode(2, SysHelper.getPhoneCode(this.mContext), new StandardCallback(this.mContext) {
            @Override
            public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                // Success only triggers setCheckCode on the view. Nothing from the reply is used.
                getView().setCheckCode("");
            }

            @Override
            public void onError(int errorCode) {

            }
        });
    }

    public void submitBindNewDevice(String anMachineCode, String anCheckCode) {
        RequestApi.getInstance().submitBindNewDevice(anMachineCode, anCheckCode, new StandardCallback(this.mContext) {
            @Override
            public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                getView().bindMachineSuccess();
            }

            @Override
            public void onError(int errorCode) {
                // Of the code-only error callbacks in this class, only this one reports to the
                // view. The rest leave such errors silent.
                getView().bindMachineErroe();
            }
        });
    }

    @Override
    public void destroy() {

    }
}
