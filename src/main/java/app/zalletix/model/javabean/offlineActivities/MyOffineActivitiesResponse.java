package app.zalletix.model.javabean.offlineActivities;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the offline activities the customer signed up for.
 */
public class MyOffineActivitiesResponse implements Serializable {
    private List<OffLineActivityBean> customerActivityList;
    private int total;

    public List<OffLineActivityBean> getCustomerActivityList() {
        return customerActivityList;
    }

    public int getTotal() {
        return total;
    }
}
