/*
 * Declares what the presenter calls on its view: praise success, the raw staff-list result, one
 * page of the dynamic list with the isNext flag it was requested with, and one shared error
 * callback.
 */
package app.zalletix.view.guiderTalking;

import app.zalletix.model.javabean.guiderTalking.GuiderTalkingListBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;
import com.sylarix.module.common.BaseAnalysis;

public interface GuiderTalkingContract {
    interface View extends MvpView {
        //点赞
        void submitDynamicPraise();
        //服务号
        void getStoreSaleInfoList(BaseAnalysis baseAnalysis);

        void onError();


        void getNewGuiderInfo(boolean isNext, GuiderTalkingListBean guiderTalkingListBean);
    }
}
