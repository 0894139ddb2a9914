/*
 * Carries, as plain strings, the values an outside payment needs to start, plus a nested
 * AppPayRequest for the UnionPay case. No setter or constructor exists, so every field is
 * read-only from outside, and each getter returns its stored value unchanged. Nothing here checks
 * that any field is present or that the fields belong together.
 */
package app.zalletix.model.javabean.pay;

import java.io.Serializable;

/**
 * What an outside payment (WeChat, Alipay, UnionPay, mini program) needs to start.
 */
public class ThirdPartyPayBean implements Serializable {
    private String aliPayUrl;
    private String appId;
    private AppPayRequest appPayRequest;
    /**
     * A flag kept as text, not a boolean, so any test on it is a string comparison; this class
     * gives it no meaning.
     */
    private String isOpenTongLianPay;
    private String nonceStr;
    private String orderId;
    private String orderNo;
    private String packages;
    private String partnerId;
    private String prepayId;
    /**
     * Signature, signed order string and time stamp are kept as received; nothing here computes or
     * checks a signature.
     */
    private String sign;
    private String signedOrderString;
    private String timeStamp;
    private String tmallShopId;
    /**
     * Mini program user name and path are plain strings with no checks.
     */
    private String miniProgramUserName;
    private String miniProgramPath;

    public String getAliPayUrl() {
        return aliPayUrl;
    }

    public String getAppId() {
        return appId;
    }

    /**
     * Returns the nested object itself, which is null unless something filled it, so check it
     * before reading tn or mode.
     */
    public AppPayRequest getAppPayRequest() {
        return appPayRequest;
    }

    public String getIsOpenTongLianPay() {
        return isOpenTongLianPay;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getPackages() {
        return packages;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getSign() {
        return sign;
    }

    public String getSignedOrderString() {
        return signedOrderString;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getTmallShopId() {
        return tmallShopId;
    }

    public String getMiniProgramUserName() {
        return miniProgramUserName;
    }

    public String getMiniProgramPath() {
        return miniProgramPath;
    }

    /**
     * The UnionPay request: the transaction number and the mode ("00" production, "01" test) handed
     * to the UnionPay plug-in.
     */
    public static class AppPayRequest implements Serializable {
        private String tn;
        private String mode;

        public String getTn() {
            return tn;
        }

        public String getMode() {
            return mode;
        }
    }
}
