/*
 * Carries one store's page: the store model, its list of articles, a count, the quick-delivery
 * label, and two switches. The switch for changing store is parsed to a boolean, and the
 * quick-delivery switch is returned as raw text. The two nested types are read-only.
 */
package app.zalletix.model.javabean.found;

import com.sylarix.androidframe.common.baseData.BaseParser;

import java.io.Serializable;
import java.util.List;

/**
 * A store's page: the store, its articles and whether the customer can switch to it or use its
 * quick delivery.
 */
public class NewSubbranchInfoBean implements Serializable {
    /**
     * Returned as raw text, unlike isOpenSwitchStore, so the caller must interpret it.
     */
    private String isShowQuickDelivery;
    private List<ItemWikipediaModel> itemWikipediaModels;
    private String quickDeliveryAlias;
    private TmallShopStoreModel tmallShopStoreModel;
    /**
     * A count kept as text.
     */
    private String total;
    private String isOpenSwitchStore;

    public String getIsShowQuickDelivery() {
        return isShowQuickDelivery;
    }

    public List<ItemWikipediaModel> getItemWikipediaModels() {
        return itemWikipediaModels;
    }

    public String getQuickDeliveryAlias() {
        return quickDeliveryAlias;
    }

    public TmallShopStoreModel getTmallShopStoreModel() {
        return tmallShopStoreModel;
    }

    public String getTotal() {
        return total;
    }

    /**
     * Parses the text with BaseParser.parseInt and is true only for 1, so "1" gives true while "0"
     * or "2" give false.
     */
    public boolean isOpenSwitchStore() {
        return BaseParser.parseInt(isOpenSwitchStore) == 1;
    }

    /**
     * An article of the store.
     */
    public static class ItemWikipediaModel implements Serializable {
        private String itemWikipediaTitle;
        /**
         * The start and end times are plain strings.
         */
        private String startTime;
        private String endTime;
        private String itemWikipediaUrl;
        private String itemWikipediaId;

        public String getItemWikipediaTitle() {
            return itemWikipediaTitle;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getItemWikipediaUrl() {
            return itemWikipediaUrl;
        }

        public String getItemWikipediaId() {
            return itemWikipediaId;
        }
    }

    /**
     * The store itself: id, name, address, area code, coordinates, phone numbers, pictures and its
     * explanation text.
     */
    public static class TmallShopStoreModel implements Serializable {
        private String storeId;
        private String storeName;
        private String address;
        private String areaCode;
        /**
         * The coordinates are text, so they need parsing before any distance or map use.
         */
        private String lat;
        private String lng;
        private List<String> mobileList;
        /**
         * An array returned without a copy, so changing it changes the bean.
         */
        private String[] picUrl;
        private String bannerUrl;
        private String storeExplain;

        public String getStoreId() {
            return storeId;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getAddress() {
            return address;
        }

        public String getAreaCode() {
            return areaCode;
        }

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }

        public List<String> getMobileList() {
            return mobileList;
        }

        public String[] getPicUrl() {
            return picUrl;
        }

        public String getBannerUrl() {
            return bannerUrl;
        }

        public String getStoreExplain() {
            return storeExplain;
        }
    }
}
