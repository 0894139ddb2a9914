package app.zalletix.model.javabean.shopcart;

import java.io.Serializable;
import java.util.List;

/**
 * Amounts of one cart as the cashier service computes them: totals, tax and savings, the tips for
 * buying several items, and the footer texts of each activity group.
 */
public class ShopCartAmountRequestBean implements Serializable {
    private String buyMultiItemTips;
    private List<ShopCartAmountActivityBean> cartActivityItemList;
    private String itemTotalAmount;
    private String saveAmount;
    private String taxAmount;
    private String totalAmount;

    public String getBuyMultiItemTips() {
        return buyMultiItemTips;
    }

    public List<ShopCartAmountActivityBean> getCartActivityItemList() {
        return cartActivityItemList;
    }

    public void setCartActivityItemList(List<ShopCartAmountActivityBean> cartActivityItemList) {
        this.cartActivityItemList = cartActivityItemList;
    }

    public String getItemTotalAmount() {
        return itemTotalAmount;
    }

    public String getSaveAmount() {
        return saveAmount;
    }

    public String getTaxAmount() {
        return taxAmount;
    }

    public String getTotalAmount() {
        return totalAmount;
    }
}
