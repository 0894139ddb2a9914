package app.zalletix.presenter.integral;

import android.content.Context;

import app.zalletix.model.javabean.integral.IntegralDetailBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

import rx.Observable;

/**
 * Contract of the point detail list (积分明细).
 */
public interface IntegralDetailContract {

    interface View extends MvpView {

        void getPointDetailListFinish(boolean isDrawDown, IntegralDetailBean integral);
    }

    interface Model {

        Observable<IntegralDetailBean> getPointDetailList(Context context, String customerId, String pointType, int pageIndex, String pageSize);
    }
}
