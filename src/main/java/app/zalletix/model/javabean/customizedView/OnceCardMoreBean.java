/*
 * Holds a module's full once-card list with its banner, title and banner height, all read through
 * getters only.
 */
package app.zalletix.model.javabean.customizedView;

import java.io.Serializable;
import java.util.List;

/**
 * The full list of once-cards of a custom page module, with its banner and title.
 */
public class OnceCardMoreBean implements Serializable {
    /**
     * advertisementHeight and total are Strings, so using either as a size or count needs parsing,
     * e.g. "3" into 3.
     */
    private String advertisementHeight;
    private String modularBannerUrl;
    private List<ModularItemListBean> modularItemList;
    private String modularTitle;
    private String total;

    public String getAdvertisementHeight() {
        return advertisementHeight;
    }

    public String getModularBannerUrl() {
        return modularBannerUrl;
    }

    public List<ModularItemListBean> getModularItemList() {
        return modularItemList;
    }

    public String getModularTitle() {
        return modularTitle;
    }

    public String getTotal() {
        return total;
    }

    /**
     * One once-card of the list.
     */
    public static class ModularItemListBean implements Serializable {
        private String cardId;
        private String picUrl;
        /**
         * status is an int, so a card whose status was never set reads 0, the same as an explicit
         * 0.
         */
        private int status;
        private String title;
        /**
         * memberPrice is text and needs parsing before any arithmetic.
         */
        private String memberPrice;

        public String getCardId() {
            return cardId;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public int getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public String getMemberPrice() {
            return memberPrice;
        }
    }
}
