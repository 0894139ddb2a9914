/*
 * Holds one order's values, mostly as raw text, and converts them as they are read: flags and
 * codes become ints or booleans, ids become longs, amounts become doubles or two-decimal strings.
 * Amounts are formatted at one of two moments: payment, commission, transportAmount, backMoney,
 * refundMoney, couponValue and reduceMoney are formatted through df in their setters, while
 * fullReduceMoney and packageSaveAmount are formatted through df in their getters. Several code
 * fields start as "-1" rather than null, so their getters parse that text until a setter replaces
 * it. getItemType reports multiItemType, which only setMultiItemType changes. Apart from df being
 * present, no method depends on another having run first.
 */
package app.zalletix.model.javabean.order;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.text.StringUtils;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.List;

/**
 * Order data as received, kept mostly as strings and converted in the getters: flags and codes
 * through BaseParser, money through the two-decimal format df. It is Serializable, so the arrays
 * and list it holds need Serializable elements for a non-empty bean to serialize. df is transient
 * and is set by its field initializer and again by readObject, since Java deserialization does
 * not run the initializer. As a MultiItemEntity it can be shown in a multi-type list of the
 * adapter library.
 */
public class OrderBean implements Serializable,MultiItemEntity{
    private String tmallShopId;
    private String tmallShopName;
    private String customerId;
    private String status;
    /**
     * Kept apart from status: getStatus hands back this bean's status text unchanged, while
     * getOrderStatus parses orderStatus into an int on every call.
     */
    private String orderStatus;
    private String payment;
    private String taobaoTradeId;
    private String tid;
    private String createDate;
    private String logo;
    private String cancleRemark;
    private String commission;
    private String incomeStatus;
    private String transportAmount;
    private String receiverName;
    private String receiverAddress;
    private String receiverMobile;
    private String totalItemNum;
    private String backReason;
    private String backRemark;
    private String created;
    private String goodsNo;
    private String goodsId;
    private String backMoney;
    /**
     * The setter stores the caller's array itself, and the getter returns that same array, so
     * later changes made through either reference show up in the bean.
     */
    private String[] picInfoList;
    /**
     * Preset to "-1" so that getReturnGoodsStatus parses that text, not null, on a bean whose
     * setter was never called; setReturnGoodsStatus(null) still puts null back.
     */
    private String returnGoodsStatus = "-1";
    private String moneyId;
    private String refundMoney;
    private String refundTime;
    private String refundReason;
    private String refundRejectReason;
    private String applyTime;
    /**
     * Same preset as returnGoodsStatus; getRefundStatus parses it with the two-argument parseInt
     * that also receives -1.
     */
    private String refundStatus = "-1";
    private String integralNum;
    /**
     * Held by reference like picInfoList; for the bean to serialize with a non-empty array,
     * OrderGoodsBean must itself be Serializable.
     */
    private OrderGoodsBean[] itemList;
    private String orderFrom;
    private String customerName;
    private String integralDay;
    /**
     * Starts as "-1" so the coupon getters have text to parse before any setter runs; hasUseCoupon
     * returns true for every parsed result except 0.
     */
    private String couponType="-1";
    private String couponValue;
    private String accountAmount;
    private String fullReduceMoney;
    private String extraAmount;
    private String accountAmountTips;
    private String extraAmountTips;
    private String afterSaleOrderType;
    private String[] multiReturnGoodsList;
    private OrderCouponBean[] couponList;
    /**
     * Preset text read by getIsIntegralOrder; isIntegralOrder then holds only when that parse
     * yields exactly 1.
     */
    private String isIntegralOrder ="-1";
    /**
     * The same field backs two readers: getIsOrderCancleByPayAccountFail returns the number, and
     * isOrderCancleByPayAccountFail returns true only when the number is 1.
     */
    private String isOrderCancleByPayAccountFail = "-1";
    /**
     * Parsed by getReasonId; the "-1" start value means an untouched bean still has text to parse.
     */
    private String reasonId = "-1";
    private String cancelType;
    private String isSendGoods;
    private String deliveryTypeTips;
    private String deliveryType;
    private String cashOnDeliveryTips;
    private String payMethodTips;
    private String payMethod;
    private String cityDeliveryStatusTips;
    private String isPreSaleOrder;
    private String expectDeliverGoodsTime;
    private String surplusNum;
    private String businessType;
    private String refundMethod;
    private String isExcessPayment;
    private String isStorePicked;
    private String isConfirmGoodsReceipt;
    private String latitude;
    private String longitude;
    private String storePickedUpCode;
    private String storePickedUpCodeBarCodeUrl;
    private String storePickedUpCodeQrCodeUrl;
    private String pickedUpTime;
    private String pickedUpTimeTips;
    private String storeTelephone;
    private String storeAddress;
    private String storeName;
    private String tradeStoreName;
    private String serverTime;
    private String endPayTime;
    private String buyerMessage;
    private String sendTime;
    private String totalTariffAmount;
    private String exemptionAmount;
    private String packageSaveAmount;
    private String isGoodsReceipt;
    private String customerSevicePhone;
    private String refundDetailPageType;

    private String orderTradeType;
    private String cityDeliveryStatus;
    private String cardPositivePic;
    private String cardNativePic;
    private String quickDeliveryStatus;
    private String quickDeliveryStatusLabel;
    private String realName;
    private String productAmount;
    private String isGroupOrder;
    private String groupActivityId;
    private String groupDetailId;
    private String groupStatus;
    private String groupStautsLabel;
    private String groupEndTime;
    private String crossBorderTips;
    private String pointsExchangeId;
    private String isOrderCancleByPayAccountFailTips;
    private String bargainId;
    private String bargainDetailId;
    private String isSelfPurchaseOrder;
    private String isCardOrder;
    private String isGiftOrder;
    /**
     * Stored as a plain int with no parsing, so getEvaluation returns exactly what was set, 0 by
     * default.
     */
    private int evaluation;
    private String isQuickDeliveryOrder;
    private String cardNo;
    /**
     * Starts at -1 rather than Java's default 0, so a bean whose supplier was never set reports
     * -1.
     */
    private int supplierId=-1;
    private String invoiceInfo;
    private String processAmount;
    private String nOptionalName;
    private String nOptionalReduceMoney;
    private String isTakeAwayOrder;
    private String isCateringOrder;
    private String takeFoodNumber;
    /**
     * Unlike the other flags this is an int, so isScanPurchaseOrder compares it directly with 1
     * and does no parsing; the default 0 reads as false.
     */
    private int isScanPurchaseOrder;


    private String isGiftPacksOrder;
    private String fullRefund;

    public String getFullRefund() {
        return fullRefund;
    }

    public void setFullRefund(String fullRefund) {
        this.fullRefund = fullRefund;
    }

    public int getEvaluation() {
        return evaluation;
    }

    public void setEvaluation(int evaluation) {
        this.evaluation = evaluation;
    }

    public int getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(int supplierId) {
        this.supplierId = supplierId;
    }

    private String reciveOrderTime;
    private String expectReciveOrderTime;
    private String expectReciveOrderTimeTips;
    private String isNextDayServiceOrder;
    private String isEnableModifyDeliveryTime;

    public boolean isEnableModifyDeliveryTime() {
        // Parses on each call; only a parsed value of 1 gives true, so "0", "2" or any other
        // result gives false.
        return BaseParser.parseInt(isEnableModifyDeliveryTime) == 1;
    }

    public void setIsEnableModifyDeliveryTime(String isEnableModifyDeliveryTime) {
        this.isEnableModifyDeliveryTime = isEnableModifyDeliveryTime;
    }

    public boolean isGiftPacksOrder() {
        return BaseParser.parseInt(isGiftPacksOrder) == 1;
    }

    public void setIsGiftPacksOrder(String isGiftPacksOrder) {
        this.isGiftPacksOrder = isGiftPacksOrder;
    }

    public String getReciveOrderTime() {
        return reciveOrderTime;
    }

    public void setReciveOrderTime(String reciveOrderTime) {
        this.reciveOrderTime = reciveOrderTime;
    }

    public String getTradeStoreName() {
        return tradeStoreName;
    }

    public void setTradeStoreName(String tradeStoreName) {
        this.tradeStoreName = tradeStoreName;
    }

    public String getCityDeliveryStatusTips() {
        return cityDeliveryStatusTips;
    }

    public void setCityDeliveryStatusTips(String cityDeliveryStatusTips) {
        this.cityDeliveryStatusTips = cityDeliveryStatusTips;
    }

    private List<MultiPackageBean> multiPackageList;
    private String multiPackageTips;

    public boolean isGiftOrder() {
        return BaseParser.parseInt(isGiftOrder) == 1;
    }

    public void setIsGiftOrder(String isGiftOrder) {
        this.isGiftOrder = isGiftOrder;
    }

    public boolean isCardOrder() {
        return BaseParser.parseInt(isCardOrder) == 1;
    }

    public void setIsCardOrder(String isCardOrder) {
        this.isCardOrder = isCardOrder;
    }

    public String getBargainDetailId() {
        return bargainDetailId;
    }

    public void setBargainDetailId(String bargainDetailId) {
        this.bargainDetailId = bargainDetailId;
    }

    public int getQuickDeliveryStatus() {
        // Returns the parsed status code; the matching human-readable text lives separately in
        // quickDeliveryStatusLabel and is not derived from this number.
        return BaseParser.parseInt(quickDeliveryStatus);
    }

    public void setQuickDeliveryStatus(String quickDeliveryStatus) {
        this.quickDeliveryStatus = quickDeliveryStatus;
    }

    public String getQuickDeliveryStatusLabel() {
        return quickDeliveryStatusLabel;
    }

    public void setQuickDeliveryStatusLabel(String quickDeliveryStatusLabel) {
        this.quickDeliveryStatusLabel = quickDeliveryStatusLabel;
    }


    public String getStorePickedUpCode() {
        return storePickedUpCode;
    }

    public String getBargainId() {
        return bargainId;
    }

    public void setBargainId(String bargainId) {
        this.bargainId = bargainId;
    }

    public String getnOptionalName() {
        return nOptionalName;
    }

    public void setnOptionalName(String nOptionalName) {
        this.nOptionalName = nOptionalName;
    }

    public double getnOptionalReduceMoney() {
        // Returns the raw parsed double with no rounding, unlike the formatted money getters; use
        // df if the value is shown to users.
        return BaseParser.parseDouble(nOptionalReduceMoney);
    }

    public void setnOptionalReduceMoney(String nOptionalReduceMoney) {
        this.nOptionalReduceMoney = nOptionalReduceMoney;
    }

    public String getInvoiceInfo() {
        return invoiceInfo;
    }

    public void setInvoiceInfo(String invoiceInfo) {
        this.invoiceInfo = invoiceInfo;
    }

    /**
     * 配送方式为 6 或 7
     */
    public boolean isEatOrPack() {
        // Calls getDeliveryType twice, parsing deliveryType each time: "7" fails the first test
        // and passes the second; "2" fails both and is reported by isCityOnDelivery instead.
        return getDeliveryType() == 6 || getDeliveryType() == 7;
    }

    public double getProcessAmount() {
        return BaseParser.parseDouble(processAmount);
    }

    public void setProcessAmount(String processAmount) {
        this.processAmount = processAmount;
    }

    private String isEnableReturnGoods;

    @Override
    public int getItemType() {
        // The multi-type list reads this value to choose the item kind; it comes only from
        // setMultiItemType, not from any order field, so it stays 0 until a caller sets it.
        return multiItemType;
    }

    public boolean isCateringOrder() {
        return BaseParser.parseInt(isCateringOrder) == 1;
    }

    public String getIsCateringOrder() {
        return isCateringOrder;
    }

    public void setIsCateringOrder(String isCateringOrder) {
        this.isCateringOrder = isCateringOrder;
    }

    public String getTakeFoodNumber() {
        return takeFoodNumber;
    }

    public void setTakeFoodNumber(String takeFoodNumber) {
        this.takeFoodNumber = takeFoodNumber;
    }


    /**
     * A display value, not order data: it is never derived from the other fields and is returned
     * unchanged by both getItemType and getMultiItemType.
     */
    private int multiItemType;

    public int getMultiItemType() {
        return multiItemType;
    }

    public void setMultiItemType(int multiItemType) {
        this.multiItemType = multiItemType;
    }

    /**
     * A list-position flag for the screen that shows the bean; nothing in this class reads it
     * apart from its own getter.
     */
    private boolean lastGoodsInList;

    public boolean isLastGoodsInList() {
        return lastGoodsInList;
    }

    public void setLastGoodsInList(boolean lastGoodsInList) {
        this.lastGoodsInList = lastGoodsInList;
    }
    public String getGuiderId() {
        return guiderId;
    }

    public void setGuiderId(String guiderId) {
        this.guiderId = guiderId;
    }

    private String guiderId;

    public String getGuiderName() {
        return guiderName;
    }

    public void setGuiderName(String guiderName) {
        this.guiderName = guiderName;
    }

    private String guiderName;

    public String getExtraAmount() {
        return extraAmount;
    }

    public boolean isQuickDeliveryOrder() {
        return BaseParser.parseInt(isQuickDeliveryOrder) ==1 ;
    }

    public void setIsQuickDeliveryOrder(String isQuickDeliveryOrder) {
        this.isQuickDeliveryOrder = isQuickDeliveryOrder;
    }

    public boolean isNextDayServiceOrder(){
        // The ternary gives the same result as comparing with 1 directly: true only when the
        // parsed value is exactly 1.
        return 1 == BaseParser.parseInt(isNextDayServiceOrder) ? true : false;
    }

    public void setIsNextDayServiceOrder(String isNextDayServiceOrder) {
        this.isNextDayServiceOrder = isNextDayServiceOrder;
    }

    public String getExpectReciveOrderTimeTips() {
        return expectReciveOrderTimeTips;
    }

    public void setExpectReciveOrderTimeTips(String expectReciveOrderTimeTips) {
        this.expectReciveOrderTimeTips = expectReciveOrderTimeTips;
    }

    public String getExpectReciveOrderTime() {
        return expectReciveOrderTime;
    }

    public void setExpectReciveOrderTime(String expectReciveOrderTime) {
        this.expectReciveOrderTime = expectReciveOrderTime;
    }

    public boolean isSelfPurchaseOrder() {
        // True only for a parsed 1; any other number, including 0, gives false.
        return 1 == BaseParser.parseInt(isSelfPurchaseOrder) ? true : false;
    }


    /**
     * Formats on every call with df, whose "0.00" pattern pads or rounds to two places: 12.5 gives
     * "12.50" and 0.125 gives "0.12" under DecimalFormat's default half-even rounding. The
     * separator follows the default locale. df must be non-null here, which readObject ensures
     * for a deserialized copy.
     */
    public String getPackageSaveAmount() {
        return df.format(BaseParser.parseDouble(packageSaveAmount));
    }

    public double getPackageSaveAmountInDouble() {
        // Gives the same parse as getPackageSaveAmount without formatting, for arithmetic or
        // comparisons where a String would get in the way.
        return BaseParser.parseDouble(packageSaveAmount);
    }

    public void setPackageSaveAmount(String packageSaveAmount) {
        this.packageSaveAmount = packageSaveAmount;
    }

    public void setIsSelfPurchaseOrder(String isSelfPurchaseOrder)
    {
        this.isSelfPurchaseOrder = isSelfPurchaseOrder;
    }



    public void setExtraAmount(String extraAmount) {
        this.extraAmount = extraAmount;
    }

    public String getOrderExplain() {
        return orderExplain;
    }

    public void setOrderExplain(String orderExplain) {
        this.orderExplain = orderExplain;
    }
    private String orderExplain;
    public String getExtraAmountTips() {
        return extraAmountTips;
    }

    public void setExtraAmountTips(String extraAmountTips) {
        this.extraAmountTips = extraAmountTips;
    }
    public String getAccountAmountTips() {
        return accountAmountTips;
    }

    public void setAccountAmountTips(String accountAmountTips) {
        this.accountAmountTips = accountAmountTips;
    }


    public void setAfterSaleOrderType(String afterSaleOrderType) {
        this.afterSaleOrderType = afterSaleOrderType;
    }

    public boolean isMultiReturnGoodsOrder() {
        // Reads the parsed after-sale type through getAfterSaleOrderType; type 1 alone marks a
        // multi-item return, so "2" or "0" gives false.
        return this.getAfterSaleOrderType() == 1;
    }


    public int getAfterSaleOrderType() {
        return BaseParser.parseInt(afterSaleOrderType);
    }


    public String[] getMultiReturnGoodsList() {
        return multiReturnGoodsList;
    }

    public void setMultiReturnGoodsList(String[] multiReturnGoodsList) {
        this.multiReturnGoodsList = multiReturnGoodsList;
    }

    public boolean getIsTakeAwayOrder() {
        // Despite the get prefix this returns a boolean, true only when isTakeAwayOrder parses to
        // 1.
        return BaseParser.parseInt(isTakeAwayOrder)  == 1;
    }

    public void setIsTakeAwayOrder(String isTakeAwayOrder) {
        this.isTakeAwayOrder = isTakeAwayOrder;
    }

    public int getOrderPlatformType() {
        return BaseParser.parseInt(orderPlatformType);
    }

    public void setOrderPlatformType(String orderPlatformType) {
        this.orderPlatformType = orderPlatformType;
    }

    public boolean getIsEnableRefund() {
        // The polarity is reversed from the other flags: refund is reported as enabled when the
        // parsed value is 0, so "0" gives true and "1" gives false.
        return BaseParser.parseInt(isEnableRefund) == 0;
    }

    public void setIsEnableRefund(String isEnableRefund) {
        this.isEnableRefund = isEnableRefund;
    }

    public boolean getIsEnableReturnGoods() {
        // Same reversed test as getIsEnableRefund: a parsed 0 means returns are allowed, and any
        // other number means they are not.
        return BaseParser.parseInt(isEnableReturnGoods) == 0;
    }

    public void setIsEnableReturnGoods(String isEnableReturnGoods) {
        this.isEnableReturnGoods = isEnableReturnGoods;
    }

    public String getMultiPackageTips() {
        return multiPackageTips;
    }

    public void setMultiPackageTips(String multiPackageTips) {
        this.multiPackageTips = multiPackageTips;
    }

    public List<MultiPackageBean> getMultiPackageList() {
        return multiPackageList;
    }


    public void setMultiPackageList(List<MultiPackageBean> multiPackageList) {
        this.multiPackageList = multiPackageList;
    }

    private String orderPlatformType;

    public boolean getIsSendGoods() {
        // True only when isSendGoods parses to 1.
        return BaseParser.parseInt(isSendGoods) == 1;
    }

    public void setIsSendGoods(String isSendGoods) {
        this.isSendGoods = isSendGoods;
    }

    public String getFullReduceMoney() {
        // Formats on read rather than on write: setFullReduceMoney stores the text as given, and
        // each call parses it and formats it, so "5" comes back as "5.00" and "3.14159" as "3.14".
        return df.format(getFullReduceMoneyInDouble());
    }

    public double getFullReduceMoneyInDouble() {
        // The unformatted number behind getFullReduceMoney, parsed fresh on each call.
        return BaseParser.parseDouble(fullReduceMoney);
    }

    public void setFullReduceMoney(String fullReduceMoney) {
        this.fullReduceMoney = fullReduceMoney;
    }

    public String getExpectGift() {
        return expectGift;
    }

    public void setExpectGift(String expectGift) {
        this.expectGift = expectGift;
    }

    private String expectGift;
    private String integralReduceAmountTips;
    private String isEnableRefund;

    public String getIntegralReduceAmountTips() {
        return integralReduceAmountTips;
    }

    public void setIntegralReduceAmountTips(String integralReduceAmountTips) {
        this.integralReduceAmountTips = integralReduceAmountTips;
    }
    public boolean isGoodsReceipt(){
        return BaseParser.parseInt(isGoodsReceipt) ==1;
    }
    public void setIsGoodsReceipt(String isGoodsReceipt){
        this.isGoodsReceipt =isGoodsReceipt;
    }
    public String getCustomerSevicePhone() {
        return customerSevicePhone;
    }

    public void setCustomerSevicePhone(String customerSevicePhone) {
        this.customerSevicePhone = customerSevicePhone;
    }

    public int getRefundDetailPageType() {
        return BaseParser.parseInt(refundDetailPageType);
    }

    public void setRefundDetailPageType(String refundDetailPageType) {
        this.refundDetailPageType = refundDetailPageType;
    }

    public int getOrderTradeType() {
        return BaseParser.parseInt(orderTradeType);
    }

    public void setOrderTradeType(String orderTradeType) {
        this.orderTradeType = orderTradeType;
    }

    public int getCityDeliveryStatus() {
        return BaseParser.parseInt(cityDeliveryStatus);
    }

    /**
     * Builds its text from the parsed code, calling getCityDeliveryStatus up to twice: 1 and 2
     * each map to a fixed text, and every other value, including 0 or a negative, returns "". This
     * is separate from getCityDeliveryStatusTips, which returns the stored cityDeliveryStatusTips
     * field.
     */
    public String getCityDeliveryStatusTip(){

        if (getCityDeliveryStatus() ==1) {
            return "配送中";
        }else if (getCityDeliveryStatus() ==2) {
            return "已送达";
        }
        return "";
    }
    public void setCityDeliveryStatus(String cityDeliveryStatus) {
        this.cityDeliveryStatus = cityDeliveryStatus;
    }

    public String getCashOnDeliveryTips() {
        return cashOnDeliveryTips;
    }

    public void setCashOnDeliveryTips(String cashOnDeliveryTips) {
        this.cashOnDeliveryTips = cashOnDeliveryTips;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public String getPayMethodTips() {
        return payMethodTips;
    }

    public void setPayMethodTips(String payMethodTips) {
        this.payMethodTips = payMethodTips;
    }

    public int getDeliveryType() {
        return BaseParser.parseInt(deliveryType);
    }

    public void setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
    }

    public String getDeliveryTypeTips() {
        return deliveryTypeTips;
    }

    public void setDeliveryTypeTips(String deliveryTypeTips) {
        this.deliveryTypeTips = deliveryTypeTips;
    }

    public boolean isSellerCancel(){
        // A cancelType of 1 marks a cancel by the seller; every other parsed value returns false.
        return  1 == getCancelType();
    }

    public int getCancelType() {
        return BaseParser.parseInt(cancelType);
    }

    public void setCancelType(String cancelType) {
        this.cancelType = cancelType;
    }
    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public boolean isGroupOrder() {
        // Compares the exact text instead of parsing: only "1" gives true, so " 1" or "01" give
        // false, and a null field gives false without any exception because equals is called on
        // the literal.
        return "1".equals(isGroupOrder);
    }

    public String getIsGroupOrder() {
        return isGroupOrder;
    }

    public void setIsGroupOrder(String isGroupOrder) {
        this.isGroupOrder = isGroupOrder;
    }

    public String getIsOrderCancleByPayAccountFailTips() {
        return isOrderCancleByPayAccountFailTips;
    }

    public void setIsOrderCancleByPayAccountFailTips(String isOrderCancleByPayAccountFailTips) {
        this.isOrderCancleByPayAccountFailTips = isOrderCancleByPayAccountFailTips;
    }



    public int getIsPreSaleOrder() {
        return BaseParser.parseInt(isPreSaleOrder);
    }

    public void setIsPreSaleOrder(String isPreSaleOrder) {
        this.isPreSaleOrder = isPreSaleOrder;
    }

    public String getExpectDeliverGoodsTime() {
        return expectDeliverGoodsTime;
    }

    public void setExpectDeliverGoodsTime(String expectDeliverGoodsTime) {
        this.expectDeliverGoodsTime = expectDeliverGoodsTime;
    }

    public int getSurplusNum() {
        return BaseParser.parseInt(surplusNum);
    }

    public void setSurplusNum(String surplusNum) {
        this.surplusNum = surplusNum;
    }

    public String getCardPositivePic() {
        return cardPositivePic;
    }

    public void setCardPositivePic(String cardPositivePic) {
        this.cardPositivePic = cardPositivePic;
    }

    public String getCardNativePic() {
        return cardNativePic;
    }

    public void setCardNativePic(String cardNativePic) {
        this.cardNativePic = cardNativePic;
    }

    public String getCrossBorderTips() {
        return crossBorderTips;
    }

    public void setCrossBorderTips(String crossBorderTips) {
        this.crossBorderTips = crossBorderTips;
    }

    public long getGroupActivityId() {
        // Uses the one-argument parseLong; getGroupDetailId below uses the two-argument form with
        // -1L, so the two ids can differ for the same unparsable input.
        return BaseParser.parseLong(groupActivityId);
    }

    public void setGroupActivityId(String groupActivityId) {
        this.groupActivityId = groupActivityId;
    }

    public long getGroupDetailId() {
        // Passes -1L along with the text, unlike getGroupActivityId, which passes only the text.
        return BaseParser.parseLong(-1L,groupDetailId);
    }

    public void setGroupDetailId(String groupDetailId) {
        this.groupDetailId = groupDetailId;
    }

    public int getGroupStatus() {
        return BaseParser.parseInt(groupStatus);
    }

    public void setGroupStatus(String groupStatus) {
        this.groupStatus = groupStatus;
    }

    public String getGroupStautsLabel() {
        return groupStautsLabel;
    }

    public void setGroupStautsLabel(String groupStautsLabel) {
        this.groupStautsLabel = groupStautsLabel;
    }

    public String getGroupEndTime() {
        return groupEndTime;
    }

    public void setGroupEndTime(String groupEndTime) {
        this.groupEndTime = groupEndTime;
    }
    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getProductAmount() {
        return productAmount;
    }

    public void setProductAmount(String productAmount) {
        this.productAmount = productAmount;
    }

    public int getIsStorePicked() {
        // Returns the parsed number itself; isStorePicked reduces the same field to a boolean that
        // is true only for 1.
        return  BaseParser.parseInt(isStorePicked);
    }

    public boolean isExcessPayment(){
        return BaseParser.parseInt(isExcessPayment) ==1;
    }

    public int getBusinessType(){
        // Passes -1 to the parser along with businessType, the same form used for the other preset
        // "-1" fields.
        return BaseParser.parseInt(-1,businessType);
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public boolean isEnabledReturnBack(){
        // Reads the same refundMethod field as getRefundMethod; a method of 2 alone counts as
        // return-back, so "1" or "3" give false.
        return BaseParser.parseInt(refundMethod) == 2;
    }

    public int getRefundMethod() {
        return BaseParser.parseInt(refundMethod);
    }

    public void setRefundMethod(String refundMethod) {
        this.refundMethod = refundMethod;
    }

    public int getIsExcessPayment() {
        return BaseParser.parseInt(isExcessPayment);
    }

    public void setIsExcessPayment(String isExcessPayment) {
        this.isExcessPayment = isExcessPayment;
    }

    public boolean isStorePicked(){
        return BaseParser.parseInt(isStorePicked) == 1;
    }

    public void setIsStorePicked(String isStorePicked) {
        this.isStorePicked = isStorePicked;
    }

    public boolean isConfirmGoodsReceipt() {
        return BaseParser.parseInt(isConfirmGoodsReceipt) == 1;
    }

    public int getIsConfirmGoodsReceipt() {
        return BaseParser.parseInt(isConfirmGoodsReceipt);
    }

    public void setIsConfirmGoodsReceipt(String isConfirmGoodsReceipt) {
        this.isConfirmGoodsReceipt = isConfirmGoodsReceipt;
    }

    public double getLatitude() {
        // Parsed as a double on every call; the stored text is kept as it arrived, so the getter
        // always parses that text again.
        return BaseParser.parseDouble(latitude);
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return BaseParser.parseDouble(longitude);
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
    public String getStoreAddress() {
        return storeAddress;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }

    public String getStoreTelephone() {
        return storeTelephone;
    }

    public void setStoreTelephone(String storeTelephone) {
        this.storeTelephone = storeTelephone;
    }

    public String getPickedUpTime() {
        return pickedUpTime;
    }

    public void setPickedUpTime(String pickedUpTime) {
        this.pickedUpTime = pickedUpTime;
    }

    public String getPickedUpTimeTips() {
        return pickedUpTimeTips;
    }

    public void setPickedUpTimeTips(String pickedUpTimeTips) {
        this.pickedUpTimeTips = pickedUpTimeTips;
    }

    public void setStorePickedUpCode(String storePickedUpCode) {
        this.storePickedUpCode = storePickedUpCode;
    }

    public String getStorePickedUpCodeBarCodeUrl() {
        return storePickedUpCodeBarCodeUrl;
    }

    public void setStorePickedUpCodeBarCodeUrl(String storePickedUpCodeBarCodeUrl) {
        this.storePickedUpCodeBarCodeUrl = storePickedUpCodeBarCodeUrl;
    }

    public String getStorePickedUpCodeQrCodeUrl() {
        return storePickedUpCodeQrCodeUrl;
    }

    public void setStorePickedUpCodeQrCodeUrl(String storePickedUpCodeQrCodeUrl) {
        this.storePickedUpCodeQrCodeUrl = storePickedUpCodeQrCodeUrl;
    }

    public String getServerTime() {
        return serverTime;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    public String getEndPayTime() {
        return endPayTime;
    }

    public void setEndPayTime(String endPayTime) {
        this.endPayTime = endPayTime;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public double getTotalTariffAmount() {
        return BaseParser.parseDouble(totalTariffAmount);
    }

    public void setTotalTariffAmount(String totalTariffAmount) {
        this.totalTariffAmount = totalTariffAmount;
    }

    public double getExemptionAmount() {
        return BaseParser.parseDouble(exemptionAmount);
    }

    public void setExemptionAmount(String exemptionAmount) {
        this.exemptionAmount = exemptionAmount;
    }

    public int getReasonId() {
        // Uses the -1 form of parseInt together with the "-1" preset on reasonId.
        return BaseParser.parseInt(-1,reasonId);
    }

    public void setReasonId(String reasonId) {
        this.reasonId = reasonId;
    }

    public double getNoRefundAccountAmount() {
        return BaseParser.parseDouble(noRefundAccountAmount);
    }

    public void setNoRefundAccountAmount(String noRefundAccountAmount) {
        this.noRefundAccountAmount = noRefundAccountAmount;
    }

    public double getRefundAccountAmount() {
        return BaseParser.parseDouble(refundAccountAmount);
    }

    public void setRefundAccountAmount(String refundAccountAmount) {
        this.refundAccountAmount = refundAccountAmount;
    }

    public int getIsOrderCancleByPayAccountFail() {
        // Passes -1 along with the text, while the boolean reader below calls the one-argument
        // parseInt on the same field; compare both readers before changing either.
        return BaseParser.parseInt(-1,isOrderCancleByPayAccountFail);
    }

    public void setIsOrderCancleByPayAccountFail(String isOrderCancleByPayAccountFail) {
        this.isOrderCancleByPayAccountFail = isOrderCancleByPayAccountFail;
    }

    public boolean isOrderCancleByPayAccountFail() {
        // True only when the field parses to 1; with the "-1" preset still in place this gives
        // false.
        return BaseParser.parseInt(isOrderCancleByPayAccountFail) == 1;
    }
    private String noRefundAccountAmount;
    private String refundAccountAmount;
    public String getBuyerMessage() {
        return buyerMessage;
    }

    public void setBuyerMessage(String buyerMessage) {
        this.buyerMessage = buyerMessage;
    }

    public boolean isPreSaleOrder() {
        // Goes through getIsPreSaleOrder, so the same parse decides both readers; only 1 counts as
        // a pre-sale.
        return getIsPreSaleOrder() ==1;
    }
    public boolean isCashOnDelivery() {
        // Compares the raw payMethod text with "21" instead of parsing it, so "021" or " 21" give
        // false, and a null payMethod gives false without an exception.
        return "21".equals(getPayMethod());
    }
    public boolean isCityOnDelivery(){
        // Delivery type 2 alone means city delivery; 6 and 7 belong to isEatOrPack instead.
        return 2 == getDeliveryType();
    }
    public boolean isIntegralOrder() {
        return getIsIntegralOrder() == 1;
    }
    public int getCouponType() {
        return BaseParser.parseInt(-1,couponType);
    }
    public boolean hasUseCoupon(){
        // True for every parsed result except 0: a coupon type of 0 means no coupon, and any other
        // value, including the parse of the "-1" preset, reports one as used.
        return BaseParser.parseInt(-1,couponType) !=0;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }


    public String getCouponValue() {
        // Writes "0.00" back into the field when StringUtils.isEmpty reports it empty, so reading
        // can change stored state; other text is returned as stored, which has two decimals when
        // it came through setCouponValue.
        if (StringUtils.isEmpty(couponValue)) {
            couponValue = "0.00";
        }
        return couponValue;
    }

    public void setCouponValue(String couponValue) {
        // Empty input becomes "0.00" before parsing; other input is parsed and re-formatted by df,
        // so "7" is stored as "7.00" and "3.14159" as "3.14". df must be non-null, which the
        // initializer and readObject ensure.
        if (StringUtils.isEmpty(couponValue)) {
            couponValue = "0.00";
        }
        this.couponValue = df.format(BaseParser.parseDouble(couponValue));
    }

    public double getAccountAmount() {
        return BaseParser.parseDouble(accountAmount);
    }

    public void setAccountAmount(String accountAmount) {
        this.accountAmount = accountAmount;
    }

    public int getIsIntegralOrder() {
        return BaseParser.parseInt(-1,isIntegralOrder);
    }

    public void setIsIntegralOrder(String isIntegralOrder) {
        this.isIntegralOrder = isIntegralOrder;
    }

    public int getIntegralOrderNum() {
        return BaseParser.parseInt(integralOrderNum);
    }

    public void setIntegralOrderNum(String integralOrderNum) {
        this.integralOrderNum = integralOrderNum;
    }

    private String integralOrderNum;

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getReduceMoney() {
        // Same empty-to-"0.00" rule as getCouponValue: the substitution is stored in reduceMoney,
        // so later reads see "0.00" as well.
        if (StringUtils.isEmpty(reduceMoney)) {
            reduceMoney = "0.00";
        }
        return reduceMoney;
    }

    public void setReduceMoney(String reduceMoney) {
        // Normalizes at write time: "12.5" is stored as "12.50", so getReduceMoney can return the
        // field as is.
        if (StringUtils.isEmpty(reduceMoney)) {
            reduceMoney = "0.00";
        }
        this.reduceMoney = df.format(BaseParser.parseDouble(reduceMoney));
    }

    private String reduceMoney;

    public String getBackReasonId() {
        return backReasonId;
    }

    public void setBackReasonId(String backReasonId) {
        this.backReasonId = backReasonId;
    }

    private String backReasonId;
    public String getExpressName() {
        return expressName;
    }
    public String getRefundRemark() {
        return refundRemark;
    }

    public void setRefundRemark(String refundRemark) {
        this.refundRemark = refundRemark;
    }
    public void setExpressName(String expressName) {
        this.expressName = expressName;
    }

    public String getExpressNo() {
        return expressNo;
    }

    public void setExpressNo(String expressNo) {
        this.expressNo = expressNo;
    }

    public String getRefundReason() {
        return refundReason;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }

    public String getRefundTime() {
        return refundTime;
    }

    public void setRefundTime(String refundTime) {
        this.refundTime = refundTime;
    }

    public String getRefundMoney() {
        // Puts "0.00" into refundMoney when the field is empty, then returns the stored text.
        if (StringUtils.isEmpty(refundMoney)) {
            refundMoney = "0.00";
        }
        return refundMoney;
    }

    private String refundRemark;

    public void setRefundMoney(String refundMoney) {
        // Parses and formats through df before storing: "20" becomes "20.00" and "9.999" becomes
        // "10.00".
        if (StringUtils.isEmpty(refundMoney)) {
            refundMoney = "0.00";
        }
        this.refundMoney = df.format(BaseParser.parseDouble(refundMoney));
    }

    public String getMoneyId() {
        return moneyId;
    }

    public void setMoneyId(String moneyId) {
        this.moneyId = moneyId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getRefundRejectReason() {
        return refundRejectReason;
    }

    public void setRefundRejectReason(String refundRejectReason) {
        this.refundRejectReason = refundRejectReason;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }


    public String[] getPicInfoList() {
        return picInfoList;
    }


    public void setPicInfoList(String[] picInfoList) {
        this.picInfoList = picInfoList;
    }


    private String expressName;
    private String expressNo;

    public String getOrderFrom() {
        return orderFrom;
    }

    public void setOrderFrom(String orderFrom) {
        this.orderFrom = orderFrom;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public int getReturnGoodsStatus() {
        // The two-argument parse with -1 matches the "-1" preset on returnGoodsStatus.
        return BaseParser.parseInt(-1,returnGoodsStatus);
    }

    public void setReturnGoodsStatus(String returnGoodsStatus) {
        this.returnGoodsStatus = returnGoodsStatus;
    }

    public int getRefundStatus() {
        // Parsed on each call with the -1 form; the field starts as "-1" like returnGoodsStatus.
        return BaseParser.parseInt(-1,refundStatus);
    }

    public void setRefundStatus(String refundStatus) {
        this.refundStatus = refundStatus;
    }

    public String getCancleRemark() {
        return cancleRemark;
    }

    public void setCancleRemark(String cancleRemark) {
        this.cancleRemark = cancleRemark;
    }

    public int getIntegralDay() {
        return BaseParser.parseInt(integralDay);
    }

    public void setIntegralDay(String integralDay) {
        this.integralDay = integralDay;
    }

    public OrderCouponBean[] getCouponList() {
        return couponList;
    }

    public void setCouponList(OrderCouponBean[] couponList) {
        this.couponList = couponList;
    }

    public String getTmallShopId() {
        return tmallShopId;
    }

    public void setTmallShopId(String tmallShopId) {
        this.tmallShopId = tmallShopId;
    }

    public String getTmallShopName() {
        return tmallShopName;
    }

    public void setTmallShopName(String tmallShopName) {
        this.tmallShopName = tmallShopName;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getOrderStatus() {
        // Unlike getStatus, which returns its own text field, this parses orderStatus into an int
        // for comparisons.
        return BaseParser.parseInt(orderStatus);
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getPayment() {
        // An empty payment is replaced by "0.00" and stored, so this getter never returns text
        // that StringUtils.isEmpty reports empty.
        if (StringUtils.isEmpty(payment)) {
            payment = "0.00";
        }
        return payment;
    }

    public void setPayment(String payment) {
        // Formats at write time through df: "99" is stored as "99.00" and "0.5" as "0.50"; the
        // separator follows the default locale.
        if (StringUtils.isEmpty(payment)) {
            payment = "0.00";
        }
        this.payment = df.format(BaseParser.parseDouble(payment));
    }

    public String getTaobaoTradeId() {
        return taobaoTradeId;
    }

    public void setTaobaoTradeId(String taobaoTradeId) {
        this.taobaoTradeId = taobaoTradeId;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getCommission() {
        // Empty commission is replaced by "0.00" in the field before being returned.
        if (StringUtils.isEmpty(commission)) {
            commission = "0.00";
        }
        return commission;
    }

    public void setCommission(String commission) {
        // Input goes through parseDouble and then df, so "8" is kept as "8.00".
        if (StringUtils.isEmpty(commission)) {
            commission = "0.00";
        }
        this.commission = df.format(BaseParser.parseDouble(commission));
    }

    public String getIncomeStatus() {
        return incomeStatus;
    }

    public void setIncomeStatus(String incomeStatus) {
        this.incomeStatus = incomeStatus;
    }

    public String getTransportAmount() {
        // Same read-time default as the other money fields: empty becomes "0.00" and stays stored.
        if (StringUtils.isEmpty(transportAmount)) {
            transportAmount = "0.00";
        }
        return transportAmount;
    }

    public void setTransportAmount(String transportAmount) {
        // Normalizes the shipping amount on write; "6" becomes "6.00", and empty input is first
        // replaced by "0.00".
        if (StringUtils.isEmpty(transportAmount)) {
            transportAmount = "0.00";
        }
        this.transportAmount = df.format(BaseParser.parseDouble(transportAmount));
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

    public String getReceiverMobile() {
        return receiverMobile;
    }

    public void setReceiverMobile(String receiverMobile) {
        this.receiverMobile = receiverMobile;
    }

    public int getTotalItemNum() {
        // Parses the stored text into an int on each call.
        return BaseParser.parseInt(totalItemNum);
    }

    public void setTotalItemNum(String totalItemNum) {
        this.totalItemNum = totalItemNum;
    }

    public String getBackReason() {
        return backReason;
    }

    public void setBackReason(String backReason) {
        this.backReason = backReason;
    }

    public String getBackRemark() {
        return backRemark;
    }

    public void setBackRemark(String backRemark) {
        this.backRemark = backRemark;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getGoodsNo() {
        return goodsNo;
    }

    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
    }

    public String getBackMoney() {
        // Stores "0.00" when the field is empty, then returns the field.
        if (StringUtils.isEmpty(backMoney)) {
            backMoney = "0.00";
        }
        return backMoney;
    }

    public void setBackMoney(String backMoney) {
        // Formats through df before storing, so "15.2" is stored as "15.20".
        if (StringUtils.isEmpty(backMoney)) {
            backMoney = "0.00";
        }
        this.backMoney = df.format(BaseParser.parseDouble(backMoney));
    }

    public OrderGoodsBean[] getItemList() {
        return itemList;
    }

    public void setItemList(OrderGoodsBean[] itemList) {
        this.itemList = itemList;
    }

    public int getIntegralNum() {
        return BaseParser.parseInt(integralNum);
    }

    public void setIntegralNum(String integralNum) {
        this.integralNum = integralNum;
    }

    public int getIsScanPurchaseOrder() {
        return isScanPurchaseOrder;
    }

    public void setIsScanPurchaseOrder(int isScanPurchaseOrder) {
        this.isScanPurchaseOrder = isScanPurchaseOrder;
    }
    public boolean isScanPurchaseOrder() {
        // Direct int comparison with no parsing, since isScanPurchaseOrder is already an int; only
        // 1 gives true.
        return this.isScanPurchaseOrder==1;
    }

    public String getPointsExchangeId() {
        return pointsExchangeId;
    }

    public void setPointsExchangeId(String pointsExchangeId) {
        this.pointsExchangeId = pointsExchangeId;
    }

    @Override
    public String toString() {
        // Lists only the fields from tmallShopId through couponList, as stored text, so values set
        // later in the class, such as deliveryType or the group fields, do not appear. The arrays
        // go through Arrays.toString, which prints each element's own toString and prints "null"
        // for a null array.
        return "OrderBean [tmallShopId=" + tmallShopId + ", tmallShopName="
                + tmallShopName + ", customerId=" + customerId + ", status=" + status
                + ", orderStatus=" + orderStatus + ", payment=" + payment
                + ", taobaoTradeId=" + taobaoTradeId + ", tid=" + tid
                + ", createDate=" + createDate + ", logo=" + logo
                + ", cancleRemark=" + cancleRemark + ", commission=" + commission
                + ", incomeStatus=" + incomeStatus + ", transportAmount="
                + transportAmount + ", receiverName=" + receiverName
                + ", receiverAddress=" + receiverAddress + ", receiverMobile="
                + receiverMobile + ", totalItemNum=" + totalItemNum
                + ", backReason=" + backReason + ", backRemark=" + backRemark
                + ", created=" + created + ", goodsNo=" + goodsNo + ", goodsId="
                + goodsId + ", backMoney=" + backMoney + ", picInfoList="
                + Arrays.toString(picInfoList) + ", returnGoodsStatus="
                + returnGoodsStatus + ", moneyId=" + moneyId + ", refundMoney="
                + refundMoney + ", refundTime=" + refundTime + ", refundReason="
                + refundReason + ", refundRejectReason=" + refundRejectReason
                + ", applyTime=" + applyTime + ", refundStatus=" + refundStatus
                + ", integralNum=" + integralNum + ", itemList="
                + Arrays.toString(itemList) + ", orderFrom=" + orderFrom
                + ", customerName=" + customerName + ", integralDay="
                + integralDay + ", couponType=" + couponType + ", couponValue="
                + couponValue + ", accountAmount=" + accountAmount
                + ", couponList=" + Arrays.toString(couponList) + "]";
    }

    /**
     * 双精度小数格式化
     */
    private transient DecimalFormat df = new DecimalFormat("0.00");

    /**
     * Java serialization finds and calls this method only because it is private and has exactly
     * this signature. It runs when a bean is read back from a stream.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Restores every non-transient field first; the stream protocol expects the default fields
        // to be read before the method does its own work.
        in.defaultReadObject();
        // Rebuilds the formatter skipped as transient; without this line df would be null after
        // deserialization, and every money setter and every formatting getter would then fail when
        // it calls df.format.
        df = new DecimalFormat("0.00");
    }
}
