/*
 * Defines the MVP contract for the card area. The model returns RxJava observables for the
 * category list and for one page of a category's default cards. The view gets each result, with an
 * isRefresh flag that tells a first page from an appended one, or an error callback.
 */
package app.zalletix.view.storeService.cardarea;

import android.content.Context;

import app.zalletix.model.javabean.storeService.CardAreaDefaultListBean;
import app.zalletix.model.javabean.storeService.CardSeriesListBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;
import com.sylarix.module.common.BaseAnalysis;

import rx.Observable;

public interface CardAreaContract {

    interface Model {
        Observable<CardSeriesListBean> getCardCategoryList(Context context);

        Observable<CardAreaDefaultListBean> getDefaultCardZoneList(Context context, String categoryId, String pageIndex, String pageSize);
    }

    interface View extends MvpView {

        void getDefaultCardZoneList(boolean isRefresh,CardAreaDefaultListBean listBean);

        void getCardCategoryList(CardSeriesListBean listBean);

        void getCustomCardZoneList(boolean isRefresh,BaseAnalysis result);

        void getDataError();
    }
}
