package app.zalletix.presenter.logistics.base;

/**
 * Presenter side of the plain (framework-free) MVP contracts: start() begins the presenter's work.
 */
public interface BasePresenter {

    void start();
}
