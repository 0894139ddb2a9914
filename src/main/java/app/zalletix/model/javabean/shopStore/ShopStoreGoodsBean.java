/*
 * Describes one goods item in a store listing: identifiers, sale and visit figures, media URLs,
 * prices, labels and yes/no markers. Ids and most counts are ints and the group price is a double.
 * The price, the labels and the status and flag fields are kept as strings and returned exactly as
 * stored, with no parsing in this class. Callers that need numbers or booleans must convert these
 * themselves, unlike sibling beans that parse in their getters.
 */
package app.zalletix.model.javabean.shopStore;

public class ShopStoreGoodsBean {

    /**
     * Both ids are primitives that read 0 when never set, which a caller cannot tell apart from a
     * real id of 0.
     */
    private int localItemId;//商品id(小店)
    private int businessItemId;//商品id(总店)
    private int tmallShopId;//天猫商品id
    private int itemTradeType;//商品类型
    private String title;//商品名
    /**
     * saleNum is an int while viewSaleNum and minSaleNum below are strings, so the numeric sales
     * figure and the displayed one can differ in form.
     */
    private int saleNum;//销量
    /**
     * Held as text, so it cannot be summed or compared numerically without parsing.
     */
    private String totalVisitorCount;//访问量 (带单位)
    private int totalOrderCount;//订单量
    private int totalFavorCount;//收藏量
    private int likeNum;//点赞量
    private String videoIconUrl;//视频图标url
    private String videoUrl;//视频url
    private String picUrl;//主图
    /**
     * price is a string while groupPrice is a double; the two must be brought to a common type
     * before being compared.
     */
    private String price;//公价
    /**
     * As a primitive double it reads 0.0 when never set, so a missing group price looks the same
     * as a zero price.
     */
    private double groupPrice;//拼团价格
    private String shareTitle; //分享标题
    private String isPreSale;//是否预售
    /**
     * itemStatus	商品状态 0:隐藏，仅为推荐商品；1:正常；2:上架中；3:下架中，但可以正常购买
     */
    private String isHasProcessing;
    /**
     * These marker fields are strings that stay null when absent; a check written as
     * "1".equals(getIsRecommend()) does not dereference null in that case.
     */
    private String isRecommend;
    private String discountLabel;
    private String reducePriceLabel;
    private String reducePrice;
    private String memberPriceLabel;
    private String svipLabel;
    private String itemStatus;
    private String itemType;
    private String isHasSku;
    private String isBbp;
    private String minSaleNum;
    private String viewSaleNum;
    private String businessNo;
    /**
     * Unlike most of the string fields above, this count is an int, so it can be compared without
     * parsing.
     */
    private int storeCount;

    /**
     * Accessors are not in field order; each pair only reads or writes its field, with no
     * validation or conversion.
     */
    public String getViewSaleNum() {
        return viewSaleNum;
    }

    public void setViewSaleNum(String viewSaleNum) {
        this.viewSaleNum = viewSaleNum;
    }

    public String getMinSaleNum() {
        return minSaleNum;
    }

    public void setMinSaleNum(String minSaleNum) {
        this.minSaleNum = minSaleNum;
    }

    public String getIsBbp() {
        return isBbp;
    }

    public void setIsBbp(String isBbp) {
        this.isBbp = isBbp;
    }

    public String getVideoIconUrl() {
        return videoIconUrl;
    }

    public void setVideoIconUrl(String videoIconUrl) {
        this.videoIconUrl = videoIconUrl;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getIsHasSku() {
        return isHasSku;
    }

    public void setIsHasSku(String isHasSku) {
        this.isHasSku = isHasSku;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBusinessNo() {
        return businessNo;
    }

    public void setBusinessNo(String businessNo) {
        this.businessNo = businessNo;
    }

    public String getDiscountLabel() {
        return discountLabel;
    }

    public void setDiscountLabel(String discountLabel) {
        this.discountLabel = discountLabel;
    }

    public String getIsRecommend() {
        return isRecommend;
    }

    public void setIsRecommend(String isRecommend) {
        this.isRecommend = isRecommend;
    }

    public String getTotalVisitorCount() {
        return totalVisitorCount;
    }

    public void setTotalVisitorCount(String totalVisitorCount) {
        this.totalVisitorCount = totalVisitorCount;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getSvipLabel() {
        return svipLabel;
    }

    public void setSvipLabel(String svipLabel) {
        this.svipLabel = svipLabel;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public String getItemStatus() {
        return itemStatus;
    }

    public void setItemStatus(String itemStatus) {
        this.itemStatus = itemStatus;
    }

    public String getReducePriceLabel() {
        return reducePriceLabel;
    }

    public void setReducePriceLabel(String reducePriceLabel) {
        this.reducePriceLabel = reducePriceLabel;
    }

    public String getIsPreSale() {
        return isPreSale;
    }

    public void setIsPreSale(String isPreSale) {
        this.isPreSale = isPreSale;
    }

    public String getReducePrice() {
        return reducePrice;
    }

    public void setReducePrice(String reducePrice) {
        this.reducePrice = reducePrice;
    }

    public String getMemberPriceLabel() {
        return memberPriceLabel;
    }

    public void setMemberPriceLabel(String memberPriceLabel) {
        this.memberPriceLabel = memberPriceLabel;
    }

    public String getIsHasProcessing() {
        return isHasProcessing;
    }

    public void setIsHasProcessing(String isHasProcessing) {
        this.isHasProcessing = isHasProcessing;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * itemTradeType is an int here, whereas ShopCartBean keeps its trade type as a string and
     * parses it on read.
     */
    public int getItemTradeType() {
        return itemTradeType;
    }

    public void setItemTradeType(int itemTradeType) {
        this.itemTradeType = itemTradeType;
    }

    public int getSaleNum() {
        return saleNum;
    }

    public void setSaleNum(int saleNum) {
        this.saleNum = saleNum;
    }

    public int getTmallShopId() {
        return tmallShopId;
    }

    public void setTmallShopId(int tmallShopId) {
        this.tmallShopId = tmallShopId;
    }

    public int getLocalItemId() {
        return localItemId;
    }

    public void setLocalItemId(int localItemId) {
        this.localItemId = localItemId;
    }

    public int getTotalFavorCount() {
        return totalFavorCount;
    }

    public void setTotalFavorCount(int totalFavorCount) {
        this.totalFavorCount = totalFavorCount;
    }

    public int getBusinessItemId() {
        return businessItemId;
    }

    public void setBusinessItemId(int businessItemId) {
        this.businessItemId = businessItemId;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public int getTotalOrderCount() {
        return totalOrderCount;
    }

    public void setTotalOrderCount(int totalOrderCount) {
        this.totalOrderCount = totalOrderCount;
    }

    public int getStoreCount() {
        return storeCount;
    }

    public void setStoreCount(int storeCount) {
        this.storeCount = storeCount;
    }

    /**
     * Returns the stored double as is; formatting for display, such as rounding, is left to
     * callers.
     */
    public double getGroupPrice() {
        return groupPrice;
    }

    public void setGroupPrice(double groupPrice) {
        this.groupPrice = groupPrice;
    }
}
