package app.zalletix.view.product.productArea.speediness;

/**
 * 极速达统计 (GetQuickDeliveryStatistics): goods count in the cart and the cart total, for the
 * free-delivery tip.
 */
public class DeliveryStatisticBean {

    private int shopCartNum;

    private String totalAmount;

    public int getShopCartNum() {
        return shopCartNum;
    }

    public void setShopCartNum(int shopCartNum) {
        this.shopCartNum = shopCartNum;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }
}
