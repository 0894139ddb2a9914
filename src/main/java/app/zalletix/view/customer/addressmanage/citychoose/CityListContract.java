/*
 * Callbacks the presenter uses to deliver either the loaded, sorted city list or an error message
 * to the screen.
 */
package app.zalletix.view.customer.addressmanage.citychoose;

import app.zalletix.model.javabean.address.CityListBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

import java.util.List;

public interface CityListContract {
    interface View extends MvpView{
        void getCityListSuccess(List<CityListBean.ProvinceEntity.CityEntity> cityEntities);
        void getCityListFail(String errMsg);
    }

}
