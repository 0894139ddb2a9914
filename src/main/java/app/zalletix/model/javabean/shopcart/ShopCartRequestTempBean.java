package app.zalletix.model.javabean.shopcart;

import java.io.Serializable;

/**
 * Pairs one cart with the ids of its selected items, as JSON, while the cart statistics are
 * requested one cart after another.
 */
public class ShopCartRequestTempBean implements Serializable {
    private String jsonItemCartIds;
    private ShopCartBean shopCartBean;

    public String getJsonItemCartIds() {
        return jsonItemCartIds;
    }

    public ShopCartBean getShopCartBean() {
        return shopCartBean;
    }

    public ShopCartRequestTempBean(ShopCartBean shopCartBean, String jsonItemCartIds) {
        this.shopCartBean = shopCartBean;
        this.jsonItemCartIds = jsonItemCartIds;
    }
}
