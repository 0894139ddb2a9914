/*
 * Turns the screen's two actions into RequestApi calls and reports each outcome back to the view.
 * Both requests add Constants.getBusinessId() to the arguments the view passes in. A password
 * update answers with upatePwdFinish or upatePwdError. A code request answers with
 * getVerifyCodeFinish or getVerifyCodeError.
 */
package app.zalletix.view.customer;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.core.Constants;

import com.android.volley.VolleyError;
import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.HttpCallBack;
import com.sylarix.module.common.StandardCallback;

import org.json.JSONObject;

public class ModifyPwdPresenter extends MvpBasePresenter<ModifyPwdContract.View> {
    public ModifyPwdPresenter(Context context) {
        super(context);
    }


    public void getMobileUpatePwd(String mobile, String password, String verifyCode, String areaCode) {
        RequestApi.getInstance().getMobileUpatePwd(mobile, password, Constants.getBusinessId(), verifyCode, areaCode, new HttpCallBack(mContext) {
            @Override
            public void onSuccess(JSONObject t) {
                // Success only tells the view to finish; the response body is not read.
                getView().upatePwdFinish();
            }

            @Override
            public void onFailure(VolleyError error) {
                getView().upatePwdError();
            }
        });
    }

    /**
     * 功能： 获取短信验证码
     * 方法名：getVerificationCode
     */
    public void getVerificationCode(String mobile, final int isRegister, String areaCode) {
        RequestApi.getInstance().getVerifyCode(mobile, isRegister, Constants.getBusinessId(), areaCode, new StandardCallback(mContext, true) {
            @Override
            public void onResult(BaseAnalysis response) throws Exception {
                // The message is always empty, and the view does not use it; it only starts its
                // countdown and enables submit.
                getView().getVerifyCodeFinish("");
            }

            @Override
            public void onError(BaseAnalysis response) {
                // The base handler runs first, and then the view enables its verify button again.
                super.onError(response);
                getView().getVerifyCodeError();
            }

            @Override
            public void onError(int errorNo) {

            }
        });
    }

    @Override
    public void destroy() {

    }
}
