/*
 * Holds a city name, that city's stores as an ArrayList of ShopItem, and a support flag kept as
 * text; all three have getters only.
 */
package app.zalletix.model.javabean.scan;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The scan stores of a city.
 */
public class ShopListBean implements Serializable {
    private String cityName;
    private ArrayList<ShopItem> storeList;
    private String isCarteringItemSupportScanBuy;

    public String getCityName() {
        return cityName;
    }

    public ArrayList<ShopItem> getStoreList() {
        return storeList;
    }

    public String getIsCarteringItemSupportScanBuy() {
        return isCarteringItemSupportScanBuy;
    }
}
