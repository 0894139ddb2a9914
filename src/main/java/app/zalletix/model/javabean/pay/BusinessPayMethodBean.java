/*
 * Carries the payment options a merchant allows for an order, with each option flag received as a
 * string. Most flags get a raw String getter plus a boolean isX reader that parses with
 * BaseParser.parseInt and compares to 1. Cross-border, account type, app type and deposit are
 * exposed only as the parsed int, so callers interpret those codes themselves. payMethods holds
 * PayMethodsBean entries whose type and enable are already primitive ints, so no parsing happens
 * there.
 */
package app.zalletix.model.javabean.pay;

import com.sylarix.androidframe.common.baseData.BaseParser;

import java.util.List;

public class BusinessPayMethodBean {

    /**
     * Each boolean reader in this class treats only a parsed value of 1 as enabled: "1" gives
     * true, while "0", "2" or any other parsed number gives false.
     */
    private String enableAlipay;
    private String enableWechatpay;
    private String enableAccountBalance;
    private String enableLakalaPay;
    /**
     * Read only as an int through getIsCrossBorderOrder, with no boolean helper, so the meaning of
     * each code stays with the caller.
     */
    private String isCrossBorderOrder;
    /**
     * Display text returned unchanged; no reader links it to the balance flag.
     */
    private String accountBalanceTips;
    private String businessAccountType;
    private String businessAppType;
    /**
     * Stored and returned as the same list reference, so edits made through getPayMethods change
     * this bean.
     */
    private List<PayMethodsBean> payMethods;
    private String enableOnlineBankPay;
    private String enableUnionPay;
    private String enableCashOnDelivery;
    private String isOpenAccountBalancePwdPay;
    /**
     * Like isCrossBorderOrder, only a parsed int reader exists for this deposit flag, while its
     * tip text below is returned raw.
     */
    private String isCanUseDeposit;
    private String canUseDepositTips;
    //是否开通免密支付
    private String isOpenNoPwdPay;
    //是否是买送活动订单
    private String isEnableDepositGuyGiftPacks;
    //买送提示语
    private String enableDepositGuyGiftPacksTips;

    /**
     * Returns the field itself, not a copy.
     */
    public List<PayMethodsBean> getPayMethods() {
        return payMethods;
    }

    public void setPayMethods(List<PayMethodsBean> payMethods) {
        this.payMethods = payMethods;
    }

    /**
     * Example: enableAlipay "1" parses to 1 and gives true; "0" gives false.
     */
    public boolean isEnableAlipay() {
        return BaseParser.parseInt(enableAlipay) == 1;
    }

    /**
     * Returns the text as received, without parsing, for callers that need the original value
     * rather than the 1-or-not result.
     */
    public String getEnableAlipay() {
        return enableAlipay;
    }

    public void setEnableAlipay(String enableAlipay) {
        this.enableAlipay = enableAlipay;
    }

    public boolean isEnableWechatpay() {
        return BaseParser.parseInt(enableWechatpay) == 1;
    }

    public String getEnableWechatpay() {
        return enableWechatpay;
    }

    public void setEnableWechatpay(String enableWechatpay) {
        this.enableWechatpay = enableWechatpay;
    }

    public boolean isEnableAccountBalance() {
        return BaseParser.parseInt(enableAccountBalance) == 1;
    }

    public String getEnableAccountBalance() {
        return enableAccountBalance;
    }

    public void setEnableAccountBalance(String enableAccountBalance) {
        this.enableAccountBalance = enableAccountBalance;
    }

    public boolean isEnableLakalaPay() {
        return BaseParser.parseInt(enableLakalaPay) == 1;
    }

    public String getEnableLakalaPay() {
        return enableLakalaPay;
    }

    public void setEnableLakalaPay(String enableLakalaPay) {
        this.enableLakalaPay = enableLakalaPay;
    }

    /**
     * Parses on every call and returns the number itself instead of a boolean, so a caller
     * comparing to 1 must do so explicitly.
     */
    public int getIsCrossBorderOrder() {
        return BaseParser.parseInt(isCrossBorderOrder);
    }

    public void setIsCrossBorderOrder(String isCrossBorderOrder) {
        this.isCrossBorderOrder = isCrossBorderOrder;
    }

    public String getAccountBalanceTips() {
        return accountBalanceTips;
    }

    public void setAccountBalanceTips(String accountBalanceTips) {
        this.accountBalanceTips = accountBalanceTips;
    }

    /**
     * Parsed int code; the class defines no named values for it.
     */
    public int getBusinessAccountType() {
        return BaseParser.parseInt(businessAccountType);
    }

    public void setBusinessAccountType(String businessAccountType) {
        this.businessAccountType = businessAccountType;
    }

    /**
     * Parsed int code, read the same way as the account type above.
     */
    public int getBusinessAppType() {
        return BaseParser.parseInt(businessAppType);
    }

    public void setBusinessAppType(String businessAppType) {
        this.businessAppType = businessAppType;
    }

    public boolean isEnableOnlineBankPay() {
        return BaseParser.parseInt(enableOnlineBankPay) == 1;
    }

    public String getEnableOnlineBankPay() {
        return enableOnlineBankPay;
    }

    public void setEnableOnlineBankPay(String enableOnlineBankPay) {
        this.enableOnlineBankPay = enableOnlineBankPay;
    }

    public boolean isEnableUnionPay() {
        return BaseParser.parseInt(enableUnionPay) == 1;
    }

    public String getEnableUnionPay() {
        return enableUnionPay;
    }

    public void setEnableUnionPay(String enableUnionPay) {
        this.enableUnionPay = enableUnionPay;
    }

    public boolean isEnableCashOnDelivery() {
        return BaseParser.parseInt(enableCashOnDelivery) == 1;
    }

    public String getEnableCashOnDelivery() {
        return enableCashOnDelivery;
    }

    public void setEnableCashOnDelivery(String enableCashOnDelivery) {
        this.enableCashOnDelivery = enableCashOnDelivery;
    }

    /**
     * The method shares its name with the field it reads, which Java allows. It parses that field
     * and returns true only for 1.
     */
    public boolean isOpenAccountBalancePwdPay() {
        return BaseParser.parseInt(isOpenAccountBalancePwdPay) == 1;
    }

    public String getIsOpenAccountBalancePwdPay() {
        return isOpenAccountBalancePwdPay;
    }

    public void setIsOpenAccountBalancePwdPay(String isOpenAccountBalancePwdPay) {
        this.isOpenAccountBalancePwdPay = isOpenAccountBalancePwdPay;
    }

    /**
     * Only reader for the deposit flag, returning the parsed int rather than a boolean.
     */
    public int getIsCanUseDeposit() {
        return BaseParser.parseInt(isCanUseDeposit);
    }

    public void setIsCanUseDeposit(String isCanUseDeposit) {
        this.isCanUseDeposit = isCanUseDeposit;
    }

    public String getCanUseDepositTips() {
        return canUseDepositTips;
    }

    public void setCanUseDepositTips(String canUseDepositTips) {
        this.canUseDepositTips = canUseDepositTips;
    }

    /**
     * Goes through getIsOpenNoPwdPay so the int reader and the boolean reader always agree on the
     * same parse.
     */
    public boolean isOpenNoPwdPay() {
        return getIsOpenNoPwdPay() == 1;
    }

    /**
     * Parses on each call; a stored "1" yields 1, which isOpenNoPwdPay turns into true.
     */
    public int getIsOpenNoPwdPay() {
        return BaseParser.parseInt(isOpenNoPwdPay);
    }

    public void setIsOpenNoPwdPay(String isOpenNoPwdPay) {
        this.isOpenNoPwdPay = isOpenNoPwdPay;
    }

    /**
     * Same 1-means-on rule as the other flags; the matching tip text is read separately through
     * getEnableDepositGuyGiftPacksTips.
     */
    public boolean isEnableDepositGuyGiftPacks() {
        return BaseParser.parseInt(isEnableDepositGuyGiftPacks) == 1;
    }

    public String getIsEnableDepositGuyGiftPacks() {
        return isEnableDepositGuyGiftPacks;
    }

    public void setIsEnableDepositGuyGiftPacks(String isEnableDepositGuyGiftPacks) {
        this.isEnableDepositGuyGiftPacks = isEnableDepositGuyGiftPacks;
    }

    public String getEnableDepositGuyGiftPacksTips() {
        return enableDepositGuyGiftPacksTips;
    }

    public void setEnableDepositGuyGiftPacksTips(String enableDepositGuyGiftPacksTips) {
        this.enableDepositGuyGiftPacksTips = enableDepositGuyGiftPacksTips;
    }

    /**
     * One entry of payMethods. type and enable are primitive ints that stay 0 when never set, and
     * payType is kept as text, so nothing in this entry is parsed.
     */
    public static class PayMethodsBean {

        private int type;
        private String payType;
        private int enable;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public int getEnable() {
            return enable;
        }

        public void setEnable(int enable) {
            this.enable = enable;
        }
    }
}
