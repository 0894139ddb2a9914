/*
 * Holds three independent booleans, one per collection tab. A sender sets the ones that must
 * reload, and each tab reads only its own flag. Any combination is valid, including none.
 */
package app.zalletix.model.javabean.customer;

import java.io.Serializable;

/**
 * Tells the collection tabs which of them (goods, brands, posts) have to reload.
 */
public class EventRefreshBean implements Serializable {
    /**
     * Starts false, like the other two flags, so a new bean asks no tab to reload until a setter
     * turns a flag on.
     */
    private boolean refreshBrandCollection;
    private boolean refreshDynamicCollection;
    private boolean refreshGoodsCollection;

    public boolean isRefreshBrandCollection() {
        return refreshBrandCollection;
    }

    public void setRefreshBrandCollection(boolean refreshBrandCollection) {
        this.refreshBrandCollection = refreshBrandCollection;
    }

    public boolean isRefreshDynamicCollection() {
        return refreshDynamicCollection;
    }

    public void setRefreshDynamicCollection(boolean refreshDynamicCollection) {
        this.refreshDynamicCollection = refreshDynamicCollection;
    }

    public boolean isRefreshGoodsCollection() {
        return refreshGoodsCollection;
    }

    public void setRefreshGoodsCollection(boolean refreshGoodsCollection) {
        this.refreshGoodsCollection = refreshGoodsCollection;
    }
}
