/*
 * Holds one page of recharges as a list of RechargeAccountBean records plus a total count. Each
 * record carries a title, trade number, time, amount, rechargeable card number and donation tip as
 * strings. Every member is a bare setter and getter pair with no checks.
 */
package app.zalletix.model.javabean.member;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the customer's recharges.
 */
public class RechargeDetailItemBean implements Serializable {
    private List<RechargeAccountBean> rechargeAccountList;
    /**
     * Set independently of rechargeAccountList, so a page of 10 records may carry a larger total.
     * Nothing in this class keeps the two in step.
     */
    private int total;

    public List<RechargeAccountBean> getRechargeAccountList() {
        return rechargeAccountList;
    }

    public void setRechargeAccountList(List<RechargeAccountBean> rechargeAccountList) {
        this.rechargeAccountList = rechargeAccountList;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * One recharge.
     */
    public static class RechargeAccountBean implements Serializable {
        private String title;
        private String tradeNo;
        private String time;
        /**
         * The amount is kept as a string, as in the spending records.
         */
        private String money;
        private String rechargeableCardNo;
        /**
         * Tip text about a donated amount, held exactly as received. The bean does not work it out
         * from money.
         */
        private String donateAmountTips;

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

        public String getRechargeableCardNo() {
            return rechargeableCardNo;
        }

        public void setRechargeableCardNo(String rechargeableCardNo) {
            this.rechargeableCardNo = rechargeableCardNo;
        }

        public String getDonateAmountTips() {
            return donateAmountTips;
        }

        public void setDonateAmountTips(String donateAmountTips) {
            this.donateAmountTips = donateAmountTips;
        }
    }
}
