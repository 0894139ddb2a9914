/*
 * Sends the shop store screen's network requests through RequestApi and reports the results to the
 * bound view: paged goods lists, following a store, the store's category list and recording a
 * visit. Goods paging state lives in the base presenter; it is reset on refresh and advanced only
 * after a successful response. Before reaching the view, a response's result is parsed with
 * JsonAnalysis.
 */
package app.zalletix.view.shopStore;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.model.javabean.shopStore.ShopStoreBean;
import app.zalletix.model.javabean.shopStore.ShopStoreCategoryBean;

import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

/**
 * 加盟店铺
 */
public class ShopStorePresenter extends MvpBasePresenter<ShopStoreContract.View> {

    public ShopStorePresenter(Context context) {
        super(context);
    }

    /**
     * 查询门店商品列表
     * @param isRefresh
     * @param storeId
     * @param sortId
     * @param sortType
     * @param keyword
     */
    public void getStoreGoodsList(final boolean isRefresh,  String storeId, String sortId, String sortType, String keyword ){
        // A refresh restarts paging before the request is built, so the page number sent below is
        // the first page again.
        if (isRefresh) {
            resetPage();
        }
        RequestApi.getInstance().getStoreGoodsList(storeId, sortId, sortType, keyword, getIndexPage() + "", getPageSize() + "", new StandardCallback(mContext, true) {
            @Override
            public void onResult(BaseAnalysis analysis) throws Exception {
                // The page advances only on success, so after a failed load the next call asks for
                // the same page again; if page n fails, the retry still sends n.
                addPage();
                ShopStoreBean storeInfoBean = JsonAnalysis.getInstance().fromJson(analysis.getResult(), ShopStoreBean.class);
                getView().getShopStoreGoodsSuccess(isRefresh, storeInfoBean);
            }

            @Override
            public void onError(BaseAnalysis analysis) {
                super.onError(analysis);
                getView().getShopStoreGoodsError(isRefresh, analysis.msg());
            }

            @Override
            public void onError(int errCode) {
                // Only TYPE_VOLLEY_ERROR codes reach the view here, with a generic message; any
                // other code leaves the view without a callback.
                if (errCode == TYPE_VOLLEY_ERROR) {
                    getView().getShopStoreGoodsError(isRefresh, getErrorToast());
                }
            }
        });
    }

    /**
     * 关注门店
     * @param storeId
     * @param storeName
     */
    public void followShopStore(String storeId, String storeName){
        RequestApi.getInstance().followShopStore(storeId,storeName,new StandardCallback(mContext, true) {
            @Override
            public void onResult(BaseAnalysis analysis) throws Exception {
                getView().followStoreSuccess(analysis);
            }

            @Override
            public void onError(BaseAnalysis analysis) {
                super.onError(analysis);
                getView().followStoreFail(analysis.msg());
            }

            @Override
            public void onError(int errCode) {
                // On this error the view only has its loading indicator dismissed; followStoreFail
                // is not called, so no message comes from this path.
                if (errCode == TYPE_VOLLEY_ERROR) {
                    getView().dismissRequestLoading();
                }
            }
        });
    }


    /**
     * 获取门店商品分类
     */
    public void getStoreCategoryGoodsList(String storeId){
        RequestApi.getInstance().getStoreCategoryGoodsList(storeId,new StandardCallback(mContext, true) {
            @Override
            public void onResult(BaseAnalysis analysis) throws Exception {
                ShopStoreCategoryBean categoryBean = JsonAnalysis.getInstance().fromJson(analysis.getResult(), ShopStoreCategoryBean.class);
                getView().getShopStoreCategorySuccess(categoryBean);
            }

            // The view gets no callback on either error path for categories.
            @Override
            public void onError(BaseAnalysis analysis) {
                super.onError(analysis);
            }

            @Override
            public void onError(int errCode) {

            }
        });
    }

    /**
     * 记录用户浏览过的门店
     * @param storeId
     * @param memberName
     */
    public void recordStore(String storeId, String memberName) {
        // Records the visit without reporting anything to the view; both success and error codes
        // are ignored.
        RequestApi.getInstance().recordStore(storeId, memberName, new StandardCallback(mContext, true) {
            @Override
            public void onResult(BaseAnalysis baseAnalysis) throws Exception {
            }
            @Override
            public void onError(int errCode) {

            }
        });
    }


    @Override
    public void destroy() {

    }
}
