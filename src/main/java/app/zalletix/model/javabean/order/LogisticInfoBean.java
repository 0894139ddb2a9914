/*
 * Describes one parcel of an order: the express company and number, a GoodsList of its contents,
 * and a LogisticList of tracking steps, each step with time and info text. The nested classes are
 * Serializable like the outer one, so a parcel serializes together with its lists. The fields have
 * getters only and are filled by reflection or deserialization.
 */
package app.zalletix.model.javabean.order;

import java.io.Serializable;
import java.util.List;

/**
 * A parcel of an order: the express company and number, its goods and its tracking steps.
 */
public class LogisticInfoBean implements Serializable {
    private String expressCompany;
    private List<LogisticList> expressList;
    private String expressNo;
    private List<GoodsList> itemList;

    public String getExpressCompany() {
        return expressCompany;
    }

    public List<LogisticList> getExpressList() {
        return expressList;
    }

    public String getExpressNo() {
        return expressNo;
    }

    public List<GoodsList> getItemList() {
        return itemList;
    }

    /**
     * A goods in the parcel.
     */
    public static class GoodsList implements Serializable {
        /**
         * The quantity is held as text and returned as text, unlike OrderGoodsBean, which parses
         * its count into an int.
         */
        private String num;
        private String picPath;
        private String giftLabel;
        private String title;
        private String productSKU;

        public String getNum() {
            return num;
        }

        public String getPicPath() {
            return picPath;
        }

        public String getGiftLabel() {
            return giftLabel;
        }

        public String getTitle() {
            return title;
        }

        public String getProductSKU() {
            return productSKU;
        }
    }

    /**
     * One tracking step.
     */
    public static class LogisticList implements Serializable {
        private String expressInfo;
        private String expressTime;

        public String getExpressInfo() {
            return expressInfo;
        }

        public String getExpressTime() {
            return expressTime;
        }
    }
}
