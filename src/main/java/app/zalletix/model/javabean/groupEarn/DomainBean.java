/*
 * Carries a share's content, title and address as a read-only value: with no setters or
 * constructor, the three fields stay null unless deserialization writes them.
 */
package app.zalletix.model.javabean.groupEarn;

import java.io.Serializable;

/**
 * The texts and address of a share.
 */
public class DomainBean implements Serializable {
    private String shareContent;
    private String shareTitle;
    private String shareUrl;

    public String getShareContent() {
        return shareContent;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareUrl() {
        return shareUrl;
    }
}
