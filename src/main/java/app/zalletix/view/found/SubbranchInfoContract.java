/*
 * Declares the view callbacks for loading branch info: a bare error, or the loaded
 * NewSubbranchInfoBean together with whether it came from a refresh.
 */
package app.zalletix.view.found;

import app.zalletix.model.javabean.found.NewSubbranchInfoBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

/**
 * MVP contract of NewSubbranchInfoActivity.
 */
public interface SubbranchInfoContract {
    interface View extends MvpView {

        void onError();

        void showSubbranchInfoData(boolean isRefresh, NewSubbranchInfoBean newSubbranchInfoBean);
    }
}
