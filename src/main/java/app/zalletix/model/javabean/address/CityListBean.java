/*
 * Models the two-level province-to-city data for the city picker: a list of provinces, each owning
 * its list of cities, with CityEntity nested inside ProvinceEntity. All three classes are plain
 * Serializable holders. Their setters keep the given lists by reference, so changing a list after
 * setting it changes what the bean holds.
 */
package app.zalletix.model.javabean.address;

import java.io.Serializable;
import java.util.List;

/**
 * Provinces with their cities, for the city picker.
 */
public class CityListBean implements Serializable {
    /**
     * getProvinceList returns null until setProvinceList is called or the field is otherwise
     * filled.
     */
    private List<ProvinceEntity> provinceList;

    public List<ProvinceEntity> getProvinceList() {
        return provinceList;
    }

    public void setProvinceList(List<ProvinceEntity> provinceList) {
        this.provinceList = provinceList;
    }

    /**
     * A province and its cities.
     */
    public static class ProvinceEntity implements Serializable {
        /**
         * The nested classes are static, so each can be created without an outer instance, as in
         * new CityListBean.ProvinceEntity.CityEntity().
         */
        private List<CityEntity> cityList;
        private String provinceName;
        private String provinceCode;

        public List<CityEntity> getCityList() {
            return cityList;
        }

        public void setCityList(List<CityEntity> cityList) {
            this.cityList = cityList;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public String getProvinceCode() {
            return provinceCode;
        }

        public void setProvinceCode(String provinceCode) {
            this.provinceCode = provinceCode;
        }

        /**
         * A city with the letter it is sorted under.
         */
        public static class CityEntity implements Serializable {
            private String cityName;
            private String cityCode;
            /**
             * Nothing here derives sortLetters from cityName, so whoever builds a city sets both.
             */
            private String sortLetters;

            public String getCityName() {
                return cityName;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }

            public String getCityCode() {
                return cityCode;
            }

            public void setCityCode(String cityCode) {
                this.cityCode = cityCode;
            }

            public String getSortLetters() {
                return sortLetters;
            }

            public void setSortLetters(String sortLetters) {
                this.sortLetters = sortLetters;
            }
        }
    }
}
