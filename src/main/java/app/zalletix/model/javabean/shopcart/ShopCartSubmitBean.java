package app.zalletix.model.javabean.shopcart;

import java.io.Serializable;
import java.util.List;

/**
 * The cart item ids sent when the cart is submitted. It is written out with fastjson, which reads
 * the getters.
 */
public class ShopCartSubmitBean implements Serializable {
    private List<ItemCartId> itemCartIds;

    public List<ItemCartId> getItemCartIds() {
        return itemCartIds;
    }

    public void setItemCartIds(List<ItemCartId> itemCartIds) {
        this.itemCartIds = itemCartIds;
    }

    /**
     * One cart item id.
     */
    public class ItemCartId implements Serializable {
        private String itemCartId;

        public String getItemCartId() {
            return itemCartId;
        }

        public void setItemCartId(String itemCartId) {
            this.itemCartId = itemCartId;
        }
    }
}
