/*
 * Holds one advertisement of the home pop-up: its picture address, type, link id and record id,
 * all as Strings, each with a getter and a setter.
 */
package app.zalletix.model.javabean.homepage;

import java.io.Serializable;

/**
 * An advertisement of the home pop-up (read with fastjson, which fills fields through setters).
 */
public class HomeAdvertBean implements Serializable {
    private String advertisementPicUrl;
    private String advertisementType;
    /**
     * linkId and advertisementType are plain text here and are not checked against any set of
     * values.
     */
    private String linkId;
    private String recordId;

    public String getAdvertisementPicUrl() {
        return advertisementPicUrl;
    }

    public void setAdvertisementPicUrl(String advertisementPicUrl) {
        this.advertisementPicUrl = advertisementPicUrl;
    }

    public String getAdvertisementType() {
        return advertisementType;
    }

    public void setAdvertisementType(String advertisementType) {
        this.advertisementType = advertisementType;
    }

    public String getLinkId() {
        return linkId;
    }

    public void setLinkId(String linkId) {
        this.linkId = linkId;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }
}
