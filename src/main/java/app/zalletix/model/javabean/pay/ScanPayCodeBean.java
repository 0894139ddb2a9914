package app.zalletix.model.javabean.pay;

import java.io.Serializable;

/**
 * The customer's payment code: its number, bar and QR pictures, the balance and the tips.
 */
public class ScanPayCodeBean implements Serializable {
    private String accountAmount;
    private String barCodeUrl;
    private String paymentCode;
    private String paymentCodeTips;
    private String qrCodeUrl;

    public String getAccountAmount() {
        return accountAmount;
    }

    public String getBarCodeUrl() {
        return barCodeUrl;
    }

    public String getPaymentCode() {
        return paymentCode;
    }

    public String getPaymentCodeTips() {
        return paymentCodeTips;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }
}
