/*
 * Holds one point as latitude and longitude strings with plain getters and setters; no parsing
 * happens here.
 */
package app.zalletix.model.javabean.shopcart;

import java.io.Serializable;

/**
 * A corner point of a delivery area.
 */
public class DeliveryAreaLocation implements Serializable {
    private String latitude;
    private String longitude;

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
