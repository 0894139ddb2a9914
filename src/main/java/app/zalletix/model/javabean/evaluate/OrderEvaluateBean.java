/*
 * Carries one ordered goods and the evaluation the customer writes for it. The text, picture path,
 * SKU, ids and title all have setters, so the form fills them in; pointNum has only a getter. The
 * store id is stored as text but handed out as an int.
 */
package app.zalletix.model.javabean.evaluate;

import com.sylarix.androidframe.common.baseData.BaseParser;

import java.io.Serializable;

/**
 * A goods of an order to be evaluated, and what the customer wrote about it.
 */
public class OrderEvaluateBean implements Serializable {
    private String evaluationContent;
    private String itemOrderId;
    private String localItemId;
    private String picPath;
    /**
     * No setter, so the form cannot change the points; they stay as they were set.
     */
    private String pointNum;
    private String sku;
    private String storeId;
    private String title;

    public String getEvaluationContent() {
        return evaluationContent;
    }

    public void setEvaluationContent(String evaluationContent) {
        this.evaluationContent = evaluationContent;
    }

    public String getItemOrderId() {
        return itemOrderId;
    }

    public void setItemOrderId(String itemOrderId) {
        this.itemOrderId = itemOrderId;
    }

    public String getLocalItemId() {
        return localItemId;
    }

    public void setLocalItemId(String localItemId) {
        this.localItemId = localItemId;
    }

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public String getPointNum() {
        return pointNum;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    /**
     * Converts the stored text through BaseParser.parseInt on each call, so "12" gives 12;
     * setStoreId still takes the text form.
     */
    public int getStoreId() {
        return BaseParser.parseInt(storeId);
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
