/*
 * Holds one country's goods in the national pavilion: its title, the goods list, a cart-display
 * flag and a total, with no setters.
 */
package app.zalletix.model.javabean.productList;

import app.zalletix.model.javabean.GoodsBean;

import java.io.Serializable;
import java.util.List;

/**
 * A country's goods in the national pavilion.
 */
public class NationalPavilionCountryListBean implements Serializable {
    private List<GoodsBean> countryItemList;
    private String countryTitle;
    private String isShowShoppingCart;
    /**
     * total is text and is stored apart from countryItemList; nothing ties it to the list's size.
     */
    private String total;

    public List<GoodsBean> getCountryItemList() {
        return countryItemList;
    }

    public String getCountryTitle() {
        return countryTitle;
    }

    public String getIsShowShoppingCart() {
        return isShowShoppingCart;
    }

    public String getTotal() {
        return total;
    }
}
