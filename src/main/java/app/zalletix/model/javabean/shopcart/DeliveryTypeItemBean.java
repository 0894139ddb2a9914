package app.zalletix.model.javabean.shopcart;

import java.io.Serializable;

/**
 * One delivery way offered for the cart (its type id, business type and name); check marks the one
 * the customer picked.
 */
public class DeliveryTypeItemBean implements Serializable {
    private boolean check;
    private String deliveryBusinessType;
    private String deliveryTypeId;
    private String deliveryTypeName;

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getDeliveryBusinessType() {
        return deliveryBusinessType;
    }

    public String getDeliveryTypeId() {
        return deliveryTypeId;
    }

    public String getDeliveryTypeName() {
        return deliveryTypeName;
    }
}
