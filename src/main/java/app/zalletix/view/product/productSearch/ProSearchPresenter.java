/*
 * Issues the search screen's network requests and routes each response to the attached view.
 * Keyword search is paged with the inherited page counter. A refresh resets the counter before the
 * request, and each successful response advances it, so repeated non-refresh calls fetch
 * consecutive pages. Hot words and suggestions are parsed into SearchWordBean before they are
 * passed on.
 */
package app.zalletix.view.product.productSearch;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.customer.SearchWordBean;

import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

public class ProSearchPresenter extends MvpBasePresenter<ProSearchContract.View> {
    private Context context;

    public ProSearchPresenter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void destroy() {

    }

    /**
     * 搜索商品
     *
     * @param isRefresh 重置页码
     * @param keyword   key
     * @param sortType  排序规则
     * @param sortOrder 排序
     */
    public void getNewSearchProductListByKeyword(boolean isRefresh, String keyword, int sortType, int sortOrder) {
        // Resetting before the request makes this call fetch from the first page; isRefresh is
        // also handed back to the view along with the result.
        if (isRefresh) {
            resetPage();
        }
        // Arguments are positional. The customer id becomes a string by concatenation, and
        // sortOrder is passed ahead of sortType, the reverse of this method's own parameter order.
        // The two empty strings and 0 fill the remaining request fields.
        RequestApi.getInstance().getNewSearchProductListByKeyword(Constants.getCustomerId() + "",
                Constants.cust.getGuiderId(), keyword, getIndexPage(), getPageSize(), sortOrder, sortType, "", "", 0, new StandardCallback(context) {
                    @Override
                    public void onResult(BaseAnalysis result) throws Exception {
                        // The page advances only on success, so after an error the next
                        // non-refresh call asks for the same page again.
                        addPage();
                        getView().getNewSearchProductListByKeyword(isRefresh, result);
                    }

                    @Override
                    public void onError(int errorCode) {
                        getView().onError();
                    }
                });
    }

    public void getHotSearchWordList() {
        RequestApi.getInstance().getHotSearchWordList(Constants.getCustomerId(), new StandardCallback(context) {
            @Override
            public void onResult(BaseAnalysis result) throws Exception {
                SearchWordBean searchWordBean = JsonAnalysis.getInstance().fromJson(result.getResult(), SearchWordBean.class);
                getView().getHotSearchWordList(searchWordBean);
            }

            @Override
            public void onError(int errorCode) {

            }
        });
    }

    public void getSearchWordList(String keyWord) {
        RequestApi.getInstance().getSearchWordList(keyWord, new StandardCallback(context) {
            @Override
            public void onResult(BaseAnalysis result) throws Exception {
                SearchWordBean searchWordBean = JsonAnalysis.getInstance().fromJson(result.getResult(), SearchWordBean.class);
                // A null bean or a null list ends the callback here, so the view is not told
                // anything for that response.
                if (searchWordBean == null) {
                    return;
                }
                if (searchWordBean.getList() == null) {
                    return;
                }
                getView().getSearchWordListSuccess(searchWordBean.getList());
            }

            @Override
            public void onError(int errorCode) {

            }
        });
    }
}
