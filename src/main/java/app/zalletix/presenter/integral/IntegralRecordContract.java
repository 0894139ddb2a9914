/*
 * Declares the view callbacks for loading the points exchange record list: one for a finished page
 * together with its refresh flag, and one for a failure.
 */
package app.zalletix.presenter.integral;

import app.zalletix.model.javabean.integral.ExchangeRecordList;

import com.sylarix.androidframe.framework.v1.support.MvpView;

public interface IntegralRecordContract {

    public interface  View extends MvpView{
        void getPointExchangeListFinish(boolean isRefresh, ExchangeRecordList exchangeRecordList);

        void getPointExchangeListError();
    }

}
