package app.zalletix.model.javabean.discountpackage;

import java.io.Serializable;

/**
 * One goods picked for a package purchase: its SKU id ("0" when it has none), goods id, title and
 * count. It is written out with fastjson, which reads the getters.
 */
public class PackageItemSkuBean implements Serializable {
    private String skuId;
    private String itemId;
    private String title;
    private int skuCount;

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getTitle() {
        return title;
    }

    public int getSkuCount() {
        return skuCount;
    }

    public void setSkuCount(int skuCount) {
        this.skuCount = skuCount;
    }

    public PackageItemSkuBean() {
    }

    public PackageItemSkuBean(String skuId, String itemId) {
        this.skuId = skuId;
        this.itemId = itemId;
    }

    public PackageItemSkuBean(String skuId, String itemId, String title) {
        this(skuId, itemId);
        this.title = title;
    }
}
