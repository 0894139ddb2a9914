package app.zalletix.model.javabean.productDetail;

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

    public void setPromotionTagList(List<PromotionTagInfoBean> promotionTagList) {
        this.promotionTagList = promotionTagList;
    }

    /**
     * One promotion with its discounts.
     */
    public static class PromotionTagInfoBean implements Serializable {
        private String promotionTagName;
        private String promotionTypeName;
        private String promotionDiscountInfo;
        private String promotionType;
        private String otherConditionInfo;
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
         * One discount or gift of a promotion.
         */
        public static class PromotionDiscountBean implements Serializable {
            private String discountName;
            private String picUrl;
            private String discountId;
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
