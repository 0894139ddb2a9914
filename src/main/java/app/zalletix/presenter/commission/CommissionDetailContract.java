/*
 * View callbacks for the commission detail screen: the type list or its failure message, and paged
 * record results tagged with whether they came from a refresh, so the view can tell a refresh from
 * a next-page load.
 */
package app.zalletix.presenter.commission;

import app.zalletix.model.javabean.commission.CommissionTypeBean;
import app.zalletix.model.javabean.commission.DetailRecordBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

import java.util.List;

public interface CommissionDetailContract {

    interface View extends MvpView {


        void loadCommissionTypeListSuccess(List<CommissionTypeBean.CommissionType> commissionTypeList);


        void loadCommissionTypeListFail(String msg);


        void loadDetailRecordsSuccess(boolean isLoadByRefresh, DetailRecordBean detailRecordBean);


        void loadDetailRecordsFail();

    }
}
