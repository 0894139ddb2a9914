/*
 * Presenter for the account-detail screen: it creates its model in the constructor and forwards
 * tab-title requests to it. destroy has nothing to release.
 */
package app.zalletix.view.member.accountdetail;

import android.content.Context;

import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;

import java.util.List;

public class NewAccountDetailMainPresenter extends MvpBasePresenter<NewAccountDetailMainContract.View> {
    private NewAccountDetailMainModel mAccountDetailMainModel;

    NewAccountDetailMainPresenter(Context context) {
        super(context);
        mAccountDetailMainModel = new NewAccountDetailMainModel();
    }

    /**
     * Returns the model's two fixed titles in the order the activity adds its fragments.
     */
    List<String> getTabTitles() {
        return mAccountDetailMainModel.getTabTitlesFormServer();
    }

    @Override
    public void destroy() {

    }
}
