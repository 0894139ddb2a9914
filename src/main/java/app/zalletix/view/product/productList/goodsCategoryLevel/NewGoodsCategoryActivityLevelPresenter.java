/*
 * Requests the category filter list for a category type, supplier and category IDs. It parses the
 * result into a GoodsClassBean with JsonAnalysis and passes it to the attached view. A failed
 * status runs the callback's default handling and then calls getChildFragmentDataError. Network
 * error types are ignored, and destroy does nothing.
 */
package app.zalletix.view.product.productList.goodsCategoryLevel;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.model.javabean.productList.GoodsClassBean;

import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

public class NewGoodsCategoryActivityLevelPresenter extends MvpBasePresenter<NewGoodsCategoryLevelActivityContract.View>{

    public NewGoodsCategoryActivityLevelPresenter(Context context) {
        super(context);
    }

    /**
     * The context given here goes to StandardCallback and is separate from the one given to the
     * constructor.
     */
    public void getAllChildFragmentData(Context context, int categoryType, String supplierId,
                                    String itemCategoryId, String itemCategoryIds){
        RequestApi.getInstance().getItemCategoryFilterList(categoryType, supplierId, itemCategoryId, itemCategoryIds,
                new StandardCallback(context){
                    @Override
                    public void onResult(BaseAnalysis analysis) {
                        GoodsClassBean goodsClassBean = JsonAnalysis.getInstance().fromJson(analysis.getResult(),GoodsClassBean.class);
                        getView().getChildFragmentDataSuccess(goodsClassBean);
                    }

                    // Empty, so network error types reach the view through neither callback.
                    @Override
                    public void onError(int errorType) {}

                    @Override
                    public void onError(BaseAnalysis analysis) {
                        // The base handling of the failed response runs before the view is told.
                        super.onError(analysis);
                        getView().getChildFragmentDataError(analysis);
                    }
                });
    }


    @Override
    public void destroy() {

    }
}
