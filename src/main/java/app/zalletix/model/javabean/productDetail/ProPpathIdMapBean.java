/*
 * Pairs a SKU id with the property-value combination that selects it, both as mutable strings.
 */
package app.zalletix.model.javabean.productDetail;

import java.io.Serializable;

/**
 * Which SKU a combination of property values gives.
 */
public class ProPpathIdMapBean implements Serializable {
    private String skuId;
    /**
     * The combination is a single string; this class neither builds nor parses it.
     */
    private String skuPropsGroup;

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getSkuPropsGroup() {
        return skuPropsGroup;
    }

    public void setSkuPropsGroup(String skuPropsGroup) {
        this.skuPropsGroup = skuPropsGroup;
    }
}
