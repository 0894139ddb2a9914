package app.zalletix.model.javabean.homepage;

import java.io.Serializable;

/**
 * An advertisement of the home pop-up.
 */
public class HomeAdvertBean implements Serializable {
    private String advertisementPicUrl;
    private String advertisementType;
    private String linkId;
    private String recordId;

    public String getAdvertisementPicUrl() {
        return advertisementPicUrl;
    }

    public String getAdvertisementType() {
        return advertisementType;
    }

    public String getLinkId() {
        return linkId;
    }

    public String getRecordId() {
        return recordId;
    }
}
