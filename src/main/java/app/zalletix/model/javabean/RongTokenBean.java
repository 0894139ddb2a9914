package app.zalletix.model.javabean;

import java.io.Serializable;

/**
 * What the app needs to sign in to the chat services: the customer's chat key and token and the
 * customer-service domain, app id and key.
 */
public class RongTokenBean implements Serializable {
    private String appId;
    private String appKey;
    private String customerIMKey;
    private String customerIMToken;
    private String domain;

    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getCustomerIMKey() {
        return customerIMKey;
    }

    public String getCustomerIMToken() {
        return customerIMToken;
    }

    public String getDomain() {
        return domain;
    }

    // fastjson (NewMainPresenter) fills the bean through its setters.
    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setCustomerIMKey(String customerIMKey) {
        this.customerIMKey = customerIMKey;
    }

    public void setCustomerIMToken(String customerIMToken) {
        this.customerIMToken = customerIMToken;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }
}
