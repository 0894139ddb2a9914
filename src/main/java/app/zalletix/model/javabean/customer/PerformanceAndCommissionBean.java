/*
 * Holds a customer's commission, withdrawal and sales-performance figures as a Serializable data
 * bean. Amounts, counts and flags mostly arrive as strings, and each setter stores its value
 * unchanged. The numeric getters convert that text on every read through BaseParser.parseDouble or
 * BaseParser.parseInt, so callers get a double or int while the stored text stays as it was set.
 * Tip texts, the service charge total and the binding and withdraw flags are returned exactly as
 * stored. No getter reads another field, so setters and getters may be called in any order.
 */
package app.zalletix.model.javabean.customer;

import com.sylarix.androidframe.common.baseData.BaseParser;

import java.io.Serializable;

/**
 * Every field is a String or an int, so Java serialization of this bean writes all of them without
 * needing any other type to be Serializable.
 */
public class PerformanceAndCommissionBean implements Serializable {

    private String bdTips;
    /**
     * The four amounts in this declaration are turned into doubles only inside their getters. The
     * two tip strings declared with them are handed back as stored.
     */
    private String totalCommission,receivedCommission,notReceivedCommission,
            enableWithdrawCommission,enableWithdrawCommissionTips,withdrawLimitTips;
    /**
     * The withdraw limits are kept as text and parsed in getMinWithdrawAmount and
     * getMaxWithdrawAmount, so a caller checking an amount against them compares doubles.
     */
    private String minWithdrawAmount,maxWithdrawAmount;
    private String  frozenWithdrawCommission;
    private String frozenWithdrawCommissionTips;
    /**
     * Set as a string but read back as an int through getIsOpenOutlineCommission, so the setter
     * and getter types differ.
     */
    private String isOpenOutlineCommission;
    private String serverCommissionTips, spreadCommissionTips, commissionCalculateTips;
    /**
     * This is the only String field given an initial value. Its getter returns the empty string
     * rather than null until setRechargeCommissionWithdrawTips replaces it.
     */
    private String rechargeCommissionWithdrawTips = "";
    /**
     * Plain int, stored and returned without parsing, unlike the string-backed flags further down.
     */
    private int withdrawMethod;//提现方式，1为银行卡，2为支付宝，3为微信
    /**
     * Java gives unset int fields 0, so each of these reads as the unbound value until its setter
     * is called.
     */
    private int isBindBank,isBindAlipay,isBindWechatInfo;//是否绑定银行卡或支付宝，1为已绑定，0为未绑定
    /**
     * These also start at 0, which is the disallowed value, until a setter runs.
     */
    private int isEnableBankWithdraw,isEnableAlipaytWithdraw,isEnableWechatWithdraw;// 是否允许银行卡或支付包提现，1为允许，0为不允许
    /**
     * Parsed to a double in getTotalWithdrawCommission.
     */
    private String totalWithdrawCommission;//累计返利金额
    
    private String oldPublicAccountCommission;//原公众号提成金额
    private String cumulativeCommission;//累计提成

    /**
     * All five are parsed on read: ranking becomes an int and the other four become doubles.
     */
    private String daySale, monthSale, ranking, totalExcitationValue, nextLevelExcitaion;//日业绩；月业绩；排名；总激励值；进入下一级已用业绩；
    /**
     * Both level values are parsed to ints, so getCurrentLevelValue can be compared with
     * getMaxVIPLevel numerically.
     */
    private String currentLevelValue; private String maxVIPLevel;//当前等级和当前总等级
    /**
     * These three flags are held as strings but returned as ints by their getters, so callers
     * compare numbers rather than text.
     */
    private String isSelfOrderTrade, isSelfTradeCommission, isTaoTradeCommission;
    private String isCommission;//能否计提成
    /**
     * Unlike the other amounts, this total is never parsed, and its getter returns the raw text.
     */
    private String totalWithdrawalServiceCharge;//佣金总手续费
    private String businessWithdrawCommissionTips;//商家账户分业务提成提现提示
    private String withdrawCommissionTips;//提现提成提示
    /**
     * getIsOpenExcitation turns this into an int.
     */
    private String isOpenExcitation;//是否开启循环激励的标志

    public String getBdTips() {
        return bdTips;
    }

    public void setBdTips(String bdTips) {
        this.bdTips = bdTips;
    }

    public String getCumulativeCommission() {
        return cumulativeCommission;
    }

    public void setCumulativeCommission(String cumulativeCommission) {
        this.cumulativeCommission = cumulativeCommission;
    }

    public String getOldPublicAccountCommission() {
        return oldPublicAccountCommission;
    }

    public void setOldPublicAccountCommission(String oldPublicAccountCommission) {
        this.oldPublicAccountCommission = oldPublicAccountCommission;
    }

    public String getRechargeCommissionWithdrawTips() {
        return rechargeCommissionWithdrawTips;
    }

    public void setRechargeCommissionWithdrawTips(String rechargeCommissionWithdrawTips) {
        this.rechargeCommissionWithdrawTips = rechargeCommissionWithdrawTips;
    }

    public int getWithdrawMethod() {
        return withdrawMethod;
    }

    public void setWithdrawMethod(int withdrawMethod) {
        this.withdrawMethod = withdrawMethod;
    }

    public int getIsBindBank() {
        return isBindBank;
    }

    public void setIsBindBank(int isBindBank) {
        this.isBindBank = isBindBank;
    }

    public int getIsBindAlipay() {
        return isBindAlipay;
    }

    public void setIsBindAlipay(int isBindAlipay) {
        this.isBindAlipay = isBindAlipay;
    }

    public int getIsEnableBankWithdraw() {
        return isEnableBankWithdraw;
    }

    public void setIsEnableBankWithdraw(int isEnableBankWithdraw) {
        this.isEnableBankWithdraw = isEnableBankWithdraw;
    }

    public int getIsEnableWechatWithdraw() {
        return isEnableWechatWithdraw;
    }

    public void setIsEnableWechatWithdraw(int isEnableWechatWithdraw) {
        this.isEnableWechatWithdraw = isEnableWechatWithdraw;
    }

    public int getIsEnableAlipaytWithdraw() {
        return isEnableAlipaytWithdraw;
    }

    public void setIsEnableAlipaytWithdraw(int isEnableAlipaytWithdraw) {
        this.isEnableAlipaytWithdraw = isEnableAlipaytWithdraw;
    }

    public int getIsBindWechatInfo() {
        return isBindWechatInfo;
    }

    public void setIsBindWechatInfo(int isBindWechatInfo) {
        this.isBindWechatInfo = isBindWechatInfo;
    }

    public String getServerCommissionTips() {
        return serverCommissionTips;
    }

    public void setServerCommissionTips(String serverCommissionTips) {
        this.serverCommissionTips = serverCommissionTips;
    }

    public String getSpreadCommissionTips() {
        return spreadCommissionTips;
    }

    public void setSpreadCommissionTips(String spreadCommissionTips) {
        this.spreadCommissionTips = spreadCommissionTips;
    }

    public String getCommissionCalculateTips() {
        return commissionCalculateTips;
    }

    public void setCommissionCalculateTips(String commissionCalculateTips) {
        this.commissionCalculateTips = commissionCalculateTips;
    }

    /**
     * Parses on each call and caches nothing, so the result always reflects the string most
     * recently passed to setIsOpenOutlineCommission.
     */
    public int getIsOpenOutlineCommission() {
        return BaseParser.parseInt(isOpenOutlineCommission);
    }

    public void setIsOpenOutlineCommission(String isOpenOutlineCommission) {
        this.isOpenOutlineCommission = isOpenOutlineCommission;
    }

    public String getEnableWithdrawCommissionTips() {
        return enableWithdrawCommissionTips;
    }

    public void setEnableWithdrawCommissionTips(String enableWithdrawCommissionTips) {
        this.enableWithdrawCommissionTips = enableWithdrawCommissionTips;
    }

    public String getWithdrawCommissionTips() {
        return withdrawCommissionTips;
    }

    public String getWithdrawLimitTips() {
        return withdrawLimitTips;
    }

    public String getBusinessWithdrawCommissionTips() {
        return businessWithdrawCommissionTips;
    }

    public void setBusinessWithdrawCommissionTips(String businessWithdrawCommissionTips) {
        this.businessWithdrawCommissionTips = businessWithdrawCommissionTips;
    }

    public void setWithdrawLimitTips(String withdrawLimitTips) {
        this.withdrawLimitTips = withdrawLimitTips;
    }

    /**
     * Parses on each call, so a later setMinWithdrawAmount call changes what the next read
     * returns.
     */
    public double getMinWithdrawAmount() {
        return BaseParser.parseDouble(minWithdrawAmount);
    }

    public void setMinWithdrawAmount(String minWithdrawAmount) {
        this.minWithdrawAmount = minWithdrawAmount;
    }

    public double getMaxWithdrawAmount() {
        return BaseParser.parseDouble(maxWithdrawAmount);
    }

    public void setMaxWithdrawAmount(String maxWithdrawAmount) {
        this.maxWithdrawAmount = maxWithdrawAmount;
    }

    public void setWithdrawCommissionTips(String withdrawCommissionTips) {
        this.withdrawCommissionTips = withdrawCommissionTips;
    }

    public String getFrozenWithdrawCommissionTips() {
        return frozenWithdrawCommissionTips;
    }

    public void setFrozenWithdrawCommissionTips(String frozenWithdrawCommissionTips) {
        this.frozenWithdrawCommissionTips = frozenWithdrawCommissionTips;
    }

    /**
     * The daily and monthly sale figures are parsed to doubles on each read. The stored strings
     * stay as they were set.
     */
    public double getDaySale() {
        return BaseParser.parseDouble(daySale);
    }

    public void setDaySale(String daySale) {
        this.daySale = daySale;
    }

    public double getMonthSale() {
        return BaseParser.parseDouble(monthSale);
    }

    public void setMonthSale(String monthSale) {
        this.monthSale = monthSale;
    }

    /**
     * The ranking is parsed as an int rather than a double, unlike the sale and excitation values
     * beside it.
     */
    public int getRanking() {
        return BaseParser.parseInt(ranking);
    }

    public void setRanking(String ranking) {
        this.ranking = ranking;
    }

    public double getTotalExcitationValue() {
        return BaseParser.parseDouble(totalExcitationValue);
    }

    public void setTotalExcitationValue(String totalExcitationValue) {
        this.totalExcitationValue = totalExcitationValue;
    }

    /**
     * Reads nextLevelExcitaion under that spelling; the setter below uses the same name.
     */
    public double getNextLevelExcitaion() {
        return BaseParser.parseDouble(nextLevelExcitaion);
    }

    public void setNextLevelExcitaion(String nextLevelExcitaion) {
        this.nextLevelExcitaion = nextLevelExcitaion;
    }

    public int getCurrentLevelValue() {
        return BaseParser.parseInt(currentLevelValue);
    }

    public void setCurrentLevelValue(String currentLevelValue) {
        this.currentLevelValue = currentLevelValue;
    }

    public int getMaxVIPLevel() {
        return BaseParser.parseInt(maxVIPLevel);
    }

    public void setMaxVIPLevel(String maxVIPLevel) {
        this.maxVIPLevel = maxVIPLevel;
    }

    /**
     * The commission totals from here to getFrozenWithdrawCommission all follow one pattern: each
     * getter parses its own stored string to a double.
     */
    public double getTotalCommission() {
        return BaseParser.parseDouble(totalCommission);
    }

    public void setTotalCommission(String totalCommission) {
        this.totalCommission = totalCommission;
    }

    public double getReceivedCommission() {
        return BaseParser.parseDouble(receivedCommission);
    }

    public void setReceivedCommission(String receivedCommission) {
        this.receivedCommission = receivedCommission;
    }

    public double getNotReceivedCommission() {
        return BaseParser.parseDouble(notReceivedCommission);
    }

    public void setNotReceivedCommission(String notReceivedCommission) {
        this.notReceivedCommission = notReceivedCommission;
    }

    public double getEnableWithdrawCommission() {
        return BaseParser.parseDouble(enableWithdrawCommission);
    }

    public void setEnableWithdrawCommission(String enableWithdrawCommission) {
        this.enableWithdrawCommission = enableWithdrawCommission;
    }

    public double getTotalWithdrawCommission() {
        return BaseParser.parseDouble(totalWithdrawCommission);
    }

    public void setTotalWithdrawCommission(String totalWithdrawCommission) {
        this.totalWithdrawCommission = totalWithdrawCommission;
    }

    public double getFrozenWithdrawCommission() {
        return BaseParser.parseDouble(frozenWithdrawCommission);
    }

    public void setFrozenWithdrawCommission(String frozenWithdrawCommission) {
        this.frozenWithdrawCommission = frozenWithdrawCommission;
    }

    public int getIsOpenExcitation() {
        return BaseParser.parseInt(isOpenExcitation);
    }

    public void setIsOpenExcitation(String isOpenExcitation) {
        this.isOpenExcitation = isOpenExcitation;
    }

    public int getIsSelfOrderTrade() {
        return BaseParser.parseInt(isSelfOrderTrade);
    }

    public void setIsSelfOrderTrade(String isSelfOrderTrade) {
        this.isSelfOrderTrade = isSelfOrderTrade;
    }

    public int getIsCommission() {
        return BaseParser.parseInt(isCommission);
    }

    public void setIsCommission(String isCommission) {
        this.isCommission = isCommission;
    }

    public int getIsSelfTradeCommission() {
        return BaseParser.parseInt(isSelfTradeCommission);
    }

    public void setIsSelfTradeCommission(String isSelfTradeCommission) {
        this.isSelfTradeCommission = isSelfTradeCommission;
    }

    public int getIsTaoTradeCommission() {
        return BaseParser.parseInt(isTaoTradeCommission);
    }

    public void setIsTaoTradeCommission(String isTaoTradeCommission) {
        this.isTaoTradeCommission = isTaoTradeCommission;
    }

    /**
     * Returns the stored text unparsed; any arithmetic on it has to parse the string first.
     */
    public String getTotalWithdrawalServiceCharge() {
        return totalWithdrawalServiceCharge;
    }

    public void setTotalWithdrawalServiceCharge(String totalWithdrawalServiceCharge) {
        this.totalWithdrawalServiceCharge = totalWithdrawalServiceCharge;
    }
}
