/*
 * Holds one group's title, subtitle, tips and type id as text, with getters only.
 * ShopCartAmountRequestBean holds a list of these, and their texts are the kind
 * ShopCartActivityBean takes through its amount setters.
 */
package app.zalletix.model.javabean.shopcart;

import java.io.Serializable;

/**
 * The footer texts of one activity group, from the cashier's answer.
 */
public class ShopCartAmountActivityBean implements Serializable {
    private String cartActivityItemSubTitle;
    private String cartActivityItemTips;
    private String cartActivityItemTitle;
    private String cartActivityItemTypeId;

    public String getCartActivityItemSubTitle() {
        return cartActivityItemSubTitle;
    }

    public String getCartActivityItemTips() {
        return cartActivityItemTips;
    }

    public String getCartActivityItemTitle() {
        return cartActivityItemTitle;
    }

    public String getCartActivityItemTypeId() {
        return cartActivityItemTypeId;
    }
}
