/*
 * Gathers what the address map knows about one place: coordinates, address texts, codes for
 * province, city and region, the delivery zones and the quick-delivery stores. The zone list
 * aPointLatLngs can be set through four setters (setaPointLatLngs, and setLatLngs taking a list, a
 * SpeedinessBean or a DeliveryTypeBean), and whichever runs last wins. The two bean overloads
 * build the zones through toZones, one zone per city delivery area. setCurrentCity is also
 * overloaded: the String form sets the city name and the boolean form sets the in-current-city
 * flag.
 */
package app.zalletix.model.javabean.found;

import app.zalletix.model.javabean.productList.SpeedinessBean;
import app.zalletix.model.javabean.shopcart.CityDeliveryBean;
import app.zalletix.model.javabean.shopcart.DeliveryAreaLocation;
import app.zalletix.model.javabean.shopcart.DeliveryTypeBean;
import app.zalletix.model.javabean.shopcart.QuicklyDeliveryShopBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A place picked or found on the address map: coordinates, address texts, the city it is in, the
 * delivery zones drawn on the map and the quick-delivery stores that serve it.
 */
public class MapInfoBean implements Serializable {
    /**
     * Shared by getaPointLatLngs and getLatLngs, which return the same list object.
     */
    private List<APointLatLng> aPointLatLngs;
    private String cityCode;
    private String currentCity;
    /**
     * The editing coordinates are separate from latitude and longitude, so moving the editing
     * point leaves the saved place as it is.
     */
    private double editingLatitude;
    private double editingLongitude;
    private double latitude;
    private double longitude;
    private String locationAddress;
    private String locationDetailAddress;
    private String province;
    private String provinceCode;
    private String regionCode;
    private String selectedCity;
    private String selectedRegionName;
    /**
     * It has a setter but no getter in this class.
     */
    private String selectedAddress;
    /**
     * Getter-only, so no code in this class sets it.
     */
    private String substituteStoreId;
    private SpeedinessBean speedinessBean;
    private List<QuicklyDeliveryShopBean> quicklyDeliveryShopBeans;

    public List<APointLatLng> getaPointLatLngs() {
        return aPointLatLngs;
    }

    public void setaPointLatLngs(List<APointLatLng> aPointLatLngs) {
        this.aPointLatLngs = aPointLatLngs;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCurrentCity() {
        return currentCity;
    }

    public double getEditingLatitude() {
        return editingLatitude;
    }

    public void setEditingLatitude(double editingLatitude) {
        this.editingLatitude = editingLatitude;
    }

    public double getEditingLongitude() {
        return editingLongitude;
    }

    public void setEditingLongitude(double editingLongitude) {
        this.editingLongitude = editingLongitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getLocationAddress() {
        return locationAddress;
    }

    public void setLocationAddress(String locationAddress) {
        this.locationAddress = locationAddress;
    }

    public String getLocationDetailAddress() {
        return locationDetailAddress;
    }

    public void setLocationDetailAddress(String locationDetailAddress) {
        this.locationDetailAddress = locationDetailAddress;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public String getSelectedCity() {
        return selectedCity;
    }

    public void setSelectedCity(String selectedCity) {
        this.selectedCity = selectedCity;
    }

    public String getSelectedRegionName() {
        return selectedRegionName;
    }

    public void setSelectedRegionName(String selectedRegionName) {
        this.selectedRegionName = selectedRegionName;
    }

    public void setSelectedAddress(String selectedAddress) {
        this.selectedAddress = selectedAddress;
    }

    public String getSubstituteStoreId() {
        return substituteStoreId;
    }

    public SpeedinessBean getSpeedinessBean() {
        return speedinessBean;
    }

    public List<QuicklyDeliveryShopBean> getQuicklyDeliveryShopBeans() {
        return quicklyDeliveryShopBeans;
    }

    public void setQuicklyDeliveryShopBeans(List<QuicklyDeliveryShopBean> quicklyDeliveryShopBeans) {
        this.quicklyDeliveryShopBeans = quicklyDeliveryShopBeans;
    }

    /**
     * Whether the place lies in the city the customer is in now.
     */
    private boolean isCurrentCity;

    /**
     * Sets the city name; the boolean overload below sets the isCurrentCity flag, and Java picks
     * between them by argument type.
     */
    public void setCurrentCity(String currentCity) {
        this.currentCity = currentCity;
    }

    public boolean isCurrentCity() {
        return isCurrentCity;
    }

    /**
     * A call with a String goes to the overload above, while a boolean or Boolean argument comes
     * here.
     */
    public void setCurrentCity(boolean currentCity) {
        isCurrentCity = currentCity;
    }

    /**
     * The delivery zones, the same list as getaPointLatLngs.
     */
    public List<APointLatLng> getLatLngs() {
        return aPointLatLngs;
    }

    /**
     * A literal null passed to setLatLngs matches three overloads and will not compile, so it must
     * be cast to the wanted type.
     */
    public void setLatLngs(List<APointLatLng> latLngs) {
        this.aPointLatLngs = latLngs;
    }

    /**
     * Keeps the quick-delivery data and takes its delivery zones, one zone per city delivery area.
     * A bean without location data gives no zones.
     */
    public void setLatLngs(SpeedinessBean speedinessBean) {
        // The bean is stored even when null, and the zones are then rebuilt from it.
        this.speedinessBean = speedinessBean;
        // It stays null unless both the bean and its location data exist, and toZones turns null
        // into an empty list.
        List<CityDeliveryBean> cityDeliveryList = null;
        if (speedinessBean != null && speedinessBean.getDeliveryAddressByLocationBean() != null) {
            cityDeliveryList = speedinessBean.getDeliveryAddressByLocationBean().getCityDeliveryList();
        }
        // Leaves an empty list, not null, when there is no location data, so getLatLngs then
        // returns a list of size zero.
        aPointLatLngs = toZones(cityDeliveryList);
    }

    /**
     * Takes the delivery zones of the shop cart's delivery data, one zone per city delivery area.
     */
    public void setLatLngs(DeliveryTypeBean deliveryTypeBean) {
        // A null bean gives an empty zone list. Unlike the SpeedinessBean overload, it stores
        // nothing else.
        aPointLatLngs = toZones(deliveryTypeBean == null ? null : deliveryTypeBean.getCityDeliveryList());
    }

    /**
     * Always returns a new list, never null. Two city delivery areas give two zones, each holding
     * its area's location list as is, without a copy. A null entry inside the list throws
     * NullPointerException.
     */
    private static List<APointLatLng> toZones(List<CityDeliveryBean> cityDeliveryList) {
        List<APointLatLng> zones = new ArrayList<>();
        if (cityDeliveryList != null) {
            for (CityDeliveryBean cityDeliveryBean : cityDeliveryList) {
                APointLatLng zone = new APointLatLng();
                zone.latLngs = cityDeliveryBean.getDeliveryAreaLocationList();
                zones.add(zone);
            }
        }
        return zones;
    }

    /**
     * The corner points of one delivery zone.
     */
    public static class APointLatLng implements Serializable {
        /**
         * Private with no setter, so only toZones in the outer class writes it, which nested-class
         * access permits.
         */
        private List<DeliveryAreaLocation> latLngs;

        public List<DeliveryAreaLocation> getLatLngs() {
            return latLngs;
        }
    }
}
