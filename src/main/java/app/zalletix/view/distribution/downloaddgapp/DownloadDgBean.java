/*
 * Holds the data of the app download page as plain string fields behind getters and setters. Every
 * field stays null until its setter runs, and no setter checks or converts its value, so a view
 * must handle null for any field it shows.
 */
package app.zalletix.view.distribution.downloaddgapp;

/**
 * 下载导购端App页面数据: the page's background, title and the app to download (logo, name, link), with the download button's colours.
 */
public class DownloadDgBean {

    /** 背景类型: "1" 默认背景 */
    private String type;

    private String title;

    private String backgroundPicUrl;

    private String appLogo;

    private String appName;

    private String downloadUrl;

    /**
     * Both button colours are kept as strings; turning them into colour ints is left to the
     * reader, so a malformed value only fails there.
     */
    private String buttonTextColor;

    private String buttonBackgroundColor;

    /** 导购的称呼 */
    private String guiderAlias;

    /**
     * Returns the raw type code; only "1" is documented, so other values carry no meaning defined
     * in this class.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBackgroundPicUrl() {
        return backgroundPicUrl;
    }

    public void setBackgroundPicUrl(String backgroundPicUrl) {
        this.backgroundPicUrl = backgroundPicUrl;
    }

    public String getAppLogo() {
        return appLogo;
    }

    public void setAppLogo(String appLogo) {
        this.appLogo = appLogo;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getButtonTextColor() {
        return buttonTextColor;
    }

    public void setButtonTextColor(String buttonTextColor) {
        this.buttonTextColor = buttonTextColor;
    }

    public String getButtonBackgroundColor() {
        return buttonBackgroundColor;
    }

    public void setButtonBackgroundColor(String buttonBackgroundColor) {
        this.buttonBackgroundColor = buttonBackgroundColor;
    }

    public String getGuiderAlias() {
        return guiderAlias;
    }

    public void setGuiderAlias(String guiderAlias) {
        this.guiderAlias = guiderAlias;
    }
}
