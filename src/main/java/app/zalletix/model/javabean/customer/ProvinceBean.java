package app.zalletix.model.javabean.customer;

import java.io.Serializable;
import java.util.List;

/**
 * A province with its code, id and cities, as cached for the address pickers.
 */
public class ProvinceBean implements Serializable {
    private List<CityBean> cityList;
    private String provinceCode;
    private String provinceId;
    private String provinceName;

    public List<CityBean> getCityList() {
        return cityList;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }
}
