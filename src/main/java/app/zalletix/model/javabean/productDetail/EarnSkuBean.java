/*
 * Carries one SKU row of a promotion: ids that tie it to the promotion, the SKU and a business
 * item, plus several prices and a creation time, all stored and returned without checks. It is the
 * element type of EarnBean's skuList. Prices are floats, so a value such as 0.1 is held only
 * approximately.
 */
package app.zalletix.model.javabean.productDetail;

public class EarnSkuBean {

    /**
     * id : 362
     * skuId : 2733
     * promotionId : 301
     * businessItemId : 904
     * price : 1.0
     * supplyPrice : 5.00
     * groupPrice : 1.0
     * createTime : 2019-05-08 13:13:01
     * marketPrice : 0.0
     * promotionSkuId : 689
     */

    private int id;
    private int skuId;
    private int promotionId;
    private int businessItemId;
    /**
     * price, groupPrice and marketPrice are floats; the sample's marketPrice of 0 is also what an
     * unset field reads as.
     */
    private float price;
    private float supplyPrice;
    private float groupPrice;
    private String createTime;
    private float marketPrice;
    private int promotionSkuId;

    public float getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(float marketPrice) {
        this.marketPrice = marketPrice;
    }

    public int getPromotionSkuId() {
        return promotionSkuId;
    }

    public void setPromotionSkuId(int promotionSkuId) {
        this.promotionSkuId = promotionSkuId;
    }

    public int getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(int promotionId) {
        this.promotionId = promotionId;
    }

    public int getBusinessItemId() {
        return businessItemId;
    }

    public void setBusinessItemId(int businessItemId) {
        this.businessItemId = businessItemId;
    }

    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    /**
     * Unlike the other price getters this returns double by widening the stored float: 5.0f comes
     * back as exactly 5.0, but 0.1f comes back as 0.10000000149011612, so an equality test against
     * the double literal 0.1 fails.
     */
    public double getSupplyPrice() {
        return supplyPrice;
    }

    public void setSupplyPrice(float supplyPrice) {
        this.supplyPrice = supplyPrice;
    }

    public float getGroupPrice() {
        return groupPrice;
    }

    public void setGroupPrice(float groupPrice) {
        this.groupPrice = groupPrice;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

}
