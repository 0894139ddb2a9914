/*
 * Holds one page of account spending as a list of AccountConsumptionBean records plus a total
 * count. Each record gives its title, trade number, time, amount, type and order id as strings.
 * Every member is a plain setter and getter pair, so a bean can be built by hand or by a parser in
 * the same way.
 */
package app.zalletix.model.javabean.member;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the customer's account spending.
 */
public class ConsumptionDetailItemBean implements Serializable {
    private List<AccountConsumptionBean> acountConsumptionList;
    /**
     * Stored apart from the list and never worked out from it, so it need not equal the list's
     * size.
     */
    private int total;

    public List<AccountConsumptionBean> getAcountConsumptionList() {
        return acountConsumptionList;
    }

    public void setAcountConsumptionList(List<AccountConsumptionBean> acountConsumptionList) {
        this.acountConsumptionList = acountConsumptionList;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * One spending.
     */
    public static class AccountConsumptionBean implements Serializable {
        private String title;
        private String tradeNo;
        private String time;
        /**
         * The amount is text, not a number, so it is shown as received. Any arithmetic needs a
         * parse first.
         */
        private String money;
        private String type;
        private String orderId;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTradeNo() {
            return tradeNo;
        }

        public void setTradeNo(String tradeNo) {
            this.tradeNo = tradeNo;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }
    }
}
