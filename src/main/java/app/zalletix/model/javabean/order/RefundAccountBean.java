/*
 * Carries what a refund screen needs: the refund account (account type plus Alipay or bank payee
 * details), the goods, gifts and merchant coupons chosen for return, and the refund amounts with
 * their explanatory tips. Money and method fields arrive as strings and are parsed by their
 * getters through BaseParser. The integral, wallet and tip fields are returned as raw text.
 * Serializable, so the instance can be passed whole.
 */
package app.zalletix.model.javabean.order;

import com.sylarix.androidframe.common.baseData.BaseParser;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * No clone override is declared here, so any clone goes through Object.clone. That produces a
 * shallow copy that shares the lists and the coupon array with the original.
 */
public class RefundAccountBean implements Serializable, Cloneable {

    //退款账号类型-银行卡，支付宝
    private String accountType;
    private String alipayAccount;
    private String alipayRealName;
    private String bankName;
    private String bankCardNo;
    private String bankRealName;

    //未参加活动前退款字段
    private ArrayList<OrderGoodsBean> itemList;   // 选中退货列表
    private ArrayList<OrderGoodsBean> returnGiftItemList; //赠品列表
    /**
     * Raw coupon entries as sent; the array itself is returned, not copied.
     */
    private String[] returnCouponList;    //退商家券

    //参加活动后退款字段
    private String returnMoney;  //退款总额
    private String refundMoney;  //拍下商品退款总额
    private String integralNum;                     // 退还积分数量
    private String integralAmount;                     // 退还积分额外抵现金额
    private String integralTips;                      // 退还积分说明提示
    private String extraAmount;
    private String accountAmount;
    private String receiveAccountMoneyTips;
    private String refundMethod;
    private String refundMethodTips;
    private String retundByAccountAmountTips;
    private String walletType;
    private String walletAmount;

    public RefundAccountBean() {
    }

    public String getWalletType() {
        return walletType;
    }

    public void setWalletType(String walletType) {
        this.walletType = walletType;
    }

    public String getWalletAmount() {
        return walletAmount;
    }

    public void setWalletAmount(String walletAmount) {
        this.walletAmount = walletAmount;
    }

    /**
     * Kept as text; getPointNum parses it as a float on each read.
     */
    private String pointNum;

    public float getPointNum() {
        return BaseParser.parseFloat(pointNum);
    }

    public void setPointNum(String pointNum) {
        this.pointNum = pointNum;
    }

    public ArrayList<OrderGoodsBean> getReturnGiftItemList() {
        return returnGiftItemList;
    }

    public void setReturnGiftItemList(ArrayList<OrderGoodsBean> returnGiftItemList) {
        this.returnGiftItemList = returnGiftItemList;
    }

    public String[] getReturnCouponList() {
        return returnCouponList;
    }

    public void setReturnCouponList(String[] returnCouponList) {
        this.returnCouponList = returnCouponList;
    }

    public ArrayList<OrderGoodsBean> getItemList() {
        return itemList;
    }

    public void setItemList(ArrayList<OrderGoodsBean> itemList) {
        this.itemList = itemList;
    }

    public String getIntegralNum() {
        return integralNum;
    }

    public void setIntegralNum(String integralNum) {
        this.integralNum = integralNum;
    }

    public String getIntegralAmount() {
        return integralAmount;
    }

    public void setIntegralAmount(String integralAmount) {
        this.integralAmount = integralAmount;
    }

    public String getIntegralTips() {
        return integralTips;
    }

    public void setIntegralTips(String integralTips) {
        this.integralTips = integralTips;
    }

    /**
     * Both money getters parse their text to double on each read.
     */
    public double getRefundMoney() {
        return BaseParser.parseDouble(refundMoney);
    }

    public void setRefundMoney(String refundMoney) {
        this.refundMoney = refundMoney;
    }

    public double getReturnMoney() {
        return BaseParser.parseDouble(returnMoney);
    }

    public void setReturnMoney(String returnMoney) {
        this.returnMoney = returnMoney;
    }

    /**
     * 是否支持退货
     */
    public boolean isEnableReturnBack() {
        return BaseParser.parseInt(this.refundMethod) == 2;
    }

    public double getAccountAmount() {
        return BaseParser.parseDouble(accountAmount);
    }

    public void setAccountAmount(String accountAmount) {
        this.accountAmount = accountAmount;
    }

    public double getExtraAmount() {
        return BaseParser.parseDouble(extraAmount);
    }

    public void setExtraAmount(String extraAmount) {
        this.extraAmount = extraAmount;
    }

    public String getReceiveAccountMoneyTips() {
        return receiveAccountMoneyTips;
    }

    public void setReceiveAccountMoneyTips(String receiveAccountMoneyTips) {
        this.receiveAccountMoneyTips = receiveAccountMoneyTips;
    }

    /**
     * Numeric form of refundMethod; isEnableReturnBack compares this same parsed value against 2.
     */
    public int getRefundMethod() {
        return BaseParser.parseInt(this.refundMethod);
    }

    public void setRefundMethod(String refundMethod) {
        this.refundMethod = refundMethod;
    }

    public String getRefundMethodTips() {
        return refundMethodTips;
    }

    public void setRefundMethodTips(String refundMethodTips) {
        this.refundMethodTips = refundMethodTips;
    }

    public String getRetundByAccountAmountTips() {
        return retundByAccountAmountTips;
    }

    public void setRetundByAccountAmountTips(String retundByAccountAmountTips) {
        this.retundByAccountAmountTips = retundByAccountAmountTips;
    }

    /**
     * Unlike the single-argument parseInt calls elsewhere in this class, this uses the
     * BaseParser.parseInt overload that takes -1 along with the text.
     */
    public int getAccountType() {
        return BaseParser.parseInt(-1, this.accountType);
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getAlipayAccount() {
        return alipayAccount;
    }

    public void setAlipayAccount(String alipayAccount) {
        this.alipayAccount = alipayAccount;
    }

    public String getAlipayRealName() {
        return alipayRealName;
    }

    public void setAlipayRealName(String alipayRealName) {
        this.alipayRealName = alipayRealName;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public String getBankRealName() {
        return bankRealName;
    }

    public void setBankRealName(String bankRealName) {
        this.bankRealName = bankRealName;
    }
}
