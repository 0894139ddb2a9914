/*
 * Holds one cart row for a list adapter that picks a layout per item through
 * MultiItemEntity.getItemType. All values are text set by the caller, and storeCount is the only
 * field without a setter.
 */
package app.zalletix.model.javabean.scan;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sylarix.androidframe.common.baseData.BaseParser;

import java.io.Serializable;

/**
 * One goods row of the scan-to-buy cart list. viewType holds the cart trade type as text and gives
 * the row type: standard goods (trade type 0) are 1, normal rows; any other trade type is 2, goods
 * that can no longer be bought.
 */
public class ScanBuyCartListBean implements MultiItemEntity, Serializable {
    private String invalidCartTypeTips;
    private String itemCartId;
    private String itemNum;
    private String memberPrice;
    private String picUrl;
    private String skuProperty;
    private String storeCount;
    private String title;
    /**
     * Written through setViewType but never returned as text; getItemType is its only reader.
     */
    private String viewType;
    private String price;

    public String getInvalidCartTypeTips() {
        return invalidCartTypeTips;
    }

    public void setInvalidCartTypeTips(String invalidCartTypeTips) {
        this.invalidCartTypeTips = invalidCartTypeTips;
    }

    public String getItemCartId() {
        return itemCartId;
    }

    public void setItemCartId(String itemCartId) {
        this.itemCartId = itemCartId;
    }

    public String getItemNum() {
        return itemNum;
    }

    public void setItemNum(String itemNum) {
        this.itemNum = itemNum;
    }

    public String getMemberPrice() {
        return memberPrice;
    }

    public void setMemberPrice(String memberPrice) {
        this.memberPrice = memberPrice;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getSkuProperty() {
        return skuProperty;
    }

    public void setSkuProperty(String skuProperty) {
        this.skuProperty = skuProperty;
    }

    public String getStoreCount() {
        return storeCount;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setViewType(String viewType) {
        this.viewType = viewType;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    @Override
    public int getItemType() {
        // Parses viewType and compares the result with 0. For example, "0" gives 1 and "3" gives
        // 2, and so does any other text that BaseParser.parseInt turns into a nonzero number. A
        // trade type added later therefore gets the row type of goods that can no longer be bought
        // unless this check changes.
        return BaseParser.parseInt(viewType) == 0 ? 1 : 2;
    }
}
