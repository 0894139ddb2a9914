package app.zalletix.model.javabean.customer;

import java.io.Serializable;

/**
 * One privilege of a member level: title, picture, summary, discount and its detail lines.
 */
public class CurrentPrivilegeBean implements Serializable {
    private String discount;
    private String picUrl;
    private String[] privilegeDetailList;
    private String summary;
    private String title;

    public String getDiscount() {
        return discount;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String[] getPrivilegeDetailList() {
        return privilegeDetailList;
    }

    public String getSummary() {
        return summary;
    }

    public String getTitle() {
        return title;
    }
}
