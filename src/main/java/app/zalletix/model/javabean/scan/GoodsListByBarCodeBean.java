package app.zalletix.model.javabean.scan;

import java.io.Serializable;
import java.util.List;

/**
 * The goods found by a bar code.
 */
public class GoodsListByBarCodeBean implements Serializable {
    private List<GoodsItem> itemList;

    public List<GoodsItem> getItemList() {
        return itemList;
    }
}
