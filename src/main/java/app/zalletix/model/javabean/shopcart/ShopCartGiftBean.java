/*
 * Holds a gift's local id, count and title as text, with getters only. The count stays a string,
 * so a caller must parse it before doing arithmetic.
 */
package app.zalletix.model.javabean.shopcart;

import java.io.Serializable;

/**
 * A gift given with a cart goods.
 */
public class ShopCartGiftBean implements Serializable {
    private String localItemId;
    private String num;
    private String title;

    public String getLocalItemId() {
        return localItemId;
    }

    public String getNum() {
        return num;
    }

    public String getTitle() {
        return title;
    }
}
