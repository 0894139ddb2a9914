/*
 * Holds two strings, flag and isAuthUrl, each behind a plain getter and setter with no checks, so
 * an unset value stays null.
 */
package app.zalletix.view.distribution.shopkeeperhome;

public class ShopkeeperBean {

    private String flag;
    private String isAuthUrl;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getIsAuthUrl() {
        return isAuthUrl;
    }

    public void setIsAuthUrl(String isAuthUrl) {
        this.isAuthUrl = isAuthUrl;
    }
}
