/*
 * Serves only as a container for the nested card type: the outer class declares no fields, and
 * cardListBean holds one search result as text fields that have getters but no setters.
 */
package app.zalletix.model.javabean.storeService;

import java.io.Serializable;

/**
 * Holds the card found by a search.
 */
public class SearchCardBean implements Serializable {
    /**
     * A card found by a search.
     */
    public static class cardListBean implements Serializable {
        private String cardId;
        private String picUrl;
        private String title;
        private String itemStatus;
        /**
         * The price is kept as text, so any arithmetic on it needs parsing first.
         */
        private String memberPrice;

        public String getCardId() {
            return cardId;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getItemStatus() {
            return itemStatus;
        }

        public String getMemberPrice() {
            return memberPrice;
        }
    }
}
