/*
 * Holds today's share title, text and picture address as read-only Strings, which stay null unless
 * deserialization fills them.
 */
package app.zalletix.model.javabean.groupEarn;

import java.io.Serializable;

/**
 * Today's share texts and picture.
 */
public class TodayShareInfo implements Serializable {
    private String shareContent;
    private String shareImg;
    private String shareTitle;

    public String getShareContent() {
        return shareContent;
    }

    public String getShareImg() {
        return shareImg;
    }

    public String getShareTitle() {
        return shareTitle;
    }
}
