/*
 * Declares the view callbacks the group-earn presenter drives: list pages with a refresh flag,
 * bulletin data, and the results of two link-detail lookups.
 */
package app.zalletix.view.groupEarn;

import app.zalletix.model.javabean.groupEarn.GroupEarnAwardBean;
import app.zalletix.model.javabean.groupEarn.GroupEarnHeadBean;
import app.zalletix.view.homepage.customadapter.bean.BaseDataBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

import java.util.List;

public interface GroupEarnNewContract {
    interface View extends MvpView {

        void showGroupEarnOnListData(boolean isRefresh, GroupEarnAwardBean groupBuyListBean);

        void getBulletinData(List<BaseDataBean> list);

        void getLinkUrl2(String linkUrl);

        /**
         * Receives the parsed header and its bulletin list from one response.
         */
        void getLinkUrl3(GroupEarnHeadBean bean, List<BaseDataBean> bulletinList);
    }

}
