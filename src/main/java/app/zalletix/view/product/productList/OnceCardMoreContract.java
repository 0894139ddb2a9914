/*
 * Callbacks the presenter uses to deliver one page of once-cards or a failure; isRefresh tells the
 * view whether to replace or append, and a network failure reports a null analysis.
 */
package app.zalletix.view.product.productList;

import app.zalletix.model.javabean.customizedView.OnceCardMoreBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;
import com.sylarix.module.common.BaseAnalysis;

public interface OnceCardMoreContract {

    interface View extends MvpView {
        /**
         * 全部次卡结果
         * @param isRefresh
         * @param bean
         */
        void getCardListFinish(boolean isRefresh, OnceCardMoreBean bean);

        /**
         * 请求异常
         * @param baseAnalysis
         */
        void getCardListError(BaseAnalysis baseAnalysis);
    }
}
