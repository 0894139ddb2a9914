/*
 * Requests the service category list and a paged service-zone list for the current customer
 * through RequestApi, parses each JSON result into a bean and passes it to the attached
 * StoreServiceContract.View. Page index and size live in MvpBasePresenter. getServiceZoneList
 * resets them on a pull-down refresh, sends them with the request and advances the index only
 * after a successful response, so a failed request leaves the next call on the same page.
 */
package app.zalletix.view.storeService;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.productList.GoodsClassBean;
import app.zalletix.model.javabean.storeService.StoreServiceListBean;

import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import java.util.HashMap;
import java.util.Map;

public class StoreServicePresenter extends MvpBasePresenter<StoreServiceContract.View> {

    private Context mContext;
    public StoreServicePresenter(Context context) {
        super(context);
        this.mContext =context;
    }
    /**
     * Holds no resources to release.
     */
    @Override
    public void destroy() {

    }


    /**
     * Failures are ignored: onError is empty, so the view is never told when this request fails.
     */
    public void getServiceCategoryList() {
        Map<String, String> map = new HashMap<>();
        map.put("CustomerId", Constants.getCustomerId() + "");
        RequestApi.getInstance().getServiceCategoryList(map, new StandardCallback(mContext) {
            @Override
            public void onResult(BaseAnalysis analysis) throws Exception {
                GoodsClassBean mBean = JsonAnalysis.getInstance().fromJson(analysis.getResult(), GoodsClassBean.class);
                getView().getServiceCategoryList(mBean);
            }

            @Override
            public void onError(int errorCode) {
            }
        });
    }

    /**
     * 获取服务专区列表
     *
     * @param categoryId
     */
    public void getServiceZoneList(final boolean isPullDownRefresh, String categoryId) {
        Map<String, String> map = new HashMap<>();
        map.put("CustomerId", String.valueOf(Constants.getCustomerId()));
        map.put("CategoryId", categoryId);
        // The reset happens before PageIndex is read, so a refresh always asks for the first page.
        if (isPullDownRefresh) {
            resetPage();
        }
        map.put("PageIndex", getIndexPage() + "");
        map.put("PageSize", getPageSize() + "");
        RequestApi.getInstance().getServiceZoneList(map, new StandardCallback(mContext) {
            @Override
            public void onResult(BaseAnalysis analysis) throws Exception {
                // The next page follows the one that arrived.
                setIndexPage(BaseParser.parseInt(map.get("PageIndex")) + 1);
                // The page index sent with the request is read back from the request map; if
                // PageIndex was "3", the next call requests page 4.
                StoreServiceListBean bean = JsonAnalysis.getInstance().fromJson(analysis.getResult(), StoreServiceListBean.class);
                getView().getServiceZoneList(isPullDownRefresh, bean);
            }
            @Override
            public void onError(BaseAnalysis analysis) {
                super.onError(analysis);
                // Only errors flagged by isErrorCodeOne reach the view; other errors are handled
                // solely by StandardCallback's own onError.
                if (analysis.isErrorCodeOne()) {
                    getView().onError();
                }
            }

            // Failures reported by error code alone are dropped without notifying the view.
            @Override
            public void onError(int errorCode) {

            }
        });
    }
}
