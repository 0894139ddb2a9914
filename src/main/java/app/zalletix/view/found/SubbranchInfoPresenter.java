/*
 * Loads one page of a store's sale activities for the view, with the paging counter kept in the
 * base presenter. A refresh resets the page first. Each successful reply advances the page, parses
 * the JSON result into a NewSubbranchInfoBean and passes it to the view with the refresh flag, so
 * a later call without refresh asks for the following page.
 */
package app.zalletix.view.found;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.found.NewSubbranchInfoBean;

import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

public class SubbranchInfoPresenter extends MvpBasePresenter<SubbranchInfoContract.View> {

    private Context mContext;

    public SubbranchInfoPresenter(Context context) {
        super(context);
        this.mContext = context;
    }

    public void getStoreSaleInfoList(boolean isRefresh, String storeId, String latitude,
                                     String longitude, String keywords) {
        if (isRefresh) {
            resetPage();
        }
        // The customer id, page index and page size are sent as strings, while both coordinates go
        // through BaseParser.parseDouble before sending.
        RequestApi.getInstance().getStoreSaleInfoList(Constants.getCustomerId() + "", storeId, getIndexPage() + "", getPageSize() + "",
                BaseParser.parseDouble(latitude), BaseParser.parseDouble(longitude), keywords, new StandardCallback(mContext, true, false) {
                    @Override
                    public void onResult(BaseAnalysis result) throws Exception {
                        // The page advances before parsing, so a reply whose JSON fails to parse
                        // still moves the counter on.
                        addPage();//自增

                        NewSubbranchInfoBean info = JsonAnalysis.getInstance().fromJson(result.getResult(), NewSubbranchInfoBean.class);

                        getView().showSubbranchInfoData(isRefresh, info);
                    }

                    @Override
                    public void onError(int errorCode) {
                        // An error code only notifies the view and leaves the page counter
                        // unchanged, so the same page can be requested again.
                        getView().onError();
                    }

                    @Override
                    public void onError(BaseAnalysis result) {
                        // This override does not notify the view; result-level errors are left to
                        // the callback's own handling.
                        super.onError(result);
                    }
                });
    }

    @Override
    public void destroy() {

    }
}
