/*
 * Callbacks that NewUserEarnPresent invokes on its screen after each request succeeds;
 * wechatAuthFail is also sent for an unsuccessful result or a server error.
 */
package app.zalletix.view.groupEarn;

import app.zalletix.model.javabean.groupEarn.NewUserAwardBean;
import app.zalletix.model.javabean.groupEarn.ReceiveFreeGroupCardBean;
import app.zalletix.model.javabean.groupEarn.ShareTemplate;

import com.sylarix.module.common.BaseAnalysis;

public interface NewUserEarnContract {
    void getNewUserEarnSuccess(NewUserAwardBean bean);

    void receiveBenefitsSuccess(BaseAnalysis analysis);

    void getShareTemplateSuccess(ShareTemplate shareTemplate);

    void wechatAuthSuccess();

    void wechatAuthFail();


    void receiveFreeGroupCardSuccess(ReceiveFreeGroupCardBean receiveFreeGroupCardBean);
}
