package com.sylarix.androidframe.framework.v1.support;

/**
 * Presenter side of the MVP contracts. The screen attaches itself after creating the presenter,
 * and detaches and destroys it when the screen goes away.
 */
public interface MvpPresenter<V extends MvpView> {

    void attachView(V view);

    void detachView();

    void destroy();
}
