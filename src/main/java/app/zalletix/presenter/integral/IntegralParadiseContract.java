/*
 * Declares the view, presenter and model roles for a points exchange listing that can be paged and
 * refreshed. There are two list sources, and both yield IntegralExchangePageBean.
 */
package app.zalletix.presenter.integral;

import android.content.Context;

import app.zalletix.model.javabean.integral.IntegralExchangePageBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

import rx.Observable;

/**
 * Description：积分乐园
 */

public interface IntegralParadiseContract {

  interface View extends MvpView {
    /**
     * isRefresh echoes the flag the presenter was called with, so the view knows whether the page
     * came from a refresh.
     */
    void showData(boolean isRefresh, IntegralExchangePageBean model);
  }

  interface Presenter {
    void getNewPointExchaneList(boolean isRefresh, String customerId);

    void getPointsAndAmountExchangeList(boolean isRefresh);
  }

  interface Model {
    /**
     * Only this list takes a customerId; the points-and-amount list below takes paging alone.
     */
    Observable<IntegralExchangePageBean> getNewPointExchaneList(Context context, String customerId, int pageIndex, int pageSize);

    Observable<IntegralExchangePageBean> getPointsAndAmountExchangeList(Context context, int pageIndex, int pageSize);
  }
}
