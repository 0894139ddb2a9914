package app.zalletix.model.javabean.shopcart;

import app.zalletix.model.javabean.homepage.AvailableGoodsBean;

import java.io.Serializable;
import java.util.List;

/**
 * The goods of the cart that can no longer be bought.
 */
public class DisableGoodsBean implements Serializable {
    private List<AvailableGoodsBean> cartItemList;

    public List<AvailableGoodsBean> getCartItemList() {
        return cartItemList;
    }
}
