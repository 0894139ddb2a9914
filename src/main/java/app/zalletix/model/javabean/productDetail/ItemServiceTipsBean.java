package app.zalletix.model.javabean.productDetail;

import java.io.Serializable;

/**
 * One service promise shown on the product page: its title and the line under it.
 */
public class ItemServiceTipsBean implements Serializable {
    private String itemServiceTtile;
    private String itemServiceSubTtile;

    public String getItemServiceTtile() {
        return itemServiceTtile;
    }

    public String getItemServiceSubTtile() {
        return itemServiceSubTtile;
    }

    public ItemServiceTipsBean(String itemServiceTtile, String itemServiceSubTtile) {
        this.itemServiceTtile = itemServiceTtile;
        this.itemServiceSubTtile = itemServiceSubTtile;
    }
}
