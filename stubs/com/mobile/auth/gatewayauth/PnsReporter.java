// Stand-in for the carrier one-tap sign-in SDK's PnsReporter: its logging switch.
package com.mobile.auth.gatewayauth;

public class PnsReporter {

    private boolean loggerEnable;

    PnsReporter() {
    }

    public void setLoggerEnable(boolean enable) {
        this.loggerEnable = enable;
    }
}
