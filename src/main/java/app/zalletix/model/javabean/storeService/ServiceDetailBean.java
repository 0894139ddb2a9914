/*
 * Read-only model of a service's page, made of text fields and lists: prices, sale count, picture
 * links, labels (ServiceLabelListBean) and stores offering it (ApplyStore). totalStoreNum is held
 * apart from storeList, so the count and the list size need not match. No setters are declared, so
 * the values are the ones filled in when the object was built.
 */
package app.zalletix.model.javabean.storeService;

import java.io.Serializable;
import java.util.List;

/**
 * A service's page: prices, pictures, labels and the stores offering it.
 */
public class ServiceDetailBean implements Serializable {
    /**
     * The button colour and title come in with the data rather than being fixed in code.
     */
    private String buttonBackgroundColor;
    private String buttonTitle;
    /**
     * hasLike is text, not a boolean, so callers must compare the string themselves.
     */
    private String hasLike;
    private String memberPrice;
    /**
     * No initialiser, so the list stays null unless it is filled.
     */
    private List<String> picUrlList;
    private String saleNum;
    private String serviceDetailTips;
    private String serviceDetailUrl;
    private List<ServiceLabelListBean> serviceLabelList;
    private String status;
    private List<ApplyStore> storeList;
    private String summary;
    private String title;
    private String totalStoreNum;

    public String getButtonBackgroundColor() {
        return buttonBackgroundColor;
    }

    public String getButtonTitle() {
        return buttonTitle;
    }

    public String getHasLike() {
        return hasLike;
    }

    public String getMemberPrice() {
        return memberPrice;
    }

    public List<String> getPicUrlList() {
        return picUrlList;
    }

    public String getSaleNum() {
        return saleNum;
    }

    public String getServiceDetailTips() {
        return serviceDetailTips;
    }

    public String getServiceDetailUrl() {
        return serviceDetailUrl;
    }

    public List<ServiceLabelListBean> getServiceLabelList() {
        return serviceLabelList;
    }

    public String getStatus() {
        return status;
    }

    public List<ApplyStore> getStoreList() {
        return storeList;
    }

    public String getSummary() {
        return summary;
    }

    public String getTitle() {
        return title;
    }

    public String getTotalStoreNum() {
        return totalStoreNum;
    }

    /**
     * A store offering the service.
     */
    public static class ApplyStore implements Serializable {
        /**
         * telephone and mobile are kept separately; with no initialiser, either may be null.
         */
        private String telephone;
        private String mobile;
        private String address;
        /**
         * The coordinates are kept as text and must be parsed before any numeric use.
         */
        private String lat;
        private String lng;
        private String storeName;
        /**
         * distance arrives ready as text; this class does not compute it from lat and lng.
         */
        private String distance;

        public String getTelephone() {
            return telephone;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAddress() {
            return address;
        }

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getDistance() {
            return distance;
        }
    }

    /**
     * A label of the service.
     */
    public static class ServiceLabelListBean implements Serializable {
        /**
         * labelIconUrl holds an icon link; summary and title are separate texts kept beside
         * labelName.
         */
        private String labelIconUrl;
        private String labelName;
        private String summary;
        private String title;

        public String getLabelIconUrl() {
            return labelIconUrl;
        }

        public String getLabelName() {
            return labelName;
        }

        public String getSummary() {
            return summary;
        }

        public String getTitle() {
            return title;
        }
    }
}
