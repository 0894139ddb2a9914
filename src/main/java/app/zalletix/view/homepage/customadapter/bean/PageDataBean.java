package app.zalletix.view.homepage.customadapter.bean;

import java.util.List;

/**
 * One page of a decorated (custom) page: whether it shows the cart button (with the delivery type
 * of its goods) and the chat button, the total module count, and the page's parsed modules.
 */
public class PageDataBean {

    /** 是否显示购物车: 1 显示 */
    private int isShowShoppingCart;

    /** 购物车配送方式 */
    private String deliveryTypeId;

    /** 是否显示聊天浮标: 1 显示 */
    private int isShowChatFloat;

    private int total;

    /** The modules of the page, parsed from its "homeDataList" by CustomDataManager. */
    private List<BaseDataBean> data;

    public int getIsShowShoppingCart() {
        return isShowShoppingCart;
    }

    public void setIsShowShoppingCart(int isShowShoppingCart) {
        this.isShowShoppingCart = isShowShoppingCart;
    }

    public String getDeliveryTypeId() {
        return deliveryTypeId;
    }

    public void setDeliveryTypeId(String deliveryTypeId) {
        this.deliveryTypeId = deliveryTypeId;
    }

    public int getIsShowChatFloat() {
        return isShowChatFloat;
    }

    public void setIsShowChatFloat(int isShowChatFloat) {
        this.isShowChatFloat = isShowChatFloat;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<BaseDataBean> getData() {
        return data;
    }

    public void setData(List<BaseDataBean> data) {
        this.data = data;
    }
}
