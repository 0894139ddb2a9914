/*
 * Bundles four results into one object so the scan-to-buy page can take them together: region
 * list, store list, cart and cart statistics. Each part is set on its own and stays null until its
 * setter runs, and nothing here checks that all four are present.
 */
package app.zalletix.model.javabean.scan;

import app.zalletix.model.javabean.shopcart.ShopCartRequestBean;

import java.io.Serializable;

/**
 * Everything the scan-to-buy page loads at once: regions, stores, the cart and its statistics.
 */
public class ScanBuyZipBean implements Serializable {
    private RegionListBean regionListBean;
    private ShopListBean shopListBean;
    /**
     * The cart part is typed as the shopping cart's ShopCartRequestBean.
     */
    private ShopCartRequestBean shoppingCartBean;
    private StatisticsBean statisticsBean;

    public RegionListBean getRegionListBean() {
        return regionListBean;
    }

    public void setRegionListBean(RegionListBean regionListBean) {
        this.regionListBean = regionListBean;
    }

    public ShopListBean getShopListBean() {
        return shopListBean;
    }

    public void setShopListBean(ShopListBean shopListBean) {
        this.shopListBean = shopListBean;
    }

    public ShopCartRequestBean getShoppingCartBean() {
        return shoppingCartBean;
    }

    public void setShoppingCartBean(ShopCartRequestBean shoppingCartBean) {
        this.shoppingCartBean = shoppingCartBean;
    }

    public StatisticsBean getStatisticsBean() {
        return statisticsBean;
    }

    public void setStatisticsBean(StatisticsBean statisticsBean) {
        this.statisticsBean = statisticsBean;
    }
}
