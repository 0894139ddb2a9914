/*
 * Event payload for shopping-cart changes: the instance holds only a parameter map, so any type
 * code from the TYPE_ constants must travel inside that map, and the string constants name keys
 * for the values callers put there.
 */
package app.zalletix.view.shopcart.event;

import app.zalletix.utils.Kv;

import java.util.HashMap;

/**
 * 购物车-修改购物车显示后--EventBus---
 */

public class ShopCartEvent {
    /**
     * 不需要请求购物车
     */
    public static final int TYPE_RESET_SHOP_CART = 1;
    /**
     * 不需要请求购物车
     */
    public static final int TYPE_RESET_SHOP_CART_LIST = 2;
    /**
     * 需要请求购物车--首页
     */
    public static final int TYPE_RESET_SHOP_CART_FROM_HOME = 3;
    /**
     * 不需要请求购物车--首页
     */
    public static final int TYPE_RESET_SHOP_CART_LIST_FROM_HOME = 4;
    /**
     * 自提返回
     */
    public static final int TYPE_SELF_CLAIM_SHOP_BACK = 6;
    /**
     * 地址返回
     */
    public static final int TYPE_ADDRES_BACK = 9;
    /**
     * 次日达地址改变返回
     */
    public static final int TYPE_NEXT_DAY_BACK = 10;

    /**
     * 回到首页
     */
    public static final int TYPE_GO_HOME = 22;

    /**
     * 首页请求购物车数量
     */
    public static final int TYPE_REQUEST_HOME_CART_NUM = 23;

    /**
     * 首页修改购物车数量    显示为此数量（前提：如果选中数量不为0时）
     */
    public static final int TYPE_CHANGE_HOME_CART_NUM = 24;


    /**
     * Stays null when the no-argument constructor is used and setParams is never called; getParams
     * then returns null.
     */
    private Kv params;


    /**
     * 事件类型的Key
     */
    public static final String EVENT_TYPE = "eventType";

    /**
     * 购物车数量的Key
     */
    public static final String cartNum = "cartNum";


    /**
     * 商品id
     */
    public static final String goodsId = "goodsId";

    /**
     * 商品Status
     */
    public static final String status = "status";

    /**
     * 商品itemCartId
     */
    public static final String itemCartId = "itemCartId";

    /**
     * These keys have no comment of their own; like the others they only name entries in the
     * parameter map.
     */
    public static final String selfPickupData = "selfPickupData";

    public static final String deliveryAddressData = "deliveryAddressData";

    public static final String defQuicklyDeliveryStoreId = "defQuicklyDeliveryStoreId";

    /**
     * 次日达时的地址类型 1或4：门店  2或5：配送
     */
    public static final String nexDayAddressType = "nexDayAddressType";


    public ShopCartEvent() {
    }

    public ShopCartEvent(Kv params) {
        this.params = params;
    }

    /**
     * Returns the stored map itself, so changes a receiver makes to it are seen by every other
     * holder of this event.
     */
    public HashMap<Object, Object> getParams() {
        return params;
    }

    /**
     * Returns this for chaining, e.g. new ShopCartEvent().setParams(kv) in one expression.
     */
    public ShopCartEvent setParams(Kv params) {
        this.params = params;
        return this;
    }
}
