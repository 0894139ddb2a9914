/*
 * Holds the list of news types shown as tabs; each type pairs a String id with a title, and both
 * the list and the items have setters.
 */
package app.zalletix.model.javabean.homepage;

import java.io.Serializable;
import java.util.List;

/**
 * The news types, shown as tabs.
 */
public class StoreHotNewsType implements Serializable {
    /**
     * Null until it is set, so check it before building the tabs.
     */
    private List<StoreHotNewsItemType> newsTypeList;

    public List<StoreHotNewsItemType> getNewsTypeList() {
        return newsTypeList;
    }

    public void setNewsTypeList(List<StoreHotNewsItemType> newsTypeList) {
        this.newsTypeList = newsTypeList;
    }

    /**
     * One news type.
     */
    public static class StoreHotNewsItemType implements Serializable {
        /**
         * The id is text, so compare it with equals rather than ==.
         */
        private String newsTypeId;
        private String newsTypeTitle;

        public String getNewsTypeId() {
            return newsTypeId;
        }

        public void setNewsTypeId(String newsTypeId) {
            this.newsTypeId = newsTypeId;
        }

        public String getNewsTypeTitle() {
            return newsTypeTitle;
        }

        public void setNewsTypeTitle(String newsTypeTitle) {
            this.newsTypeTitle = newsTypeTitle;
        }
    }
}
