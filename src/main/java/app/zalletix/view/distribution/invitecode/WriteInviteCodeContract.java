/*
 * Declares view callbacks for two separate loads, guide info and the recommended number; of the
 * four callbacks, only the number's success callback carries data.
 */
package app.zalletix.view.distribution.invitecode;

import app.zalletix.model.javabean.distribution.RecommWechatNum;

import com.sylarix.androidframe.framework.v1.support.MvpView;

/**
 * MVP contract of WriteInviteCodeActivity.
 */
public interface WriteInviteCodeContract {
    interface View extends MvpView {

        void getGuiderInfoFail();

        void getGuiderInfoSuccess();

        void getWechatNumFail();

        void getWechatNumSuccess(RecommWechatNum recommWechatNum);
    }
}
