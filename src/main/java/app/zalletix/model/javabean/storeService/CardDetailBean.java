/*
 * Holds what a card's detail page shows: brief and detailed descriptions, price and member price,
 * sale count, status, title, validity date, an array of picture URLs and the services the card
 * contains as nested CardService entries. Every value is a string except the picture array and the
 * service list. Every field except cardId has a setter, and CardService likewise exposes serviceId
 * without one.
 */
package app.zalletix.model.javabean.storeService;

import java.io.Serializable;
import java.util.List;

/**
 * A card's page: prices, validity, descriptions and the services it contains.
 */
public class CardDetailBean implements Serializable {
    private String briefDesc;
    private List<CardService> cardCanUseServiceList;
    private String cardId;
    private String detailDesc;
    private String memberPrice;
    /**
     * A plain array whose getter returns the same array object, so writing into it changes this
     * bean. An empty array means no pictures, while null has to be checked separately.
     */
    private String[] picUrlList;
    private String price;
    private String saleNum;
    private String status;
    private String title;
    private String validDate;

    public String getBriefDesc() {
        return briefDesc;
    }

    public void setBriefDesc(String briefDesc) {
        this.briefDesc = briefDesc;
    }

    public List<CardService> getCardCanUseServiceList() {
        return cardCanUseServiceList;
    }

    public void setCardCanUseServiceList(List<CardService> cardCanUseServiceList) {
        this.cardCanUseServiceList = cardCanUseServiceList;
    }

    /**
     * Has no setter, so callers can only read cardId; nothing in this class assigns it.
     */
    public String getCardId() {
        return cardId;
    }

    public String getDetailDesc() {
        return detailDesc;
    }

    public void setDetailDesc(String detailDesc) {
        this.detailDesc = detailDesc;
    }

    public String getMemberPrice() {
        return memberPrice;
    }

    public void setMemberPrice(String memberPrice) {
        this.memberPrice = memberPrice;
    }

    public String[] getPicUrlList() {
        return picUrlList;
    }

    public void setPicUrlList(String[] picUrlList) {
        this.picUrlList = picUrlList;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSaleNum() {
        return saleNum;
    }

    public void setSaleNum(String saleNum) {
        this.saleNum = saleNum;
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

    public String getValidDate() {
        return validDate;
    }

    public void setValidDate(String validDate) {
        this.validDate = validDate;
    }

    /**
     * One service of the card.
     */
    public static class CardService implements Serializable {
        private String serviceName;
        /**
         * Times is text, so parse it before any arithmetic.
         */
        private String times;
        private String serviceId;

        public String getServiceName() {
            return serviceName;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        public String getTimes() {
            return times;
        }

        public void setTimes(String times) {
            this.times = times;
        }

        /**
         * Read-only, like CardDetailBean's cardId: this class has no setter for it.
         */
        public String getServiceId() {
            return serviceId;
        }
    }
}
