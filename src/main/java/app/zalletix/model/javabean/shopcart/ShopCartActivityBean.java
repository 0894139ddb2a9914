/*
 * Holds one activity group of the cart: its type and type id, its title, subtitle, grade and tips
 * texts, a promotion tag, and its goods as ShopCartGoodsBean items. The cartActivity texts arrive
 * with the object and have getters only. The three amountActivity texts have setters, so a caller
 * can fill them afterwards. ShopCartAmountActivityBean also carries a cartActivityItemTypeId
 * alongside title, subtitle and tips texts.
 */
package app.zalletix.model.javabean.shopcart;

import java.io.Serializable;
import java.util.List;

/**
 * An activity group of the cart and its goods; the amount texts are filled in from the cashier's
 * answer.
 */
public class ShopCartActivityBean implements Serializable {
    /**
     * The three amount texts stay null until their setters run, so a group read before then has no
     * amount texts.
     */
    private String amountActivityItemSubTitle;
    private String amountActivityItemTips;
    private String amountActivityItemTitle;
    private String cartActivityItemGradeTitle;
    private String cartActivityItemSubTitle;
    private String cartActivityItemTips;
    private String cartActivityItemTitle;
    private String cartActivityItemType;
    private String cartActivityItemTypeId;
    /**
     * Goods of this group; there is no setter, so the shown code only reads the list.
     */
    private List<ShopCartGoodsBean> cartItemList;
    private String promotionTag;

    public String getAmountActivityItemSubTitle() {
        return amountActivityItemSubTitle;
    }

    public void setAmountActivityItemSubTitle(String amountActivityItemSubTitle) {
        this.amountActivityItemSubTitle = amountActivityItemSubTitle;
    }

    public String getAmountActivityItemTips() {
        return amountActivityItemTips;
    }

    public void setAmountActivityItemTips(String amountActivityItemTips) {
        this.amountActivityItemTips = amountActivityItemTips;
    }

    public String getAmountActivityItemTitle() {
        return amountActivityItemTitle;
    }

    public void setAmountActivityItemTitle(String amountActivityItemTitle) {
        this.amountActivityItemTitle = amountActivityItemTitle;
    }

    public String getCartActivityItemGradeTitle() {
        return cartActivityItemGradeTitle;
    }

    public String getCartActivityItemSubTitle() {
        return cartActivityItemSubTitle;
    }

    public String getCartActivityItemTips() {
        return cartActivityItemTips;
    }

    public String getCartActivityItemTitle() {
        return cartActivityItemTitle;
    }

    public String getCartActivityItemType() {
        return cartActivityItemType;
    }

    public String getCartActivityItemTypeId() {
        return cartActivityItemTypeId;
    }

    public List<ShopCartGoodsBean> getCartItemList() {
        return cartItemList;
    }

    public String getPromotionTag() {
        return promotionTag;
    }
}
