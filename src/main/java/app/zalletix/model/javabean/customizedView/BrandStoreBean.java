/*
 * Describes one brand store module of a custom page: header fields plus the list of stores to
 * draw. Every field, in the module and in each store, is a String with a getter and setter, so any
 * numeric use needs parsing. The nested store type is static, so stores can be built and
 * serialized without a module.
 */
package app.zalletix.model.javabean.customizedView;

import java.io.Serializable;
import java.util.List;

/**
 * The brand stores module of a custom page.
 */
public class BrandStoreBean implements Serializable {
    /**
     * isShowMore is a String switch, not a boolean, so it is checked by comparing text; a null
     * value matches no expected text.
     */
    private String isShowMore;
    /**
     * Starts null. A module whose list is null or empty has no stores to draw, so a caller must
     * check both cases.
     */
    private List<BrandStoreModular> modularDataList;
    private String modularIcon;
    private String modularStyle;
    private String modularTitle;
    /**
     * modularType and modularStyle are free text; nothing in this class limits them to a set of
     * values. A reader choosing a layout from them must handle an unknown value.
     */
    private String modularType;

    public String getIsShowMore() {
        return isShowMore;
    }

    public void setIsShowMore(String isShowMore) {
        this.isShowMore = isShowMore;
    }

    public List<BrandStoreModular> getModularDataList() {
        return modularDataList;
    }

    public void setModularDataList(List<BrandStoreModular> modularDataList) {
        this.modularDataList = modularDataList;
    }

    public String getModularIcon() {
        return modularIcon;
    }

    public void setModularIcon(String modularIcon) {
        this.modularIcon = modularIcon;
    }

    public String getModularStyle() {
        return modularStyle;
    }

    public void setModularStyle(String modularStyle) {
        this.modularStyle = modularStyle;
    }

    public String getModularTitle() {
        return modularTitle;
    }

    public void setModularTitle(String modularTitle) {
        this.modularTitle = modularTitle;
    }

    public String getModularType() {
        return modularType;
    }

    public void setModularType(String modularType) {
        this.modularType = modularType;
    }

    /**
     * One brand store of the module.
     */
    public static class BrandStoreModular implements Serializable {
        private String storeId;
        private String city;
        private String address;
        private String tmallShopId;
        private String bannerUrl;
        /**
         * distance is text, so sorting stores by it requires parsing: comparing the strings would
         * put "10" before "9".
         */
        private String distance;
        private String telephone;
        /**
         * lat and lng are Strings, so a map call must parse both, e.g. "31.23" into a double, and
         * must treat null or empty as no location.
         */
        private String lat;
        private String lng;
        private String storeName;

        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getTmallShopId() {
            return tmallShopId;
        }

        public void setTmallShopId(String tmallShopId) {
            this.tmallShopId = tmallShopId;
        }

        public String getBannerUrl() {
            return bannerUrl;
        }

        public void setBannerUrl(String bannerUrl) {
            this.bannerUrl = bannerUrl;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }
    }
}
