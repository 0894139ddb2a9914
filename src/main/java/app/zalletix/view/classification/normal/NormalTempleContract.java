/*
 * Callbacks that a view implements to receive goods-type and goods-data load results or error
 * text.
 */
package app.zalletix.view.classification.normal;

import com.sylarix.androidframe.framework.v1.support.MvpView;
import com.sylarix.module.common.BaseAnalysis;

public interface NormalTempleContract {
    interface View extends MvpView {

        public void  loadGoodsTypeSuccess(BaseAnalysis result);

        public void  loadGoodsTypeFail(String error);

        /**
         * The boolean tells the view whether this result is the recommended data.
         */
        public void  loadGoodsDataSuccess(boolean isRecommend,BaseAnalysis result);

        public void  loadGoodsDataFail(String error);

    }
}
