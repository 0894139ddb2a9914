/*
 * Holds one discount package as read from data, plus the customer's picks on each of its goods.
 * The outer bean is read-only through getters, while each PackageItem carries four mutable pick
 * fields (select, selectSku, selectSkuId, selectCount) and a mutable packagePrice and moreSku.
 * Each goods lists its SKUs as SkuListBean entries, each with an id and a price. Nothing here
 * computes totals: amounts are kept as text or numbers exactly as set.
 */
package app.zalletix.model.javabean.discountpackage;

import java.io.Serializable;
import java.util.List;

/**
 * A discount package: its goods, the amounts saved and to pay, the lowest sale price and how many
 * packages may be bought.
 */
public class DiscountPackageBean implements Serializable {
    private String businessId;
    /**
     * The most packages that may be bought, kept as text, so a caller must parse it before
     * comparing it with a count.
     */
    private String maxPackageNum;
    /**
     * A primitive double, so it reads 0.0 when never set, not null.
     */
    private double minPackageSalePrice;
    private String packageId;
    private List<PackageItem> packageItemList;
    private String packageName;
    private int packageType;
    /**
     * The saved and total amounts are text, not numbers, so any arithmetic on them needs parsing
     * first.
     */
    private String saveAmount;
    private String totalAmount;

    public String getBusinessId() {
        return businessId;
    }

    public String getMaxPackageNum() {
        return maxPackageNum;
    }

    public double getMinPackageSalePrice() {
        return minPackageSalePrice;
    }

    public String getPackageId() {
        return packageId;
    }

    public List<PackageItem> getPackageItemList() {
        return packageItemList;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getPackageType() {
        return packageType;
    }

    public String getSaveAmount() {
        return saveAmount;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    /**
     * A goods of a package with its SKUs, stock, prices and limits, and what the customer picked
     * (select, SKU, count).
     */
    public static class PackageItem implements Serializable {
        private int itemNum;
        private int storeCount;
        private String localItemId;
        /**
         * The pick state is the only part of a goods with setters; the fields from the package
         * data have getters only.
         */
        private boolean select;
        private String selectSku;
        private String selectSkuId;
        /**
         * A boxed Float that is null until set, so reading it into a float or double primitive
         * throws NullPointerException while it is unset.
         */
        private Float packagePrice;
        /**
         * An int, so a goods never picked reads 0.
         */
        private int selectCount;
        private String price;
        /**
         * The SKUs of this goods; the chosen one is recorded separately in selectSku and
         * selectSkuId, not by a flag on a list entry.
         */
        private List<SkuListBean> skuList;
        private String isBuy;
        /**
         * Kept as an int, unlike the text flag isBuy above it.
         */
        private int isHasSku;
        private String skuInfo;
        private String title;
        private String picUrl;
        private String minLimitNum;
        private String maxLimitNum;
        private boolean moreSku;
        private String skuId;

        public int getItemNum() {
            return itemNum;
        }

        public int getStoreCount() {
            return storeCount;
        }

        public String getLocalItemId() {
            return localItemId;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getSelectSku() {
            return selectSku;
        }

        public void setSelectSku(String selectSku) {
            this.selectSku = selectSku;
        }

        public String getSelectSkuId() {
            return selectSkuId;
        }

        public void setSelectSkuId(String selectSkuId) {
            this.selectSkuId = selectSkuId;
        }

        public Float getPackagePrice() {
            return packagePrice;
        }

        public void setPackagePrice(Float packagePrice) {
            this.packagePrice = packagePrice;
        }

        public int getSelectCount() {
            return selectCount;
        }

        public void setSelectCount(int selectCount) {
            this.selectCount = selectCount;
        }

        public String getPrice() {
            return price;
        }

        public List<SkuListBean> getSkuList() {
            return skuList;
        }

        public String getIsBuy() {
            return isBuy;
        }

        public int getIsHasSku() {
            return isHasSku;
        }

        public String getSkuInfo() {
            return skuInfo;
        }

        public String getTitle() {
            return title;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getMinLimitNum() {
            return minLimitNum;
        }

        public String getMaxLimitNum() {
            return maxLimitNum;
        }

        public boolean isMoreSku() {
            return moreSku;
        }

        public void setMoreSku(boolean moreSku) {
            this.moreSku = moreSku;
        }

        public String getSkuId() {
            return skuId;
        }

        /**
         * A SKU of a package goods and its price.
         */
        public static class SkuListBean implements Serializable {
            private String id;
            /**
             * A boxed Float, null when no price was set, so unboxing it needs a null check.
             */
            private Float price;

            public String getId() {
                return id;
            }

            public Float getPrice() {
                return price;
            }
        }
    }
}
