package app.zalletix.model.javabean.logstics;

import java.io.Serializable;

/**
 * A store an order can be picked up at: name, address, phone, coordinates and distance; isCheck 1
 * marks the chosen one.
 */
public class StoreSelfPickUpBean implements Serializable {
    private String address;
    private String distance;
    private int isCheck;
    private String isRecomm;
    private String lat;
    private String lng;
    private String storeId;
    private String storeName;
    private String telephone;

    public String getAddress() {
        return address;
    }

    public String getDistance() {
        return distance;
    }

    public int getIsCheck() {
        return isCheck;
    }

    public String getIsRecomm() {
        return isRecomm;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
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
