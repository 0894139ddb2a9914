/*
 * Describes one group-buy promotion block for display: the same layout fields as the bargain block
 * (type, style, size, scale, icon, title, show-more flag) and a list of group-buy entries. Scalar
 * fields are stored as strings. The nested entry class converts some of them on read, each through
 * BaseParser on every call: group price and price become double, and activity status, group type
 * and item status become int. The other getters return the text unchanged. Both classes implement
 * Serializable, like the bargain block.
 */
package app.zalletix.model.javabean.promotion;

import com.sylarix.androidframe.common.baseData.BaseParser;

import java.io.Serializable;
import java.util.List;

public class GroupModularItemBean implements Serializable {

    private String modularId;
    private String modularType;
    private String modularStyle;
    private String modularHeight;
    private String modularWidth;
    private String modularScale;
    private String modularIcon;
    private String modularTitle;
    private String isShowMore;
    /**
     * Null until set. The list reference is handed over directly in both directions, so changes
     * made through it show in this bean.
     */
    private List<ModularDataListBean> modularDataList;

    public String getModularId() {
        return modularId;
    }

    public void setModularId(String modularId) {
        this.modularId = modularId;
    }

    public String getModularType() {
        return modularType;
    }

    public void setModularType(String modularType) {
        this.modularType = modularType;
    }

    public String getModularStyle() {
        return modularStyle;
    }

    public void setModularStyle(String modularStyle) {
        this.modularStyle = modularStyle;
    }

    public String getModularHeight() {
        return modularHeight;
    }

    public void setModularHeight(String modularHeight) {
        this.modularHeight = modularHeight;
    }

    public String getModularWidth() {
        return modularWidth;
    }

    public void setModularWidth(String modularWidth) {
        this.modularWidth = modularWidth;
    }

    public String getModularScale() {
        return modularScale;
    }

    public void setModularScale(String modularScale) {
        this.modularScale = modularScale;
    }

    public String getModularIcon() {
        return modularIcon;
    }

    public void setModularIcon(String modularIcon) {
        this.modularIcon = modularIcon;
    }

    public String getModularTitle() {
        return modularTitle;
    }

    public void setModularTitle(String modularTitle) {
        this.modularTitle = modularTitle;
    }

    public String getIsShowMore() {
        return isShowMore;
    }

    public void setIsShowMore(String isShowMore) {
        this.isShowMore = isShowMore;
    }

    public List<ModularDataListBean> getModularDataList() {
        return modularDataList;
    }

    public void setModularDataList(List<ModularDataListBean> modularDataList) {
        this.modularDataList = modularDataList;
    }

    /**
     * One group-buy item in the block, with the activity fields first and the item fields after
     * them.
     */
    public static class ModularDataListBean implements Serializable {
        private String groupActivityId;
        /**
         * Group size, its label and the customer count stay strings. Unlike in the bargain entry,
         * getCustomerNum here returns the text instead of an int.
         */
        private String groupNum;
        private String groupNumLabel;
        /**
         * Stored as text and parsed to double by getGroupPrice on each call, so a changed string
         * shows on the next read.
         */
        private String groupPrice;
        private String customerNum;
        private String customerNumLabel;
        /**
         * Parsed to an int code by getGroupActivityStatus; this class does not define what the
         * codes mean.
         */
        private String groupActivityStatus;
        private String startTime;
        private String groupType;
        private String localItemId;
        private String picUrl;
        private String title;
        private String price;
        private String itemStatus;
        private String videoIconUrl;

        public String getGroupActivityId() {
            return groupActivityId;
        }

        public void setGroupActivityId(String groupActivityId) {
            this.groupActivityId = groupActivityId;
        }

        public String getGroupNum() {
            return groupNum;
        }

        public void setGroupNum(String groupNum) {
            this.groupNum = groupNum;
        }

        public String getGroupNumLabel() {
            return groupNumLabel;
        }

        public void setGroupNumLabel(String groupNumLabel) {
            this.groupNumLabel = groupNumLabel;
        }

        /**
         * Returns a double, so the price carries binary floating-point rounding; e.g. 0.1 is not
         * held exactly.
         */
        public double getGroupPrice() {
            return BaseParser.parseDouble(groupPrice);
        }

        public void setGroupPrice(String groupPrice) {
            this.groupPrice = groupPrice;
        }

        public String getCustomerNum() {
            return customerNum;
        }

        public void setCustomerNum(String customerNum) {
            this.customerNum = customerNum;
        }

        public String getCustomerNumLabel() {
            return customerNumLabel;
        }

        public void setCustomerNumLabel(String customerNumLabel) {
            this.customerNumLabel = customerNumLabel;
        }

        public int getGroupActivityStatus() {
            return BaseParser.parseInt(groupActivityStatus);
        }

        public void setGroupActivityStatus(String groupActivityStatus) {
            this.groupActivityStatus = groupActivityStatus;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        /**
         * Group type is returned as an int code parsed from the stored text.
         */
        public int getGroupType() {
            return BaseParser.parseInt(groupType);
        }

        public void setGroupType(String groupType) {
            this.groupType = groupType;
        }

        public String getLocalItemId() {
            return localItemId;
        }

        public void setLocalItemId(String localItemId) {
            this.localItemId = localItemId;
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

        /**
         * Parsed the same way as groupPrice, whereas the bargain entry returns its price as a
         * string.
         */
        public double getPrice() {
            return BaseParser.parseDouble(price);
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getItemStatus() {
            return BaseParser.parseInt(itemStatus);
        }

        public void setItemStatus(String itemStatus) {
            this.itemStatus = itemStatus;
        }

        public String getVideoIconUrl() {
            return videoIconUrl;
        }

        public void setVideoIconUrl(String videoIconUrl) {
            this.videoIconUrl = videoIconUrl;
        }
    }
}
