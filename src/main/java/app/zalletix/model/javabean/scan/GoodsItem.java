/*
 * Holds one goods from a bar code lookup: status, local id, member price, picture link and title,
 * all as text. Only the local id has a setter; the other fields have getters alone.
 */
package app.zalletix.model.javabean.scan;

import java.io.Serializable;

/**
 * A goods found by its bar code.
 */
public class GoodsItem implements Serializable {
    private String itemStatus;
    private String localItemId;
    private String memberPrice;
    private String picUrl;
    private String title;

    public String getItemStatus() {
        return itemStatus;
    }

    public String getLocalItemId() {
        return localItemId;
    }

    public void setLocalItemId(String localItemId) {
        this.localItemId = localItemId;
    }

    public String getMemberPrice() {
        return memberPrice;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getTitle() {
        return title;
    }
}
