/*
 * Fetches the startup-page advertisement for the customer held in Constants, sending the id as a
 * string and handing the reply to the caller's callback.
 */
package app.zalletix.model.modelWork.login;

import app.zalletix.api.RequestApi;
import app.zalletix.core.Constants;

import com.sylarix.module.common.StandardCallback;

/**
 * 启动页的逻辑
 */

public class WelcomeModelWork {
    /**
     * 获取启动页广告
     * @param callback
     */
    public void getAppAdvertisementInfo(StandardCallback callback) {
        String customerId = Constants.getCustomerId() + "";
        RequestApi.getInstance().getAppAdvertisementInfo(customerId, callback);
    }
}
