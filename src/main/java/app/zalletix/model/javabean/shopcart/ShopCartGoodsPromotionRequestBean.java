/*
 * Groups the promotions offered for one cart goods under a title; each ShopCartGoodsPromotionBean
 * in the list carries its own selected flag.
 */
package app.zalletix.model.javabean.shopcart;

import java.io.Serializable;
import java.util.List;

/**
 * The promotions of a cart goods.
 */
public class ShopCartGoodsPromotionRequestBean implements Serializable {
    private List<ShopCartGoodsPromotionBean> promotionList;
    private String title;

    public List<ShopCartGoodsPromotionBean> getPromotionList() {
        return promotionList;
    }

    public String getTitle() {
        return title;
    }
}
