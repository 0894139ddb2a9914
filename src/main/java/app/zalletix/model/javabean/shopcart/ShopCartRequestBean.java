/*
 * Wraps the customer's list of ShopCartBean carts together with a cross-border business flag.
 */
package app.zalletix.model.javabean.shopcart;

import java.io.Serializable;
import java.util.List;

/**
 * The carts of the customer.
 */
public class ShopCartRequestBean implements Serializable {
    /**
     * Kept as a plain int and returned as is, unlike the goods beans, whose text flags are parsed.
     */
    private int isCrossBorderBusiness;
    private List<ShopCartBean> shoppingCartList;

    public int getIsCrossBorderBusiness() {
        return isCrossBorderBusiness;
    }

    public List<ShopCartBean> getShoppingCartList() {
        return shoppingCartList;
    }
}
