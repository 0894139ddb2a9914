/*
 * Wraps two RequestApi calls and forwards each success to the WechatGuideContract given through
 * setWechatGuideContract. Errors are swallowed without a callback. The contract must be set before
 * a call's result arrives, since onResult calls it without a null check.
 */
package app.zalletix.view.customer;

import android.content.Context;

import app.zalletix.api.RequestApi;

import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

public class WechatGuidePresenter {
    private Context context;
    private WechatGuideContract wechatGuideContract;

    public void setWechatGuideContract(WechatGuideContract wechatGuideContract) {
        this.wechatGuideContract = wechatGuideContract;
    }

    public WechatGuidePresenter(Context context) {
        this.context = context;
    }

    public void getGroupQrCode() {
        // Only a successful result reaches getWechatGuideSuccess, with the parsed response passed
        // through unchanged.
        RequestApi.getInstance().getGroupQrCode(new StandardCallback(context, false, false) {
            @Override
            public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                wechatGuideContract.getWechatGuideSuccess(baseAnalysis);
            }

            @Override
            public void onError(int errorCode) {

            }
        });
    }

    public void closeShowGroupQrCode() {
        // Callers such as the guide dialog dismiss only in closeWechatGuideDialogSuccess, so a
        // failed request keeps their UI open.
        RequestApi.getInstance().closeShowGroupQrCode(new StandardCallback(context, false, false) {
            @Override
            public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                wechatGuideContract.closeWechatGuideDialogSuccess();
            }

            @Override
            public void onError(int errorCode) {

            }
        });
    }
}
