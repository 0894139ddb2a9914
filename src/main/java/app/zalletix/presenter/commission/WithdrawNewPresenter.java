/*
 * Sends commission-withdrawal requests through the RequestApi singleton and reports each outcome
 * to the attached WithdrawNewContract.View. Each public method issues one request with its own
 * anonymous StandardCallback. Results reach the view only inside these callbacks, so getView()
 * must still return the view when a response arrives. The three submit methods share one
 * server-error pattern: status "010" first calls infoChangeCauseWithdrawlError, and then the
 * method's own error callback runs. An int-coded failure (onError(int)) skips the status check and
 * calls only the error callback.
 */
package app.zalletix.presenter.commission;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.model.javabean.commission.WithdrawCommissionInfoBean;

import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

public class WithdrawNewPresenter extends MvpBasePresenter<WithdrawNewContract.View> {


    public WithdrawNewPresenter(Context context) {
        super(context);
    }


    /**
     * Fetches the withdrawal info for the screen and delivers it through
     * getWithdrawCommissionInfoFinish once parsed.
     */
    public void getWithdrawCommissionInfo() {
        RequestApi.getInstance().getWithdrawCommissionInfo(
                new StandardCallback(mContext, true) {
                    @Override
                    public void onResult(BaseAnalysis analysis) throws Exception {
                        // A response that is not success() leaves the view untouched; only a
                        // successful result is parsed into WithdrawCommissionInfoBean and passed
                        // on.
                        if (analysis.success()) {
                            WithdrawCommissionInfoBean withdrawCommissionInfoBean = JsonAnalysis.getInstance().fromJson(analysis.getResult(), WithdrawCommissionInfoBean.class);
                            getView().getWithdrawCommissionInfoFinish(withdrawCommissionInfoBean);
                        }
                    }

                    @Override
                    public void onError(int error) {

                    }
                }
        );
    }


    public void submitWechatWithdrawCommission(String money, String poundage, String inputPwdText) {
        RequestApi.getInstance().submitWechatWithdrawCommission(money, poundage, inputPwdText,
                new StandardCallback(mContext, true, true) {
                    @Override
                    public void onResult(BaseAnalysis analysis) throws Exception {
                        // Both tip strings are read by key from the response result and handed to
                        // the view together in one call.
                        String submitTips = analysis.getStringFromResult("submitTips");
                        String entryResultTips = analysis.getStringFromResult("commissionEnterTips");
                        getView().submitWechatWithdrawCommissionFinish(submitTips, entryResultTips);
                    }

                    @Override
                    public void onError(BaseAnalysis analysis) {
                        // The base StandardCallback handling of the server error runs before the
                        // status check and the view calls below.
                        super.onError(analysis);
                        // Status "010" adds the infoChangeCauseWithdrawlError call on top of the
                        // generic error call that follows; it does not replace it.
                        if ("010".equals(analysis.getStatus())) {
                            getView().infoChangeCauseWithdrawlError();
                        }
                        getView().submitWechatWithdrawCommissionError();
                    }

                    // An int-coded failure carries no status or message, so only the generic error
                    // callback can be issued.
                    @Override
                    public void onError(int error) {
                        getView().submitWechatWithdrawCommissionError();
                    }
                }
        );
    }

    /**
     * Same flow as the WeChat method but against the Zfb endpoint, with the callback built as
     * (mContext, false, false) instead of (mContext, true, true).
     */
    public void submitZfbWithdrawCommission(String money, String poundage, String inputPwdText) {
        RequestApi.getInstance().submitZfbWithdrawCommission(money, poundage, inputPwdText,
                new StandardCallback(mContext, false, false) {
                    @Override
                    public void onResult(BaseAnalysis analysis) throws Exception {
                        String submitTips = analysis.getStringFromResult("submitTips");
                        String entryResultTips = analysis.getStringFromResult("commissionEnterTips");
                        getView().submitZfbWithdrawCommissionFinish(submitTips, entryResultTips);
                    }

                    @Override
                    public void onError(BaseAnalysis analysis) {
                        super.onError(analysis);
                        if ("010".equals(analysis.getStatus())) {
                            getView().infoChangeCauseWithdrawlError();
                        }
                        getView().submitZfbWithdrawCommissionError();
                    }

                    @Override
                    public void onError(int error) {
                        getView().submitZfbWithdrawCommissionError();
                    }
                }
        );
    }

    /**
     * Success carries no tips and calls submitWithdrawCommissionFinish with no arguments. A server
     * error additionally shows analysis.msg() as a toast after the error callbacks.
     */
    public void submitWithdrawCommission(String money, String poundage, final String inputPwdText) {
        RequestApi.getInstance().submitWithdrawCommission(money, poundage, inputPwdText,
                new StandardCallback(mContext, false, false) {
                    @Override
                    public void onResult(BaseAnalysis analysis) throws Exception {
                        getView().submitWithdrawCommissionFinish();
                    }

                    @Override
                    public void onError(BaseAnalysis analysis) {
                        super.onError(analysis);
                        if ("010".equals(analysis.getStatus())) {
                            getView().infoChangeCauseWithdrawlError();
                        }
                        getView().submitWechatWithdrawCommissionError();
                        getView().showToast(analysis.msg());
                    }
                    @Override
                    public void onError(int error) {
                        getView().submitWechatWithdrawCommissionError();
                    }
                }
        );
    }
    
    /**
     * The presenter keeps no fields of its own, so there is nothing here to release.
     */
    @Override
    public void destroy() {

    }
}
