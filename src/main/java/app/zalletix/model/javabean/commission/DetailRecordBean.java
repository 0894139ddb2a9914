/*
 * Carries one page of commission records: commissionList holds the records, total is a record
 * count and totalCommission is an amount as text. CommissionItem is a static nested record with a
 * getter and setter for every field, so a page can be built by hand or filled field by field.
 * Nothing here checks that total equals the list size or that totalCommission is the sum of the
 * item amounts.
 */
package app.zalletix.model.javabean.commission;

import java.io.Serializable;
import java.util.List;

/**
 * One page of commission records, with the total commission and the record count.
 */
public class DetailRecordBean implements Serializable {
    /**
     * The list is held by reference: setCommissionList keeps the caller's list and
     * getCommissionList hands it back, so edits through either side show in the bean.
     */
    private List<CommissionItem> commissionList;
    private int total;
    /**
     * totalCommission is text, not a number, so it keeps the formatting it was set with, and any
     * arithmetic needs parsing first.
     */
    private String totalCommission;

    public List<CommissionItem> getCommissionList() {
        return commissionList;
    }

    public void setCommissionList(List<CommissionItem> commissionList) {
        this.commissionList = commissionList;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getTotalCommission() {
        return totalCommission;
    }

    public void setTotalCommission(String totalCommission) {
        this.totalCommission = totalCommission;
    }

    /**
     * One commission record: its type, amount, date, the goods or business it came from, and
     * whether the goods' store is followed.
     */
    public static class CommissionItem implements Serializable {
        /**
         * Items are mutable; every setter overwrites its field directly, and null is accepted and
         * stored.
         */
        private String logoUrl;
        private String summary;
        private String commissionTypeName;
        private String createDate;
        /**
         * The amount is text and is not parsed here; commissionTypeName is held apart from
         * commissionType, so changing one does not update the other.
         */
        private String commission;
        private String commissionType;
        private String businessPicUrl;
        private String businessTitle;
        private String storeName;
        /**
         * isFocus is an int flag while the other fields are text; an item built with new reports 0
         * until it is set.
         */
        private int isFocus;
        /**
         * supplierId and itemId are stored independently; setting one leaves the other as it was,
         * which is null for a new item.
         */
        private String supplierId;
        private String itemId;

        public String getLogoUrl() {
            return logoUrl;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getCommissionTypeName() {
            return commissionTypeName;
        }

        public void setCommissionTypeName(String commissionTypeName) {
            this.commissionTypeName = commissionTypeName;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getCommission() {
            return commission;
        }

        public void setCommission(String commission) {
            this.commission = commission;
        }

        public String getCommissionType() {
            return commissionType;
        }

        public void setCommissionType(String commissionType) {
            this.commissionType = commissionType;
        }

        public String getBusinessPicUrl() {
            return businessPicUrl;
        }

        public void setBusinessPicUrl(String businessPicUrl) {
            this.businessPicUrl = businessPicUrl;
        }

        public String getBusinessTitle() {
            return businessTitle;
        }

        public void setBusinessTitle(String businessTitle) {
            this.businessTitle = businessTitle;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public int getIsFocus() {
            return isFocus;
        }

        public void setIsFocus(int isFocus) {
            this.isFocus = isFocus;
        }

        public String getSupplierId() {
            return supplierId;
        }

        public void setSupplierId(String supplierId) {
            this.supplierId = supplierId;
        }

        public String getItemId() {
            return itemId;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }
    }
}
