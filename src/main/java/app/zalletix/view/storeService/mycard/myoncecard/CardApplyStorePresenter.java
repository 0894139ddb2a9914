/*
 * Requests one page of stores for a card and service near given coordinates and reports the
 * outcome to the view. Paging state lives in the base presenter: a refresh resets it and each
 * result advances it, so a following load-more asks for the next page.
 */
package app.zalletix.view.storeService.mycard.myoncecard;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.model.javabean.storeService.CardApplyStoreBean;

import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

public class CardApplyStorePresenter extends MvpBasePresenter<CardApplyStoreContract.View> {

    public CardApplyStorePresenter(Context context) {
        super(context);
    }

    public void getStoreListByCard(boolean isRefresh, String cardId, String serviceId, Double longitude, Double latitude) {
        if (isRefresh) {
            resetPage();
        }
        // Page index and size are sent as strings, and longitude comes before latitude in this
        // call.
        RequestApi.getInstance().getStoreListByCard(cardId, longitude, latitude, serviceId, getIndexPage() + "", getPageSize() + ""
                , new StandardCallback(mContext, true) {
                    @Override
                    public void onError(BaseAnalysis baseAnalysis) {
                        super.onError(baseAnalysis);
                        // Both error paths report the failure to the view.
                        getView().getStoreListByCardFail(isRefresh);
                    }

                    @Override
                    public void onError(int i) {
                        if (i == TYPE_VOLLEY_ERROR) {
                            getView().getStoreListByCardFail(isRefresh);
                        }
                    }

                    @Override
                    public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                        // The page advances as soon as a result arrives, before parsing.
                        addPage();
                        CardApplyStoreBean storeBean = JsonAnalysis.getInstance().fromJson(baseAnalysis.getResult()
                                , CardApplyStoreBean.class);
                        getView().getStoreListByCardSuccess(isRefresh, storeBean);
                    }
                });

    }

    @Override
    public void destroy() {

    }
}
