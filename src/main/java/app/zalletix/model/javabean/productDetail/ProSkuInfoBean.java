/*
 * Holds what the product-detail screen knows about one SKU choice: title and prices, stock and
 * delivery details, purchase limits, promotion, bargain and points data, plus arrays that map spec
 * properties to single SKUs. Most numbers stay as the Strings received; only getExchangePoint and
 * getMinItemBuyNum convert text to int, through BaseParser.parseInt. Extending LitePal's
 * DataSupport lets instances be saved to and loaded from the local database. Serializable lets
 * them pass whole between components, which requires every referenced nested bean to be
 * serializable too. Field declarations are scattered among the methods; Java allows this and it
 * changes nothing about how they are read.
 */
package app.zalletix.model.javabean.productDetail;

import com.sylarix.androidframe.common.baseData.BaseParser;

import java.io.Serializable;
import java.util.List;

import org.litepal.crud.DataSupport;

public class ProSkuInfoBean extends DataSupport implements Serializable {

    /**
     * "title": "苹果（越南）",
     * "processingTitle": "苹果1-2个，生果1-2个，切盒1盒",
     * "processingList": [
     * {
     * "title": "处理方式1"
     * },
     * ],
     * "price": "155",
     * "svipLabel": "会员再享9.5折",
     * "svipSummary": "9.5折受限于会员等级或会员规则设置，且不能与优惠同享",
     * "stockTypeName": "全国上海发货",
     * "groupPrice": "155",
     * "minItemBuyNum": "1",
     * "isPreSale": 0,
     * "itemStatus": 22,
     * "storeCount": 19
     */

    private String title; //商品标题
    /**
     * levelName and picUrl are passed through unchanged; no getter here formats or validates them.
     */
    private String levelName;
    private String picUrl;
    private String svipSummary;

    /**
     * svipPrice and isSVIP are both Strings, so a membership check has to compare text rather than
     * an int.
     */
    private String svipPrice;

    private String isSVIP;

    /**
     * Kept as text and converted only inside getExchangePoint, so the parse runs on every read
     * instead of once when the bean is filled.
     */
    private String exchangePoint;

    /**
     * vipPrice is declared below its accessors; it reads as null until setVipPrice or the loader
     * assigns it.
     */
    public String getVipPrice() {
        return vipPrice;
    }

    public void setVipPrice(String vipPrice) {
        this.vipPrice = vipPrice;
    }

    private String vipPrice;

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    /**
     * The only field with an initializer: an object built through the constructor returns an empty
     * string rather than null from getMemberPrice when no member price is assigned.
     */
    private String memberPrice = "";
    /**
     * theNextDayStockCount and otherStockCount are two separate stock figures held as text;
     * nothing here adds them together or compares them with storeCount.
     */
    private String theNextDayStockCount;//次日达库存
    private String otherStockCount;//入库库存
    /**
     * groupPrice and price are both text, so any comparison or discount calculation needs parsing
     * first; the sample gives the same figure for both.
     */
    private String groupPrice;//秒杀价格
    private String price;//商品原价
    private String minItemBuyNum;//最小购买限制
    private String stockTypeName;//发货地
    private String groupActivityId;//团购id
    private String maxCrossBorderProductAmount;//跨境商品限额提醒
    private String stockName;//售卖门店

    private String regionCode;//区域编码
    private String pointsExchaneTips;//规格提示
    private String stockRightsTips;//库存权益提示 （VIP、售后服务）
    /**
     * point is a plain int, unlike exchangePoint, which stays text until its getter converts it.
     */
    private int point;//获得积分数
    private String pointsExchangeId;//成长值兑换Id

    /**
     * promotionBuyItemNum and promotionEnableBuyItemNum are text counts; nothing here checks them
     * against limitQuantity or promotionLimitQuantity.
     */
    private String promotionBuyItemNum;//角标数
    private String promotionEnableBuyItemNum;//商品限购数
    /**
     * stockType and businessType are plain ints; the class keeps any value, including one outside
     * the codes listed beside stockType.
     */
    private int stockType;    //业务类型 0 正常配送，1，次日达，2全国配送，3混合模式 4 到店自提
    private int businessType;//businessType 控制提货方式展示

    private String localItemId;
    private String nextDayAddress;

    /**
     * shoppingCartNum and buyItemNum carry the same description but are separate fields; setting
     * one leaves the other unchanged.
     */
    private int shoppingCartNum;//购物车数量
    /**
     * limitQuantity is an int while promotionLimitQuantity is text, so the two limits have to be
     * read in different ways.
     */
    private int limitQuantity;//限购数量
    private int isPreSale;
    private int isPromotion;//是否参与活动
    private String promotionLimitQuantity;//活动限购数量
    private String promotionLimitQuantityTips;//活动限购提示
    /**
     * itemStatus is stored as given, and a code outside the listed set is not rejected; the
     * sample's 22 passes through untouched.
     */
    private int itemStatus;//商品状态:18-已上架 19-待售 20-爆款预约 21-下架 22-已售完
    private int groupLimitQuantity;//秒杀总库存
    private int buyItemNum;//购物车数量
    private int isCrossBorderProduct;//是否是跨境商品规格(0 不是,1是)


    /**
     * groupBuyItemNum and the bargain fields below are all text, including prices, times and
     * counts, and none of them is parsed or validated by this class.
     */
    private String groupBuyItemNum;//可购买数量
    private String bargainId;//随机值(32位
    private String bargainDetailId;//砍价总Id
    private String bargainType;//砍价活动类型：0：新用户砍价，1：老用户砍价
    private String customerNum;//客户数量
    private String customerNumTips;//文字提示
    private String bargainEndTime;//砍价结束时间
    private String bargainPrice;//砍价成功价
    private String bottomPriceLabel;//底价
    private String bargainLimitTime;//砍价限定时间
    private String bargainLimitNum;//砍价限定人数

    /**
     * These three arrays are public and also have getters, so any code can replace or edit them
     * directly; a missing array reads as null, not as an empty array.
     */
    public ProSkuPropsBean[] skuProps;//规格商品对应的Props
    public ProPpathIdMapBean[] ppathIdMap;//规格ppathidname
    public ProSkuItemInfoBean[] itemInfoList;//对应skuId单个规格数据
    /**
     * Each element is a ProProcessingBean; the sample shows entries with only a title.
     */
    private List<ProProcessingBean> processingList;

    /**
     * Public like the arrays above, so it can be reassigned without going through
     * setDeliveryTypeList, and it stays null when no list is supplied.
     */
    public List<DeliveryTypeBean> deliveryTypeList;//配送方式列表 1 到店自提，0 同城配送，2 快递

    /**
     * Returns the stored array itself, not a copy, so edits the caller makes to its elements show
     * up in this bean.
     */
    public ProSkuPropsBean[] getSkuProps() {
        return skuProps;
    }

    public void setSkuProps(ProSkuPropsBean[] skuProps) {
        this.skuProps = skuProps;
    }

    public ProPpathIdMapBean[] getPpathIdMap() {
        return ppathIdMap;
    }

    public void setPpathIdMap(ProPpathIdMapBean[] ppathIdMap) {
        this.ppathIdMap = ppathIdMap;
    }

    public ProSkuItemInfoBean[] getItemInfoList() {
        return itemInfoList;
    }

    public void setItemInfoList(ProSkuItemInfoBean[] itemInfoList) {
        this.itemInfoList = itemInfoList;
    }

    public String getPromotionBuyItemNum() {
        return promotionBuyItemNum;
    }

    public void setPromotionBuyItemNum(String promotionBuyItemNum) {
        this.promotionBuyItemNum = promotionBuyItemNum;
    }

    public String getPromotionEnableBuyItemNum() {
        return promotionEnableBuyItemNum;
    }

    public void setPromotionEnableBuyItemNum(String promotionEnableBuyItemNum) {
        this.promotionEnableBuyItemNum = promotionEnableBuyItemNum;
    }

    /**
     * Each call hands 0 and the stored text to BaseParser.parseInt and returns the result; the
     * String field itself is never replaced by the parsed number.
     */
    public int getExchangePoint() {
        return BaseParser.parseInt(0, exchangePoint);
    }

    public void setExchangePoint(String exchangePoint) {
        this.exchangePoint = exchangePoint;
    }

    public String getTheNextDayStockCount() {
        return theNextDayStockCount;
    }

    public void setTheNextDayStockCount(String theNextDayStockCount) {
        this.theNextDayStockCount = theNextDayStockCount;
    }

    public String getOtherStockCount() {
        return otherStockCount;
    }

    public void setOtherStockCount(String otherStockCount) {
        this.otherStockCount = otherStockCount;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public int getStockType() {
        return stockType;
    }

    public void setStockType(int stockType) {
        this.stockType = stockType;
    }

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public String getLocalItemId() {
        return localItemId;
    }

    public void setLocalItemId(String localItemId) {
        this.localItemId = localItemId;
    }

    public List<DeliveryTypeBean> getDeliveryTypeList() {
        return deliveryTypeList;
    }

    public void setDeliveryTypeList(List<DeliveryTypeBean> deliveryTypeList) {
        this.deliveryTypeList = deliveryTypeList;
    }

    public String getNextDayAddress() {
        return nextDayAddress;
    }

    public void setNextDayAddress(String nextDayAddress) {
        this.nextDayAddress = nextDayAddress;
    }

    public String getPromotionLimitQuantity() {
        return promotionLimitQuantity;
    }

    public void setPromotionLimitQuantity(String promotionLimitQuantity) {
        this.promotionLimitQuantity = promotionLimitQuantity;
    }

    public String getPromotionLimitQuantityTips() {
        return promotionLimitQuantityTips;
    }

    public void setPromotionLimitQuantityTips(String promotionLimitQuantityTips) {
        this.promotionLimitQuantityTips = promotionLimitQuantityTips;
    }

    public int getItemStatus() {
        return itemStatus;
    }

    public void setItemStatus(int itemStatus) {
        this.itemStatus = itemStatus;
    }

    public int getGroupLimitQuantity() {
        return groupLimitQuantity;
    }

    public void setGroupLimitQuantity(int groupLimitQuantity) {
        this.groupLimitQuantity = groupLimitQuantity;
    }

    public int getShoppingCartNum() {
        return shoppingCartNum;
    }

    public void setShoppingCartNum(int shoppingCartNum) {
        this.shoppingCartNum = shoppingCartNum;
    }

    public int getBuyItemNum() {
        return buyItemNum;
    }

    public void setBuyItemNum(int buyItemNum) {
        this.buyItemNum = buyItemNum;
    }

    /**
     * Converts the same way as getExchangePoint: setMinItemBuyNum stores text and this getter
     * passes it with 0 to BaseParser.parseInt on every call.
     */
    public int getMinItemBuyNum() {
        return BaseParser.parseInt(0, minItemBuyNum);
    }

    public void setMinItemBuyNum(String minItemBuyNum) {
        this.minItemBuyNum = minItemBuyNum;
    }

    public int getLimitQuantity() {
        return limitQuantity;
    }

    public void setLimitQuantity(int limitQuantity) {
        this.limitQuantity = limitQuantity;
    }

    public int getIsPromotion() {
        return isPromotion;
    }

    public void setIsPromotion(int isPromotion) {
        this.isPromotion = isPromotion;
    }

    public String getStockTypeName() {
        return stockTypeName;
    }

    public void setStockTypeName(String stockTypeName) {
        this.stockTypeName = stockTypeName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    /**
     * java.lang.String is written out in full here, but it is the same type as the plain String
     * used elsewhere.
     */
    public java.lang.String getMemberPrice() {
        return memberPrice;
    }

    public void setMemberPrice(java.lang.String memberPrice) {
        this.memberPrice = memberPrice;
    }

    public String getGroupPrice() {
        return groupPrice;
    }

    public void setGroupPrice(String groupPrice) {
        this.groupPrice = groupPrice;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * storeCount is an int declared near the end of the class, unlike the text stock counts above;
     * the sample gives 19.
     */
    public int getStoreCount() {
        return storeCount;
    }

    public void setStoreCount(int storeCount) {
        this.storeCount = storeCount;
    }

    public int getIsPreSale() {
        return isPreSale;
    }

    public void setIsPreSale(int isPreSale) {
        this.isPreSale = isPreSale;
    }

    public String getGroupActivityId() {
        return groupActivityId;
    }

    public void setGroupActivityId(String groupActivityId) {
        this.groupActivityId = groupActivityId;
    }

    public String getMaxCrossBorderProductAmount() {
        return maxCrossBorderProductAmount;
    }

    public void setMaxCrossBorderProductAmount(String maxCrossBorderProductAmount) {
        this.maxCrossBorderProductAmount = maxCrossBorderProductAmount;
    }

    public int getIsCrossBorderProduct() {
        return isCrossBorderProduct;
    }

    public void setIsCrossBorderProduct(int isCrossBorderProduct) {
        this.isCrossBorderProduct = isCrossBorderProduct;
    }

    public String getStockName() {
        return stockName;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public String getSvipPrice() {
        return svipPrice;
    }

    public void setSvipPrice(String svipPrice) {
        this.svipPrice = svipPrice;
    }

    public String getIsSVIP() {
        return isSVIP;
    }

    public void setIsSVIP(String isSVIP) {
        this.isSVIP = isSVIP;
    }

    public String getSvipLabel() {
        return svipLabel;
    }

    public void setSvipLabel(String svipLabel) {
        this.svipLabel = svipLabel;
    }

    public String getSvipSummary() {
        return svipSummary;
    }

    public void setSvipSummary(String svipSummary) {
        this.svipSummary = svipSummary;
    }

    public String getProcessingTitle() {
        return processingTitle;
    }

    public void setProcessingTitle(String processingTitle) {
        this.processingTitle = processingTitle;
    }

    public List<ProProcessingBean> getProcessingList() {
        return processingList;
    }

    public void setProcessingList(List<ProProcessingBean> processingList) {
        this.processingList = processingList;
    }

    /**
     * svipLabel, processingTitle and storeCount are declared after their accessors; they have no
     * initializer, so they start as null, null and 0.
     */
    private String svipLabel;//会员标签
    private String processingTitle;//预处理
    private int storeCount;


    public String getBargainId() {
        return bargainId;
    }

    public void setBargainId(String bargainId) {
        this.bargainId = bargainId;
    }

    public String getBargainDetailId() {
        return bargainDetailId;
    }

    public void setBargainDetailId(String bargainDetailId) {
        this.bargainDetailId = bargainDetailId;
    }

    public String getBargainType() {
        return bargainType;
    }

    public void setBargainType(String bargainType) {
        this.bargainType = bargainType;
    }

    public String getCustomerNum() {
        return customerNum;
    }

    public void setCustomerNum(String customerNum) {
        this.customerNum = customerNum;
    }

    public String getCustomerNumTips() {
        return customerNumTips;
    }

    public void setCustomerNumTips(String customerNumTips) {
        this.customerNumTips = customerNumTips;
    }

    public String getBargainEndTime() {
        return bargainEndTime;
    }

    public void setBargainEndTime(String bargainEndTime) {
        this.bargainEndTime = bargainEndTime;
    }

    /**
     * bargainPrice is text, and nothing in the class ties it to price, groupPrice or
     * bottomPriceLabel.
     */
    public String getBargainPrice() {
        return bargainPrice;
    }

    public void setBargainPrice(String bargainPrice) {
        this.bargainPrice = bargainPrice;
    }

    public String getBottomPriceLabel() {
        return bottomPriceLabel;
    }

    public void setBottomPriceLabel(String bottomPriceLabel) {
        this.bottomPriceLabel = bottomPriceLabel;
    }

    public String getBargainLimitTime() {
        return bargainLimitTime;
    }

    public void setBargainLimitTime(String bargainLimitTime) {
        this.bargainLimitTime = bargainLimitTime;
    }

    public String getBargainLimitNum() {
        return bargainLimitNum;
    }

    public void setBargainLimitNum(String bargainLimitNum) {
        this.bargainLimitNum = bargainLimitNum;
    }

    /**
     * groupBuyItemNum is text while groupLimitQuantity is an int, so comparing the two counts
     * needs a parse first.
     */
    public String getGroupBuyItemNum() {
        return groupBuyItemNum;
    }

    public void setGroupBuyItemNum(String groupBuyItemNum) {
        this.groupBuyItemNum = groupBuyItemNum;
    }

    public String getPointsExchaneTips() {
        return pointsExchaneTips;
    }

    public void setPointsExchaneTips(String pointsExchaneTips) {
        this.pointsExchaneTips = pointsExchaneTips;
    }

    public String getStockRightsTips() {
        return stockRightsTips;
    }

    public void setStockRightsTips(String stockRightsTips) {
        this.stockRightsTips = stockRightsTips;
    }

    /**
     * pointsExchangeId stays text, while the related exchangePoint is turned into an int by its
     * getter.
     */
    public String getPointsExchangeId() {
        return pointsExchangeId;
    }

    public void setPointsExchangeId(String pointsExchangeId) {
        this.pointsExchangeId = pointsExchangeId;
    }
}
