/*
 * Holds one page of the customer's cards as nested customerCardListBean entries, each with a
 * title, picture URL, status and card number, plus the total as text. Every field is read-only.
 */
package app.zalletix.model.javabean.storeService;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the customer's cards.
 */
public class MyServiceCardBean implements Serializable {
    private List<customerCardListBean> customerCardList;
    private String total;

    public List<customerCardListBean> getCustomerCardList() {
        return customerCardList;
    }

    public String getTotal() {
        return total;
    }

    /**
     * One card of the customer.
     */
    public static class customerCardListBean implements Serializable {
        private String title;
        private String picUrl;
        /**
         * The status is text, and this class gives its values no meaning.
         */
        private String status;
        private String cardNo;

        public String getTitle() {
            return title;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getStatus() {
            return status;
        }

        public String getCardNo() {
            return cardNo;
        }
    }
}
