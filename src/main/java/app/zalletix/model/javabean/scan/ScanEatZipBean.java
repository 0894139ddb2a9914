/*
 * Bundles the region list, the store list and a count held as text, so the scan-to-eat page can
 * take them together. It shares RegionListBean and ShopListBean with ScanBuyZipBean but has no
 * cart or statistics part.
 */
package app.zalletix.model.javabean.scan;

import java.io.Serializable;

/**
 * Everything the scan-to-eat page loads at once: regions, stores and the cart count.
 */
public class ScanEatZipBean implements Serializable {
    private String num;
    private RegionListBean regionListBean;
    private ShopListBean shopListBean;

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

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
}
