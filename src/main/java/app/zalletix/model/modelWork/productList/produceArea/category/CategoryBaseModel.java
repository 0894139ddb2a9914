/*
 * Declares the one call that every category source implements to request its category filter list.
 */
package app.zalletix.model.modelWork.productList.produceArea.category;

import com.sylarix.module.common.StandardCallback;

/**
 * 分类数据模块
 */
public interface CategoryBaseModel {
    void requestCategoryList(int storeId,int companyId,String keyword,StandardCallback c);
}
