package app.zalletix.model.event;

import app.zalletix.model.javabean.order.OrderBean;

/**
 * Posted by the pay actions with the order being paid, so the web page that started the payment
 * keeps it.
 */
public class PayOrderBeanEvent {
    private OrderBean orderBean;

    public OrderBean getOrderBean() {
        return orderBean;
    }

    public PayOrderBeanEvent(OrderBean orderBean) {
        this.orderBean = orderBean;
    }
}
