package app.zalletix.sdk.rongyun.activity;

import app.zalletix.model.javabean.LdyIMPresenterStatusBean;
import app.zalletix.model.javabean.login.GuideBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

/**
 * MVP contract of the guide chat (ConversationActivity).
 */
public interface ConversationContract {

    interface View extends MvpView {

        /**
         * 未读消息数 (system messages and comment replies), as text.
         */
        void getUnReadMsgCount(String result);

        /**
         * 导购是否在线
         */
        void getIMPresenceStatus(LdyIMPresenterStatusBean ldyIMPresenterStatusBean);

        void getGuiderInfo(GuideBean guideBean);

        /**
         * A new IM token was fetched; the chat connects with it.
         */
        void regetToken(String token);
    }
}
