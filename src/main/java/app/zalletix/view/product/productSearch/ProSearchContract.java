/*
 * Declares the callbacks a product-search screen implements so the presenter can hand back paged
 * keyword results, a failure signal, the hot-word list and the keyword suggestion list.
 */
package app.zalletix.view.product.productSearch;

import app.zalletix.model.javabean.customer.SearchWordBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;
import com.sylarix.module.common.BaseAnalysis;

import java.util.List;

public interface ProSearchContract {
    interface View extends MvpView {
        void getNewSearchProductListByKeyword(boolean isRefresh, BaseAnalysis result);

        void onError();

        void getHotSearchWordList(SearchWordBean searchWordBean);

        void getSearchWordListSuccess(List<SearchWordBean.SearchWordList> lightVos);
    }

}
