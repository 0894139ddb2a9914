/*
 * Cart event for other screens: a type chosen at construction (REFRESH_DATA by default) plus an
 * optional count set through the chained setNum.
 */
package app.zalletix.view.shopcart.event;

/**
 * 其他界面购物车事件
 */

public class ShopCartOtherEvent {

    /**
     * Stays 0 unless setNum is called.
     */
    private int mNum;
    private int mType;

    /**
     * 网络交互刷新数据
     */
    public static final int REFRESH_DATA = 0;
    /**
     * 仅刷新购物车数量显示
     */
    public static final int REFRESH_SHOP_CART_VIEW_NUM = 1;

    public ShopCartOtherEvent() {
        mType = REFRESH_DATA;
    }

    public ShopCartOtherEvent(int type) {
        mType = type;
    }

    public int getType() {
        return mType;
    }

    public int getNum() {
        return mNum;
    }

    public ShopCartOtherEvent setNum(int num) {
        mNum = num;
        return this;
    }
}
