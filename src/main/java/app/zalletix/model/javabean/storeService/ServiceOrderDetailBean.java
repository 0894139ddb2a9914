/*
 * Read-only model of one service order's page. Most values are text, but orderStatus is an int, so
 * status checks compare numbers while orderStatusTips and orderStatusIcon carry the status text
 * and an icon link. Four nested types describe the lists: ordered services (ItemListBean), action
 * buttons with their colours (OperateButtonListBean), service names and service persons.
 * serviceCodeList reuses the top-level ServiceCodeBean of this package. No setters exist, so every
 * value comes in with the object.
 */
package app.zalletix.model.javabean.storeService;

import java.io.Serializable;
import java.util.List;

/**
 * A service order's page: status, amounts, times, services, codes, persons and the buttons to show.
 */
public class ServiceOrderDetailBean implements Serializable {
    private String buyerMessage;
    private String cardReduceMoney;
    private String createDate;
    private String createDateTitle;
    private String customerName;
    private String customerSevicePhone;
    private String date;
    private String dateTips;
    /**
     * endPayTime and serverTime are both text; any time difference between them has to be computed
     * outside this class after parsing both the same way.
     */
    private String endPayTime;
    private String guideId;
    /**
     * The flag is kept as text, and getIsMultiAfterSaleOrder returns it without conversion.
     */
    private String isMultiAfterSaleOrder;
    private List<ItemListBean> itemList;
    private String mobile;
    private String mobileTitle;
    /**
     * moneyId, orderId and orderNo are kept apart, and none of them is derived from another here.
     */
    private String moneyId;
    private List<OperateButtonListBean> operateButtonList;
    private String orderId;
    private String orderNo;
    private String orderNoTitle;
    /**
     * orderStatus is the only int field of the outer class, and it reads as 0 when the value is
     * never set.
     */
    private int orderStatus;
    private String orderStatusIcon;
    private String orderStatusTips;
    private String payment;
    private String serverTime;
    /**
     * The unqualified name resolves to the top-level ServiceCodeBean of this package (with colours
     * and status), not to the nested ServiceCodeListBean.ServiceCodeBean that has the same simple
     * name.
     */
    private List<ServiceCodeBean> serviceCodeList;
    private List<ServiceNameListBean> serviceList;
    private String serviceOrderAmount;
    private List<ServicePersonListBean> servicePersonList;
    /**
     * The amount still to pay, with its label held in waitPayOrderAmountTitle; both are text.
     */
    private String waitPayOrderAmount;
    private String waitPayOrderAmountTitle;

    public String getBuyerMessage() {
        return buyerMessage;
    }

    public String getCardReduceMoney() {
        return cardReduceMoney;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getCreateDateTitle() {
        return createDateTitle;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerSevicePhone() {
        return customerSevicePhone;
    }

    public String getDate() {
        return date;
    }

    public String getDateTips() {
        return dateTips;
    }

    public String getEndPayTime() {
        return endPayTime;
    }

    public String getGuideId() {
        return guideId;
    }

    public String getIsMultiAfterSaleOrder() {
        return isMultiAfterSaleOrder;
    }

    public List<ItemListBean> getItemList() {
        return itemList;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMobileTitle() {
        return mobileTitle;
    }

    public String getMoneyId() {
        return moneyId;
    }

    public List<OperateButtonListBean> getOperateButtonList() {
        return operateButtonList;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderNoTitle() {
        return orderNoTitle;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getOrderStatusIcon() {
        return orderStatusIcon;
    }

    public String getOrderStatusTips() {
        return orderStatusTips;
    }

    public String getPayment() {
        return payment;
    }

    public String getServerTime() {
        return serverTime;
    }

    public List<ServiceCodeBean> getServiceCodeList() {
        return serviceCodeList;
    }

    public List<ServiceNameListBean> getServiceList() {
        return serviceList;
    }

    public String getServiceOrderAmount() {
        return serviceOrderAmount;
    }

    public List<ServicePersonListBean> getServicePersonList() {
        return servicePersonList;
    }

    public String getWaitPayOrderAmount() {
        return waitPayOrderAmount;
    }

    public String getWaitPayOrderAmountTitle() {
        return waitPayOrderAmountTitle;
    }

    /**
     * A service of the order.
     */
    public static class ItemListBean implements Serializable {
        /**
         * productPrice and num are text, so a line total needs both of them parsed.
         */
        private String serviceId;
        private String picPath;
        private String title;
        private String productPrice;
        private String productSKU;
        private String num;

        public String getServiceId() {
            return serviceId;
        }

        public String getPicPath() {
            return picPath;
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

        public String getNum() {
            return num;
        }
    }

    /**
     * A button of the order page with its colours.
     */
    public static class OperateButtonListBean implements Serializable {
        /**
         * All three colours (text, background and border) are text, with buttonTag kept as a
         * separate string from the shown buttonName.
         */
        private String textColor;
        private String buttonName;
        private String buttonTag;
        private String backgroundColor;
        private String borderColor;

        public String getTextColor() {
            return textColor;
        }

        public String getButtonName() {
            return buttonName;
        }

        public String getButtonTag() {
            return buttonTag;
        }

        public String getBackgroundColor() {
            return backgroundColor;
        }

        public String getBorderColor() {
            return borderColor;
        }
    }

    /**
     * The name of a service of the order.
     */
    public static class ServiceNameListBean implements Serializable {
        private String serviceName;

        public String getServiceName() {
            return serviceName;
        }
    }

    /**
     * A service person of the order.
     */
    public static class ServicePersonListBean implements Serializable {
        /**
         * price is given per service person and held as text.
         */
        private String servicePersonName;
        private String title;
        private String price;

        public String getServicePersonName() {
            return servicePersonName;
        }

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }
    }
}
