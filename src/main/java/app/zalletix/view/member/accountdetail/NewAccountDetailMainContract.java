package app.zalletix.view.member.accountdetail;

import com.sylarix.androidframe.framework.v1.support.MvpView;

import java.util.List;

/**
 * MVP contract of NewAccountDetailActivity (账户明细): the tab titles of the account detail pages.
 */
public interface NewAccountDetailMainContract {

    interface View extends MvpView {
    }

    interface Model {

        List<String> getTabTitlesFormServer();

        void getDataError();
    }
}
