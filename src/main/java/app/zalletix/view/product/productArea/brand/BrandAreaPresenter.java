/*
 * Loads one page of brand items for the brand area view and passes the parsed BrandAreaBean on
 * with the refresh flag. The page counter comes from MvpBasePresenter: it is reset on refresh and
 * advanced only when a result arrives, so a failed load asks for the same page again. Request
 * failures go to the view as a toast and an error call.
 */
package app.zalletix.view.product.productArea.brand;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.productDetail.BrandAreaBean;

import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

public class BrandAreaPresenter extends MvpBasePresenter<BrandAreaContract.View> {
    private Context context;

    public BrandAreaPresenter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void destroy() {

    }

    /**
     * brandId is joined to "" before sending, so a null id is sent as the text "null"; the
     * customer id comes from Constants.
     */
    public void getBrandAreaData(final boolean isRefresh, String brandId, int saleSumSort, int itemPriceSort, String marketingId) {
        if (isRefresh) {
            resetPage();
        }
        RequestApi.getInstance().getBrandItemList("" + brandId, "" + Constants.getCustomerId(), getIndexPage(), getPageSize(), saleSumSort, itemPriceSort, marketingId, new StandardCallback(context) {
            @Override
            public void onResult(BaseAnalysis baseAnalysis) throws Exception {

                // The page is advanced before parsing, so the next call asks for the following
                // page even if this result is then mapped and shown.
                addPage();
                BrandAreaBean result = JsonAnalysis.getInstance().fromJson(baseAnalysis.getResult(), BrandAreaBean.class);
                getView().getBranAreaData(isRefresh, result);
            }

            @Override
            public void onError(BaseAnalysis baseAnalysis) {
                super.onError(baseAnalysis);
                // The same server message is used both as a toast and as the view's error state.
                getView().showToast(baseAnalysis.msg());
                getView().error(baseAnalysis.msg());
            }

            @Override
            public void onError(int i) {
                // A failed status reaches onError(BaseAnalysis) next; only a network failure is
                // ended here.
                if (i == TYPE_VOLLEY_ERROR) {
                    getView().error(getErrorToast());
                }
            }
        });

    }
}
