/*
 * Two callbacks that tell the feedback screen whether submitting the advice succeeded or failed.
 */
package app.zalletix.view.settings;

import com.sylarix.androidframe.framework.v1.support.MvpView;

/**
 * MVP contract of OpinionActivity.
 */
public interface OpinionContract {
    interface View extends MvpView {

        void submitCustomerAdviseFail();

        void submitCustomerAdviseSuccess();
    }
}
