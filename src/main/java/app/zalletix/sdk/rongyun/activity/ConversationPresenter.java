/*
 * Sends the guide-chat requests through the RequestApi singleton and passes the parsed results to
 * the ConversationContract view. Guide info and the IM token use StandardCallback(mContext); the
 * unread count, presence and offline push use StandardCallback(mContext, false, false). Every
 * onError is empty, so a failed request leaves the view untouched, and results that parse to null
 * are dropped before the view is called. The token request is the only one that also writes state:
 * it saves the token and key through SysHelper before handing the token on.
 */
package app.zalletix.sdk.rongyun.activity;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.LdyIMPresenterStatusBean;
import app.zalletix.model.javabean.RongTokenBean;
import app.zalletix.model.javabean.login.GuideBean;
import app.zalletix.utils.SysHelper;

import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

/**
 * Presenter of the guide chat: the guide's info and online state, the customer's unread message
 * count, the IM token, and the offline push to the guide.
 */
public class ConversationPresenter extends MvpBasePresenter<ConversationContract.View> {

    public ConversationPresenter(Context context) {
        super(context);
    }

    @Override
    public void destroy() {

    }

    /**
     * 获取当前聊天导购信息
     */
    public void getCurGuiderInfo(String guiderId, String longitude, String latitude) {
        // The customer id is turned into text with String.valueOf and sent along with the guide id
        // and the given coordinates.
        RequestApi.getInstance().GetGuiderInfoByGuiderId(String.valueOf(Constants.getCustomerId()), guiderId, longitude, latitude,
                new StandardCallback(mContext) {
                    @Override
                    public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                        // A result that does not parse into a GuideBean yields null, and the view
                        // is then not called.
                        GuideBean guideBean = JsonAnalysis.getInstance().fromJson(baseAnalysis.getResult(), GuideBean.class);
                        if (guideBean != null) {
                            getView().getGuiderInfo(guideBean);
                        }
                    }

                    @Override
                    public void onError(int errorCode) {

                    }
                });
    }

    /**
     * 未读消息数: unread system messages plus unread comment replies of the message centre.
     */
    public void getMsgCount() {
        RequestApi.getInstance().getMessageCenter(String.valueOf(Constants.getCustomerId()), new StandardCallback(mContext, false, false) {
            @Override
            public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                // Two integer fields of the result are added together; for example, 3 unread
                // system messages and 2 unread replies give the view "5".
                int unReadCount = baseAnalysis.getIntFromResult("unReadSystemMsg") + baseAnalysis.getIntFromResult("unReadCommentReplyNum");
                getView().getUnReadMsgCount(String.valueOf(unReadCount));
            }

            @Override
            public void onError(int errorCode) {

            }
        });
    }

    /**
     * 导购是否在线
     */
    public void getIMPresenceStatus(String guiderId) {
        RequestApi.getInstance().getIMPresenceStatus(guiderId, new StandardCallback(mContext, false, false) {
            @Override
            public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                // A null parse result is skipped, so the view only ever receives a non-null status
                // bean.
                LdyIMPresenterStatusBean bean = JsonAnalysis.getInstance().fromJson(baseAnalysis.getResult(), LdyIMPresenterStatusBean.class);
                if (bean != null) {
                    getView().getIMPresenceStatus(bean);
                }
            }

            @Override
            public void onError(int errorCode) {

            }
        });
    }

    /**
     * 获取融云token: saves it and hands it to the view to connect.
     */
    public void getRcToken() {
        RequestApi.getInstance().getCustomerIMToken(new StandardCallback(mContext) {
            @Override
            public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                RongTokenBean bean = JsonAnalysis.getInstance().fromJson(baseAnalysis.getResult(), RongTokenBean.class);
                if (bean == null) {
                    return;
                }
                // Token and key are already saved by the time regetToken runs, so anything that
                // reads them through SysHelper during the reconnect sees the new values.
                SysHelper.saveRongIMToken(bean.getCustomerIMToken());
                SysHelper.saveRcIMKey(bean.getCustomerIMKey());
                getView().regetToken(bean.getCustomerIMToken());
            }

            @Override
            public void onError(int errorCode) {

            }
        });
    }

    /**
     * 导购离线时，通知服务端给导购推送离线消息提醒
     */
    public void submitPushIMMsgInGuiderOffline(String guiderId) {
        // Fire and forget: both the result and any error are ignored here.
        RequestApi.getInstance().submitPushIMMsgInGuiderOffline(guiderId, new StandardCallback(mContext, false, false) {
            @Override
            public void onResult(BaseAnalysis baseAnalysis) throws Exception {

            }

            @Override
            public void onError(int errorCode) {

            }
        });
    }
}
