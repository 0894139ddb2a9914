/*
 * Holds a goods label's name and icon URL as strings, read-only through two getters.
 */
package app.zalletix.model.javabean.productDetail;

import java.io.Serializable;

/**
 * A label of a goods.
 */
public class ItemLabelBean implements Serializable {
    private String itemLabelIconUrl;
    private String itemLabelName;

    public String getItemLabelIconUrl() {
        return itemLabelIconUrl;
    }

    public String getItemLabelName() {
        return itemLabelName;
    }
}
