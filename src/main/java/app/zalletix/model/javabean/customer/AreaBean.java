package app.zalletix.model.javabean.customer;

import java.io.Serializable;
import java.util.List;

/**
 * Provinces and their cities where scan-to-buy or dining is offered, for the city picker.
 */
public class AreaBean implements Serializable {
    private List<ProvinceBean> areaList;

    public List<ProvinceBean> getAreaList() {
        return areaList;
    }

    /**
     * A province with its cities; check marks the province picked on the page.
     */
    public static class ProvinceBean implements Serializable {
        private String provinceName;
        private List<CityBean> cityList;
        private boolean check;

        public String getProvinceName() {
            return provinceName;
        }

        public List<CityBean> getCityList() {
            return cityList;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        /**
         * A city with its phone area code.
         */
        public static class CityBean implements Serializable {
            private String cityName;
            private String phoneAreaCode;

            public String getCityName() {
                return cityName;
            }

            public String getPhoneAreaCode() {
                return phoneAreaCode;
            }
        }
    }
}
