/*
 * Requests the next-day service category filter list for the current customer, filtered by
 * keyword; the store id and second int are unused.
 */
package app.zalletix.model.modelWork.productList.produceArea.category;

import app.zalletix.api.RequestApi;
import app.zalletix.core.Constants;

import com.sylarix.module.common.StandardCallback;

public class NextDayServicesCategoryModelWork implements CategoryBaseModel {
    @Override
    public void requestCategoryList(int storeId,int type, String keyword,StandardCallback c) {
        // The callback comes before the keyword in this API call.
        RequestApi.getInstance().GetNextDayServiceCategoryFilterList(Constants.cust.getCustomerId() + "", c, keyword);
    }
}
