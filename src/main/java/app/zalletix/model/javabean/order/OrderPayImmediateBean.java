package app.zalletix.model.javabean.order;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The gifts that can no longer be given when paying an order, with the tips.
 */
public class OrderPayImmediateBean implements Serializable {
    private ArrayList<OrderGoodsBean> giftItemList;
    private String giftTips;

    public ArrayList<OrderGoodsBean> getGiftItemList() {
        return giftItemList;
    }

    public String getGiftTips() {
        return giftTips;
    }
}
