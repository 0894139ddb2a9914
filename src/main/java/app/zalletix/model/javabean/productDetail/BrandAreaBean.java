/*
 * Holds a brand page as received: the brand's banner, logo, name and introduction, a favourite
 * flag, a cart-display flag, its goods list and two totals. No field has a setter, so every value
 * is read-only from outside.
 */
package app.zalletix.model.javabean.productDetail;

import app.zalletix.model.javabean.GoodsBean;

import java.io.Serializable;
import java.util.List;

/**
 * A brand's page: the brand and its goods.
 */
public class BrandAreaBean implements Serializable {
    private String brandBannerUrl;
    private String brandId;
    private String brandIntroduce;
    private String brandLogo;
    private String brandName;
    /**
     * isFavorBrand and isShowShoppingCart are flags kept as text, not booleans.
     */
    private String isFavorBrand;
    private String isShowShoppingCart;
    private List<GoodsBean> itemList;
    /**
     * total and totalItemNum are both strings and separate fields; nothing here relates either of
     * them to the size of itemList.
     */
    private String total;
    private String totalItemNum;

    public String getBrandBannerUrl() {
        return brandBannerUrl;
    }

    public String getBrandId() {
        return brandId;
    }

    public String getBrandIntroduce() {
        return brandIntroduce;
    }

    public String getBrandLogo() {
        return brandLogo;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getIsFavorBrand() {
        return isFavorBrand;
    }

    public String getIsShowShoppingCart() {
        return isShowShoppingCart;
    }

    /**
     * Returns the list itself, not a copy.
     */
    public List<GoodsBean> getItemList() {
        return itemList;
    }

    public String getTotal() {
        return total;
    }

    public String getTotalItemNum() {
        return totalItemNum;
    }
}
