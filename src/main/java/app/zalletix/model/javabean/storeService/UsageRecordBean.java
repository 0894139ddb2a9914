/*
 * Read-only page of a card's use records: acountConsumptionList holds one entry per use, and
 * total, as text, is held apart from the list size.
 */
package app.zalletix.model.javabean.storeService;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a card's use records.
 */
public class UsageRecordBean implements Serializable {
    private List<AcountConsumptionBean> acountConsumptionList;
    private String total;

    public List<AcountConsumptionBean> getAcountConsumptionList() {
        return acountConsumptionList;
    }

    public String getTotal() {
        return total;
    }

    /**
     * One use of the card.
     */
    public static class AcountConsumptionBean implements Serializable {
        private String tradeNo;
        private String title;
        /**
         * time and times are separate text fields, and this class keeps both without relating
         * them.
         */
        private String time;
        private String times;
        /**
         * orderId ties a use record to an order by its id text.
         */
        private String orderId;

        public String getTradeNo() {
            return tradeNo;
        }

        public String getTitle() {
            return title;
        }

        public String getTime() {
            return time;
        }

        public String getTimes() {
            return times;
        }

        public String getOrderId() {
            return orderId;
        }
    }
}
