/*
 * Holds a tab's name, an int linkType and a promotionId; the fields are read-only and stay at 0 or
 * null unless deserialization fills them.
 */
package app.zalletix.model.javabean.groupEarn;

import java.io.Serializable;

/**
 * A tab of the group-earn page.
 */
public class GroupEarnTabBean implements Serializable {
    private int linkType;
    private String name;
    private int promotionId;

    public int getLinkType() {
        return linkType;
    }

    public String getName() {
        return name;
    }

    public int getPromotionId() {
        return promotionId;
    }
}
