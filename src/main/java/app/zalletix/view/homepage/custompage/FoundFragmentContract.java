/*
 * Declares the view's two callbacks for its tab data request: the loaded TemplateTabListBean, or a
 * failure.
 */
package app.zalletix.view.homepage.custompage;

import app.zalletix.model.javabean.custompage.TemplateTabListBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

/**
 * MVP contract of FoundCustomPageFragment.
 */
public interface FoundFragmentContract {
    interface View extends MvpView {

        void getDataError();

        void getDataSuccess(TemplateTabListBean bean);
    }
}
