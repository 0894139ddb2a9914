/*
 * Loads one page of discount-promotion items for the current customer and a category key, parses
 * the response into a DiscountPromotionBean and passes it, or the failure, to the attached view.
 * The paging state lives in the base presenter. A refresh resets it before the request, and the
 * page counter advances only in the success callback, so a load that fails asks for the same page
 * next time.
 */
package app.zalletix.view.promotion;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.core.Constants;

import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.utils.json.fastjson.FastJsonFactory;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

/**
 * DiscountPromotionPresenter
 */
public class DiscountPromotionPresenter extends MvpBasePresenter<DiscountPromotionContract.View> {

    private Context mContext;

    public DiscountPromotionPresenter(Context context) {
        super(context);
        mContext = context;

    }

    /**
     * The page index and size are read when the request starts, so the index sent is the one in
     * place before this response advances it.
     */
    public void getPromotionItemList(final boolean pIsLoadByRefresh, String categoryKey) {
        //重置分页
        if (pIsLoadByRefresh) {
            resetPage();
        }
        RequestApi.getInstance().GetPromotionItemList(String.valueOf(Constants.cust.getCustomerId()),
                getIndexPage(),
                getPageSize(),
                categoryKey,
                new StandardCallback(mContext) {

                    @Override
                    public void onResult(BaseAnalysis result) {
                        // The page counter moves before the body is parsed and passed to the view.
                        addPage();
                        DiscountPromotionBean discountPromotionData = new FastJsonFactory().getJson().fromJson(result.getResult
                                (), DiscountPromotionBean.class);
                        getView().getPromotionDataSuccess(pIsLoadByRefresh, discountPromotionData);
                    }

                    @Override
                    public void onError(BaseAnalysis result) {
                        getView().getPromotionDataFail(result);
                    }

                    // A network failure reaches the view here, with no message; a failed status
                    // reaches it through the overload above.
                    @Override
                    public void onError(int errorType) {
                        // Any other error type is dropped here, so the view gets no callback for
                        // it.
                        if (errorType == TYPE_VOLLEY_ERROR) {
                            getView().getPromotionDataFail(new BaseAnalysis(null));
                        }
                    }
                });
    }

    @Override
    public void destroy() {

    }
}
