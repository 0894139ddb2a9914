package app.zalletix.model.javabean.shopStore;

import java.io.Serializable;

/**
 * A second level category of a store.
 */
public class ShopStoreCategoryChildBean implements Serializable {
    private String name;
    private String typeId;

    public String getName() {
        return name;
    }

    public String getTypeId() {
        return typeId;
    }
}
