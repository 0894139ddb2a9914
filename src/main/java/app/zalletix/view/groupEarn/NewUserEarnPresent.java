/*
 * Sends the new-user earn screen's requests through RequestApi, parses the JSON results into
 * beans, and forwards them to the NewUserEarnContract given to setNewUserEarnContract. Callbacks
 * use that contract without a null check, so it must be set before a response arrives. Only the
 * award-data and benefits requests show a loading dialog, and each hides it again on success or on
 * a numeric error.
 */
package app.zalletix.view.groupEarn;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.model.javabean.groupEarn.NewUserAwardBean;
import app.zalletix.model.javabean.groupEarn.ReceiveFreeGroupCardBean;
import app.zalletix.model.javabean.groupEarn.ShareTemplate;

import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.androidframe.dialog.request.DefaultRequestLoading;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

public class NewUserEarnPresent {

    /**
     * Set after construction; it stays null until setNewUserEarnContract is called.
     */
    private NewUserEarnContract newUserEarnContract;
    private final Context context;

    public NewUserEarnPresent(Context context) {
        this.context = context;
    }

    public void setNewUserEarnContract(NewUserEarnContract newUserEarnContract) {
        this.newUserEarnContract = newUserEarnContract;
    }

    /**
     * A first load, so the loading dialog is shown.
     */
    public void getNewUserEarnAwardData() {
        getNewUserEarnAwardData(true);
    }


    /**
     * Pass false for silent refreshes. The dialog is then never shown, and the isShowing checks
     * make the dismiss calls no-ops.
     */
    public void getNewUserEarnAwardData(boolean isFirst) {
        DefaultRequestLoading defaultRequestLoading = new DefaultRequestLoading(context);
        if (isFirst) {
            defaultRequestLoading.show();
        }
        RequestApi.getInstance().getNewUserEarnAwardData(new StandardCallback(context, false, false) {
            @Override
            public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                NewUserAwardBean bean = JsonAnalysis.getInstance().fromJson(baseAnalysis.getResult(), NewUserAwardBean.class);
                // The dialog is hidden only after the view has handled the bean.
                newUserEarnContract.getNewUserEarnSuccess(bean);
                if (defaultRequestLoading.isShowing()) {
                    defaultRequestLoading.dismiss();
                }
            }

            @Override
            public void onError(int i) {
                if (defaultRequestLoading.isShowing()) {
                    defaultRequestLoading.dismiss();
                }
            }
        });
    }

    /**
     * The raw BaseAnalysis is forwarded without parsing, so the view reads whatever result it
     * needs.
     */
    public void receiveBenefits(String benefitsId) {
        DefaultRequestLoading defaultRequestLoading = new DefaultRequestLoading(context);
        defaultRequestLoading.show();
        RequestApi.getInstance().receiveBenefits(benefitsId, new StandardCallback(context, false, false) {
            @Override
            public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                newUserEarnContract.receiveBenefitsSuccess(baseAnalysis);
                if (defaultRequestLoading.isShowing()) {
                    defaultRequestLoading.dismiss();
                }
            }

            @Override
            public void onError(int i) {
                if (defaultRequestLoading.isShowing()) {
                    defaultRequestLoading.dismiss();
                }
            }
        });
    }

    /**
     * No loader is shown, and errors are dropped, so the view only hears about success.
     */
    public void getCustomShareTemplate() {
        RequestApi.getInstance().getCustomShareTemplate(new StandardCallback(context, false, false) {
            @Override
            public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                ShareTemplate shareTemplate = JsonAnalysis.getInstance().fromJson(baseAnalysis.getResult(), ShareTemplate.class);
                newUserEarnContract.getShareTemplateSuccess(shareTemplate);
            }

            @Override
            public void onError(int i) {
            }
        });
    }

    public void wechatAuth(String code) {
        RequestApi.getInstance().wechatAuth(code, new StandardCallback(context, false, false) {
            @Override
            public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                // onResult may carry an unsuccessful response, so the success flag decides which
                // callback fires.
                if (baseAnalysis.success()) {
                    newUserEarnContract.wechatAuthSuccess();
                } else {
                    newUserEarnContract.wechatAuthFail();
                }
            }

            @Override
            public void onError(BaseAnalysis baseAnalysis) {
                super.onError(baseAnalysis);
                ToastUtil.showToast(context, baseAnalysis.msg());
                newUserEarnContract.wechatAuthFail();
            }

            @Override
            public void onError(int i) {
            }
        });
    }

    public void receiveFreeGroupCard() {
        RequestApi.getInstance().receiveFreeGroupCard(new StandardCallback(context, false, false) {
            @Override
            public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                ReceiveFreeGroupCardBean receiveFreeGroupCardBean = JsonAnalysis.getInstance().fromJson(baseAnalysis.getResult(), ReceiveFreeGroupCardBean.class);
                newUserEarnContract.receiveFreeGroupCardSuccess(receiveFreeGroupCardBean);
            }

            @Override
            public void onError(BaseAnalysis baseAnalysis) {
                super.onError(baseAnalysis);
                ToastUtil.showToast(context, baseAnalysis.msg());
            }

            @Override
            public void onError(int i) {
            }
        });
    }
}
