/*
 * Holds one module of a custom page: a title, a type string and the goods the module lists. Unlike
 * most beans in this package, every field has a setter, so the module and each goods item can be
 * built or changed in code as well as read from a server answer. The nested item type keeps all of
 * its values as Strings.
 */
package app.zalletix.model.javabean.groupEarn;

import java.io.Serializable;
import java.util.List;

/**
 * The group-earn module of a custom page.
 */
public class GroupEarnModularItemBean implements Serializable {
    private List<ModuleDataListBean> modularDataList;
    /**
     * modularTitle and modularType are free text with no check here; the type string is not
     * compared against any fixed set in this class.
     */
    private String modularTitle;
    private String modularType;

    public List<ModuleDataListBean> getModularDataList() {
        return modularDataList;
    }

    /**
     * Stores the caller's list reference itself, not a copy, so later changes to that list show up
     * through getModularDataList.
     */
    public void setModularDataList(List<ModuleDataListBean> modularDataList) {
        this.modularDataList = modularDataList;
    }

    public String getModularTitle() {
        return modularTitle;
    }

    public void setModularTitle(String modularTitle) {
        this.modularTitle = modularTitle;
    }

    public String getModularType() {
        return modularType;
    }

    public void setModularType(String modularType) {
        this.modularType = modularType;
    }

    /**
     * One goods of the module.
     */
    public static class ModuleDataListBean implements Serializable {
        /**
         * Every field is a String, including groupPrice, price, saleNum and both times, so callers
         * must parse them and deal with null or non-numeric text themselves.
         */
        private String businessItemId;
        private String picUrl;
        private String title;
        private String groupPrice;
        private String saleNum;
        private String price;
        private String endTime;
        /**
         * Each item carries its own currentTime next to endTime instead of sharing one time on the
         * module, so any time span for an item can be worked out from that item alone.
         */
        private String currentTime;

        public String getBusinessItemId() {
            return businessItemId;
        }

        public void setBusinessItemId(String businessItemId) {
            this.businessItemId = businessItemId;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getGroupPrice() {
            return groupPrice;
        }

        public void setGroupPrice(String groupPrice) {
            this.groupPrice = groupPrice;
        }

        public String getSaleNum() {
            return saleNum;
        }

        public void setSaleNum(String saleNum) {
            this.saleNum = saleNum;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getCurrentTime() {
            return currentTime;
        }

        public void setCurrentTime(String currentTime) {
            this.currentTime = currentTime;
        }
    }
}
