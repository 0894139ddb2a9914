package app.zalletix.model.javabean.group;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the customer's group buy orders.
 */
public class GroupOnOrderListBean implements Serializable {
    private List<GroupOnItemBean> groupOrderList;
    private String total;

    public List<GroupOnItemBean> getGroupOrderList() {
        return groupOrderList;
    }

    public String getTotal() {
        return total;
    }
}
