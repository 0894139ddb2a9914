/*
 * Plain data holder for one location result: coordinates, country, province, city, city code and
 * two address forms. It has no logic or checks; each getter returns what its setter last stored.
 * RcLocationPlugin reads latitude and longitude, and uses addressName or falls back to address.
 */
package welrevio.amapcenter;

/**
 * 一次定位的结果：经纬度和地址信息。字段在设置前为 0 或 null。
 */
public class BaseMapLocation {

    /**
     * An unset coordinate reads as 0.0, which looks the same as a real reading of 0.
     */
    private double longitude;
    private double latitude;
    private String country;
    private String province;
    private String city;
    private String cityCode;
    /**
     * 地址全称
     */
    private String addressName;
    /**
     * The other address form; RcLocationPlugin uses it only when addressName is empty.
     */
    private String address;

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getAddressName() {
        return addressName;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
