/*
 * Asks the server for version info so the app can check for updates; the caller's callback
 * receives the response directly.
 */
package app.zalletix.model.modelWork;

import android.app.Activity;

import app.zalletix.api.RequestApi;
import app.zalletix.core.Constants;

import com.sylarix.androidframe.common.system.SystemUtil;
import com.sylarix.module.common.StandardCallback;

/**
 * 作用：App版本检查 更新
 */

public class VersionUpgradeModelWork {

    /**
     * 获取App 版本号信息
     */
    public void getVersionInfo(Activity mActivity, StandardCallback standardCallback) {

        //获取当前版本
        String curVersion = SystemUtil.getVersionName(mActivity);
        String businessId = Constants.getBusinessId();
        // Sends the business id, the installed version name and the raw app version together.
        RequestApi.getInstance().getCustomerVersionInfo(businessId,curVersion,Constants.getRawAppVersion(), standardCallback);
    }



}
