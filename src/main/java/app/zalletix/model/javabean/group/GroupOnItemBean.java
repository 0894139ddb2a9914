/*
 * Holds one group buy order as read-only text fields: ids, two status codes with a label, the
 * group size and price, the goods, and the store names.
 */
package app.zalletix.model.javabean.group;

import java.io.Serializable;
import java.util.List;

/**
 * One of the customer's group buy orders.
 */
public class GroupOnItemBean implements Serializable {
    private String groupDetailId;
    /**
     * A second status kept apart from groupStatus; both are text codes, and groupStautsLabel
     * carries the text for the status.
     */
    private String groupDetailStatus;
    /**
     * The group size and price are strings, so they must be parsed before any arithmetic.
     */
    private String groupNum;
    private String groupPrice;
    private String groupStatus;
    private String groupStautsLabel;
    /**
     * Null until set.
     */
    private List<GroupOnGoodBean> itemList;
    private String orderId;
    private String storeName;
    private String tmallShopName;

    public String getGroupDetailId() {
        return groupDetailId;
    }

    public String getGroupDetailStatus() {
        return groupDetailStatus;
    }

    public String getGroupNum() {
        return groupNum;
    }

    public String getGroupPrice() {
        return groupPrice;
    }

    public String getGroupStatus() {
        return groupStatus;
    }

    public String getGroupStautsLabel() {
        return groupStautsLabel;
    }

    public List<GroupOnGoodBean> getItemList() {
        return itemList;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getTmallShopName() {
        return tmallShopName;
    }
}
