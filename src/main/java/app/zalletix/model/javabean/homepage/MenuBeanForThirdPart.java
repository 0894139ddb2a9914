/*
 * Holds one third-party menu entry as three plain strings: the icon picture address, the function
 * title and the page address. Each is set and read through a matching accessor with no conversion
 * or check.
 */
package app.zalletix.model.javabean.homepage;

/**
 * Does not implement Serializable.
 */
public class MenuBeanForThirdPart {

    private String thirdPartPicIconUrl;//Picture
    private String thirdPartFunTitle;//FunctionName
    private String thirdPartFunPageUrl;//EncodeUrl

    public String getThirdPartPicIconUrl() {
        return thirdPartPicIconUrl;
    }

    public void setThirdPartPicIconUrl(String thirdPartPicIconUrl) {
        this.thirdPartPicIconUrl = thirdPartPicIconUrl;
    }

    public String getThirdPartFunTitle() {
        return thirdPartFunTitle;
    }

    public void setThirdPartFunTitle(String thirdPartFunTitle) {
        this.thirdPartFunTitle = thirdPartFunTitle;
    }

    public String getThirdPartFunPageUrl() {
        return thirdPartFunPageUrl;
    }

    public void setThirdPartFunPageUrl(String thirdPartFunPageUrl) {
        this.thirdPartFunPageUrl = thirdPartFunPageUrl;
    }
}
