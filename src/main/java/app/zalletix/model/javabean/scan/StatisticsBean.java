/*
 * Holds the cart count and total amount as text, each with a getter and a setter. No parsing or
 * arithmetic happens here, so callers convert the values when they need numbers.
 */
package app.zalletix.model.javabean.scan;

import java.io.Serializable;

/**
 * The count and amount of the scan-to-buy cart.
 */
public class StatisticsBean implements Serializable {
    private String shopCartNum;
    private String totalAmount;

    public String getShopCartNum() {
        return shopCartNum;
    }

    public void setShopCartNum(String shopCartNum) {
        this.shopCartNum = shopCartNum;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }
}
