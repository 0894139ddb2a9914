/*
 * Wraps one selected CityListBean.ProvinceEntity.CityEntity. The setter returns void, so it cannot
 * be chained.
 */
package app.zalletix.model.event;

import app.zalletix.model.javabean.address.CityListBean;

public class CityListSelectEvent {
    private CityListBean.ProvinceEntity.CityEntity mCityEntity;

    public CityListBean.ProvinceEntity.CityEntity getCityEntity() {
        return mCityEntity;
    }

    public void setCityEntity(CityListBean.ProvinceEntity.CityEntity mCityEntity) {
        this.mCityEntity = mCityEntity;
    }
}
