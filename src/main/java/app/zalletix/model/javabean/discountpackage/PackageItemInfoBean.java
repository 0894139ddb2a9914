package app.zalletix.model.javabean.discountpackage;

import java.io.Serializable;
import java.util.List;

/**
 * The goods picked for a package purchase, sent as JSON. It is written out with fastjson, which
 * reads the getter.
 */
public class PackageItemInfoBean implements Serializable {
    private List<PackageItemSkuBean> itemInfo;

    public List<PackageItemSkuBean> getItemInfo() {
        return itemInfo;
    }

    public void setItemInfo(List<PackageItemSkuBean> itemInfo) {
        this.itemInfo = itemInfo;
    }
}
