package app.zalletix.view.message;

import app.zalletix.model.javabean.login.GuideBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

import java.util.List;

/**
 * MVP contract of the message centre (SystemMsgActivity): the guides the customer chats with.
 */
public interface SystemMsgContract {

    interface View extends MvpView {

        /**
         * The guides of the chats, each with its latest message, time and unread count.
         */
        void getGuiderInfoByGuiderId(List<GuideBean> guideBeanList);

        void onError();
    }
}
