/*
 * Requests the brand category filter list for the current customer and the given brand id; the
 * company id and keyword are not used.
 */
package app.zalletix.model.modelWork.productList.produceArea.category;

import app.zalletix.api.RequestApi;
import app.zalletix.core.Constants;

import com.sylarix.module.common.StandardCallback;

/**
 * 品牌分类
 */
public class BrandCategoryModelWork implements CategoryBaseModel {
    @Override
    public void requestCategoryList(int brandId,int companyId,String keyword, StandardCallback c) {
        // Both ids are converted to strings by concatenation, and the response goes to the
        // caller's callback.
        RequestApi.getInstance().getBrandCategoryFilterList(Constants.getCustomerId()+"",brandId+"",c);
    }
}
