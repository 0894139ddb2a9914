/*
 * Bundles the bargain-ended flag with delivery details: an address id, a delivery type string, and
 * a pick-up customer name, phone and store id. Every field starts at its Java default (false or
 * null). Each is filled through chained setters that return this, so a receiver cannot tell an
 * unset field from one set to null.
 */
package app.zalletix.model.event;

public class BarginProDetailEvent {
    private boolean isBarginEnd;
    /**
     * Stays null unless setAddressId is called. The pick-up fields below are set independently,
     * and nothing here checks which group fits deliveryType.
     */
    private String addressId;
    /**
     * Kept as a raw String; no allowed values are listed or checked here.
     */
    private String deliveryType;
    private String pickCustomerName;
    private String pickCustomerPhone;
    private String pickStoreId;

    public boolean isBarginEnd() {
        return isBarginEnd;
    }

    public BarginProDetailEvent setBarginEnd(boolean barginEnd) {
        isBarginEnd = barginEnd;
        return this;
    }

    public String getAddressId() {
        return addressId;
    }

    public BarginProDetailEvent setAddressId(String addressId) {
        this.addressId = addressId;
        return this;
    }

    public String getDeliveryType() {
        return deliveryType;
    }

    public BarginProDetailEvent setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
        return this;
    }

    public String getPickCustomerName() {
        return pickCustomerName;
    }

    public BarginProDetailEvent setPickCustomerName(String pickCustomerName) {
        this.pickCustomerName = pickCustomerName;
        return this;
    }

    public String getPickCustomerPhone() {
        return pickCustomerPhone;
    }

    public BarginProDetailEvent setPickCustomerPhone(String pickCustomerPhone) {
        this.pickCustomerPhone = pickCustomerPhone;
        return this;
    }

    public String getPickStoreId() {
        return pickStoreId;
    }

    public BarginProDetailEvent setPickStoreId(String pickStoreId) {
        this.pickStoreId = pickStoreId;
        return this;
    }
}
