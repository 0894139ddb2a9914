/*
 * Describes one of the customer's once-cards: its id, title, picture, page URL and validity date,
 * plus the services on it as nested CardCanUseServiceBean entries. Every field is read-only.
 * MyOnceCardPay reuses the nested type for its own service list.
 */
package app.zalletix.model.javabean.storeService;

import java.io.Serializable;
import java.util.List;

/**
 * One of the customer's once-cards: the card and the services still left on it.
 */
public class MyOnceCardDetailBean implements Serializable {
    private List<CardCanUseServiceBean> cardCanUseServiceList;
    private String cardId;
    private String htmlUrl;
    private String picUrl;
    private String title;
    private String validDate;

    public List<CardCanUseServiceBean> getCardCanUseServiceList() {
        return cardCanUseServiceList;
    }

    public String getCardId() {
        return cardId;
    }

    public String getHtmlUrl() {
        return htmlUrl;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getValidDate() {
        return validDate;
    }

    /**
     * A service of the card and how many times it is left.
     */
    public static class CardCanUseServiceBean implements Serializable {
        private String picUrl;
        private String serviceName;
        /**
         * Times is text such as "2", so parse it before comparing or counting.
         */
        private String times;
        /**
         * A second text stored beside times; nothing here links the two, so the caller decides
         * when to show it.
         */
        private String outSaleTips;
        private String serviceId;

        public String getPicUrl() {
            return picUrl;
        }

        public String getServiceName() {
            return serviceName;
        }

        public String getTimes() {
            return times;
        }

        public String getOutSaleTips() {
            return outSaleTips;
        }

        public String getServiceId() {
            return serviceId;
        }
    }
}
