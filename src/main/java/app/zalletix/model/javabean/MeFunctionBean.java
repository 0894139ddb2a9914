package app.zalletix.model.javabean;

import java.io.Serializable;

/**
 * One entry of the function menu on the "me" page: name, type, icon (a drawable id or a picture
 * address), the page it opens and its unread count.
 */
public class MeFunctionBean implements Serializable {
    private int logo;
    private String logoUrl;
    private String name;
    private String thirdPartPageUrl;
    private int type;
    private String unreadnum;

    public int getLogo() {
        return logo;
    }

    public void setLogo(int logo) {
        this.logo = logo;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getThirdPartPageUrl() {
        return thirdPartPageUrl;
    }

    public void setThirdPartPageUrl(String thirdPartPageUrl) {
        this.thirdPartPageUrl = thirdPartPageUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUnreadnum() {
        return unreadnum;
    }

    public void setUnreadnum(String unreadnum) {
        this.unreadnum = unreadnum;
    }
}
