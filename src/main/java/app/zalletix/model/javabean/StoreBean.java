package app.zalletix.model.javabean;

import java.io.Serializable;

/**
 * A store a goods can be picked up at or used in: id, name, address, phone, distance and whether it
 * is the recommended one.
 */
public class StoreBean implements Serializable {
    private String address;
    private String distance;
    private String isRecomm;
    private String storeId;
    private String storeName;
    private String telephone;

    public String getAddress() {
        return address;
    }

    public String getDistance() {
        return distance;
    }

    public String getIsRecomm() {
        return isRecomm;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getTelephone() {
        return telephone;
    }
}
