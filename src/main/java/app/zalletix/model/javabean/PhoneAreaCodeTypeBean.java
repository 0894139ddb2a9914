package app.zalletix.model.javabean;

import java.io.Serializable;

/**
 * Tells whether text messages to phone numbers outside the mainland are enabled
 * (isEnableOverseasSMS).
 */
public class PhoneAreaCodeTypeBean implements Serializable {
    private String isEnableOverseasSMS;

    public String getIsEnableOverseasSMS() {
        return isEnableOverseasSMS;
    }
}
