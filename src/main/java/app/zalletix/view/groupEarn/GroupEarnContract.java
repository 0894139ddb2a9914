/*
 * Declares what the group-purchase screen's MVP view must display: bulletin ad data, and the award
 * bean together with a boolean passed alongside it.
 */
package app.zalletix.view.groupEarn;

import app.zalletix.model.javabean.groupEarn.GroupEarnAwardBean;
import app.zalletix.view.homepage.customadapter.bean.BaseDataBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

import java.util.List;

public interface GroupEarnContract {
    interface View extends MvpView {
        void showHomeBulletinAdData(List<BaseDataBean> baseDataBeans);

        void showGroupEarnOnListData(boolean isGroupEarnList, GroupEarnAwardBean groupEarnAwardBean);
    }
}
