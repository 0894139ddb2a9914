/*
 * Loads paged lists for the national pavilion screen, one of pavilion modules and one of
 * countries, and passes each parsed page to the view. Both methods share the base presenter's
 * single page counter. A refresh resets it before the request, and each successful response
 * advances it, so using both lists on one presenter makes them page from the same index. Every
 * error code from the callback is forwarded to the view's onError.
 */
package app.zalletix.view.product.productList;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.productList.NationalPavilionCountryListBean;
import app.zalletix.model.javabean.productList.NationalPavilionModularListBean;

import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

public class NationalPavilionPresenter extends MvpBasePresenter<NationalPavilionContract.View> {

    /**
     * Holds the same context given to the base presenter; the callbacks below are created with
     * this one.
     */
    private Context mContext;

    public NationalPavilionPresenter(Context mContext) {
        super(mContext);
        this.mContext = mContext;
    }

    /**
     * 获取国家馆模版列表数据
     */
    public void getModularItemList(final boolean isRefresh, int modularId, String storeId) {
        // The reset must come before the call, because the page index is read while the call's
        // arguments are built.
        if (isRefresh) {
            resetPage();
        }
        // The customer id, page index and page size are sent as decimal strings built by
        // concatenation.
        RequestApi.getInstance().getModularItemList(modularId, Constants.getCustomerId() + "", storeId,
                getIndexPage() + "", getPageSize() + "", new StandardCallback(mContext) {
                    @Override
                    public void onResult(BaseAnalysis analysis) throws Exception {
                        // The page advances before parsing, so it moves on even if the parse or
                        // the view call then throws.
                        addPage();
                        NationalPavilionModularListBean modularListBean = JsonAnalysis.getInstance().fromJson(analysis.getResult(), NationalPavilionModularListBean.class);
                        getView().getModularItemList(isRefresh, modularListBean);
                    }

                    @Override
                    public void onError(int code) {
                        // Every code is handled the same way, and the code itself is not passed to
                        // the view.
                        getView().onError();
                    }
                });

    }

    /**
     * 获取国家馆国家列表数据
     */
    public void getCountryItemList(final boolean isRefresh, String storeId) {
        if (isRefresh) {
            resetPage();
        }
        // This follows the same paging flow as the module list, without a module id, and it
        // advances the same shared counter.
        RequestApi.getInstance().getCountryItemList(Constants.getCustomerId() + "", storeId,
                getIndexPage() + "", getPageSize() + "", new StandardCallback(mContext) {
                    @Override
                    public void onResult(BaseAnalysis analysis) throws Exception {
                        addPage();
                        NationalPavilionCountryListBean modularListBean = JsonAnalysis.getInstance().fromJson(analysis.getResult(), NationalPavilionCountryListBean.class);
                        getView().getCountryItemList(isRefresh, modularListBean);
                    }

                    @Override
                    public void onError(int code) {
                        getView().onError();
                    }
                });
    }

    @Override
    public void destroy() {

    }
}
