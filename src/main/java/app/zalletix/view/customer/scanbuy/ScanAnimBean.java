package app.zalletix.view.customer.scanbuy;

import android.widget.LinearLayout;

/**
 * Data of the "fly into the cart" animation after scanning goods: where the goods picture starts
 * (screen position and size), the picture, and the goods added.
 */
public class ScanAnimBean {

    /** Start position on screen: {x, y}. */
    private int[] location;
    /** Start size and margins of the flying picture. */
    private LinearLayout.LayoutParams params;
    private String imageUrl;
    String goodsName;
    private String goodsPrice;

    public int[] getLocation() {
        return location;
    }

    public void setLocation(int[] location) {
        this.location = location;
    }

    public LinearLayout.LayoutParams getParams() {
        return params;
    }

    public void setParams(LinearLayout.LayoutParams params) {
        this.params = params;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }
}
