/*
 * Declares the MVP view callback that receives a loaded BdRecordBean.
 */
package app.zalletix.view.groupEarn;

import app.zalletix.model.javabean.groupEarn.BdRecordBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

public interface BdRecordContract {

    interface View extends MvpView {
        void getTodayGroupEarnTabSuccess(BdRecordBean groupEarnTabBean);
    }

}
