/*
 * Holds one goods item for display, keeping most numeric and flag values as the strings they were
 * set with and parsing them to int, double or boolean through BaseParser only when a getter is
 * called. Price texts come from a two-decimal DecimalFormat that is transient, so readObject
 * rebuilds it after Java deserialization. equals and hashCode rest on three fields only:
 * goodsName, localItemId and tmallShopId. The class also extends BaseBean, from which it takes the
 * price field, and implements MvpView with empty methods.
 */
package app.zalletix.model.javabean;

import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.framework.v1.support.MvpView;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.text.DecimalFormat;

public class GoodsBean extends BaseBean implements MvpView, Serializable {

    /**
     * These are the values getItemStatus returns for the three listed states, so compare against
     * these constants rather than the raw itemStatus string.
     */
    public static final int GOODS_STATUS_SALE = 0;
    public static final int GOODS_STATUS_UNSALE = 1;
    public static final int GOODS_STATUS_SALE_OUT = 2;

    /**
     * String-typed counts and ids like this one are parsed on every getter call, so a setter
     * accepts any text and a non-numeric value only surfaces when it is read.
     */
    private String saleNum;
    private float groupPrice;
    private float marketPrice;
    private String discount;
    private String range;
    private String itemNum;
    private String stockNum;
    private String storeCount;
    private String isHasSku;
    private String skuId;
    private String videoIconUrl;
    private String svipLabel;
    private String isPreSale;
    private String reducePrice;
    private String reducePriceLabel;
    private String discountLabel;
    private String memberPriceLabel;
    private boolean recommend;
    private boolean publish;
    private String itemStatus;//商品状态 0：SALE（上架），1：UNSALE（下架）, 2：SALEOUT(售罄)
    private String itemTradeType;
    private String storeId;
    private String updateTime;
    private String summary;
    /**
     * These initial values keep the fields non-null for a freshly built bean, though setters can
     * still store null.
     */
    private String nick = "";
    private String flag;
    private String promotionPrice = "0.0";
    private String commission = "0.00";
    private String goodsName = "";
    private String goodsDeS = "";
    private String localItemId = "";
    private String tmallShopId = "";
    private String tmallShopName = "";
    private String salesPrice = "0.00";
    private String memberPrice = "0.00";
    private String hasLike;
    private String likeNum;
    private String isBbp;
    private String viewSaleNum;
    private String viewSalesNum;
    private String itemType;

    /**
     * Formats with exactly two decimals and at least one integer digit, so 12.5 becomes "12.50"
     * and 0.3 becomes "0.30". It is transient, so serialization skips it and readObject must
     * recreate it.
     */
    private transient DecimalFormat df = new DecimalFormat("0.00");

    /**
     * defaultReadObject restores the non-transient fields. The formatter is then rebuilt because
     * otherwise a deserialized bean would hold a null df, and getPromotionPrice,
     * getMemberPriceText and getPriceText would throw NullPointerException.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        df = new DecimalFormat("0.00");
    }

    public String getViewSalesNum() {
        return viewSalesNum;
    }

    public void setViewSalesNum(String viewSalesNum) {
        this.viewSalesNum = viewSalesNum;
    }

    public String getViewSaleNum() {
        return viewSaleNum;
    }

    public void setViewSaleNum(String viewSaleNum) {
        this.viewSaleNum = viewSaleNum;
    }

    public String getIsBbp() {
        return isBbp;
    }

    public void setIsBbp(String isBbp) {
        this.isBbp = isBbp;
    }

    public float getGroupPrice() {
        return groupPrice;
    }

    public void setGroupPrice(float groupPrice) {
        this.groupPrice = groupPrice;
    }

    public float getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(float marketPrice) {
        this.marketPrice = marketPrice;
    }

    public String getRange() {
        return range;
    }

    public void setRange(String range) {
        this.range = range;
    }

    public int getItemNum() {
        return BaseParser.parseInt(itemNum);
    }

    public void setItemNum(String itemNum) {
        this.itemNum = itemNum;
    }

    public int getStoreCount() {
        return BaseParser.parseInt(storeCount);
    }

    public void setStoreCount(String storeCount) {
        this.storeCount = storeCount;
    }

    /**
     * True only when the parsed value is exactly 1; "0", "2" or any other value gives false.
     */
    public boolean isHasSku() {
        return BaseParser.parseInt(isHasSku) == 1;
    }

    public void setIsHasSku(String isHasSku) {
        this.isHasSku = isHasSku;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getVideoIconUrl() {
        return videoIconUrl;
    }

    public void setVideoIconUrl(String videoIconUrl) {
        this.videoIconUrl = videoIconUrl;
    }

    /**
     * Null becomes an empty string so callers can use the label directly; ReplyBean's getter of
     * the same name does not do this.
     */
    public String getSvipLabel() {
        return svipLabel == null ? "" : svipLabel;
    }

    public void setSvipLabel(String svipLabel) {
        this.svipLabel = svipLabel;
    }

    public boolean isRecommend() {
        return recommend;
    }

    public void setIsPreSale(String isPreSale) {
        this.isPreSale = isPreSale;
    }

    public int getIsPreSale() {
        return BaseParser.parseInt(isPreSale);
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

    public String getReducePriceLabel() {
        return reducePriceLabel;
    }

    public void setReducePriceLabel(String reducePriceLabel) {
        this.reducePriceLabel = reducePriceLabel;
    }

    public String getReducePrice() {
        return reducePrice;
    }

    public void setReducePrice(String reducePrice) {
        this.reducePrice = reducePrice;
    }

    /**
     * Returns the parsed int for comparison with the GOODS_STATUS_ constants; for example "2"
     * gives 2, which equals GOODS_STATUS_SALE_OUT.
     */
    public int getItemStatus() {
        return BaseParser.parseInt(itemStatus);
    }

    public void setItemStatus(String itemStatus) {
        this.itemStatus = itemStatus;
    }

    public int getItemTradeType() {
        return BaseParser.parseInt(itemTradeType);
    }

    public void setItemTradeType(String itemTradeType) {
        this.itemTradeType = itemTradeType;
    }

    public int getStoreId() {
        return BaseParser.parseInt(storeId);
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public double getMemberPrice() {
        return BaseParser.parseDouble(memberPrice);
    }

    public void setMemberPrice(String memberPrice) {
        this.memberPrice = memberPrice;
    }

    public int getHasLike() {
        return BaseParser.parseInt(hasLike);
    }

    public int getItemType() {
        return BaseParser.parseInt(itemType);
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public void setHasLike(String hasLike) {
        this.hasLike = hasLike;
    }

    public int getLikeNum() {
        return BaseParser.parseInt(likeNum);
    }

    public void setLikeNum(String likeNum) {
        this.likeNum = likeNum;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public double getSalesPrice() {
        return BaseParser.parseDouble(salesPrice);
    }

    public void setSalesPrice(String salesPrice) {
        this.salesPrice = salesPrice;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public int getFlag() {
        return BaseParser.parseInt(flag);
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    /**
     * Parses the stored text and reformats it to two decimals, so the default "0.0" comes back as
     * "0.00" and "9.5" as "9.50". Use getPromotionPriceInDouble for arithmetic.
     */
    public String getPromotionPrice() {
        return df.format(BaseParser.parseDouble(promotionPrice));
    }

    public double getPromotionPriceInDouble() {
        return BaseParser.parseDouble(promotionPrice);
    }

    public void setPromotionPrice(String promotionPrice) {
        this.promotionPrice = promotionPrice;
    }

    public int getStockNum() {
        return BaseParser.parseInt(stockNum);
    }

    public void setStockNum(String stockNum) {
        this.stockNum = stockNum;
    }

    public double getCommission() {
        return BaseParser.parseDouble(commission);
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public boolean getRecommend() {
        return recommend;
    }

    public void setRecommend(boolean recommend) {
        this.recommend = recommend;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsDeS() {
        return goodsDeS;
    }

    public void setGoodsDeS(String goodsDeS) {
        this.goodsDeS = goodsDeS;
    }

    /**
     * A stored null is returned as an empty string here, but equals and hashCode read the raw
     * field. As a result, a bean with a null localItemId and one with an empty one are unequal
     * even though this getter returns the same text for both.
     */
    public String getLocalItemId() {
        return localItemId == null ? "" : localItemId;
    }

    public void setLocalItemId(String localItemId) {
        this.localItemId = localItemId;
    }

    public String getTmallShopId() {
        return tmallShopId;
    }

    public void setTmallShopId(String tmallShopId) {
        this.tmallShopId = tmallShopId;
    }

    /**
     * Parses the price string held by BaseBean. setPrice below writes that same inherited field,
     * so price follows the same store-as-text, parse-on-read pattern as the other numbers here.
     */
    @Override
    public double getPrice() {
        return BaseParser.parseDouble(price);
    }

    @Override
    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * Formats the parsed member price to two decimals: the default "0.00" stays "0.00" and "15"
     * becomes "15.00".
     */
    public String getMemberPriceText() {
        return df.format(getMemberPrice());
    }

    /**
     * Applies the same two-decimal formatting as getMemberPriceText to the inherited price.
     */
    public String getPriceText() {
        return df.format(getPrice());
    }

    public boolean isPublish() {
        return publish;
    }

    public void setPublish(boolean publish) {
        this.publish = publish;
    }

    public String getTmallShopName() {
        return tmallShopName;
    }

    public void setTmallShopName(String tmallShopName) {
        this.tmallShopName = tmallShopName;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public int getSaleNum() {
        return BaseParser.parseInt(saleNum);
    }

    public void setSaleNum(String saleNum) {
        this.saleNum = saleNum;
    }

    /**
     * True only when isPreSale parses to exactly 1.
     */
    public boolean isPreSale() {
        return getIsPreSale() == 1;
    }

    /**
     * These MvpView methods have empty bodies, so calls through that interface on a GoodsBean have
     * no effect.
     */
    @Override
    public void showToast(String message) {

    }

    @Override
    public void showToast(int messageId) {

    }

    @Override
    public void showRequestLoading() {

    }

    @Override
    public void onRequestError(String errStr) {

    }

    @Override
    public void dismissRequestLoading() {

    }

    /**
     * Two beans are equal when goodsName, localItemId and tmallShopId all match, with two nulls
     * counting as a match; prices, status and every other field are ignored. The getClass test
     * keeps a subclass instance from ever equalling a GoodsBean.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        GoodsBean bean = (GoodsBean) o;

        if (goodsName != null ? !goodsName.equals(bean.goodsName) : bean.goodsName != null) return false;
        if (localItemId != null ? !localItemId.equals(bean.localItemId) : bean.localItemId != null) return false;
        return tmallShopId != null ? tmallShopId.equals(bean.tmallShopId) : bean.tmallShopId == null;
    }

    /**
     * Combines the same three fields as equals using the multiply-by-31 scheme, with a null field
     * adding 0. Equal beans therefore hash alike, which keeps HashMap keys and HashSet membership
     * consistent.
     */
    @Override
    public int hashCode() {
        int result = goodsName != null ? goodsName.hashCode() : 0;
        result = 31 * result + (localItemId != null ? localItemId.hashCode() : 0);
        result = 31 * result + (tmallShopId != null ? tmallShopId.hashCode() : 0);
        return result;
    }
}
