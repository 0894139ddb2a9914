/*
 * Holds one news or activity entry with String fields and setters, plus a nested list whose items
 * carry only a picture address. Times and status are kept as text, so checking whether the entry
 * is current requires parsing startTime and endTime first.
 */
package app.zalletix.model.javabean.customizedView;

import java.io.Serializable;
import java.util.List;

/**
 * One news or activity item of a store: title, picture, times, type and the goods it shows.
 */
public class InfoItemBean implements Serializable {
    /**
     * activeStatus and type are Strings, so branching on them compares text, and a null value
     * matches no case.
     */
    private String activeStatus;
    private String created;
    private String endTime;
    /**
     * Starts null. Each element is a static nested InfoGoodsBean, so elements can be created
     * without an InfoItemBean.
     */
    private List<InfoGoodsBean> itemList;
    private String itemWikipediaId;
    private String picUrl;
    private String startTime;
    private String title;
    private String type;

    public String getActiveStatus() {
        return activeStatus;
    }

    public void setActiveStatus(String activeStatus) {
        this.activeStatus = activeStatus;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public List<InfoGoodsBean> getItemList() {
        return itemList;
    }

    public void setItemList(List<InfoGoodsBean> itemList) {
        this.itemList = itemList;
    }

    public String getItemWikipediaId() {
        return itemWikipediaId;
    }

    public void setItemWikipediaId(String itemWikipediaId) {
        this.itemWikipediaId = itemWikipediaId;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * A goods shown in a news item.
     */
    public static class InfoGoodsBean implements Serializable {
        /**
         * The only field of a shown goods; a reader gets null here when it was never set.
         */
        private String picUrl;

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }
    }
}
