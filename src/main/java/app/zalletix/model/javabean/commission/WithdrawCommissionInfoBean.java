/*
 * Holds withdrawal settings: per-request limits, the withdrawable commission, a method code, tip
 * text, per-channel maxima and the account list. The three per-channel maxima are stored as
 * strings but read back as doubles, parsed on each getter call with Double.parseDouble. The other
 * amounts are stored as doubles directly. Because of that parsing, those three getters throw
 * NullPointerException if the field was never set and NumberFormatException for non-numeric text;
 * for example, "100.5" reads back as 100.5.
 */
package app.zalletix.model.javabean.commission;

import java.io.Serializable;
import java.util.List;

/**
 * 申请提现信息列表bean
 * **/
public class WithdrawCommissionInfoBean implements Serializable{
    /**
     * These per-request limits and the withdrawable amount are plain doubles, defaulting to 0.0
     * until set, and nothing here checks that min stays at or below max.
     */
    private double maxWithdrawAmount;//单次提现额度上限
    private double minWithdrawAmount;//单次提现额度下限
    private double enableWithdrawCommission;//可提现佣金
    /**
     * An int code whose meaning is not defined in this class.
     */
    private int withdrawMethod;//提现方式
    private String withdrawTips;//提现提示
    private String maxBankWithdrawAmount;//银行卡提现的最大金额
    private String maxWechatWithdrawAmount;//微信账户提现的最大金额
    private String maxGuideZfbMaxFetchPrice;//支付宝账户提现的最大金额
    private List<WithdrawMethodBean> withdrawMethodList;//提现的账号列表

    /**
     * Parses on every call with no caching; the setter accepts any string, so bad text only fails
     * when this getter runs.
     */
    public double getMaxGuideZfbMaxFetchPrice() {
        return Double.parseDouble(maxGuideZfbMaxFetchPrice);
    }

    public void setMaxGuideZfbMaxFetchPrice(String maxGuideZfbMaxFetchPrice) {
        this.maxGuideZfbMaxFetchPrice = maxGuideZfbMaxFetchPrice;
    }

    /**
     * Same string-to-double parsing as the other channel maxima, with the same exceptions on null
     * or non-numeric text.
     */
    public double getMaxWechatWithdrawAmount() {
        return Double.parseDouble(maxWechatWithdrawAmount);
    }

    public void setMaxWechatWithdrawAmount(String maxWechatWithdrawAmount) {
        this.maxWechatWithdrawAmount = maxWechatWithdrawAmount;
    }

    /**
     * The bank-card maximum follows the same parse-on-read rule, so values such as "5000" and
     * "5000.00" both read back as 5000.0.
     */
    public double getMaxBankWithdrawAmount() {
        return Double.parseDouble(maxBankWithdrawAmount);
    }

    public void setMaxBankWithdrawAmount(String maxBankWithdrawAmount) {
        this.maxBankWithdrawAmount = maxBankWithdrawAmount;
    }

    public double getEnableWithdrawCommission() {
        return enableWithdrawCommission;
    }

    public void setEnableWithdrawCommission(double enableWithdrawCommission) {
        this.enableWithdrawCommission = enableWithdrawCommission;
    }

    public int getWithdrawMethod() {
        return withdrawMethod;
    }

    public void setWithdrawMethod(int withdrawMethod) {
        this.withdrawMethod = withdrawMethod;
    }

    public double getMaxWithdrawAmount() {
        return maxWithdrawAmount;
    }

    public void setMaxWithdrawAmount(double maxWithdrawAmount) {
        this.maxWithdrawAmount = maxWithdrawAmount;
    }

    public double getMinWithdrawAmount() {
        return minWithdrawAmount;
    }

    public void setMinWithdrawAmount(double minWithdrawAmount) {
        this.minWithdrawAmount = minWithdrawAmount;
    }

    public String getWithdrawTips() {
        return withdrawTips;
    }

    public void setWithdrawTips(String withdrawTips) {
        this.withdrawTips = withdrawTips;
    }

    /**
     * Returns the stored list itself, null until set; callers that change it change this bean's
     * list.
     */
    public List<WithdrawMethodBean> getWithdrawMethodList() {
        return withdrawMethodList;
    }

    public void setWithdrawMethodList(List<WithdrawMethodBean> withdrawMethodList) {
        this.withdrawMethodList = withdrawMethodList;
    }
}
