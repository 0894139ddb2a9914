/*
 * Sends a bargain-button submission for an id and turns the reply into one of two contract calls.
 * A successful reply calls getNoBargain. An error reply that passes isErrorCodeOne reads
 * bargainDetailId from the result and calls getHaveBargain with it, and other error replies show
 * their message as a toast.
 */
package app.zalletix.view.homepage.customadapter.presenter;

import android.content.Context;

import app.zalletix.api.RequestApi;

import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import org.json.JSONException;

public class SubmitClickBargainPresenter {

    private Context mContext;
    private SubmitClickBargainContract mSubmitClickBargainContract;

    public SubmitClickBargainPresenter(Context context){
        mContext = context;
    }

    /**
     * Must be set before a reply arrives, because both callbacks call the contract without a null
     * check.
     */
    public void setSubmitClickBargainContract(SubmitClickBargainContract submitClickBargainContract) {
        mSubmitClickBargainContract = submitClickBargainContract;
    }

    public void submitClickBargainButton(String id) {
        RequestApi.getInstance().submitClickBargainButton(id, new StandardCallback(mContext) {
            @Override
            public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                mSubmitClickBargainContract.getNoBargain();
            }

            @Override
            public void onError(BaseAnalysis baseAnalysis) {
                super.onError(baseAnalysis);
                if (baseAnalysis.isErrorCodeOne()) {
                    try {
                        String result = baseAnalysis.getStringFromResult("bargainDetailId");
                        mSubmitClickBargainContract.getHaveBargain(result);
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
