/*
 * Splits the page load into three roles: Presenter starts it, Work returns the page as an
 * Observable, and View receives it along with an isRefresh flag.
 */
package app.zalletix.view.homepage.custompage;

import android.content.Context;

import app.zalletix.view.homepage.customadapter.bean.PageDataBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

import rx.Observable;

/**
 * MVP contract of PageFragment: one page of a decorated (custom) page's modules.
 */
public interface PageContract {

    interface Presenter {

        void getCustomerHome(boolean isRefresh, String customerId, double customerLng, double customerLat, String version, int templateId);
    }

    interface View extends MvpView {

        void getCustomerHomeResult(boolean isRefresh, PageDataBean data);
    }

    interface Work {

        /**
         * Unlike the presenter call, this one takes a page index and a page size and no refresh
         * flag.
         */
        Observable<PageDataBean> getCustomerHome(Context context, String customerId, double longitude, double latitude, String versionName, int pageIndex, int pageSize, int templateId);
    }
}
