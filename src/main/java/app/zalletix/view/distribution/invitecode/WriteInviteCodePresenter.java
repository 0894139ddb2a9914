/*
 * Presenter for the invite-code screen that runs two server requests through RequestApi and
 * reports each outcome back to the attached view. The recommendation query parses its result into
 * RecommWechatNum before handing it over, while the code lookup only signals success or failure.
 */
package app.zalletix.view.distribution.invitecode;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.model.javabean.distribution.RecommWechatNum;

import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.utils.json.fastjson.FastJsonFactory;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

public class WriteInviteCodePresenter extends MvpBasePresenter<WriteInviteCodeContract.View> {

    public WriteInviteCodePresenter(Context context) {
        super(context);
    }


    /**
     * 邀请码获取绑定微信号/绑定人
     * @param guiderId
     */
    public void getReccommWechatNumber(String guiderId) {
        RequestApi.getInstance().getReccommWechatNumber(guiderId, new StandardCallback(mContext,true) {
            @Override
            public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                // The result string is parsed with fastjson, and the parsed object, possibly null,
                // goes to the view, which skips a null.
                RecommWechatNum recommWechatNum = new FastJsonFactory().getJson().fromJson(baseAnalysis.getResult(), RecommWechatNum.class);
                getView().getWechatNumSuccess(recommWechatNum);
            }
            @Override
            public void onError(int errorType) {
                getView().getWechatNumFail();
            }
        });
    }


    /**
     * 根据店员邀请码获取店员信息
     * @param guiderCode
     */
    public void getGuiderInfoByGuiderCode(String guiderCode) {
        RequestApi.getInstance().getGuiderInfoByGuiderCode(guiderCode, new StandardCallback(mContext,false) {
            @Override
            public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                // Success carries no data; the view re-reads the code from its own input.
                getView().getGuiderInfoSuccess();
            }

            @Override
            public void onError(int errorCode) {

            }

            @Override
            public void onError(BaseAnalysis baseAnalysis) {
                getView().getGuiderInfoFail();
            }
        });
    }

    @Override
    public void destroy() {
    }
}
