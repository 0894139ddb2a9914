/*
 * Carries the detail data for one product, including its presale, cross-border, shipping, review,
 * package, delivery, group-buy, bargain, commission and SVIP member fields. The data sits in plain
 * fields behind getters and setters. Many flags and counts are kept as the strings they were set
 * with and turned into int or boolean only when their getter is called, through BaseParser. The
 * nested ProDetailGroupBean holds one entry of the group list. No call order is required, but a
 * few getters read a different field than the setter of the same name writes, so the value you set
 * is not always the value you read back.
 */
package app.zalletix.model.javabean.productDetail;

import app.zalletix.model.javabean.GoodsBean;
import app.zalletix.model.javabean.StoreBean;
import app.zalletix.model.javabean.evaluate.ProEvaluationBean;
import app.zalletix.model.javabean.guiderTalking.DynamicDetailGoodsBean;

import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.text.StringUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Inherits from DynamicDetailGoodsBean. The df formatter used in getMaxCrossBorderProductAmount is
 * not declared in this class, so it comes from that superclass chain. Setters that take arrays or
 * lists store the caller's reference as it is, so later changes made through either reference show
 * up in both places.
 */
public class ProDetailBean extends DynamicDetailGoodsBean {
    /*
     * 物品类型
     * 1:普通物品,2:预售物品,3:跨境业务
     */
    private int itemTradeType;
    //预售最小门店数量
    private int preSaleStoreCount = 0;
    //预售状态
    private String preSaleStatus = "0";
    /**
     * 店铺编号
     */
    private String storeNo;
    /**
     * 商品状态
     */
    private int itemStatus;
    /**
     * 是否一物品拥有多个活动，1表示拥有
     */
    private String isPromotion;
    /**
     * 限时抢购标签
     */
    private String promotionDiscountTips;
    /**
     * 限时抢购限购
     */
    private String promotionLimitQuantityTips;
    /**
     * 预售是否结束
     * 0:未结束
     * 1:已结束
     */
    private String isPreSaleEnd;
    /**
     * 预售信息提示
     */
    private String preSaleTips;
    /*
     * 是否跨境商品
     * 0:不是
     * 1:是
     */
    private String isCrossBorderProduct;
    /**
     * 是否为跨境业务
     */
    private String isCrossBorderBusiness;
    /**
     * 跨境商品单次最大金额
     */
    private String maxCrossBorderProductAmount = "0.00";
    /**
     * 限时抢购限购数量
     */
    private String limitQuantity;
    /**
     * 跨境业务信息提示
     */
    private String crossBorderProductTips;
    /**
     * 限时抢购结束时间
     */
    private String promotionEndTime;
    /**
     * 服务器当前时间
     */
    private String serverTime;
    /**
     * 品牌名称
     */
    private String brandName;
    /**
     * 品牌id
     */
    private String brandId;
    /**
     * 品牌logo
     */
    private String brandLogo;
    /**
     * 属于包邮活动的标签
     */
    private String freeShippingTips;
    /***
     * 全场包邮文字描述（目前仅拉新任务） 例：商品使用该编码后，全场包邮
     */
    private String freeShippingMemo;
    /***
     * 不包邮区域集合
     */
    private String[] freeShippingRegionList;
    /**
     * 是否包邮
     */
    private String isFreeShipping;
    /***
     * 分享图片
     */
    private String sharePicUrl;
    /***
     * 分享标题
     */
    private String shareTitle;
    /***
     * 分享描述（内容）
     */
    private String shareContent;
    /***
     * 是否为0元商品
     */
    private String isFreeItem;
    /**
     * 领取商品按钮标题
     */
    private String freeItemBtnTitle;
    /***
     * 领取商品按钮副标题
     */
    private String freeItemBtnSubTitle;
    /**
     * 免费商品最大购买数
     */
    private String freeItemMaxBuyNum;
    /**
     * 付费购买链接
     */
    private String feeToBuyUrl;
    /**
     * 分享标题
     */
    private String freeItemShareTitle;
    /**
     * 分享副标题
     */
    private String freeItemShareSubTitle;
    /**
     * 是否单品包邮,1-是0-否
     */
    private String isFreeShippingByItem;

    //评论完善相关--------------------------->start
    /**
     * 评论数量
     */
    private String evaluationTotal;
    /**
     * 评价信息
     */
    private ProEvaluationBean[] evaluationList;
    /**
     * 评论提示语
     */
    private String evaluationTips;
    //评论完善相关--------------------------->end
    /*
     * 供应商备货编码
     */
    private String businessNo;
    /**
     * 供应商id
     */
    private String businessId;
    /**
     * 供应商名称
     */
    private String businessName;
    /**
     * 供应商logo
     */
    private String businessLogo;
    //活动相关-----------------------start
    /*
     * 四级佣金比例，例如：3，就是表示3%
     */
    private String spreadCommision;
    /**
     * 销量
     */
    private String saleNum;
    /**
     * 销量描述
     */
    private String saleNumLabel;

    /**
     * 所属品牌的商品数量
     */
    private String brandItemNum;
    /**
     * 卖点提示
     */
    private String sellPointTips;

    //活动相关-----------------------end

    //参团相关
    private String isAuthUrl;//是否需要认证:-1:不需要，0：需要
    //商品详情海报
    private String itemDetailPosterUrl;
    //砍价商品海报图片
    private String bargainItemDetailPosterUrl;
    //拼团商品海报图片
    private String groupDetailPosterUrl;
    //门店总数
    private String totalStoreCount;

    //特惠促销信息
    private String promotionTag;
    //促销活动id
    private String promotionId;
    /**
     * 支持门店列表
     */
    private StoreBean[] storeList;

    /**
     * 国家id
     */
    private String countryId;

    /**
     * 是否预定商品
     */
    private String proStatus;

    /**
     * 规格名称 后台默认保存的是 “default”
     */
    private ProSkuPropsBean[] skuProps;

    /**
     * 图片路径规格信息
     */
    private ProPpathIdMapBean[] ppathIdMap;
    /**
     * 商品在各个仓库的库存
     */
    private ProSkuItemInfoBean[] itemInfoList;
    /**
     * 商品图片集合
     */
    private String[] picsPathList;

    /**
     * 国家
     */
    private String country;
    /**
     * 国家标识
     */
    private String flagIconUrl;


    /***
     * 是否促销页
     * 1是
     * 0否
     */
    private String isPromotionPage;

    //商品的促销状态（ 例“商品促销状态:0:没有活动.1:有进行中的活动.2:有预热活动.10:活动已下架.”）
    private String promotionStatus;

    //如果有全场满减活动，传1，否则不传
    private int isFullReduce;
    //全场满减活动id
    private String fullReduceId;
    //全场满减活动名称
    private String fullReduceName;
    //满减活动提示语
    private String[] fullReduceTipsList;
    //是否优惠券可领取（-1:不可领，1:可领（暂不使用））
    private int isEnableReceiveCoupon;
    //商品角标组件
    private List<ItemLabelBean> itemLabelList;
    //商品服务提示语组件
    private List<ItemServiceTipsBean> itemServiceTipsList;

    /**
     * 供应商ID
     */
    private String supplierId;
    /**
     * 供应商名称
     */
    private String supplierName;
    /**
     * 供应商logo
     */
    private String supplierLogo;
    /**
     * 门店备注（目前仅用于礼品卡，原子物品也应该在此字段后续持续更新）
     */
    private String businessShopNotice;
    /**
     * 商品最小购买数
     */
    private int minItemBuyNum;
    /**
     * 税费
     */
    private String taxFee;
    /**
     * 税费提示语
     */
    private String itemTaxTips;

    /**
     * The group activity id and group price have no converting getters and are returned exactly as
     * set. Any number formatting for the group price is left to the caller;
     * getMaxCrossBorderProductAmount is the only amount in this class that goes through df.
     */
    private String groupActivityId;
    private String groupPrice;
    /**
     * 是否跳转供应商专区
     * 0.不跳转
     * 1.跳转
     */
    private int isShowSupplierZone;
    /**
     * 是否展示套装
     * 0不展示 1展示
     */
    private int isShowPackageItem ;
    /**
     * 套装列表
     */
    private List<GoodsBean> packageItemList;
    /**
     * 套装优惠总金额
     */
    private String saveAmount;
    /**
     * 节省金额提示语
     */
    private String saveAmountTips;
    /**
     * 套装活动名称
     */
    private String packageName;
    /**
     * 可购买套装数量
     */
    private int packageNum;
    //同城配送相关--------------start
    /**
     * 是否展示极速达
     * 0不展示 1展示
     */
    private int isShowQuickDelivery;
    /**
     * 极速达文案
     */
    private String quickDeliveryTitle;
    //同城配送相关-------------end
    /**
     * 配送方式列表
     */
    private List<DeliveryTypeBean> deliveryTypeList;
    /**
     * This is the only int field in the class with a non-zero initializer. An instance whose
     * setIsHasSku is never called reports 1 from getIsHasSku, while every other int flag here
     * starts at 0.
     */
    private int isHasSku = 1;
    /**
     * 参团人数
     */
    private String groupNum;
    /**
     * 拼团标签
     */
    private String groupLabel;
    /**
     * 团描述提示
     */
    private String groupTips;

    /**
     * 拼团限购
     */
    private String groupLimitQuantity;
    /**
     * 拼团id
     */
    //----拼团信息-----------------------star
    private String groupDetailId;
    /**
     * 拼团结束时间
     */
    private String groupEndTime;
    /**
     * 拼团结束小时数
     */
    private String groupEndHour;
    /**
     * 拼团状态
     */
    private String groupStauts;
    /**
     * 拼团状态描述
     */
    private String groupStautsLabel;
    /**
     * 剩余名额
     */
    private String surplusNum;
    /**
     * The group leader label and picture are plain strings with no conversion in their getters.
     */
    private String groupLeaderLabel;
    private String groupLeaderPic;
    /**
     * 拼团购买商品数量
     */
    private String groupBuyItemNum;
    /**
     * 拼团列表
     */
    private List<ProDetailGroupBean> groupList;
    //----拼团信息-----------------------end

    /**
     *  拼团类型
     */
    private String groupType;
    /**
     * 砍价活动id
     */
    private String bargainId;
    /**
     * The bargain detail id is kept as a string alongside bargainId and is returned as set.
     */
    private String bargainDetailId;
    private String bargainType;//"砍价类型":0普通模式,1会员模式
    /**
     * 砍价提示
     */
    private String bargainLabel;
    /**
     * The bargain price is stored and returned as a raw string. Unlike
     * maxCrossBorderProductAmount, it is never parsed or passed through df.
     */
    private String bargainPrice;
    /**
     * 当前价格描述标签
     */
    private String bottomPriceLabel;
    /**
     * 帮砍时限(小时)
     */
    private String bargainLimitTime;
    /**
     * 砍价限制人数
     */
    private String bargainLimitNum;
    /**
     * 是否必须砍到底价(1为是,0为否)
     */
    private String isMustBottomPrice;
    /**
     * Only setBottomPrice writes this flag. isBottomPrice() ignores it and computes its answer
     * from isMustBottomPrice, so the value stored here never reaches that getter.
     */
    private boolean isBottomPrice; //是否到达底价
    //团长砍价商品限制剩余砍价数量
    private String surplusBagainActivityNum;
    //砍价开始时间
    private String bargainStartTime;
    /**
     * The text shown with the bargain start time is stored as given, apart from bargainStartTime
     * itself.
     */
    private String bargainStartTimeTips;
    /**
     * The customer count is kept as a string, and getCustomerNum returns it without parsing,
     * unlike most counts in this class.
     */
    private String customerNum;
    /**
     * The tip text that goes with customerNum is returned unchanged.
     */
    private String customerNumTips;
    //砍价结束时间
    private String bargainEndTime;
    //拼团开始时间
    private String groupStartTime;
    /**
     * The text that goes with groupStartTime is returned unchanged by getGroupStartTimeTips.
     */
    private String groupStartTimeTips;
    //分享标题
    private String shareGroupTitle;
    //分享描述
    private String shareGroupSummary;
    //分享图片
    private String shareGroupImageUrl;
    //视频连接
    private String videoUrl;
    //视频时长
    private String videoDuration;
    //佣金展示
    private String commissionShowMode;
    //佣金
    private String commissionPer;
    //佣金金额
    private String commission;
    //佣金tips
    private String commissionTips;

    /**
     * Stored as an int but read only as a boolean: getIsBbpItem turns it into true or false by
     * comparing it with 1.
     */
    private int isBbpItem;

    // is SVIP
    private boolean isSVIPMember;
    /**
     * The member price label is returned as set, with no fallback text when it is null.
     */
    private String memberPriceLabel;

    /**
     * The level name is a plain string returned as set.
     */
    private String levelName;
    /**
     * Kept as a string; getExchangePoint parses it with 0 given as the default, so callers get an
     * int.
     */
    private String exchangePoint;
    //会员标签
    private String svipLabel;
    /**
     * The SVIP summary text is returned as set.
     */
    private String svipSummary;
    /**
     * The SVIP price is kept as a raw string; getSvipPrice does not parse or format it.
     */
    private String svipPrice;
    /**
     * This string is the source that isSVIPMember() reads. Setting it to "1" makes isSVIPMember()
     * true, and any other value that parses to something other than 1 makes it false.
     */
    private String isSVIP;

    /**
     * Parsed by getBuyItemNum with 0 as the default.
     */
    private String buyItemNum;//购买数量
    /**
     * Parsed by getStoreCount with 0 as the default. It is a separate field from totalStoreCount,
     * which uses the one-argument parse.
     */
    private String storeCount;//门店数量

    //付费赠送券新增
    private String freeAmount;
    //团详情跳转
    private List<SponPersonBean> sponList;
    /**
     * The successful group details are stored by reference, just like sponList.
     */
    private List<SponPersonBean> successSponDetails;
    /**
     * 次日达地址
     */
    private String nextDayAddress;
    /**
     * 是否展示次日达
     * 0不展示 1展示
     */
    private int isShowNextDayService;
    /**
     * 次日达文案
     */
    private String nextDayServiceTitle;
    /**
     * 次日达提示语
     */
    private String nextDayServiceTips;

    /**
     * 是否展示促销时间
     * 0不展示 1展示，
     * 目前是新店长用，如果没有数据，该字段返回0
     */
    private int isShowPromotionTime;

    /**
     * 促销名称，目前是新店长用，如果没有数据，该字段返回空
     */
    private String promotionName;


    /**
     * Returns true only when the stored int equals 1. A new instance holds 0 and returns false,
     * and a value such as 2 also returns false.
     */
    public boolean getIsBbpItem() {
        return isBbpItem == 1;
    }

    /**
     * Takes the raw int even though the getter returns a boolean, so setIsBbpItem(1) followed by
     * getIsBbpItem() gives true.
     */
    public void setIsBbpItem(int isBbpItem) {
        this.isBbpItem = isBbpItem;
    }

    public List<SponPersonBean> getSponList() {
        return sponList;
    }

    /**
     * Keeps the caller's list rather than a copy.
     */
    public void setSponList(List<SponPersonBean> sponList) {
        this.sponList = sponList;
    }

    public List<SponPersonBean> getSuccessSponDetails() {
        return successSponDetails;
    }

    public void setSuccessSponDetails(List<SponPersonBean> successSponDetails) {
        this.successSponDetails = successSponDetails;
    }

    public String getFreeAmount() {
        return freeAmount;
    }

    public void setFreeAmount(String freeAmount) {
        this.freeAmount = freeAmount;
    }

    public String getSharePicUrl() {
        return sharePicUrl;
    }

    public void setSharePicUrl(String sharePicUrl) {
        this.sharePicUrl = sharePicUrl;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getIsFreeItem() {
        return isFreeItem;
    }

    public void setIsFreeItem(String isFreeItem) {
        this.isFreeItem = isFreeItem;
    }

    public String getFreeItemBtnTitle() {
        return freeItemBtnTitle;
    }

    public void setFreeItemBtnTitle(String freeItemBtnTitle) {
        this.freeItemBtnTitle = freeItemBtnTitle;
    }

    public String getFreeItemBtnSubTitle() {
        return freeItemBtnSubTitle;
    }

    public void setFreeItemBtnSubTitle(String freeItemBtnSubTitle) {
        this.freeItemBtnSubTitle = freeItemBtnSubTitle;
    }

    /**
     * Parses the stored string on every call with the one-argument BaseParser.parseInt, so
     * setFreeItemMaxBuyNum("3") makes this return 3. The raw string itself is not exposed.
     */
    public int getFreeItemMaxBuyNum() {
        return BaseParser.parseInt(freeItemMaxBuyNum);
    }

    public void setFreeItemMaxBuyNum(String freeItemMaxBuyNum) {
        this.freeItemMaxBuyNum = freeItemMaxBuyNum;
    }

    public String getFeeToBuyUrl() {
        return feeToBuyUrl;
    }

    public void setFeeToBuyUrl(String feeToBuyUrl) {
        this.feeToBuyUrl = feeToBuyUrl;
    }

    public String getFreeItemShareTitle() {
        return freeItemShareTitle;
    }

    public void setFreeItemShareTitle(String freeItemShareTitle) {
        this.freeItemShareTitle = freeItemShareTitle;
    }

    public String getFreeItemShareSubTitle() {
        return freeItemShareSubTitle;
    }

    public void setFreeItemShareSubTitle(String freeItemShareSubTitle) {
        this.freeItemShareSubTitle = freeItemShareSubTitle;
    }

    public String getBusinessNo() {
        return businessNo;
    }

    public void setBusinessNo(String businessNo) {
        this.businessNo = businessNo;
    }

    public String getSpreadCommision() {
        return spreadCommision;
    }

    public void setSpreadCommision(String spreadCommision) {
        this.spreadCommision = spreadCommision;
    }

    public String getIsAuthUrl() {
        return isAuthUrl;
    }

    public void setIsAuthUrl(String isAuthUrl) {
        this.isAuthUrl = isAuthUrl;
    }

    public String getItemDetailPosterUrl() {
        return itemDetailPosterUrl;
    }

    public void setItemDetailPosterUrl(String itemDetailPosterUrl) {
        this.itemDetailPosterUrl = itemDetailPosterUrl;
    }

    public String getBargainItemDetailPosterUrl() {
        return bargainItemDetailPosterUrl;
    }

    public void setBargainItemDetailPosterUrl(String bargainItemDetailPosterUrl) {
        this.bargainItemDetailPosterUrl = bargainItemDetailPosterUrl;
    }

    public String getGroupDetailPosterUrl() {
        return groupDetailPosterUrl;
    }

    public void setGroupDetailPosterUrl(String groupDetailPosterUrl) {
        this.groupDetailPosterUrl = groupDetailPosterUrl;
    }

    /**
     * Parses totalStoreCount with the one-argument form, with no default supplied here. Compare
     * getStoreCount, which supplies 0.
     */
    public int getTotalStoreCount() {
        return BaseParser.parseInt(totalStoreCount);
    }

    public void setTotalStoreCount(String totalStoreCount) {
        this.totalStoreCount = totalStoreCount;
    }

    public String getPromotionTag() {
        return promotionTag;
    }

    public void setPromotionTag(String promotionTag) {
        this.promotionTag = promotionTag;
    }

    public StoreBean[] getStoreList() {
        return storeList;
    }

    /**
     * 门店信息实例
     */
    public void setStoreList(StoreBean[] storeList) {
        this.storeList = storeList;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public ProDetailCouponBean[] getCouponList() {
        return couponList;
    }

    /**
     * 优惠券实例
     */
    public void setCouponList(ProDetailCouponBean[] couponList) {
        this.couponList = couponList;
    }

    /**
     * The coupon array is written only by setCouponList and stays null until that setter is
     * called.
     */
    private ProDetailCouponBean[] couponList;


    /**
     * Returns the same array that setSkuProps received, not a copy.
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

    /**
     * Turns the stored presale-end string into an int on each call, for example "1" gives 1.
     */
    public int getIsPreSaleEnd() {
        return BaseParser.parseInt(isPreSaleEnd);
    }

    public void setIsPreSaleEnd(String isPreSaleEnd) {
        this.isPreSaleEnd = isPreSaleEnd;
    }

    public String getPreSaleTips() {
        return preSaleTips;
    }

    public void setPreSaleTips(String preSaleTips) {
        this.preSaleTips = preSaleTips;
    }

    /**
     * Parses isCrossBorderProduct with the one-argument form. The setter keeps the raw string, so
     * the int exists only when this getter is called.
     */
    public int getIsCrossBorderProduct() {
        return BaseParser.parseInt(isCrossBorderProduct);
    }

    public void setIsCrossBorderProduct(String isCrossBorderProduct) {
        this.isCrossBorderProduct = isCrossBorderProduct;
    }

    public String getCrossBorderProductTips() {
        return crossBorderProductTips;
    }

    public void setCrossBorderProductTips(String crossBorderProductTips) {
        this.crossBorderProductTips = crossBorderProductTips;
    }

    public String[] getPicsPathList() {
        return picsPathList;
    }

    public void setPicsPathList(String[] picsPathList) {
        this.picsPathList = picsPathList;
    }

    /**
     * Unlike getSupplierId, which returns its id as a String, this getter parses businessId to an
     * int, for example "1024" gives 1024.
     */
    public int getBusinessId() {
        return BaseParser.parseInt(businessId);
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getBusinessLogo() {
        return businessLogo;
    }

    public void setBusinessLogo(String businessLogo) {
        this.businessLogo = businessLogo;
    }

    /**
     * Parses storeCount with 0 as the default given to BaseParser.
     */
    public int getStoreCount() {
        return BaseParser.parseInt(0, storeCount);
    }

    public void setStoreCount(String storeCount) {
        this.storeCount = storeCount;
    }

    /**
     * Parses buyItemNum with 0 as the default given to BaseParser.
     */
    public int getBuyItemNum() {
        return BaseParser.parseInt(0, buyItemNum);
    }

    public void setBuyItemNum(String buyItemNum) {
        this.buyItemNum = buyItemNum;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    /**
     * Parses exchangePoint with 0 as the default, for example "150" gives 150.
     */
    public int getExchangePoint() {
        return BaseParser.parseInt(0, exchangePoint);
    }

    public void setExchangePoint(String exchangePoint) {
        this.exchangePoint = exchangePoint;
    }

    public String getStoreNo() {
        return storeNo;
    }

    public void setStoreNo(String storeNo) {
        this.storeNo = storeNo;
    }

    /**
     * Returns itemStatus by way of getItemStatus, so it follows setItemStatus. The string stored
     * by setProStatus does not change what this returns.
     */
    public int getProStatus() {
        return getItemStatus();
    }

    public int getItemStatus() {
        return itemStatus;
    }

    /**
     * Sets the int that getItemStatus and getProStatus both return.
     */
    public void setItemStatus(int itemStatus) {
        this.itemStatus = itemStatus;
    }

    /**
     * Writes only the proStatus string field, which no getter in this class reads.
     */
    public void setProStatus(String proStatus) {
        this.proStatus = proStatus;
    }

    /**
     * Parses isPromotion with 0 as the default, so a value of "1" gives 1.
     */
    public int getIsPromotion() {
        return BaseParser.parseInt(0, isPromotion);
    }

    public void setIsPromotion(String isPromotion) {
        this.isPromotion = isPromotion;
    }

    public String getPromotionDiscountTips() {
        return promotionDiscountTips;
    }

    public void setPromotionDiscountTips(String promotionDiscountTips) {
        this.promotionDiscountTips = promotionDiscountTips;
    }

    public String getPromotionLimitQuantityTips() {
        return promotionLimitQuantityTips;
    }

    public void setPromotionLimitQuantityTips(String promotionLimitQuantityTips) {
        this.promotionLimitQuantityTips = promotionLimitQuantityTips;
    }

    /**
     * Parses the limit with 0 as the default. getGroupLimitQuantity supplies -1 instead, so these
     * two limits differ in the default they are given.
     */
    public int getLimitQuantity() {
        return BaseParser.parseInt(0, limitQuantity);
    }

    public void setLimitQuantity(String limitQuantity) {
        this.limitQuantity = limitQuantity;
    }

    public String getPromotionEndTime() {
        return promotionEndTime;
    }

    public void setPromotionEndTime(String promotionEndTime) {
        this.promotionEndTime = promotionEndTime;
    }

    public String getServerTime() {
        return serverTime;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    /**
     * The promotion id is parsed to an int with the one-argument form, while fullReduceId is
     * returned as a String.
     */
    public int getPromotionId() {
        return BaseParser.parseInt(promotionId);
    }

    public void setPromotionId(String promotionId) {
        this.promotionId = promotionId;
    }

    /**
     * Parses isCrossBorderBusiness with the one-argument form on every call.
     */
    public int getIsCrossBorderBusiness() {
        return BaseParser.parseInt(isCrossBorderBusiness);
    }

    public void setIsCrossBorderBusiness(String isCrossBorderBusiness) {
        this.isCrossBorderBusiness = isCrossBorderBusiness;
    }

    /**
     * Parses the stored amount to a double and then formats it with df on every call. A new
     * instance starts at "0.00", so it formats 0.0. setMaxCrossBorderProductAmount("99.5") is
     * parsed to 99.5 before formatting.
     */
    public String getMaxCrossBorderProductAmount() {
        return df.format(BaseParser.parseDouble(maxCrossBorderProductAmount));
    }

    /**
     * Stores the raw text. Formatting happens only on read, so the field keeps whatever string was
     * given.
     */
    public void setMaxCrossBorderProductAmount(String maxCrossBorderProductAmount) {
        this.maxCrossBorderProductAmount = maxCrossBorderProductAmount;
    }


    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    /**
     * Parses brandId to an int with the one-argument form.
     */
    public int getBrandId() {
        return BaseParser.parseInt(brandId);
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getBrandLogo() {
        return brandLogo;
    }

    public void setBrandLogo(String brandLogo) {
        this.brandLogo = brandLogo;
    }

    /**
     * Parses isFreeShipping with 0 as the default.
     */
    public int getIsFreeShipping() {
        return BaseParser.parseInt(0, isFreeShipping);
    }

    public void setIsFreeShipping(String isFreeShipping) {
        this.isFreeShipping = isFreeShipping;
    }

    public String getFreeShippingTips() {
        return freeShippingTips;
    }

    public void setFreeShippingTips(String freeShippingTips) {
        this.freeShippingTips = freeShippingTips;
    }

    public String getFreeShippingMemo() {
        return freeShippingMemo;
    }

    public void setFreeShippingMemo(String freeShippingMemo) {
        this.freeShippingMemo = freeShippingMemo;
    }

    public String[] getFreeShippingRegionList() {
        return freeShippingRegionList;
    }

    /**
     * Keeps the array reference that was passed in.
     */
    public void setFreeShippingRegionList(String[] freeShippingRegionList) {
        this.freeShippingRegionList = freeShippingRegionList;
    }

    /**
     * Parses isFreeShippingByItem with the one-argument form, with no default supplied.
     */
    public int getIsFreeShippingByItem() {
        return BaseParser.parseInt(isFreeShippingByItem);
    }

    public void setIsFreeShippingByItem(String isFreeShippingByItem) {
        this.isFreeShippingByItem = isFreeShippingByItem;
    }

    /**
     * Parses evaluationTotal with 0 as the default, so "25" gives 25.
     */
    public int getEvaluationTotal() {
        return BaseParser.parseInt(0, evaluationTotal);
    }

    public void setEvaluationTotal(String evaluationTotal) {
        this.evaluationTotal = evaluationTotal;
    }

    public ProEvaluationBean[] getEvaluationList() {
        return evaluationList;
    }

    /**
     * Stores the given evaluation array by reference.
     */
    public void setEvaluationList(ProEvaluationBean[] evaluationList) {
        this.evaluationList = evaluationList;
    }

    public String getEvaluationTips() {
        return evaluationTips;
    }

    public void setEvaluationTips(String evaluationTips) {
        this.evaluationTips = evaluationTips;
    }

    /**
     * Parses brandItemNum with 0 as the default.
     */
    public int getBrandItemNum() {
        return BaseParser.parseInt(0, brandItemNum);
    }

    public void setBrandItemNum(String brandItemNum) {
        this.brandItemNum = brandItemNum;
    }

    public String getSellPointTips() {
        return sellPointTips;
    }

    public void setSellPointTips(String sellPointTips) {
        this.sellPointTips = sellPointTips;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getFlagIconUrl() {
        return flagIconUrl;
    }

    public void setFlagIconUrl(String flagIconUrl) {
        this.flagIconUrl = flagIconUrl;
    }

    /**
     * Parses promotionStatus with the one-argument form, for example "2" gives 2.
     */
    public int getPromotionStatus() {
        return BaseParser.parseInt(promotionStatus);
    }

    public void setPromotionStatus(String promotionStatus) {
        this.promotionStatus = promotionStatus;
    }

    /**
     * Parses isPromotionPage with the one-argument form on every call.
     */
    public int getIsPromotionPage() {
        return BaseParser.parseInt(isPromotionPage);
    }

    public void setIsPromotionPage(String isPromotionPage) {
        this.isPromotionPage = isPromotionPage;
    }

    public String getBusinessShopNotice() {
        return businessShopNotice;
    }

    public void setBusinessShopNotice(String businessShopNotice) {
        this.businessShopNotice = businessShopNotice;
    }

    public String getTaxFee() {
        return taxFee;
    }

    public void setTaxFee(String taxFee) {
        this.taxFee = taxFee;
    }

    public String getItemTaxTips() {
        return itemTaxTips;
    }

    public void setItemTaxTips(String itemTaxTips) {
        this.itemTaxTips = itemTaxTips;
    }

    public String getGroupActivityId() {
        return groupActivityId;
    }

    public void setGroupActivityId(String groupActivityId) {
        this.groupActivityId = groupActivityId;
    }

    public String getGroupPrice() {
        return groupPrice;
    }

    public void setGroupPrice(String groupPrice) {
        this.groupPrice = groupPrice;
    }

    /**
     * Parses saleNum with 0 as the default. The text label stays separate in saleNumLabel.
     */
    public int getSaleNum() {
        return BaseParser.parseInt(0, saleNum);
    }

    public void setSaleNum(String saleNum) {
        this.saleNum = saleNum;
    }

    public String getSaleNumLabel() {
        return saleNumLabel;
    }

    public void setSaleNumLabel(String saleNumLabel) {
        this.saleNumLabel = saleNumLabel;
    }

    public String getGroupLabel() {
        return groupLabel;
    }

    public void setGroupLabel(String groupLabel) {
        this.groupLabel = groupLabel;
    }

    public String getGroupTips() {
        return groupTips;
    }

    public void setGroupTips(String groupTips) {
        this.groupTips = groupTips;
    }

    /**
     * Parses the group limit with -1 as the default, rather than the 0 used by getLimitQuantity.
     * Callers that compare the result with 0 need to allow for this.
     */
    public int getGroupLimitQuantity() {
        return BaseParser.parseInt(-1, groupLimitQuantity);
    }

    public void setGroupLimitQuantity(String groupLimitQuantity) {
        this.groupLimitQuantity = groupLimitQuantity;
    }

    public String getGroupDetailId() {
        return groupDetailId;
    }

    public void setGroupDetailId(String groupDetailId) {
        this.groupDetailId = groupDetailId;
    }

    public String getGroupEndTime() {
        return groupEndTime;
    }

    public void setGroupEndTime(String groupEndTime) {
        this.groupEndTime = groupEndTime;
    }

    public String getGroupEndHour() {
        return groupEndHour;
    }

    public void setGroupEndHour(String groupEndHour) {
        this.groupEndHour = groupEndHour;
    }

    /**
     * Parses groupStauts with the one-argument form, for example "1" gives 1.
     */
    public int getGroupStauts() {
        return BaseParser.parseInt(groupStauts);
    }

    public void setGroupStauts(String groupStauts) {
        this.groupStauts = groupStauts;
    }

    public String getGroupStautsLabel() {
        return groupStautsLabel;
    }

    public void setGroupStautsLabel(String groupStautsLabel) {
        this.groupStautsLabel = groupStautsLabel;
    }

    /**
     * Parses the outer surplusNum with 0 as the default. ProDetailGroupBean.getSurplusNum returns
     * its own surplusNum as an unparsed String.
     */
    public int getSurplusNum() {
        return BaseParser.parseInt(0, surplusNum);
    }

    public void setSurplusNum(String surplusNum) {
        this.surplusNum = surplusNum;
    }

    public String getGroupLeaderLabel() {
        return groupLeaderLabel;
    }

    public void setGroupLeaderLabel(String groupLeaderLabel) {
        this.groupLeaderLabel = groupLeaderLabel;
    }

    public String getGroupLeaderPic() {
        return groupLeaderPic;
    }

    public void setGroupLeaderPic(String groupLeaderPic) {
        this.groupLeaderPic = groupLeaderPic;
    }

    /**
     * Returns "2" whenever StringUtils.isEmpty judges the stored value empty, so a bean that never
     * had a group number set reports "2". Any non-empty string is returned as it is, for example
     * "5" gives "5".
     */
    public String getGroupNum() {
        return StringUtils.isEmpty(groupNum) ? "2" : groupNum;
    }

    /**
     * Stores the raw value. The "2" fallback is applied only in the getter, so the field itself
     * keeps what was passed in.
     */
    public void setGroupNum(String groupNum) {
        this.groupNum = groupNum;
    }

    public String getGroupBuyItemNum() {
        return groupBuyItemNum;
    }

    public void setGroupBuyItemNum(String groupBuyItemNum) {
        this.groupBuyItemNum = groupBuyItemNum;
    }

    public List<ProDetailGroupBean> getGroupList() {
        return groupList;
    }

    /**
     * Stores the caller's list of group entries without copying it.
     */
    public void setGroupList(List<ProDetailGroupBean> groupList) {
        this.groupList = groupList;
    }

    /**
     * A non-static inner class, so every instance holds a hidden reference to an enclosing
     * ProDetailBean and creating one needs an outer instance. Java serialization also writes out
     * that enclosing reference along with these fields.
     */
    public class ProDetailGroupBean implements Serializable {
        /**
         * Every field of a group entry is a String with a plain getter and setter, and none of
         * them is parsed.
         */
        private String groupId;
        /**
         * Unlike the outer getSurplusNum, this value is never converted to an int.
         */
        private String surplusNum;
        private String picUrl;
        private String groupEndTime;
        /**
         * The head detail id is stored as a string and returned unchanged.
         */
        private String groupHeadDetailId;

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public String getSurplusNum() {
            return surplusNum;
        }

        public void setSurplusNum(String surplusNum) {
            this.surplusNum = surplusNum;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getGroupEndTime() {
            return groupEndTime;
        }

        public void setGroupEndTime(String groupEndTime) {
            this.groupEndTime = groupEndTime;
        }

        public String getGroupHeadDetailId() {
            return groupHeadDetailId;
        }

        public void setGroupHeadDetailId(String groupHeadDetailId) {
            this.groupHeadDetailId = groupHeadDetailId;
        }
    }

    /**
     * Returns the int as stored, with no parsing. It is 0 until the setter is called.
     */
    public int getPreSaleStoreCount() {
        return preSaleStoreCount;
    }

    public void setPreSaleStoreCount(int preSaleStoreCount) {
        this.preSaleStoreCount = preSaleStoreCount;
    }

    /**
     * A new instance holds "0", so this returns 0 until setPreSaleStatus supplies another value.
     */
    public int getPreSaleStatus() {
        return BaseParser.parseInt(preSaleStatus);
    }

    public void setPreSaleStatus(String preSaleStatus) {
        this.preSaleStatus = preSaleStatus;
    }

    public String getPreSaleStartTime() {
        return preSaleStartTime;
    }

    public void setPreSaleStartTime(String preSaleStartTime) {
        this.preSaleStartTime = preSaleStartTime;
    }

    public String getPreSaleEndTime() {
        return preSaleEndTime;
    }

    public void setPreSaleEndTime(String preSaleEndTime) {
        this.preSaleEndTime = preSaleEndTime;
    }

    /**
     * Parses isOpenPreSaleTips with the one-argument form, with no default supplied.
     */
    public int getIsOpenPreSaleTips() {
        return BaseParser.parseInt(isOpenPreSaleTips);
    }

    public void setIsOpenPreSaleTips(String isOpenPreSaleTips) {
        this.isOpenPreSaleTips = isOpenPreSaleTips;
    }

    public String getExpectDeliverGoodsTime() {
        return expectDeliverGoodsTime;
    }

    public void setExpectDeliverGoodsTime(String expectDeliverGoodsTime) {
        this.expectDeliverGoodsTime = expectDeliverGoodsTime;
    }

    /**
     * The presale time fields are declared here, below their accessors. Each stays null until its
     * setter runs.
     */
    private String preSaleStartTime;
    private String preSaleEndTime;
    private String isOpenPreSaleTips;
    private String expectDeliverGoodsTime;

    public String getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    /**
     * The market price is kept and returned as a raw string, with no df formatting.
     */
    private String marketPrice;

    public String getStockName() {
        return stockName;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }

    public String getStockTypeName() {
        return stockTypeName;
    }

    public void setStockTypeName(String stockTypeName) {
        this.stockTypeName = stockTypeName;
    }

    /**
     * The stock name and stock type name are plain strings with direct accessors.
     */
    private String stockName;
    private String stockTypeName;

    /**
     * Returns the int as stored, with no parsing, unlike most flags in this class, which are
     * stored as strings.
     */
    public int getIsFullReduce() {
        return isFullReduce;
    }

    public void setIsFullReduce(int isFullReduce) {
        this.isFullReduce = isFullReduce;
    }

    public String getFullReduceId() {
        return fullReduceId;
    }

    public void setFullReduceId(String fullReduceId) {
        this.fullReduceId = fullReduceId;
    }

    public String[] getFullReduceTipsList() {
        return fullReduceTipsList;
    }

    /**
     * Keeps the given tips array by reference.
     */
    public void setFullReduceTipsList(String[] fullReduceTipsList) {
        this.fullReduceTipsList = fullReduceTipsList;
    }

    public String getFullReduceName() {
        return fullReduceName;
    }

    public void setFullReduceName(String fullReduceName) {
        this.fullReduceName = fullReduceName;
    }

    /**
     * Returns the stored int directly. It is 0 until the setter is called.
     */
    public int getIsEnableReceiveCoupon() {
        return isEnableReceiveCoupon;
    }

    public void setIsEnableReceiveCoupon(int isEnableReceiveCoupon) {
        this.isEnableReceiveCoupon = isEnableReceiveCoupon;
    }

    public List<ItemLabelBean> getItemLabelList() {
        return itemLabelList;
    }

    /**
     * Stores the label list reference exactly as passed.
     */
    public void setItemLabelList(List<ItemLabelBean> itemLabelList) {
        this.itemLabelList = itemLabelList;
    }

    public List<ItemServiceTipsBean> getItemServiceTipsList() {
        return itemServiceTipsList;
    }

    public void setItemServiceTipsList(List<ItemServiceTipsBean> itemServiceTipsList) {
        this.itemServiceTipsList = itemServiceTipsList;
    }

    /**
     * The supplier id is returned as a String. The similar businessId goes through an int parse in
     * getBusinessId.
     */
    public String getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getSupplierLogo() {
        return supplierLogo;
    }

    public void setSupplierLogo(String supplierLogo) {
        this.supplierLogo = supplierLogo;
    }

    /**
     * Returns the int as stored. It is 0 until the setter is called.
     */
    public int getIsShowSupplierZone() {
        return isShowSupplierZone;
    }

    public void setIsShowSupplierZone(int isShowSupplierZone) {
        this.isShowSupplierZone = isShowSupplierZone;
    }

    /**
     * Returns the int as stored. It is 0 until the setter is called.
     */
    public int getIsShowPackageItem() {
        return isShowPackageItem;
    }

    public void setIsShowPackageItem(int isShowPackageItem) {
        this.isShowPackageItem = isShowPackageItem;
    }

    /**
     * Returns the package count as stored, with no parsing.
     */
    public int getPackageNum() {
        return packageNum;
    }

    public void setPackageNum(int packageNum) {
        this.packageNum = packageNum;
    }

    public String getSaveAmount() {
        return saveAmount;
    }

    public void setSaveAmount(String saveAmount) {
        this.saveAmount = saveAmount;
    }

    public String getSaveAmountTips() {
        return saveAmountTips;
    }

    public void setSaveAmountTips(String saveAmountTips) {
        this.saveAmountTips = saveAmountTips;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public List<GoodsBean> getPackageItemList() {
        return packageItemList;
    }

    /**
     * Keeps the caller's list of package goods by reference.
     */
    public void setPackageItemList(List<GoodsBean> packageItemList) {
        this.packageItemList = packageItemList;
    }

    /**
     * Returns the int as stored. It is 0 until the setter is called.
     */
    public int getIsShowQuickDelivery() {
        return isShowQuickDelivery;
    }

    public void setIsShowQuickDelivery(int isShowQuickDelivery) {
        this.isShowQuickDelivery = isShowQuickDelivery;
    }

    public String getQuickDeliveryTitle() {
        return quickDeliveryTitle;
    }

    public void setQuickDeliveryTitle(String quickDeliveryTitle) {
        this.quickDeliveryTitle = quickDeliveryTitle;
    }

    public List<DeliveryTypeBean> getDeliveryTypeList() {
        return deliveryTypeList;
    }

    /**
     * Stores the delivery type list by reference.
     */
    public void setDeliveryTypeList(List<DeliveryTypeBean> deliveryTypeList) {
        this.deliveryTypeList = deliveryTypeList;
    }

    /**
     * Returns the stored minimum with no fallback, so it is 0 until setMinItemBuyNum is called.
     */
    public int getMinItemBuyNum() {
        return minItemBuyNum;
    }

    public void setMinItemBuyNum(int minItemBuyNum) {
        this.minItemBuyNum = minItemBuyNum;
    }

    /**
     * Returns 1 until setIsHasSku is called, because of the field's initializer.
     */
    public int getIsHasSku() {
        return isHasSku;
    }

    public void setIsHasSku(int isHasSku) {
        this.isHasSku = isHasSku;
    }

    public String getNextDayAddress() {
        return nextDayAddress;
    }

    public void setNextDayAddress(String nextDayAddress) {
        this.nextDayAddress = nextDayAddress;
    }

    /**
     * Returns the int as stored. It is 0 until the setter is called.
     */
    public int getIsShowNextDayService() {
        return isShowNextDayService;
    }

    public void setIsShowNextDayService(int isShowNextDayService) {
        this.isShowNextDayService = isShowNextDayService;
    }

    public String getNextDayServiceTitle() {
        return nextDayServiceTitle;
    }

    public void setNextDayServiceTitle(String nextDayServiceTitle) {
        this.nextDayServiceTitle = nextDayServiceTitle;
    }

    public String getNextDayServiceTips() {
        return nextDayServiceTips;
    }

    public void setNextDayServiceTips(String nextDayServiceTips) {
        this.nextDayServiceTips = nextDayServiceTips;
    }

    /**
     * Returns the int as stored. It is 0 until the setter is called.
     */
    public int getIsShowPromotionTime() {
        return isShowPromotionTime;
    }

    public void setIsShowPromotionTime(int isShowPromotionTime) {
        this.isShowPromotionTime = isShowPromotionTime;
    }

    public String getPromotionName() {
        return promotionName;
    }

    public void setPromotionName(String promotionName) {
        this.promotionName = promotionName;
    }

    /**
     * Returns the int as stored. A new instance gives 0.
     */
    public int getItemTradeType() {
        return itemTradeType;
    }

    public void setItemTradeType(int itemTradeType) {
        this.itemTradeType = itemTradeType;
    }

    public String getMemberPriceLabel() {
        return memberPriceLabel;
    }

    public void setMemberPriceLabel(String memberPriceLabel) {
        this.memberPriceLabel = memberPriceLabel;
    }

    public String getBusinessMobile() {
        return businessMobile;
    }

    public void setBusinessMobile(String businessMobile) {
        this.businessMobile = businessMobile;
    }

    public List<String> getBelongIndustryList() {
        return belongIndustryList;
    }

    /**
     * Keeps the industry list reference that was passed in.
     */
    public void setBelongIndustryList(List<String> belongIndustryList) {
        this.belongIndustryList = belongIndustryList;
    }

    /**
     * The business mobile field is declared here, below its accessors, and is returned as set.
     */
    private String businessMobile;

    private List<String> belongIndustryList;

    public String getSvipPrice() {
        return svipPrice;
    }

    public void setSvipPrice(String svipPrice) {
        this.svipPrice = svipPrice;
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

    /**
     * Returns the raw isSVIP string. isSVIPMember() is the parsed boolean view of the same field.
     */
    public String getIsSVIP() {
        return isSVIP;
    }

    public void setIsSVIP(String isSVIP) {
        this.isSVIP = isSVIP;
    }

    /**
     * Computed from the isSVIP string, not from the isSVIPMember field. setIsSVIP("1") makes this
     * true, and setSVIPMember(true) on its own does not.
     */
    public boolean isSVIPMember() {
        return BaseParser.parseInt(isSVIP) == 1;
    }

    /**
     * Writes only the isSVIPMember field, which isSVIPMember() does not read.
     */
    public void setSVIPMember(boolean SVIPMember) {
        isSVIPMember = SVIPMember;
    }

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

    public String getBargainLabel() {
        return bargainLabel;
    }

    public void setBargainLabel(String bargainLabel) {
        this.bargainLabel = bargainLabel;
    }

    /**
     * Returns the raw string that isBottomPrice() parses.
     */
    public String getIsMustBottomPrice() {
        return isMustBottomPrice;
    }

    public void setIsMustBottomPrice(String isMustBottomPrice) {
        this.isMustBottomPrice = isMustBottomPrice;
    }

    /**
     * Reads isMustBottomPrice: "1" gives true, and any string that parses to something else gives
     * false. The isBottomPrice field plays no part in this.
     */
    public boolean isBottomPrice() {
        return BaseParser.parseInt(isMustBottomPrice) == 1;
    }

    /**
     * Writes only the isBottomPrice field, which no getter in this class returns.
     */
    public void setBottomPrice(boolean bottomPrice) {
        isBottomPrice = bottomPrice;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoDuration() {
        return videoDuration;
    }

    public void setVideoDuration(String videoDuration) {
        this.videoDuration = videoDuration;
    }

    public String getGroupType() {
        return groupType;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    /**
     * The remaining bargain count is kept and returned as a string, with no parsing.
     */
    public String getSurplusBagainActivityNum() {
        return surplusBagainActivityNum;
    }

    public void setSurplusBagainActivityNum(String surplusBagainActivityNum) {
        this.surplusBagainActivityNum = surplusBagainActivityNum;
    }

    public String getBargainStartTime() {
        return bargainStartTime;
    }

    public void setBargainStartTime(String bargainStartTime) {
        this.bargainStartTime = bargainStartTime;
    }

    public String getBargainStartTimeTips() {
        return bargainStartTimeTips;
    }

    public void setBargainStartTimeTips(String bargainStartTimeTips) {
        this.bargainStartTimeTips = bargainStartTimeTips;
    }

    public String getCommissionPer() {
        return commissionPer;
    }

    public void setCommissionPer(String commissionPer) {
        this.commissionPer = commissionPer;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public String getCommissionTips() {
        return commissionTips;
    }

    public void setCommissionTips(String commissionTips) {
        this.commissionTips = commissionTips;
    }

    public String getGroupStartTime() {
        return groupStartTime;
    }

    public void setGroupStartTime(String groupStartTime) {
        this.groupStartTime = groupStartTime;
    }

    public String getGroupStartTimeTips() {
        return groupStartTimeTips;
    }

    public void setGroupStartTimeTips(String groupStartTimeTips) {
        this.groupStartTimeTips = groupStartTimeTips;
    }

    public String getShareGroupTitle() {
        return shareGroupTitle;
    }

    public void setShareGroupTitle(String shareGroupTitle) {
        this.shareGroupTitle = shareGroupTitle;
    }

    public String getShareGroupSummary() {
        return shareGroupSummary;
    }

    public void setShareGroupSummary(String shareGroupSummary) {
        this.shareGroupSummary = shareGroupSummary;
    }

    public String getShareGroupImageUrl() {
        return shareGroupImageUrl;
    }

    public void setShareGroupImageUrl(String shareGroupImageUrl) {
        this.shareGroupImageUrl = shareGroupImageUrl;
    }

    /**
     * The commission show mode is returned as the raw string that was set.
     */
    public String getCommissionShowMode() {
        return commissionShowMode;
    }

    public void setCommissionShowMode(String commissionShowMode) {
        this.commissionShowMode = commissionShowMode;
    }
}
