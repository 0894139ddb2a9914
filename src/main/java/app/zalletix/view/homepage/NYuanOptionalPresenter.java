/*
 * Loads a paged product list for an optional-set id and reports results to the view contract. Each
 * call reads the current page index and size from the base presenter. Only a successful response
 * advances the page, so a failed load asks for the same page again. A refresh resets paging before
 * the request, and every callback passes isRefresh back so the view can replace or append its
 * rows.
 */
package app.zalletix.view.homepage;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.homepage.NYuanOptionalListBean;

import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

public class NYuanOptionalPresenter extends MvpBasePresenter<NYuanOptionalContract.View> {


    public NYuanOptionalPresenter(Context mContext) {
        super(mContext);
    }

    @Override
    public void destroy() {

    }

    //加载N元任选列表
    public void getNYuanOptionalList(final String nYuanOptionalId, final boolean isRefresh) {
        // Resetting before building the request makes a refresh always ask for the first page.
        if (isRefresh) {
            resetPage();
        }
        RequestApi.getInstance().getNYuanOptionalList(String.valueOf(Constants.getCustomerId()), nYuanOptionalId, getIndexPage(), getPageSize(), new StandardCallback(mContext,false){
            @Override
            public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                // The page counter moves forward before parsing, so it advances even if the parse
                // throws.
                addPage();
                NYuanOptionalListBean nYuanOptionalListBean = JsonAnalysis.getInstance().fromJson(baseAnalysis.getResult(), NYuanOptionalListBean.class);
                getView().getNYuanOptionalListSuccess(isRefresh, nYuanOptionalListBean);
            }

            @Override
            public void onError(BaseAnalysis baseAnalysis) {
                super.onError(baseAnalysis);
                // Error responses are parsed into a bean as well, so the view gets the server
                // message together with any list data the response carries.
                NYuanOptionalListBean nYuanOptionalListBean = JsonAnalysis.getInstance().fromJson(baseAnalysis.getResult(), NYuanOptionalListBean.class);
                getView().getNYuanOptionalListFail(isRefresh,baseAnalysis.msg(),nYuanOptionalListBean);
            }

            @Override
            public void onError(int i) {
                // A failed status reaches the view through onError(BaseAnalysis) with its message.
                if (i == TYPE_VOLLEY_ERROR) {
                    // Only this error type reaches the view from here, with a generic toast text
                    // and no bean; other codes are ignored in this method.
                    getView().getNYuanOptionalListFail(isRefresh, getErrorToast(), null);
                }
            }
        });
    }
}
