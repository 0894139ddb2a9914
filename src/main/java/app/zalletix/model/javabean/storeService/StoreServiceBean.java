/*
 * Read-only list entry for one service of a store: its id, title, summary, picture link and member
 * price, all as text with no setters.
 */
package app.zalletix.model.javabean.storeService;

import java.io.Serializable;

/**
 * A service of a store.
 */
public class StoreServiceBean implements Serializable {
    private String memberPrice;
    private String picUrl;
    private String serviceId;
    private String summary;
    private String title;

    public String getMemberPrice() {
        return memberPrice;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getSummary() {
        return summary;
    }

    public String getTitle() {
        return title;
    }
}
