/*
 * Describes the outcome shown after a payment: order identifiers, paid amount, points,
 * wallet-share popup content, scan-purchase codes, group-buy progress and goods lists. Most values
 * arrive as strings, and typed getters parse them with BaseParser on each read. A few checks
 * derive booleans by comparing parsed codes with fixed numbers, such as 21 for cash on delivery
 * and 3 for city delivery. The class and its nested GroupCustomerList are both marked
 * Serializable.
 */
package app.zalletix.model.javabean.pay;

import app.zalletix.model.javabean.GoodsBean;

import com.sylarix.androidframe.common.baseData.BaseParser;

import java.io.Serializable;
import java.util.List;

public class PaySuccessBean implements Serializable {
    private String orderId;
    /**
     * Kept as text but read back as an int through getMoneyId, while orderId and orderNo stay
     * strings.
     */
    private String moneyId;
    private String orderNo;
    /**
     * Defaults to "0.00", so getPayment parses that text and returns 0.0 when setPayment was never
     * called.
     */
    private String payment = "0.00";
    private String liveId;
    /**
     * Defaults to "1" and is returned unparsed by getLiveType.
     */
    private String liveType = "1";
    private String pointNum;
    //是否多付款
    private String isExcessPayment;
    //退款方式
    private String refundMethod;
    private String isGiftPacksOrder;
    private String isCardOrder;
    private String validDate;
    private String serverTime;
    private String pointNumTips;
    private String freeAmount;
    private String shareWalletImg;
    private String shareWalletContent;
    private String shareWalletTitle;
    private String shareWalletUrl;
    /**
     * Primitive int, so it reads 0 when the payload never sets it.
     */
    private int showWalletPop;

    /**
     * Unlike the string flags, this one is already an int and isScanPurchaseOrder compares it to 1
     * directly, with no parsing; unset means 0 and so false.
     */
    private int isScanPurchaseOrder;
    private String scanPurchaseCode;
    private String scanPurchaseQrCodeUrl;
    private String scanPurchaseBarCodeUrl;
    private String scanPurchaseSummary;
    /**
     * Stored as text; getPayMethod parses it, and isCashOnDelivery builds on that parsed code.
     */
    private String payMethod;
    /**
     * Stored as text; getDeliveryType parses it, and isCityDelivery compares the result with 3.
     */
    private String deliveryType;
    private String recieverMobile;
    /**
     * Goods list returned as the same reference it was set with.
     */
    private List<GoodsBean> groupItemList;
    private String customerRoleTypeLabel;
    //用户身份条件
    private String customerRoleType;
    //组团活动ID
    private String groupActivityId;
    private String groupDetailId;
    /**
     * 组团剩余数量
     */
    private String surplusNum;
    //组团状态id
    private String groupStatusId;
    //组团状态
    private String groupStatus;
    //组团状态标签
    private String groupStatusLabel;
    /**
     * 剩余多少小时成团
     */
    private String surplusHour;
    //组团状态提示
    private String groupStatusTips;
    //团列表
    private List<GroupCustomerList> groupCustomerList;
    private String takeFoodNumber;//排队取号
    private String groupEndTime;
    private String itemNum;
    private String storePickedUpCode;
    /**
     * Returned by reference like groupItemList; no copy is made on get or set.
     */
    private List<GoodsBean> favorItemList;

    public String getFreeAmount() {
        return freeAmount;
    }

    public void setFreeAmount(String freeAmount) {
        this.freeAmount = freeAmount;
    }

    public int getShowWalletPop() {
        return showWalletPop;
    }

    public void setShowWalletPop(int showWalletPop) {
        this.showWalletPop = showWalletPop;
    }

    public String getShareWalletImg() {
        return shareWalletImg;
    }

    public void setShareWalletImg(String shareWalletImg) {
        this.shareWalletImg = shareWalletImg;
    }

    public String getShareWalletTitle() {
        return shareWalletTitle;
    }

    public void setShareWalletTitle(String shareWalletTitle) {
        this.shareWalletTitle = shareWalletTitle;
    }

    public String getShareWalletContent() {
        return shareWalletContent;
    }

    public void setShareWalletContent(String shareWalletContent) {
        this.shareWalletContent = shareWalletContent;
    }

    public String getShareWalletUrl() {
        return shareWalletUrl;
    }

    public void setShareWalletUrl(String shareWalletUrl) {
        this.shareWalletUrl = shareWalletUrl;
    }

    /**
     * The only reader for this flag, with no raw getter: a parsed 1 gives true, anything else
     * false.
     */
    public boolean isGiftPacksOrder() {
        return BaseParser.parseInt(isGiftPacksOrder) == 1;
    }

    public void setIsGiftPacksOrder(String isGiftPacksOrder) {
        this.isGiftPacksOrder = isGiftPacksOrder;
    }

    /**
     * Same pattern as isGiftPacksOrder: boolean only, true just for a parsed 1.
     */
    public boolean isCardOrder() {
        return BaseParser.parseInt(isCardOrder) == 1;
    }

    public void setIsCardOrder(String isCardOrder) {
        this.isCardOrder = isCardOrder;
    }

    public String getValidDate() {
        return validDate;
    }

    public void setValidDate(String validDate) {
        this.validDate = validDate;
    }

    public String getServerTime() {
        return serverTime;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    public String getGroupEndTime() {
        return groupEndTime;
    }

    public void setGroupEndTime(String groupEndTime) {
        this.groupEndTime = groupEndTime;
    }

    public String getTakeFoodNumber() {
        return takeFoodNumber;
    }

    public void setTakeFoodNumber(String takeFoodNumber) {
        this.takeFoodNumber = takeFoodNumber;
    }

    /**
     * Example: a stored 1 gives true; the default 0 or any other value gives false.
     */
    public boolean isScanPurchaseOrder() {
        return isScanPurchaseOrder == 1;
    }

    /**
     * Returns the stored int unchanged, since this field needs no parsing.
     */
    public int getIsScanPurchaseOrder() {
        return isScanPurchaseOrder;
    }

    public void setIsScanPurchaseOrder(int isScanPurchaseOrder) {
        this.isScanPurchaseOrder = isScanPurchaseOrder;
    }

    public String getScanPurchaseCode() {
        return scanPurchaseCode;
    }

    public void setScanPurchaseCode(String scanPurchaseCode) {
        this.scanPurchaseCode = scanPurchaseCode;
    }

    public String getScanPurchaseQrCodeUrl() {
        return scanPurchaseQrCodeUrl;
    }

    public void setScanPurchaseQrCodeUrl(String scanPurchaseQrCodeUrl) {
        this.scanPurchaseQrCodeUrl = scanPurchaseQrCodeUrl;
    }

    public String getScanPurchaseBarCodeUrl() {
        return scanPurchaseBarCodeUrl;
    }

    public void setScanPurchaseBarCodeUrl(String scanPurchaseBarCodeUrl) {
        this.scanPurchaseBarCodeUrl = scanPurchaseBarCodeUrl;
    }

    public String getScanPurchaseSummary() {
        return scanPurchaseSummary;
    }

    public void setScanPurchaseSummary(String scanPurchaseSummary) {
        this.scanPurchaseSummary = scanPurchaseSummary;
    }

    /**
     * Parses the text on every call, so repeated checks reparse the stored string.
     */
    public int getPayMethod() {
        return BaseParser.parseInt(payMethod);
    }

    // 21: cash on delivery pay method
    public boolean isCashOnDelivery() {
        // Example: payMethod "21" parses to 21 and gives true; "2" gives false.
        return 21 == getPayMethod();
    }

    // 3: city delivery type
    public boolean isCityDelivery() {
        // Example: deliveryType "3" gives true, while any other parsed code gives false.
        return 3 == getDeliveryType();
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public int getDeliveryType() {
        return BaseParser.parseInt(deliveryType);
    }

    public void setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
    }

    public List<GoodsBean> getGroupItemList() {
        return groupItemList;
    }

    public void setGroupItemList(List<GoodsBean> groupItemList) {
        this.groupItemList = groupItemList;
    }

    public String getCustomerRoleTypeLabel() {
        return customerRoleTypeLabel;
    }

    public void setCustomerRoleTypeLabel(String customerRoleTypeLabel) {
        this.customerRoleTypeLabel = customerRoleTypeLabel;
    }

    /**
     * Parsed to int here, whereas GroupCustomerList keeps its own customerRoleType as text.
     */
    public int getCustomerRoleType() {
        return BaseParser.parseInt(customerRoleType);
    }

    public void setCustomerRoleType(String customerRoleType) {
        this.customerRoleType = customerRoleType;
    }

    public String getGroupActivityId() {
        return groupActivityId;
    }

    public void setGroupActivityId(String groupActivityId) {
        this.groupActivityId = groupActivityId;
    }

    public String getGroupDetailId() {
        return groupDetailId;
    }

    public void setGroupDetailId(String groupDetailId) {
        this.groupDetailId = groupDetailId;
    }

    /**
     * Returned as received text, not parsed, unlike the int-typed group status.
     */
    public String getSurplusNum() {
        return surplusNum;
    }

    public void setSurplusNum(String surplusNum) {
        this.surplusNum = surplusNum;
    }

    public String getGroupStatusId() {
        return groupStatusId;
    }

    public void setGroupStatusId(String groupStatusId) {
        this.groupStatusId = groupStatusId;
    }

    /**
     * Parsed to int, while groupStatusId and groupStatusLabel are returned as text.
     */
    public int getGroupStatus() {
        return BaseParser.parseInt(groupStatus);
    }

    public void setGroupStatus(String groupStatus) {
        this.groupStatus = groupStatus;
    }

    public String getGroupStatusLabel() {
        return groupStatusLabel;
    }

    public void setGroupStatusLabel(String groupStatusLabel) {
        this.groupStatusLabel = groupStatusLabel;
    }

    /**
     * Returned as text; no reader here converts it to a number.
     */
    public String getSurplusHour() {
        return surplusHour;
    }

    public void setSurplusHour(String surplusHour) {
        this.surplusHour = surplusHour;
    }

    public String getGroupStatusTips() {
        return groupStatusTips;
    }

    public void setGroupStatusTips(String groupStatusTips) {
        this.groupStatusTips = groupStatusTips;
    }

    public List<GroupCustomerList> getGroupCustomerList() {
        return groupCustomerList;
    }

    public void setGroupCustomerList(List<GroupCustomerList> groupCustomerList) {
        this.groupCustomerList = groupCustomerList;
    }

    /**
     * Returned as the parsed int rather than a boolean, so callers decide which code counts as
     * excess payment.
     */
    public int getIsExcessPayment() {
        return BaseParser.parseInt(isExcessPayment);
    }

    public void setIsExcessPayment(String isExcessPayment) {
        this.isExcessPayment = isExcessPayment;
    }

    /**
     * Parses the money identifier to int on each call.
     */
    public int getMoneyId() {
        return BaseParser.parseInt(moneyId);
    }

    public void setMoneyId(String moneyId) {
        this.moneyId = moneyId;
    }

    /**
     * Parsed int code for how a refund is made; no named values are defined here.
     */
    public int getRefundMethod() {
        return BaseParser.parseInt(refundMethod);
    }

    public void setRefundMethod(String refundMethod) {
        this.refundMethod = refundMethod;
    }

    public List<GoodsBean> getFavorItemList() {
        return favorItemList;
    }

    public void setFavorItemList(List<GoodsBean> favorItemList) {
        this.favorItemList = favorItemList;
    }

    /**
     * Parses the item count text on each call.
     */
    public int getItemNum() {
        return BaseParser.parseInt(itemNum);
    }

    public String getRecieverMobile() {
        return recieverMobile;
    }

    public void setRecieverMobile(String recieverMobile) {
        this.recieverMobile = recieverMobile;
    }

    public String getStorePickedUpCode() {
        return storePickedUpCode;
    }

    public void setStorePickedUpCode(String storePickedUpCode) {
        this.storePickedUpCode = storePickedUpCode;
    }

    public void setItemNum(String itemNum) {
        this.itemNum = itemNum;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * Parses to double on each call. With the default "0.00" the result is 0.0.
     */
    public double getPayment() {
        return BaseParser.parseDouble(payment);
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    /**
     * Parsed to int here, whereas the refund bean reads its own pointNum as a float.
     */
    public int getPointNum() {
        return BaseParser.parseInt(pointNum);
    }

    public void setPointNum(String pointNum) {
        this.pointNum = pointNum;
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public String getLiveType() {
        return liveType;
    }

    public void setLiveType(String liveType) {
        this.liveType = liveType;
    }

    public String getPointNumTips() {
        return pointNumTips;
    }

    public void setPointNumTips(String pointNumTips) {
        this.pointNumTips = pointNumTips;
    }

    /**
     * Non-static inner class, so Java needs an enclosing PaySuccessBean instance to construct one
     * directly. It holds one participant's name, pay time and role fields as plain strings with no
     * parsing.
     */
    public class GroupCustomerList implements Serializable {
        private String customerName;
        private String payTime;
        private String customerRoleType;
        private String customerRoleTypeLabel;

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getPayTime() {
            return payTime;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public String getCustomerRoleType() {
            return customerRoleType;
        }

        public void setCustomerRoleType(String customerRoleType) {
            this.customerRoleType = customerRoleType;
        }

        public String getCustomerRoleTypeLabel() {
            return customerRoleTypeLabel;
        }

        public void setCustomerRoleTypeLabel(String customerRoleTypeLabel) {
            this.customerRoleTypeLabel = customerRoleTypeLabel;
        }
    }
}
