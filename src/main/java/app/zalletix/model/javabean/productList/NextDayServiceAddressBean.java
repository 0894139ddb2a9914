/*
 * Lists the places next-day delivery reaches as a two-level tree: cities, each naming its province
 * and carrying its own list of regions. At each level names and codes are kept side by side as
 * strings, and no field has a setter.
 */
package app.zalletix.model.javabean.productList;

import java.io.Serializable;
import java.util.List;

/**
 * The places next-day delivery reaches, by city.
 */
public class NextDayServiceAddressBean implements Serializable {
    private List<CityAddress> cityList;

    public List<CityAddress> getCityList() {
        return cityList;
    }

    /**
     * A city and its regions.
     */
    public static class CityAddress implements Serializable {
        private String provinceName;
        private String cityName;
        private String provinceCode;
        /**
         * Province and city codes are stored next to the names, but nothing here checks that they
         * match.
         */
        private String cityCode;
        private List<RegionDate> regionList;

        public String getProvinceName() {
            return provinceName;
        }

        public String getCityName() {
            return cityName;
        }

        public String getProvinceCode() {
            return provinceCode;
        }

        public String getCityCode() {
            return cityCode;
        }

        /**
         * Returns the list itself, so changes made through it alter this city.
         */
        public List<RegionDate> getRegionList() {
            return regionList;
        }

        /**
         * A region.
         */
        public static class RegionDate implements Serializable {
            private String regionName;
            /**
             * A region is only a name and a code, both text.
             */
            private String regionCode;

            public String getRegionName() {
                return regionName;
            }

            public String getRegionCode() {
                return regionCode;
            }
        }
    }
}
