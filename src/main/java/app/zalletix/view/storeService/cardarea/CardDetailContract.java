/*
 * Model and View for the service card detail and its paged list of usable services. The Model
 * returns Rx Observables for the two requests, and the View receives their results or an error
 * text.
 */
package app.zalletix.view.storeService.cardarea;

import android.content.Context;

import app.zalletix.model.javabean.storeService.CardContentListBean;
import app.zalletix.model.javabean.storeService.CardDetailBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

import rx.Observable;

/**
 * MVP contract of the service card (次卡) detail and its list of usable services.
 */
public interface CardDetailContract {

    interface Model {

        /**
         * Longitude and latitude are passed as strings, as CardDetailActivity builds them from the
         * customer's coordinates.
         */
        Observable<CardDetailBean> getCardDetailData(String cardId, String longitude, String latitude);

        /**
         * Paging values are strings; pageIndex selects the page and pageSize sets its length.
         */
        Observable<CardContentListBean> getCardCanUseServiceList(Context context, String cardId, String pageIndex, String pageSize);
    }

    interface View extends MvpView {

        /**
         * CardDetailActivity treats type as either the server's JSON answer, whose Message it
         * shows, or plain text to show as it is.
         */
        void error(String type);

        void getCardCanUseServiceList(boolean isRefresh, CardContentListBean listBean);

        void getCardDetailData(CardDetailBean listBean);
    }
}
