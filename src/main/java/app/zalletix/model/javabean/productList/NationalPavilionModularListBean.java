/*
 * Holds one module of the national pavilion: its title, banner URL and advertisement height, its
 * goods, a cart-display flag and a total. No setter exists, so all values are read-only.
 */
package app.zalletix.model.javabean.productList;

import app.zalletix.model.javabean.GoodsBean;

import java.io.Serializable;
import java.util.List;

/**
 * A module of the national pavilion and its goods.
 */
public class NationalPavilionModularListBean implements Serializable {
    /**
     * The height is kept as text; nothing here converts it to a number or a unit.
     */
    private String advertisementHeight;
    private String isShowShoppingCart;
    private String modularBannerUrl;
    private List<GoodsBean> modularItemList;
    private String modularTitle;
    private String total;

    public String getAdvertisementHeight() {
        return advertisementHeight;
    }

    public String getIsShowShoppingCart() {
        return isShowShoppingCart;
    }

    public String getModularBannerUrl() {
        return modularBannerUrl;
    }

    public List<GoodsBean> getModularItemList() {
        return modularItemList;
    }

    public String getModularTitle() {
        return modularTitle;
    }

    public String getTotal() {
        return total;
    }
}
