/*
 * Requests one page of goods for a full-reduction promotion and reports the result to the view. A
 * true isResetStartPage resets paging first, and the same flag goes back to the view so it knows
 * whether to replace or append. onResult parses the response and reports success.
 * onError(BaseAnalysis) also parses the result, so the view can still show the promotion name, and
 * passes the server message. onError(int) reports only network errors, using the generic error
 * toast.
 */
package app.zalletix.view.homepage;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.homepage.FullReduceListGoodsBean;

import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

public class ProFullCutPresenter extends MvpBasePresenter<ProFullCutContract.View> {
    public ProFullCutPresenter(Context context) {
        super(context);
    }

    @Override
    public void destroy() {

    }

    public void getFullReduceItemList(String fullReduceId, boolean isResetStartPage ) {
        if (isResetStartPage){
            resetPage();
        }
        RequestApi.getInstance().getFullReduceItemList(String.valueOf(Constants.getCustomerId()), getIndexPage(), getPageSize(), fullReduceId,
                new StandardCallback(mContext,false){
                    @Override
                    public void onError(int code) {
                        // A failed status reaches the view through onError(BaseAnalysis) with its
                        // message.
                        if (code == TYPE_VOLLEY_ERROR) {
                            getView().getFullReduceItemListFail(isResetStartPage, getErrorToast(), null);
                        }
                    }

                    @Override
                    public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                        // The page counter advances on every successful response, before parsing,
                        // so the next load-more asks for the following page.
                        addPage();
                        FullReduceListGoodsBean fullReduceListGoodsBean = JsonAnalysis.getInstance().fromJson(baseAnalysis.getResult(), FullReduceListGoodsBean.class);
                        getView().getFullReduceItemListSuccess(isResetStartPage, fullReduceListGoodsBean);
                    }

                    @Override
                    public void onError(BaseAnalysis baseAnalysis) {
                        super.onError(baseAnalysis);
                        FullReduceListGoodsBean fullReduceListGoodsBean = JsonAnalysis.getInstance().fromJson(baseAnalysis.getResult(), FullReduceListGoodsBean.class);
                        getView().getFullReduceItemListFail(isResetStartPage,baseAnalysis.msg(),fullReduceListGoodsBean);
                    }
                });

    }
}
