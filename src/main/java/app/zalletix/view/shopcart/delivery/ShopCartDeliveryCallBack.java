package app.zalletix.view.shopcart.delivery;

import android.content.Intent;

import app.zalletix.model.javabean.shopcart.DeliveryTypeBean;

/**
 * What the cart's delivery bar (ShopCartDeliveryLayout) hands up to the cart screen.
 */
public interface ShopCartDeliveryCallBack {

    /** 选择了配送方式 */
    void onDeliveryItemClick(DeliveryTypeBean deliveryTypeBean);

    /** 只支持快递 */
    void onlyExpress();

    void deliveryError(String errorMsg);

    /** The empty-cart view for the chosen delivery is shown. */
    void showEmptyUiFinish(boolean status, boolean isAdd);

    /** 切换极速达门店 */
    void changeQuicklyDeliveryStore(String storeName);

    /** 去设置收货地址 */
    void toDeliveryAddressAct(Intent intent);
}
