/*
 * Holds one city and its regions as fields read through getters only. The nested CityBean in
 * AreaBean.ProvinceBean is a distinct type with fewer fields.
 */
package app.zalletix.model.javabean.customer;

import java.io.Serializable;
import java.util.List;

/**
 * A city with its code, id, phone area code and regions.
 */
public class CityBean implements Serializable {
    private String cityCode;
    private String cityId;
    private String cityName;
    private String phoneAreaCode;
    /**
     * getRegionList returns this list as the stored list itself, null when not set.
     */
    private List<RegionBean> regionList;

    public String getCityCode() {
        return cityCode;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getPhoneAreaCode() {
        return phoneAreaCode;
    }

    public List<RegionBean> getRegionList() {
        return regionList;
    }
}
