/*
 * Pairs the take-away search presenter with its view. The presenter fetches hot search words for a
 * customer id and searches items using a config bean; the view receives the word list, and the
 * result with a refresh flag.
 */
package app.zalletix.view.product.productSearch;

import app.zalletix.model.javabean.productList.TakeAwaySearchConfigBean;
import app.zalletix.model.javabean.productList.TakeAwaySearchListBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

import java.util.List;

/**
 * MVP contract of TakeAwayGoodsSearchActivity / TakeAwayGoodsSearchPresenter.
 */
public interface TakeAwayGoodsSearchContract {
    interface Presenter {

        void getHotSearchWordList(int customerId);

        void getTakeAwayFormItemListByKeyWord(TakeAwaySearchConfigBean bean, boolean isRefresh, boolean isShowLoading);
    }

    interface View extends MvpView {

        void getHotSearchWordList(List<String> hotWordList);

        void getTakeAwayListByKeyWordResult(TakeAwaySearchListBean takeAwaySearchListBean, boolean isNeedRefresh);
    }
}
