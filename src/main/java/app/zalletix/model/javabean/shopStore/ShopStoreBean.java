/*
 * Carries two goods lists, each paired with its own int total. The totals are set apart from the
 * lists, so a total need not equal its list's size, and either list stays null until it is set.
 */
package app.zalletix.model.javabean.shopStore;

import java.util.List;

public class ShopStoreBean {

    private int total;
    private List<ShopStoreGoodsBean> itemList;

    private int sameTotal;
    private List<ShopStoreGoodsBean> sameItemList;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ShopStoreGoodsBean> getItemList() {
        return itemList;
    }

    public void setItemList(List<ShopStoreGoodsBean> itemList) {
        this.itemList = itemList;
    }

    public int getSameTotal() {
        return sameTotal;
    }

    public void setSameTotal(int sameTotal) {
        this.sameTotal = sameTotal;
    }

    public List<ShopStoreGoodsBean> getSameItemList() {
        return sameItemList;
    }

    public void setSameItemList(List<ShopStoreGoodsBean> sameItemList) {
        this.sameItemList = sameItemList;
    }
}
