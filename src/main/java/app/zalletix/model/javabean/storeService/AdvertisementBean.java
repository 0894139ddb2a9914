/*
 * Carries one advertisement as four read-only strings: the picture URL, an advertisement type, and
 * a link id and link value for the target it points at.
 */
package app.zalletix.model.javabean.storeService;

import java.io.Serializable;

/**
 * An advertisement picture and what it links to.
 */
public class AdvertisementBean implements Serializable {
    private String advertisementType;
    private String linkId;
    private String linkValue;
    private String picUrl;

    public String getAdvertisementType() {
        return advertisementType;
    }

    public String getLinkId() {
        return linkId;
    }

    public String getLinkValue() {
        return linkValue;
    }

    public String getPicUrl() {
        return picUrl;
    }
}
