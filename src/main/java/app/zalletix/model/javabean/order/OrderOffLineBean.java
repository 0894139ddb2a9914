/*
 * Serializable record of an offline store order that also serves as one row of a multi-type list.
 * getItemType returns multiItemType, which OrderOffLineListBean sets to head, list or foot when it
 * expands a page. Amounts arrive as strings. Their getters parse them with BaseParser, and the
 * matching *Text getters format the result to two decimals with a per-instance DecimalFormat. That
 * formatter is transient and is rebuilt in readObject after deserialization. The time helpers
 * return fixed-length prefixes of the raw time string.
 */
package app.zalletix.model.javabean.order;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sylarix.androidframe.common.baseData.BaseParser;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.text.DecimalFormat;

public class OrderOffLineBean implements Serializable, MultiItemEntity {
    private String consumpMoney;//消费金额
    private String taobaoTradeId;
    private String tid;
    private String orderNo;
    private String totalTariffAmount;
    private String discountAmount;
    private String transportAmount;
    private String accountAmount;
    private String expressName;
    private String expressNo;
    private String tmallShopId;
    private String tmallShopName;
    private String storeName;

    private String refundStatus;
    private String returnGoodsStatus;//退货状态

    private String status;
    private String goodsId;
    private String moneyId;

    private OrderOffLineGoodsBean[] itemList;
    private OrderOffLineCouponBean[] couponList;
    private String smallTicket;//小票编号
    private String time;
    private String recordId;
    private String integralNum;//消费的积分数量

    private String useCouponInfo;

    /**
     * Row kind assigned during list expansion. getItemType and getMultiItemType both return this
     * value.
     */
    private int multiItemType;
    /**
     * Set when this row holds the last goods item of its order; false unless a setter changes it.
     */
    private boolean lastGoodsInList;

    /**
     * Excluded from serialization. Field initializers do not run when a Serializable object is
     * deserialized, so without readObject this would be null and every *Text getter would throw
     * NullPointerException on a deserialized copy.
     */
    private transient DecimalFormat df = new DecimalFormat("0.00");

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Default fields must be restored first; the formatter is recreated afterwards.
        in.defaultReadObject();
        df = new DecimalFormat("0.00");
    }

    public int getMultiItemType() {
        return multiItemType;
    }

    public void setMultiItemType(int multiItemType) {
        this.multiItemType = multiItemType;
    }

    public boolean isLastGoodsInList() {
        return lastGoodsInList;
    }

    public void setLastGoodsInList(boolean lastGoodsInList) {
        this.lastGoodsInList = lastGoodsInList;
    }

    public OrderOffLineGoodsBean[] getItemList() {
        return itemList;
    }

    public void setItemList(OrderOffLineGoodsBean[] itemList) {
        this.itemList = itemList;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getMoneyId() {
        return moneyId;
    }

    /**
     * Parses moneyId on each call; the raw text stays available through getMoneyId.
     */
    public long getMoneyIdInLong() {
        return BaseParser.parseLong(moneyId);
    }

    public void setMoneyId(String moneyId) {
        this.moneyId = moneyId;
    }

    public String getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(String refundStatus) {
        this.refundStatus = refundStatus;
    }

    public String getReturnGoodsStatus() {
        return returnGoodsStatus;
    }

    public void setReturnGoodsStatus(String returnGoodsStatus) {
        this.returnGoodsStatus = returnGoodsStatus;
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

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * Parses then formats with pattern "0.00". For example, "12.5" becomes 12.5 and then "12.50".
     * Values with more decimal places are rounded to two.
     */
    public String getTotalTariffAmountText() {
        return df.format(getTotalTariffAmount());
    }

    public double getTotalTariffAmount() {
        return BaseParser.parseDouble(totalTariffAmount);
    }

    public String getDiscountAmountText() {
        return df.format(getDiscountAmount());
    }

    public double getDiscountAmount() {
        return BaseParser.parseDouble(discountAmount);
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setTotalTariffAmount(String totalTariffAmount) {
        this.totalTariffAmount = totalTariffAmount;
    }

    public String getTransportAmountText() {
        return df.format(getTransportAmount());
    }

    /**
     * Returns the unparsed text, unlike getTransportAmount and getTransportAmountText, which go
     * through BaseParser.
     */
    public String getTransportAmountStr() {
        return transportAmount;
    }

    public double getTransportAmount() {
        return BaseParser.parseDouble(transportAmount);
    }

    public void setTransportAmount(String transportAmount) {
        this.transportAmount = transportAmount;
    }

    public String getAccountAmountText() {
        return df.format(getAccountAmount());
    }

    public double getAccountAmount() {
        return BaseParser.parseDouble(accountAmount);
    }

    public void setAccountAmount(String accountAmount) {
        this.accountAmount = accountAmount;
    }

    public String getExpressName() {
        return expressName;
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

    public OrderOffLineCouponBean[] getCouponList() {
        return couponList;
    }

    public void setCouponList(OrderOffLineCouponBean[] couponList) {
        this.couponList = couponList;
    }

    public String getTmallShopName() {
        return tmallShopName;
    }

    public void setTmallShopName(String tmallShopName) {
        this.tmallShopName = tmallShopName;
    }

    public String getTmallShopId() {
        return tmallShopId;
    }

    public void setTmallShopId(String tmallShopId) {
        this.tmallShopId = tmallShopId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    /**
     * OrderOffLineListBean.cloneFoot reads this and stores String.valueOf of the result in the
     * foot row. A stored "12.50" therefore reaches the foot as "12.5".
     */
    public double getConsumpMoney() {
        return BaseParser.parseDouble(consumpMoney);
    }

    public String getConsumpMoneyText() {
        return df.format(getConsumpMoney());
    }

    public void setConsumpMoney(String consumpMoney) {
        this.consumpMoney = consumpMoney;
    }

    public String getUseCouponInfo() {
        return useCouponInfo;
    }

    public void setUseCouponInfo(String useCouponInfo) {
        this.useCouponInfo = useCouponInfo;
    }

    public String getSmallTicket() {
        return smallTicket;
    }

    public void setSmallTicket(String smallTicket) {
        this.smallTicket = smallTicket;
    }

    public String getTime() {
        return time;
    }

    /**
     * Keeps the first 10 characters. A 19-character value is cut to 10, while null or values of 10
     * characters or fewer are returned as they are.
     */
    public String getTimeShort() {
        String date = time;
        if (date != null && date.length() > 10) {
            date = date.substring(0, 10);
        }
        return date;
    }

    /**
     * Same as getTimeShort but keeps the first 16 characters when the value is longer than 16.
     */
    public String getTimeLong() {
        String date = time;
        if (date != null && date.length() > 16) {
            date = date.substring(0, 16);
        }
        return date;
    }

    /**
     * Treats a null itemList as zero items, so callers need no null check.
     */
    public int getItemListCount() {
        return itemList == null ? 0 : itemList.length;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    /**
     * Parsed as an int, then widened to double by the return type.
     */
    public double getIntegralNum() {
        return BaseParser.parseInt(integralNum);
    }

    public void setIntegralNum(String integralNum) {
        this.integralNum = integralNum;
    }


    /**
     * The multi-type adapter reads this to choose the row layout. It mirrors multiItemType.
     */
    @Override
    public int getItemType() {
        return multiItemType;
    }
}
