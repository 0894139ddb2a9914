package app.zalletix.model.javabean.order;

import java.io.Serializable;

/**
 * Where an order's courier is: the store, the receiver and the courier positions, the city delivery
 * status with its tips, the courier phone and the shipper type.
 */
public class DeliveryInfoBean implements Serializable {
    private String businessLogo;
    private int cityDeliveryStatus;
    private String cityDeliveryStatusTips;
    private String customerLogo;
    private double deliveryLatitude;
    private double deliveryLongitude;
    private String deliveryPhone;
    private String deliveryTips;
    private double latitude;
    private double longitude;
    private double receiverLatitude;
    private double receiverLongitude;
    private int shipperType;

    public String getBusinessLogo() {
        return businessLogo;
    }

    public int getCityDeliveryStatus() {
        return cityDeliveryStatus;
    }

    public String getCityDeliveryStatusTips() {
        return cityDeliveryStatusTips;
    }

    public String getCustomerLogo() {
        return customerLogo;
    }

    public double getDeliveryLatitude() {
        return deliveryLatitude;
    }

    public double getDeliveryLongitude() {
        return deliveryLongitude;
    }

    public String getDeliveryPhone() {
        return deliveryPhone;
    }

    public String getDeliveryTips() {
        return deliveryTips;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getReceiverLatitude() {
        return receiverLatitude;
    }

    public double getReceiverLongitude() {
        return receiverLongitude;
    }

    public int getShipperType() {
        return shipperType;
    }

    /**
     * Fills this bean with a sample delivery under way (status 3, a courier between the store and
     * the receiver) instead of a server answer. Only used when the presenter runs on simulated
     * data.
     */
    public DeliveryInfoBean createTest() {
        cityDeliveryStatus = 3;
        cityDeliveryStatusTips = "骑手正在送货";
        deliveryTips = "预计30分钟送达";
        deliveryPhone = "13800000000";
        shipperType = 2;
        latitude = 30.2741;
        longitude = 120.1551;
        receiverLatitude = 30.2841;
        receiverLongitude = 120.1651;
        deliveryLatitude = 30.2791;
        deliveryLongitude = 120.1601;
        return this;
    }
}
