/*
 * Callbacks for the Zfb binding screen: bindZfbSuccess gets the raw response, and bindZfbError
 * gets a message that can be null.
 */
package app.zalletix.presenter.commission;

import com.sylarix.androidframe.framework.v1.support.MvpView;
import com.sylarix.module.common.BaseAnalysis;

public interface BindZfbContract {
    interface View extends MvpView {
        void bindZfbSuccess(BaseAnalysis baseAnalysis);

        void bindZfbError(String msg);
    }
}
