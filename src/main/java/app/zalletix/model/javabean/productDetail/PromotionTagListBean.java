/*
 * Holds a goods' promotions for display: a free-shipping note and a list of PromotionTagInfoBean
 * rows, each with its own list of PromotionDiscountBean discounts or gifts. Each row implements
 * MultiItemEntity, so a multi-type list adapter can choose a layout from getItemType, which
 * derives the type from the text promotionType. Apart from setPromotionTagList, the data is
 * read-only from outside.
 */
package app.zalletix.model.javabean.productDetail;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sylarix.androidframe.common.baseData.BaseParser;

import java.io.Serializable;
import java.util.List;

/**
 * The promotions of a goods and the free shipping note.
 */
public class PromotionTagListBean implements Serializable {
    private String freeShippingMemo;
    private List<PromotionTagInfoBean> promotionTagList;

    public String getFreeShippingMemo() {
        return freeShippingMemo;
    }

    public List<PromotionTagInfoBean> getPromotionTagList() {
        return promotionTagList;
    }

    /**
     * Stores the given list by reference, replacing the old one, so later changes made through the
     * caller's list show up here.
     */
    public void setPromotionTagList(List<PromotionTagInfoBean> promotionTagList) {
        this.promotionTagList = promotionTagList;
    }

    /**
     * One promotion with its discounts.
     */
    public static class PromotionTagInfoBean implements Serializable, MultiItemEntity {
        private String promotionTagName;
        private String promotionTypeName;
        private String promotionDiscountInfo;
        /**
         * Kept as text; getItemType parses it on every call, so the row type follows whatever
         * value is stored.
         */
        private String promotionType;
        private String otherConditionInfo;
        /**
         * The getter returns this list itself, not a copy.
         */
        private List<PromotionDiscountBean> promotionDiscountList;
        private String promotionId;

        public String getPromotionTagName() {
            return promotionTagName;
        }

        public String getPromotionTypeName() {
            return promotionTypeName;
        }

        public String getPromotionDiscountInfo() {
            return promotionDiscountInfo;
        }

        public String getPromotionType() {
            return promotionType;
        }

        public String getOtherConditionInfo() {
            return otherConditionInfo;
        }

        public List<PromotionDiscountBean> getPromotionDiscountList() {
            return promotionDiscountList;
        }

        public String getPromotionId() {
            return promotionId;
        }

        /**
         * The promotion dialog's row type: 5 for a gift promotion (promotionType 5), 0 for any other.
         */
        @Override
        public int getItemType() {
            // Any parsed value other than 5 maps to 0, so only these two row types can come out;
            // for example promotionType "5" gives 5 and "2" gives 0.
            return BaseParser.parseInt(promotionType) == 5 ? 5 : 0;
        }

        /**
         * One discount or gift of a promotion.
         */
        public static class PromotionDiscountBean implements Serializable {
            private String discountName;
            private String picUrl;
            private String discountId;
            /**
             * sku and num are text; nothing here parses num as a count.
             */
            private String sku;
            private String num;

            public String getDiscountName() {
                return discountName;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public String getDiscountId() {
                return discountId;
            }

            public String getSku() {
                return sku;
            }

            public String getNum() {
                return num;
            }
        }
    }
}
