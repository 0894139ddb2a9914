/*
 * Callbacks a view implements for the guide load and dialog close.
 */
package app.zalletix.view.customer;

import com.sylarix.module.common.BaseAnalysis;

public interface WechatGuideContract {

    void getWechatGuideSuccess(BaseAnalysis resultInfo);

    void closeWechatGuideDialogSuccess();

}
