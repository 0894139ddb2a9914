/*
 * Requests the supplier category filter list for the current customer and the given supplier id;
 * the company id and keyword are unused.
 */
package app.zalletix.model.modelWork.productList.produceArea.category;

import app.zalletix.api.RequestApi;
import app.zalletix.core.Constants;

import com.sylarix.module.common.StandardCallback;

/**
 * 供应商分类
 */
public class SupplierCategoryModelWork implements CategoryBaseModel {
    @Override
    public void requestCategoryList(int supplierId,int companyId,String keyword, StandardCallback c) {
        RequestApi.getInstance().GetSupplierCategoryFilterList(Constants.getCustomerId()+"",supplierId+"",c);
    }
}
