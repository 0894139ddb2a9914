package app.zalletix.model.javabean.storeService;

import java.io.Serializable;

/**
 * The order made for a service.
 */
public class ServiceOrderBean implements Serializable {
    private String orderId;

    public String getOrderId() {
        return orderId;
    }
}
