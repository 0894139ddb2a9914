/*
 * Holds one customer's personal-centre data as a bean. It extends LitePal's DataSupport, so
 * instances can be saved and queried through LitePal, and it implements Serializable. Nearly every
 * value is set and stored as a String. Getters either return that String unchanged or convert it
 * on each call with BaseParser.parseInt or parseDouble. Some flags become booleans by comparing
 * the parsed value with 1. Nothing is cached and there is no required call order: a getter called
 * before its setter works on a null field, and the result then depends on BaseParser.
 */
package app.zalletix.model.javabean.customer;

import app.zalletix.model.javabean.homepage.MenuBeanForThirdPart;
import app.zalletix.view.homepage.customadapter.bean.BaseDataBean;

import com.sylarix.androidframe.common.baseData.BaseParser;

import java.io.Serializable;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * 个人中心信息
 */
public class NewCustomerMineInfoBean extends DataSupport implements Serializable {
    private String unEvaluationItemNum;//待评论商品数量
    /**
     * Returned unchanged by its getter, and not printed by toString.
     */
    private String accessOtherSystemPwd;
    private String equitySystemUrl;
    private String serviceManagerSystemUrl;
    private String isShowRenewSVIP;
    private String priceLabel;
    private String reduceMoneyLabel;
    private String renewSVIPPicUrl;
    private String reductMoney;
    private String isSVIP;
    private String sendCouponAmountTips;
    private String svipGiftTips;
    private String svipPrivilegeLabel;
    private String svipName;
    private String isHasBuyCard;
    private String svipOrderId;
    private String svipAdvertPicUrl;
    private String svipLabel;
    private String isOpenSVIPSend;
    private String sendCouponAmount;
    /**
     * Kept as text so getStoreIdStr can hand back exactly what was set, while getStoreId parses
     * it. For example, "007" stays "007" as text but reads as 7 through the int getter.
     */
    private String storeId;
    private String guiderId;
    private String backgroundPicUrl;
    private String guiderBack;
    private String guiderNick;
    private String guiderLogo;
    private String businessId;
    private String businessLogo;
    private String businessName;
    private String memberType;
    private String isOpenIncome;
    private String isOpenSendPoint;
    private String nickName;
    private String income;
    private String pointNum;
    private String downLoadPointNum;
    private String currentGrowthValue;
    private String totalGrowthValue;
    private String favorCount;
    private String logo;
    /**
     * Unlike the flag fields, these two are plain ints that are set and returned directly, with no
     * parsing. An unset value reads as Java's default 0.
     */
    private int isOpenCommission;
    private int isOpenCommissionApply;
    private String qrCodeUrl;
    private String currentVIPLevelRemark;
    private String currentVIPPriviledgeCount;
    private String orderCount;
    private String unReadSystemMsg;
    /**
     * Read two ways, and neither accessor uses this field's name: getIsOpenCustomerService returns
     * the raw text, and isOpenCustomerService returns a boolean.
     */
    private String isOpenService;
    private String currentVIPLevel;
    private String cashCouponNum;
    private String giftCouponNum;
    private String disCountCouponNum;
    private String welfareCouponNum;
    private String barCodeUrl;
    private String waitBuyerPayNum;
    private String waitSellerSendGoodsNum;
    private String waitBuyerConfirmGoodsNum;
    private String returnGoodsNum;
    private String isOpenBusinessActivity;
    private String isOpenWallet;    //是否开通钱包
    private String accountAmount;   //账户可用余额
    private String walletAmount;   //我的钱包金额
    /**
     * Stored as plain text and returned unchanged by getPwd; toString does not include it.
     */
    private String pwd; //支付密码
    /**
     * Returned by reference from getHomeDataList, so a caller that edits the list also edits this
     * bean's data.
     */
    private List<BaseDataBean> homeDataList;
    // 第三方功能配置列表
    private List<MenuBeanForThirdPart> thirdPartFeatureList;
    /**
     * The getter returns this field unchanged.
     */
    private String feeToBuyUrl;//第三方功能配置-》付费会员

    private String entryTips;//新用户引导

    /**
     * Exposed only as the parsed int, not as a boolean, so callers decide which values count as
     * shown.
     */
    private String isShowGuideEntry;

    public int getIsOpenCommission() {
        return isOpenCommission;
    }

    public void setIsOpenCommissionApply(int isOpenCommissionApply) {
        this.isOpenCommissionApply = isOpenCommissionApply;
    }

    public int getIsOpenCommissionApply() {
        return isOpenCommissionApply;
    }

    public void setIsOpenCommission(int isOpenCommission) {
        this.isOpenCommission = isOpenCommission;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getWalletAmount() {
        return walletAmount;
    }

    public void setWalletAmount(final String walletAmount) {
        this.walletAmount = walletAmount;
    }

    public String getFeeToBuyUrl() {
        return feeToBuyUrl;
    }

    public void setFeeToBuyUrl(String feeToBuyUrl) {
        this.feeToBuyUrl = feeToBuyUrl;
    }

    public String getAccessOtherSystemPwd() {
        return accessOtherSystemPwd;
    }

    public void setAccessOtherSystemPwd(final String accessOtherSystemPwd) {
        this.accessOtherSystemPwd = accessOtherSystemPwd;
    }

    public String getEquitySystemUrl() {
        return equitySystemUrl;
    }

    public void setEquitySystemUrl(final String equitySystemUrl) {
        this.equitySystemUrl = equitySystemUrl;
    }

    public String getServiceManagerSystemUrl() {
        return serviceManagerSystemUrl;
    }

    public void setServiceManagerSystemUrl(final String serviceManagerSystemUrl) {
        this.serviceManagerSystemUrl = serviceManagerSystemUrl;
    }

    public String getEntryTips() {
        return entryTips;
    }

    public void setEntryTips(String entryTips) {
        this.entryTips = entryTips;
    }

    /**
     * Yields true only when BaseParser.parseInt returns 1 for the stored text. So "1" gives true,
     * while "0", "2" or a non-numeric value give false unless the parser maps them to 1.
     */
    public boolean getIsShowRenewSVIP() {
        return BaseParser.parseInt(isShowRenewSVIP) == 1;
    }

    public void setIsShowRenewSVIP(final String isShowRenewSVIP) {
        this.isShowRenewSVIP = isShowRenewSVIP;
    }

    public String getPriceLabel() {
        return priceLabel;
    }

    public void setPriceLabel(final String priceLabel) {
        this.priceLabel = priceLabel;
    }

    public String getReduceMoneyLabel() {
        return reduceMoneyLabel;
    }

    public void setReduceMoneyLabel(final String reduceMoneyLabel) {
        this.reduceMoneyLabel = reduceMoneyLabel;
    }

    public String getRenewSVIPPicUrl() {
        return renewSVIPPicUrl;
    }

    public void setRenewSVIPPicUrl(final String renewSVIPPicUrl) {
        this.renewSVIPPicUrl = renewSVIPPicUrl;
    }

    public String getReductMoney() {
        return reductMoney;
    }

    public void setReductMoney(final String reductMoney) {
        this.reductMoney = reductMoney;
    }

    /**
     * Returns the parsed number itself rather than a boolean, so a caller comparing it with 1 gets
     * the same answer the boolean getters would give.
     */
    public int getIsShowGuideEntry() {
        return BaseParser.parseInt(isShowGuideEntry);
    }

    public void setIsShowGuideEntry(String isShowGuideEntry) {
        this.isShowGuideEntry = isShowGuideEntry;
    }

    /**
     * Also returns the parsed int, not a boolean; callers make their own test.
     */
    public int getIsHasBuyCard() {
        return BaseParser.parseInt(isHasBuyCard);
    }

    public void setIsHasBuyCard(final String isHasBuyCard) {
        this.isHasBuyCard = isHasBuyCard;
    }

    public String getSvipGiftTips() {
        return svipGiftTips;
    }

    public void setSvipGiftTips(final String svipGiftTips) {
        this.svipGiftTips = svipGiftTips;
    }

    public String getSvipPrivilegeLabel() {
        return svipPrivilegeLabel;
    }

    public void setSvipPrivilegeLabel(final String svipPrivilegeLabel) {
        this.svipPrivilegeLabel = svipPrivilegeLabel;
    }

    public String getSvipName() {
        return svipName;
    }

    public void setSvipName(final String svipName) {
        this.svipName = svipName;
    }

    public String getSvipOrderId() {
        return svipOrderId;
    }

    public void setSvipOrderId(String svipOrderId) {
        this.svipOrderId = svipOrderId;
    }

    /**
     * This field and the next two are declared after their accessors. Java allows this, and they
     * are plain text values like the fields above.
     */
    public String getCouponNum() {
        return couponNum;
    }

    public void setCouponNum(String couponNum) {
        this.couponNum = couponNum;
    }

    public String getCardNum() {
        return cardNum;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    public String getServiceNum() {
        return serviceNum;
    }

    public void setServiceNum(String serviceNum) {
        this.serviceNum = serviceNum;
    }

    private String couponNum;
    private String cardNum;
    private String serviceNum;

    public String getSendCouponAmountTips() {
        return sendCouponAmountTips;
    }

    public void setSendCouponAmountTips(final String sendCouponAmountTips) {
        this.sendCouponAmountTips = sendCouponAmountTips;
    }

    /**
     * The comparison gives a primitive boolean that is then boxed, so the returned Boolean is
     * never null even when isSVIP was never set. It is true only for a parsed value of 1.
     */
    public Boolean getIsSVIP() {
        return BaseParser.parseInt(isSVIP) == 1;
    }

    public void setIsSVIP(final String isSVIP) {
        this.isSVIP = isSVIP;
    }

    public String getSvipAdvertPicUrl() {
        return svipAdvertPicUrl;
    }

    public void setSvipAdvertPicUrl(final String svipAdvertPicUrl) {
        this.svipAdvertPicUrl = svipAdvertPicUrl;
    }

    public String getSvipLabel() {
        return svipLabel;
    }

    public void setSvipLabel(String svipLabel) {
        this.svipLabel = svipLabel;
    }

    /**
     * Same test as getIsSVIP: a boxed Boolean that is true only when the stored text parses to 1.
     */
    public Boolean getIsOpenSVIPSend() {
        return BaseParser.parseInt(isOpenSVIPSend) == 1;
    }

    public void setIsOpenSVIPSend(final String isOpenSVIPSend) {
        this.isOpenSVIPSend = isOpenSVIPSend;
    }

    public String getSendCouponAmount() {
        return sendCouponAmount;
    }

    public void setSendCouponAmount(String sendCouponAmount) {
        this.sendCouponAmount = sendCouponAmount;
    }

    /**
     * Returns the raw isOpenService text; isOpenCustomerService below reads the same field as a
     * boolean.
     */
    public String getIsOpenCustomerService() {
        return isOpenService;
    }

    public void setIsOpenCustomerService(String isOpenService) {
        this.isOpenService = isOpenService;
    }

    /**
     * Parsed on every call, so a value set as "4" reads back as 4.
     */
    public int getUnEvaluationItemNum() {
        return BaseParser.parseInt(unEvaluationItemNum);
    }

    public void setUnEvaluationItemNum(final String unEvaluationItemNum) {
        this.unEvaluationItemNum = unEvaluationItemNum;
    }

    /**
     * True only when the stored text parses to 1.
     */
    public boolean isOpenBusinessActivity() {
        return BaseParser.parseInt(isOpenBusinessActivity) == 1;
    }

    /**
     * Reads the same field as getIsOpenCustomerService, but as a flag that is true only for a
     * parsed value of 1.
     */
    public boolean isOpenCustomerService() {
        return BaseParser.parseInt(isOpenService) == 1;
    }

    public void setIsOpenBusinessActivity(String isOpenBusinessActivity) {
        this.isOpenBusinessActivity = isOpenBusinessActivity;
    }

    public String getBackgroundPicUrl() {
        return backgroundPicUrl;
    }

    public void setBackgroundPicUrl(String backgroundPicUrl) {
        this.backgroundPicUrl = backgroundPicUrl;
    }

    public String getGuiderBack() {
        return guiderBack;
    }

    public void setGuiderBack(String guiderBack) {
        this.guiderBack = guiderBack;
    }

    public String getGuiderLogo() {
        return guiderLogo;
    }

    public void setGuiderLogo(String guiderLogo) {
        this.guiderLogo = guiderLogo;
    }

    public String getGuiderNick() {
        return guiderNick;
    }

    public void setGuiderNick(String guiderNick) {
        this.guiderNick = guiderNick;
    }

    /**
     * Parses storeId on each call. Use getStoreIdStr when the exact text that was set is needed.
     */
    public int getStoreId() {
        return BaseParser.parseInt(storeId);
    }

    public String getStoreIdStr() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    /**
     * Same two views as storeId: a parsed int here, and the raw text from getGuiderIdStr.
     */
    public int getGuiderId() {
        return BaseParser.parseInt(guiderId);
    }

    public String getGuiderIdStr() {
        return guiderId;
    }

    public void setGuiderId(String guiderId) {
        this.guiderId = guiderId;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getBusinessLogo() {
        return businessLogo;
    }

    public void setBusinessLogo(String businessLogo) {
        this.businessLogo = businessLogo;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    /**
     * The four order-status counts are parsed on each call, so a value set as "3" reads back as 3.
     */
    public int getWaitBuyerPayNum() {
        return BaseParser.parseInt(waitBuyerPayNum);
    }

    public void setWaitBuyerPayNum(String waitBuyerPayNum) {
        this.waitBuyerPayNum = waitBuyerPayNum;
    }

    public int getWaitSellerSendGoodsNum() {
        return BaseParser.parseInt(waitSellerSendGoodsNum);
    }

    public void setWaitSellerSendGoodsNum(String waitSellerSendGoodsNum) {
        this.waitSellerSendGoodsNum = waitSellerSendGoodsNum;
    }

    public int getWaitBuyerConfirmGoodsNum() {
        return BaseParser.parseInt(waitBuyerConfirmGoodsNum);
    }

    public void setWaitBuyerConfirmGoodsNum(String waitBuyerConfirmGoodsNum) {
        this.waitBuyerConfirmGoodsNum = waitBuyerConfirmGoodsNum;
    }

    public int getReturnGoodsNum() {
        return BaseParser.parseInt(returnGoodsNum);
    }

    public void setReturnGoodsNum(String returnGoodsNum) {
        this.returnGoodsNum = returnGoodsNum;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getCurrentGrowthValue() {
        return currentGrowthValue;
    }

    public void setCurrentGrowthValue(String currentGrowthValue) {
        this.currentGrowthValue = currentGrowthValue;
    }

    public String getMemberType() {
        return memberType;
    }

    public void setMemberType(String memberType) {
        this.memberType = memberType;
    }

    public String getPointNum() {
        return pointNum;
    }

    public void setPointNum(String pointNum) {
        this.pointNum = pointNum;
    }

    /**
     * unUseCouponNum is declared just below its accessors and is passed through as text with no
     * parsing.
     */
    public String getUnUseCouponNum() {
        return unUseCouponNum;
    }

    public void setUnUseCouponNum(String unUseCouponNum) {
        this.unUseCouponNum = unUseCouponNum;
    }

    private String unUseCouponNum;

    public String getTotalGrowthValue() {
        return totalGrowthValue;
    }

    public void setTotalGrowthValue(String totalGrowthValue) {
        this.totalGrowthValue = totalGrowthValue;
    }

    /**
     * Returned as raw text, while the similar getIsOpenSendPoint returns a parsed int; callers
     * must treat the two differently.
     */
    public String getIsOpenIncome() {
        return isOpenIncome;
    }

    public void setIsOpenIncome(String isOpenIncome) {
        this.isOpenIncome = isOpenIncome;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * Parsed int, not a boolean; callers test the value themselves.
     */
    public int getIsOpenSendPoint() {
        return BaseParser.parseInt(isOpenSendPoint);
    }

    public void setIsOpenSendPoint(String isOpenSendPoint) {
        this.isOpenSendPoint = isOpenSendPoint;
    }

    public int getDownLoadPointNum() {
        return BaseParser.parseInt(downLoadPointNum);
    }

    public void setDownLoadPointNum(String downLoadPointNum) {
        this.downLoadPointNum = downLoadPointNum;
    }

    public int getFavorCount() {
        return BaseParser.parseInt(favorCount);
    }

    public void setFavorCount(String favorCount) {
        this.favorCount = favorCount;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }

    /**
     * The level remark and the privilege count are returned as text, while getCurrentVIPLevel
     * parses the level to an int.
     */
    public String getCurrentVIPLevelRemark() {
        return currentVIPLevelRemark;
    }

    public void setCurrentVIPLevelRemark(String currentVIPLevelRemark) {
        this.currentVIPLevelRemark = currentVIPLevelRemark;
    }

    public String getCurrentVIPPriviledgeCount() {
        return currentVIPPriviledgeCount;
    }

    public void setCurrentVIPPriviledgeCount(String currentVIPPriviledgeCount) {
        this.currentVIPPriviledgeCount = currentVIPPriviledgeCount;
    }

    public int getOrderCount() {
        return BaseParser.parseInt(orderCount);
    }

    public void setOrderCount(String orderCount) {
        this.orderCount = orderCount;
    }

    public int getUnReadSystemMsg() {
        return BaseParser.parseInt(unReadSystemMsg);
    }

    public void setUnReadSystemMsg(String unReadSystemMsg) {
        this.unReadSystemMsg = unReadSystemMsg;
    }

    /**
     * Parsed on each call; for example, a level set as "2" reads back as 2.
     */
    public int getCurrentVIPLevel() {
        return BaseParser.parseInt(currentVIPLevel);
    }

    public void setCurrentVIPLevel(String currentVIPLevel) {
        this.currentVIPLevel = currentVIPLevel;
    }

    public int getCashCouponNum() {
        return BaseParser.parseInt(cashCouponNum);
    }

    public void setCashCouponNum(String cashCouponNum) {
        this.cashCouponNum = cashCouponNum;
    }

    public int getGiftCouponNum() {
        return BaseParser.parseInt(giftCouponNum);
    }

    public void setGiftCouponNum(String giftCouponNum) {
        this.giftCouponNum = giftCouponNum;
    }

    public int getDisCountCouponNum() {
        return BaseParser.parseInt(disCountCouponNum);
    }

    public void setDisCountCouponNum(String disCountCouponNum) {
        this.disCountCouponNum = disCountCouponNum;
    }

    public int getWelfareCouponNum() {
        return BaseParser.parseInt(welfareCouponNum);
    }

    public void setWelfareCouponNum(String welfareCouponNum) {
        this.welfareCouponNum = welfareCouponNum;
    }

    public String getBarCodeUrl() {
        return barCodeUrl;
    }

    public void setBarCodeUrl(String barCodeUrl) {
        this.barCodeUrl = barCodeUrl;
    }

    /**
     * Parsed int rather than a boolean, while walletAmount is returned as raw text by
     * getWalletAmount.
     */
    public int getIsOpenWallet() {
        return BaseParser.parseInt(isOpenWallet);
    }

    public void setIsOpenWallet(String isOpenWallet) {
        this.isOpenWallet = isOpenWallet;
    }

    /**
     * Parsed with parseDouble on each call, so "12.50" reads back as 12.5 and the trailing zero is
     * lost. The result is a boxed Double.
     */
    public Double getAccountAmount() {
        return BaseParser.parseDouble(accountAmount);
    }

    public void setAccountAmount(String accountAmount) {
        this.accountAmount = accountAmount;
    }

    public List<BaseDataBean> getHomeDataList() {
        return homeDataList;
    }

    public void setHomeDataList(List<BaseDataBean> homeDataList) {
        this.homeDataList = homeDataList;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by a caller are visible through
     * this bean.
     */
    public List<MenuBeanForThirdPart> getThirdPartFeatureList() {
        return thirdPartFeatureList;
    }

    public void setThirdPartFeatureList(List<MenuBeanForThirdPart> thirdPartFeatureList) {
        this.thirdPartFeatureList = thirdPartFeatureList;
    }

    /**
     * Prints only the profile and counter fields listed here, as their raw stored text. The SVIP,
     * wallet, password, guider, business and list fields are not printed, and a new field appears
     * only if it is added here.
     */
    @Override
    public String toString() {
        return "NewCustomerMineInfoBean [" +
                "income=" + income +
                ", currentGrowthValue=" + currentGrowthValue +
                ", memberType=" + memberType +
                ", pointNum=" + pointNum +
                ", unUseCouponNum=" + unUseCouponNum +
                ", totalGrowthValue=" + totalGrowthValue +
                ", isOpenIncome=" + isOpenIncome +
                ", nickName=" + nickName +
                ", isOpenSendPoint=" + isOpenSendPoint +
                ", downLoadPointNum=" + downLoadPointNum +
                ", favorCount=" + favorCount +
                ", logo=" + logo +
                ", qrCodeUrl=" + qrCodeUrl +
                ", currentVIPLevelRemark=" + currentVIPLevelRemark +
                ", currentVIPPriviledgeCount=" + currentVIPPriviledgeCount +
                ", orderCount=" + orderCount +
                ", unReadSystemMsg=" + unReadSystemMsg +
                ", currentVIPLevel=" + currentVIPLevel +
                ", cashCouponNum=" + cashCouponNum +
                ", giftCouponNum=" + giftCouponNum +
                ", disCountCouponNum=" + disCountCouponNum +
                ", welfareCouponNum=" + welfareCouponNum +
                ", waitBuyerPayNum=" + waitBuyerPayNum +
                ", waitSellerSendGoodsNum=" + waitSellerSendGoodsNum +
                ", waitBuyerConfirmGoodsNum=" + waitBuyerConfirmGoodsNum +
                ", returnGoodsNum=" + returnGoodsNum +
                "]";
    }
}
