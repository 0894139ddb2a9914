package app.zalletix.model.javabean.offlineActivities;

import java.io.Serializable;

/**
 * A customer who signed up for an offline activity.
 */
public class OffLineCustomBean implements Serializable {
    private String customerName;
    private String logoUrl;
    private String time;

    public String getCustomerName() {
        return customerName;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getTime() {
        return time;
    }
}
