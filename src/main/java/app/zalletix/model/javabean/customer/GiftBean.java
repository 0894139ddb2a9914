package app.zalletix.model.javabean.customer;

import java.io.Serializable;

/**
 * A gift of a member level: title, picture, summary and type.
 */
public class GiftBean implements Serializable {
    private String picUrl;
    private String summary;
    private String title;
    private int type;

    public String getPicUrl() {
        return picUrl;
    }

    public String getSummary() {
        return summary;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }
}
