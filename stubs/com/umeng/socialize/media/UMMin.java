// Stand-in for Umeng Share's UMMin: a WeChat mini-program card, with a web page for old clients.
package com.umeng.socialize.media;

public class UMMin {

    private final String webpageUrl;
    private String title;
    private String description;
    private UMImage thumb;
    private String path;
    private String userName;

    public UMMin(String webpageUrl) {
        this.webpageUrl = webpageUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    /** Page path inside the mini program. */
    public void setPath(String path) {
        this.path = path;
    }

    /** The mini program's original id. */
    public void setUserName(String userName) {
        this.userName = userName;
    }
}
