package app.zalletix.model.javabean.customer;

import java.io.Serializable;

/**
 * The gifts of the member levels and the customer's current level.
 */
public class GiftListBean implements Serializable {
    private int currentVIPLevel;
    private GiftBean[] packageList;

    public int getCurrentVIPLevel() {
        return currentVIPLevel;
    }

    public GiftBean[] getPackageList() {
        return packageList;
    }
}
