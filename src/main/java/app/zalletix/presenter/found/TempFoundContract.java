/*
 * Groups the three roles of the find page. Work builds Observables for the custom page data and
 * for nearby stores, Presenter is what screens call, and View receives the results. A presenter
 * calls Work with the current page index and size, then reports back through View. Each of the two
 * requests has one success method and one error method.
 */
package app.zalletix.presenter.found;

import android.content.Context;

import app.zalletix.model.javabean.found.SubbranchInfoBean;
import app.zalletix.view.homepage.customadapter.presenter.CustomDataManager;

import com.sylarix.androidframe.framework.v1.support.MvpView;
import com.sylarix.module.common.BaseAnalysis;

import java.util.List;

import rx.Observable;

public class TempFoundContract {

    public TempFoundContract() {
    }

    /**
     * 负责工作，不负责错误处理以及各种其他的操作
     */
    public interface Work {

        /**
         * 获取定制的发现页数据
         *
         * @param context
         * @param customId
         * @param longitude
         * @param latitude
         * @param pageIndex
         * @param pageSize
         * @return
         */
        Observable<BaseAnalysis> getCustomFoundData(final Context context, int customId, double longitude, double latitude, int pageIndex, int pageSize, String version, String templateId);

        /**
         * 获取附近的门店
         *
         * @param context
         * @param longitude
         * @param latitude
         * @param pageIndex
         * @param pageSize
         * @return
         */
        Observable<BaseAnalysis> getStoreListByLocation(final Context context, double longitude, double latitude, String currentCity, int pageIndex, int pageSize);

    }


    /**
     * 给Activity/Util/View 调用的对象
     */
    public interface Presenter {

        /**
         * The flag marks a refresh, which restarts paging, and it is passed back unchanged in the
         * success callback.
         */
        void getCustomFoundData(final boolean pIsLoadByRefresh, final int customId, final double longitude, final double latitude, final String version, final String templateId, final CustomDataManager dataManager);

        void getStoreListByLocation(final boolean pIsLoadByRefresh, final double longitude, final double latitude, final String currentCity);

    }

    /**
     * 给presenter 调用的对象
     */
    public interface View extends MvpView {
        /**
         * Receives the whole response; the presenter has already recorded its total and advanced
         * the page when this runs.
         */
        void getModularDataSuccess(boolean pIsLoadByRefresh, BaseAnalysis baseAnalysis);

        void getCustomFoundDataError();

        /**
         * total is taken from the response, separately from the size of the list.
         */
        void getStoreListByLocationSuccess(boolean pIsLoadByRefresh, List<SubbranchInfoBean> subbranchInfoBeanList, int total);

        void getStoreListByLocationError();
    }


}
