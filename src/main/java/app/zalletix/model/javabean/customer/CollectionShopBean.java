/*
 * Nests three levels: the bean holds the collected stores, and each CollectionShopItemBean holds
 * its goods as ShopGoodsBean. All fields are only read through getters.
 */
package app.zalletix.model.javabean.customer;

import java.io.Serializable;
import java.util.List;

/**
 * The stores the customer collected.
 */
public class CollectionShopBean implements Serializable {
    private List<CollectionShopItemBean> storeList;

    /**
     * Returns the stored list itself, or null when no stores were set, so an empty collection and
     * a missing list reach the caller differently.
     */
    public List<CollectionShopItemBean> getStoreList() {
        return storeList;
    }

    /**
     * A collected store with a few of its goods.
     */
    public static class CollectionShopItemBean implements Serializable {
        private String storeName;
        private String describe;
        private String logo;
        private List<ShopGoodsBean> itemList;

        public String getStoreName() {
            return storeName;
        }

        public String getDescribe() {
            return describe;
        }

        public String getLogo() {
            return logo;
        }

        public List<ShopGoodsBean> getItemList() {
            return itemList;
        }

        /**
         * A goods shown under a collected store.
         */
        public static class ShopGoodsBean implements Serializable {
            private String picUrl;
            /**
             * The goods id is kept as text together with its picture.
             */
            private String businessItemId;

            public String getPicUrl() {
                return picUrl;
            }

            public String getBusinessItemId() {
                return businessItemId;
            }
        }
    }
}
