/*
 * Receiver for the two outcomes of a group-button submission.
 */
package app.zalletix.view.homepage.customadapter.presenter;

public interface SubmitClickGroupContract {
    void getNoGroup();

    void getHaveGroup(String detailId);
}
