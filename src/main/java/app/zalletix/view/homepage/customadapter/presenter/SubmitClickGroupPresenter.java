/*
 * Sends a group-button submission for an id and turns the reply into one of two contract calls. A
 * successful reply calls getNoGroup. An error reply that passes isErrorCodeOne reads groupDetailId
 * from the result and calls getHaveGroup with it, and other error replies show their message as a
 * toast.
 */
package app.zalletix.view.homepage.customadapter.presenter;

import android.content.Context;

import app.zalletix.api.RequestApi;

import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import org.json.JSONException;

public class SubmitClickGroupPresenter {

    private Context mContext;

    private SubmitClickGroupContract mSubmitClickGroupContract;

    public SubmitClickGroupPresenter(Context context) {
        mContext = context;
    }

    /**
     * Must be set before a reply arrives, because both callbacks call the contract without a null
     * check.
     */
    public void setSubmitClickGroupContract(SubmitClickGroupContract submitClickGroupContract) {
        mSubmitClickGroupContract = submitClickGroupContract;
    }

    public void submitClickGroupButton(String id) {
        RequestApi.getInstance().submitClickGroupButton(id, new StandardCallback(mContext) {
            @Override
            public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                mSubmitClickGroupContract.getNoGroup();
            }

            @Override
            public void onError(BaseAnalysis baseAnalysis) {
                super.onError(baseAnalysis);
                if (baseAnalysis.isErrorCodeOne()) {
                    try {
                        String result = baseAnalysis.getStringFromResult("groupDetailId");
                        mSubmitClickGroupContract.getHaveGroup(result);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtil.showToast(mContext, baseAnalysis.msg());
                }
            }

            @Override
            public void onError(int errorCode) {

            }
        });
    }
}
