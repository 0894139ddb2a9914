package app.zalletix.presenter.customer;

import app.zalletix.model.javabean.customer.AreaBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

/**
 * Contract of the city chooser of scan-to-buy / scan-to-eat.
 */
public interface ChooseCityContract {

    interface View extends MvpView {

        void showData(AreaBean areaBean);
    }
}
