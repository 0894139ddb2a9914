/*
 * Bundles one SKU's id, its property combination as a ProPpathIdMapBean, its item data and a
 * selected flag, and every part has a setter.
 */
package app.zalletix.model.javabean.productDetail;

import java.io.Serializable;

/**
 * A SKU with its property combination and its data; selected marks the picked one.
 */
public class ProSkuIdInfoBean implements Serializable {
    private ProPpathIdMapBean proPpathIdMap;
    private ProSkuItemInfoBean proSkuItemInfo;
    private boolean selected;
    /**
     * Nothing here keeps this skuId equal to the one inside proPpathIdMap; setting one leaves the
     * other unchanged.
     */
    private String skuId;

    public ProPpathIdMapBean getProPpathIdMap() {
        return proPpathIdMap;
    }

    public void setProPpathIdMap(ProPpathIdMapBean proPpathIdMap) {
        this.proPpathIdMap = proPpathIdMap;
    }

    public ProSkuItemInfoBean getProSkuItemInfo() {
        return proSkuItemInfo;
    }

    public void setProSkuItemInfo(ProSkuItemInfoBean proSkuItemInfo) {
        this.proSkuItemInfo = proSkuItemInfo;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }
}
