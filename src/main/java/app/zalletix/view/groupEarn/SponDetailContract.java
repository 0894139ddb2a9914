/*
 * Declares the one callback SponDetailPresenter uses to deliver parsed detail data.
 */
package app.zalletix.view.groupEarn;

import app.zalletix.model.javabean.groupEarn.SponDetailBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

public interface SponDetailContract {

    interface View extends MvpView {
        void getSponDetailSuccess(SponDetailBean sponDetailBean);
    }
}
