/*
 * Read-only result of a booked service: the order-level code with its bar and QR image links, the
 * pay tips, and one ServiceCode per booked service in serviceCodeList. balanceOrderAmount is a
 * double, unlike the text amounts of the other order beans, and it reads 0.0 when never set.
 */
package app.zalletix.model.javabean.storeService;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Result of booking a service: the order code and its pictures, the amounts and the service codes.
 */
public class ServiceSuccessInfoBean implements Serializable {
    private double balanceOrderAmount;
    private String paymentSubTips;
    private String paymentTips;
    /**
     * Each ServiceCode carries its own code and images, alongside the order-level ones above.
     */
    private ArrayList<ServiceCode> serviceCodeList;
    private String serviceName;
    private String serviceOrderBarCodeUrl;
    private String serviceOrderCode;
    private String serviceOrderQrCodeUrl;
    private String title;

    public double getBalanceOrderAmount() {
        return balanceOrderAmount;
    }

    public String getPaymentSubTips() {
        return paymentSubTips;
    }

    public String getPaymentTips() {
        return paymentTips;
    }

    public ArrayList<ServiceCode> getServiceCodeList() {
        return serviceCodeList;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getServiceOrderBarCodeUrl() {
        return serviceOrderBarCodeUrl;
    }

    public String getServiceOrderCode() {
        return serviceOrderCode;
    }

    public String getServiceOrderQrCodeUrl() {
        return serviceOrderQrCodeUrl;
    }

    public String getTitle() {
        return title;
    }
}
