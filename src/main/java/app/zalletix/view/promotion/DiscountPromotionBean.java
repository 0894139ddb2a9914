/*
 * Holds one page of a limited-time discount promotion as the server sends it: a promotion header
 * (status, start, end and server times, store details, display flags) plus a list of ItemListBean
 * products. DiscountPromotionPresenter builds it by JSON-parsing the response and hands it to the
 * view, and DiscountPromotionItemAdapter reads the item fields to draw each row. Both classes
 * implement Serializable and are plain field holders with no validation or derived state. A field
 * the parser never sets stays null for a String and 0 for an int, so a caller cannot tell a
 * missing value from a real 0.
 */
package app.zalletix.view.promotion;

import com.sylarix.androidframe.common.baseData.BaseParser;

import java.io.Serializable;
import java.util.List;

/**
 * DiscountPromotionBean
 * 限时折扣（限时抢购）活动
 */
public class DiscountPromotionBean implements Serializable {

    /**
     * total
     * 列表记录总数
     */
    private int total;

    /**
     * businessName
     * 所属门店名称
     */
    private String businessName;

    /**
     * promotionStatusInfo
     * 活动顶部栏的状态提示信息
     */
    private String promotionStatusInfo;

    /**
     * picUrl
     * 标题栏大图
     */
    private String picUrl;

    /**
     * promotionStatus
     * 活动状态
     * （1、活动未开始 ；2、活动正常进行中 ；3、活动暂停 ；4、活动结束）
     */
    private int promotionStatus;

    /**
     * isShowPromotionTime
     * 是否显示活动时间
     * （1：显示；0：不显示）
     */
    private int isShowPromotionTime;

    /**
     * endTime
     * 活动结束时间
     */
    private String endTime;

    /**
     * promotionId
     * 活动id
     */
    private int promotionId;

    /**
     * startTime
     * 活动开始时间
     */
    private String startTime;

    /**
     * isShowShoppingCart
     * 是否显示购物车
     * （1：显示；0：不显示）
     */
    private int isShowShoppingCart;

    /**
     * promotionName
     * 活动名称
     */
    private String promotionName;

    /**
     * promotionTag
     * 活动标签（用于分享以及标题展示）
     */
    private String promotionTag;

    /**
     * serverTime
     * 服务器时间
     */
    private String serverTime;

    /**
     * advertisementHeight
     * 广告图高度
     */
    private String advertisementHeight;

    /**
     * promotionTips
     * 活动描述
     */
    private String promotionTips;

    /**
     * businessId
     * 门店id
     */
    private int businessId;

    /**
     * businessLogo
     * 门店Logo
     */
    private String businessLogo;

    /**
     * svipSummary
     * 超级会员标签
     */
    private String svipSummary;

    /**
     * itemList
     * 商品列表
     */
    private List<ItemListBean> itemList;

    /**
     * Kept apart from itemList: nothing here ties this total to itemList.size(), and with paged
     * loading the list holds only the items of the page just loaded.
     */
    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getPromotionStatusInfo() {
        return promotionStatusInfo;
    }

    public void setPromotionStatusInfo(String promotionStatusInfo) {
        this.promotionStatusInfo = promotionStatusInfo;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    /**
     * Codes 1 to 4 are the same ones DiscountPromotionItemAdapter branches on to pick the button
     * text, colour and progress state. Nothing here restricts the value, and in the adapter any
     * other code is only logged.
     */
    public int getPromotionStatus() {
        return promotionStatus;
    }

    public void setPromotionStatus(int promotionStatus) {
        this.promotionStatus = promotionStatus;
    }

    /**
     * An int flag rather than a boolean, with 1 to show and 0 to hide; nothing here keeps it to
     * those two values.
     */
    public int getIsShowPromotionTime() {
        return isShowPromotionTime;
    }

    public void setIsShowPromotionTime(int isShowPromotionTime) {
        this.isShowPromotionTime = isShowPromotionTime;
    }

    /**
     * Returned as the raw server string; no parsing, format check or time-zone handling happens in
     * this class.
     */
    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(int promotionId) {
        this.promotionId = promotionId;
    }

    /**
     * Paired with endTime and serverTime as plain strings; any comparison between the three has to
     * parse them outside this bean.
     */
    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public int getIsShowShoppingCart() {
        return isShowShoppingCart;
    }

    public void setIsShowShoppingCart(int isShowShoppingCart) {
        this.isShowShoppingCart = isShowShoppingCart;
    }

    public String getPromotionName() {
        return promotionName;
    }

    public void setPromotionName(String promotionName) {
        this.promotionName = promotionName;
    }

    public String getPromotionTag() {
        return promotionTag;
    }

    public void setPromotionTag(String promotionTag) {
        this.promotionTag = promotionTag;
    }

    /**
     * Stored as text like the start and end times, so it is no more exact than the string the
     * server sends.
     */
    public String getServerTime() {
        return serverTime;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    /**
     * A String, not a number, so a caller that uses it as a view height has to parse it first.
     */
    public String getAdvertisementHeight() {
        return advertisementHeight;
    }

    public void setAdvertisementHeight(String advertisementHeight) {
        this.advertisementHeight = advertisementHeight;
    }

    public String getPromotionTips() {
        return promotionTips;
    }

    public void setPromotionTips(String promotionTips) {
        this.promotionTips = promotionTips;
    }

    public int getBusinessId() {
        return businessId;
    }

    public void setBusinessId(int businessId) {
        this.businessId = businessId;
    }

    public String getBusinessLogo() {
        return businessLogo;
    }

    public void setBusinessLogo(String businessLogo) {
        this.businessLogo = businessLogo;
    }

    public String getSvipSummary() {
        return svipSummary;
    }

    public void setSvipSummary(String svipSummary) {
        this.svipSummary = svipSummary;
    }

    /**
     * Returns the stored list reference itself, not a copy, so changes made through it change this
     * bean; it is null if the parser never set it.
     */
    public List<ItemListBean> getItemList() {
        return itemList;
    }

    /**
     * Keeps the passed reference as is, without copying or null checks.
     */
    public void setItemList(List<ItemListBean> itemList) {
        this.itemList = itemList;
    }

    /**
     * ItemListBean
     * data item/dto
     */
    public static class ItemListBean implements Serializable {

        /**
         * picUrl
         * 商品大图
         */
        private String picUrl;

        /**
         * localItemId
         * 多规格拆分前的商品Id
         */
        private String localItemId;

        /**
         * title
         * 商品标题
         * 商品的基本信息( 名称、介绍、价格、销量 )
         */
        private String title;


        /**
         * price
         * 商品原价
         */
        private String price;

        /**
         * likeNum
         * 喜欢数
         */
        private int likeNum;

        /**
         * memberPrice
         * 会员价
         */
        private String memberPrice;

        /**
         * itemType
         * 商品类型
         *
         * 0、常规商品
         * 2、预售商品
         */
        private String itemType;

        /**
         * hasLike
         * 当前用户是否喜欢此商品
         *
         * 0、不喜欢
         * 1、喜欢
         */
        private String hasLike;

        /**
         * isPreSale
         * 是否为预售商品
         *
         * 0、不是
         * 1、是
         */
        private String isPreSale;

        /**
         * country
         * 商品原产地
         */
        private String country;

        /**
         * flagIconUrl
         * 旗帜icon url
         */
        private String flagIconUrl;

        /**
         * discount
         * 折扣：90
         */
        private String discount;

        /**
         * itemStatus
         * 商品状态：
         * 0、在售
         * 1、下架
         * 2、售罄
         */
        private String itemStatus;

        /**
         * itemTradeType
         * 商品贸易类型：
         * 0、常规商品
         * 1、保税商品
         * 2、直邮
         */
        private String itemTradeType;


        /**
         * storeCount
         * 商品库存
         */
        private int storeCount;

        /**
         * reducePrice
         * 节省（原价-会员价）
         */
        private String reducePrice;

        /**
         * reducePriceLabel
         * 节省 与 节省 后面的价格
         */
        private String reducePriceLabel;

        /**
         * discountLabel
         * 折扣标识：“折扣：”
         */
        private String discountLabel;

        /**
         * memberPriceLabel
         * 会员价 与 价格
         */
        private String memberPriceLabel;

        /**
         * isPriceNegotiate
         * 是否支持议价
         * 0：不支持
         * 1：支持
         */
        private int isPriceNegotiate;

        /**
         * itemNum
         * 商品编码
         */
        private String itemNum;

        /**
         * limitItemNum
         * 商品是否限购
         */
        private String limitItemNum;

        /**
         * isHasSku
         * 商品是否为多规格商品
         * 0，否
         * 非0，是 sku
         */
        private String isHasSku;

        /**
         * isOpenItemProperty
         * 是否开启商品多属性
         * 0，否
         * 非0，是
         */
        private String isOpenItemProperty;

        /**
         * belongIndustry
         * 行业ID
         * 非特定行业为0值
         */
        private String belongIndustry;

        /**
         * isHasProcessing
         * 商品是否拆单
         */
        private String isHasProcessing;

        /**
         * minSaleNum
         * 商品起订量
         */
        private String minSaleNum;

        /**
         * svipLabel
         * SVIP商品标签文案
         */
        private String svipLabel;

        /**
         * videoUrl
         * 视频url
         */
        private String videoUrl;

        /**
         * 视频图片展示Url
         */
        private String videoIconUrl;

        /**
         * percent
         * 商品限时折扣销售比例
         */
        private String percent;

        /**
         * percentLabel
         * "已抢19件，库存31件"
         */
        private String percentLabel;

        /**
         * DiscountPromotionItemAdapter passes this through PictureSpaceCenter.getHandledUrl with a
         * size of 400 before loading it, so this holds the unresized URL.
         */
        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getLocalItemId() {
            return localItemId;
        }

        public void setLocalItemId(String localItemId) {
            this.localItemId = localItemId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Price and member price are both strings; the adapter parses them to doubles and hides
         * the struck-through original price when the parsed values are equal, so the comparison is
         * on numbers, not on the text.
         */
        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getLikeNum() {
            return likeNum;
        }

        public void setLikeNum(int likeNum) {
            this.likeNum = likeNum;
        }

        /**
         * Shown as is after a ¥ sign in the adapter, at a larger font than the sign; no rounding
         * or formatting is applied here.
         */
        public String getMemberPrice() {
            return memberPrice;
        }

        public void setMemberPrice(String memberPrice) {
            this.memberPrice = memberPrice;
        }

        public String getItemType() {
            return itemType;
        }

        public void setItemType(String itemType) {
            this.itemType = itemType;
        }

        /**
         * A string flag, while likeNum is an int; nothing in this class updates one when the other
         * changes.
         */
        public String getHasLike() {
            return hasLike;
        }

        public void setHasLike(String hasLike) {
            this.hasLike = hasLike;
        }

        /**
         * Kept separate from itemType, which also marks pre-sale items with its own code; nothing
         * here keeps the two in step.
         */
        public String getIsPreSale() {
            return isPreSale;
        }

        public void setIsPreSale(String isPreSale) {
            this.isPreSale = isPreSale;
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

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        /**
         * The field is a String but the getter returns an int through BaseParser.parseInt on every
         * call, so callers compare it numerically with 0, 1 or 2. The adapter draws the off-shelf
         * badge for 1 and the sold-out badge for 2, grays the button for both, and shows the video
         * tag only when the value is 0.
         */
        public int getItemStatus() {
            return BaseParser.parseInt(itemStatus);
        }

        /**
         * Stores the raw string; the conversion to int happens only when the getter is called.
         */
        public void setItemStatus(String itemStatus) {
            this.itemStatus = itemStatus;
        }

        /**
         * Parsed to int on each call, like itemStatus. The adapter shows the bonded badge for 1
         * and the direct-mail badge for 2, and hides the badge for any other value.
         */
        public int getItemTradeType() {
            return BaseParser.parseInt(itemTradeType);
        }

        public void setItemTradeType(String itemTradeType) {
            this.itemTradeType = itemTradeType;
        }

        /**
         * Not read by the adapter's row binding; the amount sold there comes from percent and
         * percentLabel.
         */
        public int getStoreCount() {
            return storeCount;
        }

        public void setStoreCount(int storeCount) {
            this.storeCount = storeCount;
        }

        public String getReducePrice() {
            return reducePrice;
        }

        public void setReducePrice(String reducePrice) {
            this.reducePrice = reducePrice;
        }

        public String getReducePriceLabel() {
            return reducePriceLabel;
        }

        public void setReducePriceLabel(String reducePriceLabel) {
            this.reducePriceLabel = reducePriceLabel;
        }

        public String getDiscountLabel() {
            return discountLabel;
        }

        public void setDiscountLabel(String discountLabel) {
            this.discountLabel = discountLabel;
        }

        public String getMemberPriceLabel() {
            return memberPriceLabel;
        }

        public void setMemberPriceLabel(String memberPriceLabel) {
            this.memberPriceLabel = memberPriceLabel;
        }

        /**
         * An int flag with 0 for no and 1 for yes; unlike most flags in this class it is not a
         * string.
         */
        public int getIsPriceNegotiate() {
            return isPriceNegotiate;
        }

        public void setIsPriceNegotiate(int isPriceNegotiate) {
            this.isPriceNegotiate = isPriceNegotiate;
        }

        /**
         * Declared to return Object although the field and setter use String, so a caller needs a
         * cast or toString() to use it as text.
         */
        public Object getItemNum() {
            return itemNum;
        }

        public void setItemNum(String itemNum) {
            this.itemNum = itemNum;
        }

        /**
         * Returns Object like getItemNum, so the value needs a cast before string use.
         */
        public Object getLimitItemNum() {
            return limitItemNum;
        }

        public void setLimitItemNum(String limitItemNum) {
            this.limitItemNum = limitItemNum;
        }

        /**
         * Per the field note, 0 means single-spec and any other value means the item has SKUs. The
         * getter returns the raw string typed as Object, so a caller must convert it before
         * testing against 0.
         */
        public Object getIsHasSku() {
            return isHasSku;
        }

        public void setIsHasSku(String isHasSku) {
            this.isHasSku = isHasSku;
        }

        public String getIsOpenItemProperty() {
            return isOpenItemProperty;
        }

        public void setIsOpenItemProperty(String isOpenItemProperty) {
            this.isOpenItemProperty = isOpenItemProperty;
        }

        public String getBelongIndustry() {
            return belongIndustry;
        }

        public void setBelongIndustry(String belongIndustry) {
            this.belongIndustry = belongIndustry;
        }

        /**
         * Also typed Object over a String field; no conversion is done here.
         */
        public Object getIsHasProcessing() {
            return isHasProcessing;
        }

        public void setIsHasProcessing(String isHasProcessing) {
            this.isHasProcessing = isHasProcessing;
        }

        /**
         * Kept as text; no numeric parse or minimum of 1 is applied in this class.
         */
        public String getMinSaleNum() {
            return minSaleNum;
        }

        public void setMinSaleNum(String minSaleNum) {
            this.minSaleNum = minSaleNum;
        }

        public String getSvipLabel() {
            return svipLabel;
        }

        public void setSvipLabel(String svipLabel) {
            this.svipLabel = svipLabel;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        /**
         * The adapter shows the video tag only when this is non-empty, the item status is 0 and
         * the live-account check passes.
         */
        public String getVideoIconUrl() {
            return videoIconUrl;
        }

        public void setVideoIconUrl(String videoIconUrl) {
            this.videoIconUrl = videoIconUrl;
        }

        /**
         * The raw sold percentage. The adapter parses it as a double with 0.0 as the default and
         * casts to int, which truncates: a parsed 89.9 becomes 89 and stays below the 90 mark for
         * the nearly-gone state, and 99.9 becomes 99, so the item is not treated as sold out.
         */
        public String getPercent() {
            return percent;
        }

        public void setPercent(String percent) {
            this.percent = percent;
        }

        /**
         * Shown as is under the progress bar; nothing here derives it from percent or storeCount,
         * so the text and the bar can disagree if the server sends mismatched values.
         */
        public String getPercentLabel() {
            return percentLabel;
        }

        public void setPercentLabel(String percentLabel) {
            this.percentLabel = percentLabel;
        }

    }

}
