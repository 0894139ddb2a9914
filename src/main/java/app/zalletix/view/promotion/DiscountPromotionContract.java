/*
 * Declares the view callbacks that receive either a parsed promotion page, tagged with whether it
 * came from a refresh, or a failure.
 */
package app.zalletix.view.promotion;

import com.sylarix.androidframe.framework.v1.support.MvpView;
import com.sylarix.module.common.BaseAnalysis;

/**
 * DiscountPromotionContract
 */
public interface DiscountPromotionContract {

    interface View extends MvpView {

        void getPromotionDataFail(BaseAnalysis pAnalysis);

        void getPromotionDataSuccess(boolean isLoadByRefresh, DiscountPromotionBean pPromotionData);

    }
}
