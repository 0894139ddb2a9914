/*
 * Read-only holder for one service code of a booked service, with its bar-code and QR-code image
 * links and the service time; every field is text and no setter exists.
 */
package app.zalletix.model.javabean.storeService;

import java.io.Serializable;

/**
 * A service code of a booked service with its bar and QR pictures.
 */
public class ServiceCode implements Serializable {
    private String dateTips;
    private String serviceBarCodeUrl;
    private String serviceCode;
    private String serviceQrCodeUrl;
    private String serviceTime;

    public String getDateTips() {
        return dateTips;
    }

    public String getServiceBarCodeUrl() {
        return serviceBarCodeUrl;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public String getServiceQrCodeUrl() {
        return serviceQrCodeUrl;
    }

    public String getServiceTime() {
        return serviceTime;
    }
}
