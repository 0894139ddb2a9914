/*
 * Base RxJava 1 subscriber that links a stream to a BaseView. On each item or error it first hides
 * the view's request loading indicator, unless that was turned off. It then reports any error
 * message to the view and passes the item or error on to the subclass hooks _onNext and _onError.
 * Completion does nothing.
 */
package com.sylarix.androidframe.rxjava;

import com.sylarix.androidframe.framework.v1.support.mvp.BaseView;

import rx.Subscriber;

public abstract class RxSubscriber<T> extends Subscriber<T> {

    /**
     * May be null; every use below checks for null first.
     */
    private BaseView mBaseView;

    /**
     * Starts as true; only the two-argument constructor can turn off hiding the loading indicator.
     */
    private boolean mCancelLoading = true;

    public RxSubscriber(BaseView baseView) {
        mBaseView = baseView;
    }

    public RxSubscriber(BaseView baseView, boolean cancelLoading) {
        mBaseView = baseView;
        mCancelLoading = cancelLoading;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

        if (mCancelLoading && mBaseView != null)
            mBaseView.dismissRequestLoading();

        // For a null throwable the loading indicator may still be hidden, but neither
        // onRequestError nor _onError runs.
        if (e != null) {

            if (mBaseView != null)
                mBaseView.onRequestError(e.getMessage());
            _onError(e);
        }
    }

    public abstract void _onError(Throwable e);

    @Override
    public void onNext(T t) {

        // This runs on every item, so a stream with several items hides the indicator each time.
        if (mCancelLoading && mBaseView != null)
            mBaseView.dismissRequestLoading();
        _onNext(t);
    }

    public abstract void _onNext(T t);

}
