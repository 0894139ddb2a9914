/*
 * Holds one home-page module as handed to its setters: advertisement fields (height code, picture,
 * jump type, route id and route value), module fields, and a list of ModularData entries, one per
 * service shown. Every value is kept as the raw String its setter received.
 * getAdvertisementHeight, getModularType, getModularStyle, getItemTotal and getIsShowMore convert
 * on each call through BaseParser.parseInt, and ModularData.getMemberPrice through
 * BaseParser.parseDouble, so a setter and its getter can differ in type. Both classes implement
 * Serializable, so the list instance given to setModularDataList must itself be serializable for
 * the whole object to serialize.
 */
package app.zalletix.model.javabean.homepage;

import com.sylarix.androidframe.common.baseData.BaseParser;

import java.io.Serializable;
import java.util.List;

/**
 * The advertisement group and the module group sit side by side on one object, and nothing here
 * checks which of them is filled. Any String getter returns null for a value that was never set.
 */
public class HomeServiceModulesBean implements Serializable{


    /**
     * 广告模块基本信息 *
     */
    /**
     * advertisementHeight *
     * 广告模板样式 0:隐藏 1:335*155px,2 :335*95px,3 :414*218px,4:663*310px
     */
    private String advertisementHeight;
    /**
     * advertisementPicUrl *
     * 广告图
     */
    private String advertisementPicUrl;
    /**
     * advertisementType *
     * 跳转类型
     */
    private String advertisementType;
    /**
     * linkId *
     * 路由id
     */
    private String linkId;
    /**
     * linkValue *
     * 路由链接地址
     */
    private String linkValue;
    /**
     * 模块基本信息 *
     */
    private String modularId;
    /**
     * Numeric code kept as text. Read it as an int through getModularType.
     */
    private String modularType;
    private String modularStyle;
    private String modularHeight;
    private String modularIcon;
    private String modularTitle;
    /**
     * Count kept as text and parsed by getItemTotal. Nothing here ties it to the size of
     * modularDataList.
     */
    private String itemTotal;
    /**
     * Flag kept as text and returned as an int by getIsShowMore. The values it may take are not
     * checked here.
     */
    private String isShowMore;
    /**
     * Null until setModularDataList is called. The getter hands out the same list instance, so a
     * caller's changes to it show up here.
     */
    private List<ModularData> modularDataList;


    public String getAdvertisementType() {
        return advertisementType;
    }

    public void setAdvertisementType(String advertisementType) {
        this.advertisementType = advertisementType;
    }

    public String getLinkId() {
        return linkId;
    }

    public void setLinkId(String linkId) {
        this.linkId = linkId;
    }

    public String getLinkValue() {
        return linkValue;
    }

    public void setLinkValue(String linkValue) {
        this.linkValue = linkValue;
    }

    /**
     * Parses the stored height code on every call rather than caching it, so a later
     * setAdvertisementHeight takes effect at once.
     */
    public int getAdvertisementHeight() {
        return BaseParser.parseInt(advertisementHeight);
    }

    public void setAdvertisementHeight(String advertisementHeight) {
        this.advertisementHeight = advertisementHeight;
    }

    public String getModularId() {
        return modularId;
    }

    public void setModularId(String modularId) {
        this.modularId = modularId;
    }

    /**
     * Parses on each call, like the other int getters. The setter still takes the raw text.
     */
    public int getModularType() {
        return BaseParser.parseInt(modularType);
    }

    public void setModularType(String modularType) {
        this.modularType = modularType;
    }

    public int getModularStyle() {
        return BaseParser.parseInt(modularStyle);
    }

    public void setModularStyle(String modularStyle) {
        this.modularStyle = modularStyle;
    }

    /**
     * Unlike the other module numbers, modularHeight is returned as the raw String with no
     * parsing.
     */
    public String getModularHeight() {
        return modularHeight;
    }

    public void setModularHeight(String modularHeight) {
        this.modularHeight = modularHeight;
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

    public String getAdvertisementPicUrl() {
        return advertisementPicUrl;
    }

    public void setAdvertisementPicUrl(String advertisementPicUrl) {
        this.advertisementPicUrl = advertisementPicUrl;
    }

    public int getItemTotal() {
        return BaseParser.parseInt(itemTotal);
    }

    public void setItemTotal(String itemTotal) {
        this.itemTotal = itemTotal;
    }

    public int getIsShowMore() {
        return BaseParser.parseInt(isShowMore);
    }

    public void setIsShowMore(String isShowMore) {
        this.isShowMore = isShowMore;
    }

    public List<ModularData> getModularDataList() {
        return modularDataList;
    }

    public void setModularDataList(List<ModularData> modularDataList) {
        this.modularDataList = modularDataList;
    }

    @Override
    public String toString() {
        // Prints the module fields first, then the advertisement fields, then the list through
        // each ModularData.toString. The raw strings appear, not the parsed ints.
        return "HomeServiceModulesBean{" +
                "modularId='" + modularId + '\'' +
                ", modularType='" + modularType + '\'' +
                ", modularStyle='" + modularStyle + '\'' +
                ", modularHeight='" + modularHeight + '\'' +
                ", modularIcon='" + modularIcon + '\'' +
                ", modularTitle='" + modularTitle + '\'' +
                ", itemTotal='" + itemTotal + '\'' +
                ", isShowMore='" + isShowMore + '\'' +
                ", advertisementHeight='" + advertisementHeight + '\'' +
                ", advertisementPicUrl='" + advertisementPicUrl + '\'' +
                ", advertisementType='" + advertisementType + '\'' +
                ", linkId='" + linkId + '\'' +
                ", linkValue='" + linkValue + '\'' +
                ", modularDataList=" + modularDataList +
                '}';
    }

    /**
     * One service entry inside a module. All values stay strings except memberPrice, which
     * getMemberPrice turns into a double.
     */
    public static class ModularData implements Serializable{
        /**
         * picUrl *
         * 图片路径
         */
        private String picUrl;
        /**
         * serviceId *
         * 服务ID
         */
        private String serviceId;
        /**
         * title *
         * 服务名
         */
        private String title;
        /**
         * likeNum *
         * 点赞数
         */
        private String likeNum;
        /**
         * memberPrice *
         * 现价
         */
        private String memberPrice;
        /**
         * hasLike *
         * 当前用户是否点赞 0：未点赞 1：已点赞
         */
        private String hasLike;
        /**
         * serverStatus *
         * 服务状态
         */
        private String serverStatus;
        /**
         * summary *
         * 服务用户规模数据
         */
        private String summary;

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getServiceId() {
            return serviceId;
        }

        public void setServiceId(String serviceId) {
            this.serviceId = serviceId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getLikeNum() {
            return likeNum;
        }

        public void setLikeNum(String likeNum) {
            this.likeNum = likeNum;
        }

        /**
         * Parses with BaseParser.parseDouble on each call. The string passed to setMemberPrice is
         * what toString prints.
         */
        public double getMemberPrice() {
            return BaseParser.parseDouble(memberPrice);
        }

        public void setMemberPrice(String memberPrice) {
            this.memberPrice = memberPrice;
        }

        /**
         * hasLike stays a String, so compare it as text, for example against "1", not as a number.
         */
        public String getHasLike() {
            return hasLike;
        }

        public void setHasLike(String hasLike) {
            this.hasLike = hasLike;
        }

        public String getServerStatus() {
            return serverStatus;
        }

        public void setServerStatus(String serverStatus) {
            this.serverStatus = serverStatus;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        @Override
        public String toString() {
            return "ModularData{" +
                    "picUrl='" + picUrl + '\'' +
                    ", serviceId='" + serviceId + '\'' +
                    ", title='" + title + '\'' +
                    ", likeNum='" + likeNum + '\'' +
                    ", memberPrice='" + memberPrice + '\'' +
                    ", hasLike='" + hasLike + '\'' +
                    ", serverStatus='" + serverStatus + '\'' +
                    ", summary='" + summary + '\'' +
                    '}';
        }
    }


}
