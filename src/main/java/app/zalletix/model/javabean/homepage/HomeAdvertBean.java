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

    // fastjson (NewMainPresenter) fills the bean through its setters.
    public void setAdvertisementPicUrl(String advertisementPicUrl) {
        this.advertisementPicUrl = advertisementPicUrl;
    }

    public void setAdvertisementType(String advertisementType) {
        this.advertisementType = advertisementType;
    }

    public void setLinkId(String linkId) {
        this.linkId = linkId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }
}
