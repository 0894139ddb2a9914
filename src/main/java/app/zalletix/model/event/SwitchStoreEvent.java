package app.zalletix.model.event;

/**
 * Posted when the current store changes, so the home, found and category pages reload for it.
 * h5Switch marks a switch made from a web page.
 */
public class SwitchStoreEvent {
    private String cityCode;
    private boolean h5Switch;
    private String latitude;
    private String longitude;
    private String storeId;
    private String storeName;

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public boolean isH5Switch() {
        return h5Switch;
    }

    public void setH5Switch(boolean h5Switch) {
        this.h5Switch = h5Switch;
    }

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

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }
}
