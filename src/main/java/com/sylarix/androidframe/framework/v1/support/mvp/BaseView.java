package com.sylarix.androidframe.framework.v1.support.mvp;

/**
 * What every screen offers its presenter and {@link com.sylarix.androidframe.rxjava.RxSubscriber}:
 * toasts, the request loading indicator and request errors.
 */
public interface BaseView {

    void showToast(String message);

    void showToast(int messageId);

    void showRequestLoading();

    void onRequestError(String errStr);

    void dismissRequestLoading();
}
