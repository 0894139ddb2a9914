/*
 * Single-method listener GuideInfoPresenter notifies after storing a guide id.
 */
package app.zalletix.presenter.commission;

public interface GuideInfoContract {
    void getGuideInfoSuccess();
}
