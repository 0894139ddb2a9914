package app.zalletix.model.javabean.productDetail;

import com.sylarix.androidframe.customView.addressselector.CityInterface;

import java.io.Serializable;

/**
 * One entry of the three-level address picker on the product page. Provinces, cities and regions
 * all use it: id, code and name of the place, set in a chain.
 */
public class Province implements CityInterface, Serializable {
    private String provinceId;
    private String provinceCode;
    private String provinceName;

    public Province setProvinceId(String provinceId) {
        this.provinceId = provinceId;
        return this;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public Province setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
        return this;
    }

    public Province setProvinceName(String provinceName) {
        this.provinceName = provinceName;
        return this;
    }

    /**
     * The name the picker shows for this entry.
     */
    @Override
    public String getCityName() {
        return provinceName;
    }
}
