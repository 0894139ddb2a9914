package app.zalletix.presenter.logistics.base;

/**
 * View side of the plain (framework-free) MVP contracts: the presenter is handed in through
 * setPresenter, and the view shows loading and toast feedback for it.
 */
public interface BaseView<T> {

    void setPresenter(T presenter);

    void startLoading();

    void stopLoading();

    void showToast(String message);

    void showToast(int messageId);

    void showToast(int messageId, String param);

    void showLongToast(String message);
}
