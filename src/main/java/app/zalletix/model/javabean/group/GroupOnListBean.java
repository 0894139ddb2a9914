/*
 * Holds the group buy page's data: the activities, banner pictures, rolling customer entries, a
 * title and a total. All fields have getters only.
 */
package app.zalletix.model.javabean.group;

import app.zalletix.model.javabean.storeService.AdvertisementBean;

import java.io.Serializable;
import java.util.List;

/**
 * The group buy activities page: banner pictures, activities and the customers who just joined.
 */
public class GroupOnListBean implements Serializable {
    private List<GroupOnBean> groupActivityList;
    private List<AdvertisementBean> picUrlList;
    /**
     * Each entry gives a text, a picture and the id of the group it belongs to.
     */
    private List<RollCustomer> rollCustomerList;
    private String title;
    /**
     * The total is text, so a paging check has to parse it first.
     */
    private String total;

    public List<GroupOnBean> getGroupActivityList() {
        return groupActivityList;
    }

    public List<AdvertisementBean> getPicUrlList() {
        return picUrlList;
    }

    public List<RollCustomer> getRollCustomerList() {
        return rollCustomerList;
    }

    public String getTitle() {
        return title;
    }

    public String getTotal() {
        return total;
    }

    /**
     * A customer shown rolling over the page.
     */
    public static class RollCustomer implements Serializable {
        private String content;
        private String picUrl;
        /**
         * Ties the rolling entry to its group.
         */
        private String groupId;

        public String getContent() {
            return content;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getGroupId() {
            return groupId;
        }
    }
}
