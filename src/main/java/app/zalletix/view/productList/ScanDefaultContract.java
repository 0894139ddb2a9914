/*
 * Declares the callbacks ScanDefaultActivity implements for its presenter: one success/error pair
 * for the guider lookup and one for the scanned-code analysis.
 */
package app.zalletix.view.productList;

import app.zalletix.model.javabean.login.GuideBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;
import com.sylarix.module.common.BaseAnalysis;

public interface ScanDefaultContract {
    interface View extends MvpView {
        /**
         * ScanDefaultActivity ignores a null bean here.
         */
        void  getGuiderInfoFinish(GuideBean guiderBean);
        void  getGuiderInfoError();
        void scanGoodsModelFinish(BaseAnalysis analysis,int modelType);
        void scanGoodsModelError(BaseAnalysis analysis,int modelType);
    }
}
