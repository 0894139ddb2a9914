/*
 * Receiver for the two outcomes of a bargain-button submission.
 */
package app.zalletix.view.homepage.customadapter.presenter;

public interface SubmitClickBargainContract  {
    void getNoBargain();
    void getHaveBargain(String detailId);
}
