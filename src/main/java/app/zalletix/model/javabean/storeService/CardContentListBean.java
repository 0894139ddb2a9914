/*
 * Lists the services a card contains, with the total count kept as text. Each entry is a nested
 * CardContentBean holding a service id, name, picture URL, value and times, all strings with
 * setters. Both the list and its items can therefore be built or changed in code as well as
 * loaded.
 */
package app.zalletix.model.javabean.storeService;

import java.io.Serializable;
import java.util.List;

/**
 * The services a card contains.
 */
public class CardContentListBean implements Serializable {
    /**
     * The getter returns this same list, so edits made through it change the bean.
     */
    private List<CardContentBean> cardCanUseServiceList;
    private String total;

    public List<CardContentBean> getCardCanUseServiceList() {
        return cardCanUseServiceList;
    }

    public void setCardCanUseServiceList(List<CardContentBean> cardCanUseServiceList) {
        this.cardCanUseServiceList = cardCanUseServiceList;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * One service of a card.
     */
    public static class CardContentBean implements Serializable {
        private String picUrl;
        private String serviceValue;
        private String serviceId;
        private String serviceName;
        /**
         * Times is a string, so a value such as "3" must be parsed before any arithmetic.
         */
        private String times;

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getServiceValue() {
            return serviceValue;
        }

        public void setServiceValue(String serviceValue) {
            this.serviceValue = serviceValue;
        }

        public String getServiceId() {
            return serviceId;
        }

        public void setServiceId(String serviceId) {
            this.serviceId = serviceId;
        }

        public String getServiceName() {
            return serviceName;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        public String getTimes() {
            return times;
        }

        public void setTimes(String times) {
            this.times = times;
        }
    }
}
