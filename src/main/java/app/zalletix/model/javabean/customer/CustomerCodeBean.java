package app.zalletix.model.javabean.customer;

import com.sylarix.androidframe.common.baseData.BaseParser;

import java.io.Serializable;

/**
 * The customer's member code and what the code page offers: balance and scan payment switches, tips
 * and the version type.
 */
public class CustomerCodeBean implements Serializable {
    private String bottomLabel;
    private String customerCode;
    private String isOpenAccountBalance;
    private String isOpenScanCodePay;
    private String paymentCodeTips;
    private int versionType;

    public String getBottomLabel() {
        return bottomLabel;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public boolean getIsOpenAccountBalance() {
        return BaseParser.parseInt(isOpenAccountBalance) == 1;
    }

    public boolean getIsOpenScanCodePay() {
        return BaseParser.parseInt(isOpenScanCodePay) == 1;
    }

    public String getPaymentCodeTips() {
        return paymentCodeTips;
    }

    public int getVersionType() {
        return versionType;
    }
}
