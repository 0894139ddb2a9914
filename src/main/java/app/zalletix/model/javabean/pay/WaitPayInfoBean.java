/*
 * Holds the details of an order still awaiting payment: identifiers, amounts, the pay deadline and
 * server time, points and a few flags. Amounts are kept as text and returned as doubles through
 * BaseParser.parseDouble, and the item count and regroup flag are returned as ints. Times,
 * pointNum and isPointOrder are returned exactly as received.
 */
package app.zalletix.model.javabean.pay;

import com.sylarix.androidframe.common.baseData.BaseParser;

public class WaitPayInfoBean {
    /**
     * Returned as raw text, like serverTime, so any countdown that compares the two is worked out
     * by the caller.
     */
    private String endPayTime;
    private String orderId;
    private String orderNo;
    private String accountAmount;
    private String payment;
    private String extraAmount;
    private String pointNum;
    private String isReOpenGroup;//是否再次组团
    private String cashOnDeliveryTips;//货到付款说明
    private String serverTime;
    /**
     * Returned as raw text with no boolean reader, unlike isReOpenGroup, which is parsed.
     */
    private String isPointOrder;

    public String getIsPointOrder() {
        return isPointOrder;
    }

    public void setIsPointOrder(String isPointOrder) {
        this.isPointOrder = isPointOrder;
    }

    public String getPointNum() {
        return pointNum;
    }

    public void setPointNum(String pointNum) {
        this.pointNum = pointNum;
    }

    /**
     * An ordinary field declared among the methods. getItemNum parses it to int.
     */
    private String itemNum;//商品数量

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
     * Parses on every call, so the setter takes the raw amount text.
     */
    public double getAccountAmount() {
        return BaseParser.parseDouble(accountAmount);
    }

    public void setAccountAmount(String accountAmount) {
        this.accountAmount = accountAmount;
    }

    public double getPayment() {
        return BaseParser.parseDouble(payment);
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public int getItemNum() {
        return BaseParser.parseInt(itemNum);
    }

    public void setItemNum(String itemNum) {
        this.itemNum = itemNum;
    }

    /**
     * Parsed to double on each call, like the other amounts.
     */
    public double getExtraAmount() {
        return BaseParser.parseDouble(extraAmount);
    }

    public void setExtraAmount(String extraAmount) {
        this.extraAmount = extraAmount;
    }

    public String getEndPayTime() {
        return endPayTime;
    }

    public void setEndPayTime(String endPayTime) {
        this.endPayTime = endPayTime;
    }

    public String getServerTime() {
        return serverTime;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    /**
     * Returns the parsed int rather than a boolean, so callers compare the code themselves.
     */
    public int getIsReOpenGroup() {
        return BaseParser.parseInt(isReOpenGroup);
    }

    public void setIsReOpenGroup(String isReOpenGroup) {
        this.isReOpenGroup = isReOpenGroup;
    }

    public String getCashOnDeliveryTips() {
        return cashOnDeliveryTips;
    }

    public void setCashOnDeliveryTips(String cashOnDeliveryTips) {
        this.cashOnDeliveryTips = cashOnDeliveryTips;
    }
}
