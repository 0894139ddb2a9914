/*
 * Declares the callbacks the presenter uses to hand the screen a parsed store page or a failure,
 * each flagged with whether it came from a refresh.
 */
package app.zalletix.view.storeService.mycard.myoncecard;

import app.zalletix.model.javabean.storeService.CardApplyStoreBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

public class CardApplyStoreContract {
    public interface View extends MvpView {
        void getStoreListByCardSuccess(boolean isRefresh, CardApplyStoreBean storeBean);
        void getStoreListByCardFail(boolean isRefresh);
    }
}
