/*
 * Holds one recommended goods: the member price as text, a picture URL, a title and a local item
 * id. Price, picture and title have setters, so callers can change them after loading.
 */
package app.zalletix.model.javabean.productDetail;

import java.io.Serializable;

/**
 * A goods recommended on the product page.
 */
public class ProDetailRecommendBean implements Serializable {
    private String memberPrice;
    private String picUrl;
    private String title;
    private String localItemId;

    public String getMemberPrice() {
        return memberPrice;
    }

    public void setMemberPrice(String memberPrice) {
        this.memberPrice = memberPrice;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * localItemId has no setter, so it keeps the value it was filled with.
     */
    public String getLocalItemId() {
        return localItemId;
    }
}
