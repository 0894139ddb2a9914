/*
 * Models one page of service orders and lets each order be turned into rows of a multi-type list.
 * OrderItemBean implements MultiItemEntity from the adapter library, and its getItemType returns
 * whatever multiItemType the caller set, so one class serves as head, item and foot rows. Seven
 * setters (itemList, storeName, orderStatusTips, orderId, moneyId, lastGoodsInList and
 * multiItemType) let code copy an order's values into such rows.
 */
package app.zalletix.model.javabean.storeService;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the customer's service orders and the total count.
 */
public class ServiceOrderListBean implements Serializable {
    private List<OrderItemBean> orderList;
    /**
     * total is an int kept apart from orderList, which holds only this page.
     */
    private int total;

    public List<OrderItemBean> getOrderList() {
        return orderList;
    }

    public int getTotal() {
        return total;
    }

    /**
     * A service order: store, status and payment texts with its service items. When an order list
     * is spread into rows, the row type is 1 (head), 2 (one service item) or 3 (foot), and
     * lastGoodsInList marks the last item row of an order.
     */
    public static class OrderItemBean implements MultiItemEntity, Serializable {
        private List<OrderContentBean> itemList;
        private String storeName;
        private String orderStatusTips;
        private String payment;
        private String payButtonTitle;
        private String orderId;
        private String moneyId;
        private String paymentTitle;
        /**
         * Defaults to false and becomes true only through setLastGoodsInList.
         */
        private boolean lastGoodsInList;
        /**
         * Defaults to 0 until setMultiItemType is called, and 0 is none of the row types 1, 2 or
         * 3, so set it before the object reaches the adapter.
         */
        private int multiItemType;

        public List<OrderContentBean> getItemList() {
            return itemList;
        }

        public void setItemList(List<OrderContentBean> itemList) {
            this.itemList = itemList;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getOrderStatusTips() {
            return orderStatusTips;
        }

        public void setOrderStatusTips(String orderStatusTips) {
            this.orderStatusTips = orderStatusTips;
        }

        public String getPayment() {
            return payment;
        }

        public String getPayButtonTitle() {
            return payButtonTitle;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getMoneyId() {
            return moneyId;
        }

        public void setMoneyId(String moneyId) {
            this.moneyId = moneyId;
        }

        public String getPaymentTitle() {
            return paymentTitle;
        }

        public boolean isLastGoodsInList() {
            return lastGoodsInList;
        }

        public void setLastGoodsInList(boolean lastGoodsInList) {
            this.lastGoodsInList = lastGoodsInList;
        }

        public void setMultiItemType(int multiItemType) {
            this.multiItemType = multiItemType;
        }

        /**
         * The adapter library reads this to choose a row layout; it returns the stored value
         * without checking it.
         */
        @Override
        public int getItemType() {
            return multiItemType;
        }

        /**
         * One service item of an order.
         */
        public static class OrderContentBean implements Serializable {
            private String num;
            private String title;
            private String productPrice;
            private String productSKU;
            private String picPath;
            /**
             * returnNum is text kept beside num, and this class does not compare the two.
             */
            private String returnNum;

            public String getNum() {
                return num;
            }

            public String getTitle() {
                return title;
            }

            public String getProductPrice() {
                return productPrice;
            }

            public String getProductSKU() {
                return productSKU;
            }

            public String getPicPath() {
                return picPath;
            }

            public String getReturnNum() {
                return returnNum;
            }
        }
    }
}
