package com.sylarix.androidframe.common.javabean;

/**
 * A failed data request: what kind of error and the message to show.
 */
public class BaseRequestErrorBean {
    private int errorType;
    private String dataRequestErrorMessage;

    public int getErrorType() {
        return errorType;
    }

    public void setErrorType(int errorType) {
        this.errorType = errorType;
    }

    public String getDataRequestErrorMessage() {
        return dataRequestErrorMessage;
    }

    public void setDataRequestErrorMessage(String dataRequestErrorMessage) {
        this.dataRequestErrorMessage = dataRequestErrorMessage;
    }
}
