/*
 * Handles the favorite toggle for a web page that shows a store or business. After login and
 * fast-click checks, it sends the customer id, the page's numeric id and a type derived from the
 * bean. On success it flips the bean's store flag and passes the new value to the activity's
 * updateLike.
 */
package app.zalletix.presenter.H5;

import android.net.Uri;

import app.zalletix.api.RequestApi;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.H5.WebPageBean;
import app.zalletix.view.H5.U1CityWebViewActivity;

import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.safe.FastClickAvoider;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

public class WebPagePresenter {
    private U1CityWebViewActivity activity;
    /**
     * Drops repeat taps that FastClickAvoider counts as too quick, so one press does not send
     * several requests.
     */
    private FastClickAvoider fastClickAvoider = new FastClickAvoider();

    public WebPagePresenter(U1CityWebViewActivity activity) {
        this.activity = activity;
    }

    /**
     * 添加收藏
     */
    public void submitFavorBusiness(final WebPageBean webPageBean) {
        if (!Constants.hasLogined() || fastClickAvoider.isFastClick()){
            return;
        }
        int customerId = Constants.getCustomerId();
        int businessId = BaseParser.parseInt(webPageBean.getId());
        //收藏类型 0:门店 1:商家
        int type = webPageBean.isStore() ? 0 : 1;
        try {
            BaseParser.parseInt(Uri.parse(webPageBean.getWebPageUrl()).getQueryParameter("storeId"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestApi.getInstance().submitFavorBusiness(customerId, businessId, type, new StandardCallback(activity) {
            @Override
            public void onResult(BaseAnalysis result) throws Exception {
                // The flipped flag is read back for updateLike, so the on-screen state follows the
                // bean.
                webPageBean.setStore(!webPageBean.isStore());
                activity.updateLike(webPageBean.isStore());
            }

            @Override
            public void onError(int errorCode) {
            }
        });
    }

}
