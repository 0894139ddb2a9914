package app.zalletix.model.javabean.custompage;

import java.io.Serializable;

/**
 * The page templates the customer gets for the home and found pages.
 */
public class CustomerLayoutTypeBean implements Serializable {
    private String foundTemplateId;
    private String homeTemplateId;

    public String getFoundTemplateId() {
        return foundTemplateId;
    }

    public String getHomeTemplateId() {
        return homeTemplateId;
    }
}
