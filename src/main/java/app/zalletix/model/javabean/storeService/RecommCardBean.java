/*
 * Carries one recommended card: id, title, picture, price and member price, a status and an item
 * status, all as strings. Every field except itemStatus has a setter, so a caller can fill or
 * adjust a card in code.
 */
package app.zalletix.model.javabean.storeService;

import java.io.Serializable;

/**
 * A recommended card.
 */
public class RecommCardBean implements Serializable {
    private String cardId;
    /**
     * Separate from status; both are raw text, and the class gives neither of them a meaning.
     */
    private String itemStatus;
    private String memberPrice;
    private String picUrl;
    private String price;
    private String status;
    private String title;

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getItemStatus() {
        return itemStatus;
    }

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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
