/*
 * Holds one goods line of an order. It covers identity (item order id, local item id, SKU, store),
 * display (title, picture, labels), money (original, product and refund prices, average coupon
 * discount, processing fee) and counts. The counts and the catering flag arrive as strings and
 * become numbers only in their getters, through BaseParser.parseInt, so the stored text stays as
 * received. A few setters let a caller rebuild or mark a goods, for example setIsChecked and
 * setSeletedNum.
 */
package app.zalletix.model.javabean.order;

import com.sylarix.androidframe.common.baseData.BaseParser;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A goods of an order: title, picture, SKU, prices, counts, labels and processing. Counts are kept
 * as text and read as numbers.
 */
public class OrderGoodsBean implements Serializable {
    private double avgCouponDiscountFee;
    private String bargainLabel;
    private String cateringLabel;
    private String discountTag;
    private String giftInvalidTips;
    private String giftLabel;
    /**
     * Selection state. It starts false, Java's default for a boolean field, until setIsChecked is
     * called.
     */
    private boolean isChecked;
    private int isFreeShipping;
    private String itemNum;
    private String itemOrderId;
    private String localItemId;
    private String nOptionalLabel;
    /**
     * num, returnNum and seletedNum are stored as text. Their getters parse on every call, so each
     * read parses again, and what unparseable text gives depends on BaseParser.parseInt.
     */
    private String num;
    /**
     * The processing steps for the goods as OrderProcessingBean entries. The getter returns this
     * same ArrayList.
     */
    private ArrayList<OrderProcessingBean> orderProcessingDetailList;
    /**
     * The price as a number and as ready-made text are kept apart; the string is not built from
     * originalPrice here.
     */
    private double originalPrice;
    private String originalPriceString;
    private String picPath;
    private String processingFee;
    private String processingItemName;
    private double productPrice;
    private String productSKU;
    private double refundMoney;
    private String returnNum;
    private String seletedNum;
    private String storeId;
    private String svipLabel;
    private String title;
    /**
     * The catering flag, kept as text and read through isCatering().
     */
    private String isCatering;

    public double getAvgCouponDiscountFee() {
        return avgCouponDiscountFee;
    }

    public String getBargainLabel() {
        return bargainLabel;
    }

    public String getCateringLabel() {
        return cateringLabel;
    }

    public String getDiscountTag() {
        return discountTag;
    }

    public String getGiftInvalidTips() {
        return giftInvalidTips;
    }

    public String getGiftLabel() {
        return giftLabel;
    }

    public void setGiftLabel(String giftLabel) {
        this.giftLabel = giftLabel;
    }

    public boolean getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public int getIsFreeShipping() {
        return isFreeShipping;
    }

    public String getItemNum() {
        return itemNum;
    }

    public String getItemOrderId() {
        return itemOrderId;
    }

    public String getLocalItemId() {
        return localItemId;
    }

    public String getnOptionalLabel() {
        return nOptionalLabel;
    }

    public int getNum() {
        return BaseParser.parseInt(num);
    }

    public void setNum(String num) {
        this.num = num;
    }

    public ArrayList<OrderProcessingBean> getOrderProcessingDetailList() {
        return orderProcessingDetailList;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public String getOriginalPriceString() {
        return originalPriceString;
    }

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public String getProcessingFee() {
        return processingFee;
    }

    public String getProcessingItemName() {
        return processingItemName;
    }

    public double getProductPrice() {
        return productPrice;
    }

    public String getProductSKU() {
        return productSKU;
    }

    public void setProductSKU(String productSKU) {
        this.productSKU = productSKU;
    }

    public double getRefundMoney() {
        return refundMoney;
    }

    public int getReturnNum() {
        return BaseParser.parseInt(returnNum);
    }

    public void setReturnNum(String returnNum) {
        this.returnNum = returnNum;
    }

    public int getSeletedNum() {
        return BaseParser.parseInt(seletedNum);
    }

    public void setSeletedNum(String seletedNum) {
        this.seletedNum = seletedNum;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getSvipLabel() {
        return svipLabel;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * True only when BaseParser.parseInt of the stored isCatering text gives 1. Any other parsed
     * value gives false.
     */
    public boolean isCatering() {
        return BaseParser.parseInt(isCatering) == 1;
    }
}
