package app.zalletix.model.javabean.productDetail;

import java.io.Serializable;

import org.litepal.crud.DataSupport;

/**
 * The next-day delivery region chosen for a goods, kept in the local database by goods id (proId).
 */
public class NextDayAddressBean extends DataSupport implements Serializable {
    private String address;
    private String proId;
    private String regionCode;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getProId() {
        return proId;
    }

    public void setProId(String proId) {
        this.proId = proId;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }
}
