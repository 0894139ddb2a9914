/*
 * Serializable record of one goods line in an offline order. Fields hold server text. Price and
 * quantity getters parse them with BaseParser, and the price text getters add a "¥" prefix and
 * format to two decimals with a transient DecimalFormat that readObject rebuilds. The picture path
 * is rewritten once, at set time, through PictureSpaceCenter, so reads return the processed URL.
 */
package app.zalletix.model.javabean.order;

import app.zalletix.core.App;

import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.image.PictureSpaceCenter;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class OrderOffLineGoodsBean implements Serializable {
    private String localItemId;
    private String storeId;//商家门店
    private String productSKU;//商品SKUID
    private String title;//商品名称
    private String productPrice;//商品价格
    private String num;//商品数量
    private String picPath;//商品路径
    private String itemOrderId;//商品订单ID

    private String originalPrice;//判断原价显示

    /**
     * Held as raw text, unlike num, which getNum parses to an int.
     */
    private String itemNum;//商品数量

    private String discountTag;//商品标签

    /**
     * Each entry is an OrderProcessingBean detail row for this goods line.
     */
    private ArrayList<OrderProcessingBean> orderProcessingDetailList;   //明细内容

    private String processingFee;//加工费

    private String processingItemName;//加工项目项目

    public String getProcessingFee() {
        return processingFee;
    }

    public void setProcessingFee(String processingFee) {
        this.processingFee = processingFee;
    }

    public ArrayList<OrderProcessingBean> getOrderProcessingDetailList() {
        return orderProcessingDetailList;
    }

    public void setOrderProcessingDetailList(ArrayList<OrderProcessingBean> orderProcessingDetailList) {
        this.orderProcessingDetailList = orderProcessingDetailList;
    }

    public String getProcessingItemName() {
        return processingItemName;
    }

    public void setProcessingItemName(String processingItemName) {
        this.processingItemName = processingItemName;
    }

    public String getItemNum() {
        return itemNum;
    }

    public void setItemNum(String itemNum) {
        this.itemNum = itemNum;
    }

    /**
     * Parses originalPrice on each call.
     */
    public double getOriginalPrice() {
        return BaseParser.parseDouble(originalPrice);
    }

    /**
     * For example, "8" becomes 8.0 and then "¥8.00".
     */
    public String getOriginalPriceText() {
        return "¥" + df.format(getOriginalPrice());
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    /**
     * Transient because field initializers are skipped on deserialization. readObject below
     * recreates it so the *Text getters keep working.
     */
    private transient DecimalFormat df = new DecimalFormat("0.00");

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Default fields are read first; then the formatter is rebuilt.
        in.defaultReadObject();
        df = new DecimalFormat("0.00");
    }

    public String getItemOrderId() {
        return itemOrderId;
    }

    public void setItemOrderId(String itemOrderId) {
        this.itemOrderId = itemOrderId;
    }

    /**
     * Returns the URL stored by setPicPath whatever value options has.
     */
    public String getPicPath(int options) {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
        // Replaces the assignment just above with the URL from PictureSpaceCenter.getHandledUrl,
        // passing the app context and 200. The conversion happens once per set, not on each read.
        this.picPath = PictureSpaceCenter.getHandledUrl(App.getContext(), picPath, 200);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLocalItemId() {
        return localItemId;
    }

    public void setLocalItemId(String localItemId) {
        this.localItemId = localItemId;
    }

    public String getProductSKU() {
        return productSKU;
    }

    public void setProductSKU(String productSKU) {
        this.productSKU = productSKU;
    }

    public double getProductPrice() {
        return BaseParser.parseDouble(productPrice);
    }

    /**
     * Same formatting as getOriginalPriceText, applied to productPrice.
     */
    public String getProductPriceText() {
        return "¥" + df.format(getProductPrice());
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    /**
     * Parsed with BaseParser.parseInt on each read.
     */
    public int getNum() {
        return BaseParser.parseInt(num);
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getStoreId() {
        return storeId;
    }

    /**
     * Integer form of storeId; getStoreId keeps the original text.
     */
    public int getStoreIdInInt() {
        return BaseParser.parseInt(storeId);
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getDiscountTag() {
        return discountTag;
    }

    public void setDiscountTag(String discountTag) {
        this.discountTag = discountTag;
    }
}
