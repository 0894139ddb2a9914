/*
 * Holds one page of a store's news: a title, an int total and the news items. Every field in both
 * the page and the item type has a setter, so a page can be built or edited in code, for example
 * to append loaded items, as well as read from a server answer.
 */
package app.zalletix.model.javabean.homepage;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a store's news.
 */
public class StoreHotNewsBean implements Serializable {
    private List<ItemWikipediaModelBean> itemWikipediaModel;
    private String title;
    /**
     * An int count sent alongside the list and independent of itemWikipediaModel.size(), so a page
     * shorter than total means more pages may follow.
     */
    private int total;

    public List<ItemWikipediaModelBean> getItemWikipediaModel() {
        return itemWikipediaModel;
    }

    /**
     * Stores the list reference itself, not a copy, so changes to the caller's list show through
     * the getter.
     */
    public void setItemWikipediaModel(List<ItemWikipediaModelBean> itemWikipediaModel) {
        this.itemWikipediaModel = itemWikipediaModel;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * One news item.
     */
    public static class ItemWikipediaModelBean implements Serializable {
        /**
         * Every field is a String: ids, the type, activeStatus and all three times, so callers
         * must parse them and handle null.
         */
        private String itemWikipediaId;
        private String itemWikipediaTitle;
        /**
         * created, startTime and endTime carry no format check here, so parsing them depends on
         * what the server sends.
         */
        private String created;
        /**
         * The news address is stored exactly as given.
         */
        private String itemWikipediaUrl;
        private String type;
        /**
         * activeStatus is a String, not an int like the status fields in other beans, so compare
         * it as text.
         */
        private String activeStatus;
        /**
         * activityShop and storeName are separate fields, so they may hold different values.
         */
        private String activityShop;
        private String storeName;
        private String startTime;
        private String endTime;
        /**
         * summary is free text shown as given.
         */
        private String summary;

        public String getItemWikipediaId() {
            return itemWikipediaId;
        }

        public void setItemWikipediaId(String itemWikipediaId) {
            this.itemWikipediaId = itemWikipediaId;
        }

        public String getItemWikipediaTitle() {
            return itemWikipediaTitle;
        }

        public void setItemWikipediaTitle(String itemWikipediaTitle) {
            this.itemWikipediaTitle = itemWikipediaTitle;
        }

        public String getCreated() {
            return created;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public String getItemWikipediaUrl() {
            return itemWikipediaUrl;
        }

        public void setItemWikipediaUrl(String itemWikipediaUrl) {
            this.itemWikipediaUrl = itemWikipediaUrl;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getActiveStatus() {
            return activeStatus;
        }

        public void setActiveStatus(String activeStatus) {
            this.activeStatus = activeStatus;
        }

        public String getActivityShop() {
            return activityShop;
        }

        public void setActivityShop(String activityShop) {
            this.activityShop = activityShop;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }
    }
}
