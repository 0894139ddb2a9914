package app.zalletix.model.javabean.found;

import java.io.Serializable;
import java.util.List;

/**
 * The stores a points goods can be used in.
 */
public class IntegralApplyStoreBean implements Serializable {
    private List<SubbranchInfoBean> storeList;
    private String total;

    public List<SubbranchInfoBean> getStoreList() {
        return storeList;
    }

    public String getTotal() {
        return total;
    }
}
