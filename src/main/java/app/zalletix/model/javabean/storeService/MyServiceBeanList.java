/*
 * Wraps a list of MyServiceBean entries with the total count as text. Both can be replaced through
 * setters, and the getter returns the held list itself.
 */
package app.zalletix.model.javabean.storeService;

import java.io.Serializable;
import java.util.List;

/**
 * The customer's booked services.
 */
public class MyServiceBeanList implements Serializable {
    private List<MyServiceBean> customerServiceList;
    private String total;

    public List<MyServiceBean> getCustomerServiceList() {
        return customerServiceList;
    }

    public void setCustomerServiceList(List<MyServiceBean> customerServiceList) {
        this.customerServiceList = customerServiceList;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
