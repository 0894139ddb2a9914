/*
 * Holds the recharge screen's data: a list of fixed amounts and a list of ways to pay, each
 * replaced whole through its setter. Which amount is picked is stored on the items themselves, not
 * in this outer bean.
 */
package app.zalletix.model.javabean.customer;

import java.io.Serializable;
import java.util.List;

/**
 * The fixed amounts a customer can recharge and the ways to pay.
 */
public class OnlineRechargeBeanNew implements Serializable {
    /**
     * Both lists start null, so callers must handle null as well as empty before iterating.
     */
    private List<OnLineRechargeItem> fixedRechargeList;
    private List<PayMethod> supportPayMethodList;

    public List<OnLineRechargeItem> getFixedRechargeList() {
        return fixedRechargeList;
    }

    public void setFixedRechargeList(List<OnLineRechargeItem> fixedRechargeList) {
        this.fixedRechargeList = fixedRechargeList;
    }

    public List<PayMethod> getSupportPayMethodList() {
        return supportPayMethodList;
    }

    public void setSupportPayMethodList(List<PayMethod> supportPayMethodList) {
        this.supportPayMethodList = supportPayMethodList;
    }

    /**
     * One recharge amount with its gift and tips; userSelectd marks the picked one.
     */
    public class OnLineRechargeItem implements Serializable {
        /**
         * canClickable is stored as text rather than a boolean, so a check compares strings.
         * canNotClicableTips is the matching tip text for when it is off.
         */
        private String canClickable;
        private String rechargeAmount;
        /**
         * The item's only boolean, and it starts false, so no amount is picked until
         * setUserSelectd(true) is called. Nothing here clears the flag on the other items, so a
         * caller wanting a single pick must reset them itself.
         */
        private boolean userSelectd;
        private String rechargeAmountTips;
        /**
         * Amounts and gift amounts are Strings, so any arithmetic on them needs parsing first, and
         * a field never set reads as null.
         */
        private String giftAmount;
        private String canNotClicableTips;
        private String incentiveequity;
        private String giftAmountTips;
        private String endDate;
        private String itemId;

        public String getCanClickable() {
            return canClickable;
        }

        public void setCanClickable(String canClickable) {
            this.canClickable = canClickable;
        }

        public String getRechargeAmount() {
            return rechargeAmount;
        }

        public void setRechargeAmount(String rechargeAmount) {
            this.rechargeAmount = rechargeAmount;
        }

        public boolean getUserSelectd() {
            return userSelectd;
        }

        public void setUserSelectd(boolean userSelectd) {
            this.userSelectd = userSelectd;
        }

        public String getRechargeAmountTips() {
            return rechargeAmountTips;
        }

        public void setRechargeAmountTips(String rechargeAmountTips) {
            this.rechargeAmountTips = rechargeAmountTips;
        }

        public String getGiftAmount() {
            return giftAmount;
        }

        public void setGiftAmount(String giftAmount) {
            this.giftAmount = giftAmount;
        }

        public String getCanNotClicableTips() {
            return canNotClicableTips;
        }

        public void setCanNotClicableTips(String canNotClicableTips) {
            this.canNotClicableTips = canNotClicableTips;
        }

        public String getIncentiveequity() {
            return incentiveequity;
        }

        public void setIncentiveequity(String incentiveequity) {
            this.incentiveequity = incentiveequity;
        }

        public String getGiftAmountTips() {
            return giftAmountTips;
        }

        public void setGiftAmountTips(String giftAmountTips) {
            this.giftAmountTips = giftAmountTips;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public String getItemId() {
            return itemId;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }
    }

    /**
     * A way to pay for a recharge.
     */
    public class PayMethod implements Serializable {
        /**
         * As a non-static inner class, each PayMethod, like each OnLineRechargeItem, holds a
         * reference to its enclosing OnlineRechargeBeanNew. Creating one needs an outer instance,
         * and serializing one also writes that outer bean with both of its lists.
         */
        private String payMethod;
        private String title;
        private String picUrl;

        public String getPayMethod() {
            return payMethod;
        }

        public void setPayMethod(String payMethod) {
            this.payMethod = payMethod;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * picUrl has no setter, unlike payMethod and title, so it keeps whatever it was filled
         * with.
         */
        public String getPicUrl() {
            return picUrl;
        }
    }
}
