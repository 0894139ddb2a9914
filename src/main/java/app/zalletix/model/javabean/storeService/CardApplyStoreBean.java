/*
 * Lists the stores a card applies to as SubbranchInfoBean entries, with the total count as a
 * string; both fields are read-only here.
 */
package app.zalletix.model.javabean.storeService;

import app.zalletix.model.javabean.found.SubbranchInfoBean;

import java.io.Serializable;
import java.util.List;

/**
 * The stores a card can be used in.
 */
public class CardApplyStoreBean implements Serializable {
    private List<SubbranchInfoBean> storeList;
    private String total;

    public List<SubbranchInfoBean> getStoreList() {
        return storeList;
    }

    public String getTotal() {
        return total;
    }
}
