/*
 * Callback through which the banner request hands its raw result text to the screen.
 */
package app.zalletix.view.groupEarn;

public interface GroupEarnBannerContract {
    void getGroupEarnBannerSuccess(String data);
}
